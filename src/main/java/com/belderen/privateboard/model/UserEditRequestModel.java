/*
 * Mutable set of public profile fields; the no-argument constructor leaves every field null, so
 * callers fill only the fields they change.
 */
package com.belderen.privateboard.model;

public class UserEditRequestModel {

    public String realname;
    public String company;
    public String post;
    public String wantGet;
    public String canOffer;
    public String individualResume;
    public String livePicture;
    public String avatar;
    public String nickname;
    /**
     * A boxed Integer, so it can be left null, unlike the int sex in UserInfo.
     */
    public Integer sex;
    public String titles;
    public String signature;
    public String city;
    public String sdasd;
    public String msisdn;
    public String doLiveDisplay;

    /**
     * Sets only the six tutor fields; the primitive price and flag are autoboxed, so fendaPrice
     * and overhearWhetherCharge are never null here, while all other fields stay null.
     */
    public UserEditRequestModel(String fendaIntroduction, String fendaTopics, double fendaPrice, boolean overhearWhetherCharge, String expertIntro, String fendaExpertClassify) {
        this.fendaIntroduction = fendaIntroduction;
        this.fendaTopics = fendaTopics;
        this.fendaPrice = fendaPrice;
        this.overhearWhetherCharge = overhearWhetherCharge;
        this.expertIntro = expertIntro;
        this.fendaExpertClassify = fendaExpertClassify;
    }
    public UserEditRequestModel() {
    }

    //家教字段
    public String fendaIntroduction;
    //擅长题材
    public String fendaTopics;
    //收费价格
    public Double fendaPrice;
    //现场直播是否收费
    public Boolean overhearWhetherCharge;
    //个人介绍
    public String expertIntro;
    //家教分类
    public String fendaExpertClassify;

}
