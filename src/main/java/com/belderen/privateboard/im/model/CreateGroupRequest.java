/*
 * Request body for applyCreateGroup in IMRequest, carrying title, headImg, intro, purpose and type
 * as strings in the same order as the constructor.
 */
package com.belderen.privateboard.im.model;

/**
 * Des:创建群组请求
 */

public class CreateGroupRequest {
    private String title;
    private String headImg;
    private String intro;
    private String purpose;
    private String type;

    public CreateGroupRequest(String title, String headImg, String intro, String purpose, String type) {
        this.title = title;
        this.headImg = headImg;
        this.intro = intro;
        this.purpose = purpose;
        this.type = type;
    }
}
