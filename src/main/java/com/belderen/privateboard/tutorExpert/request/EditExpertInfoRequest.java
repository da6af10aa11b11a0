/*
 * Request body for the expert edit call. All seven values are strings, set once in the
 * constructor, with no getters.
 */
package com.belderen.privateboard.tutorExpert.request;

/**
 * 编辑专家信息请求
 */
public class EditExpertInfoRequest {

    private String avatar;
    private String nickname;
    private String titles;
    private String goodAnswerQuestion;
    private String introduction;
    private String secondClassifyIds;
    /**
     * Price is held as text, so callers format the number before building the request.
     */
    private String price;


    public EditExpertInfoRequest(String avatar, String nickname, String titles, String goodAnswerQuestion, String introduction, String secondClassifyIds, String price) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.titles = titles;
        this.goodAnswerQuestion = goodAnswerQuestion;
        this.introduction = introduction;
        this.secondClassifyIds = secondClassifyIds;
        this.price = price;
    }


}
