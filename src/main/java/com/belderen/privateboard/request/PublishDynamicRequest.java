/*
 * Body for CommonRequest.publishDynamic: content text plus up to six picture strings filled by
 * chained setPic overloads.
 */
package com.belderen.privateboard.request;

/**
 @desc : 发布动态的请求参数
 */

public class PublishDynamicRequest {
    // 动态内容，必填
    String content;
    // pic0    选填，pic0，pic1，接序传递，顺序不能变动
    String pic0;
    String pic1;
    String pic2;
    String pic3;
    String pic4;
    String pic5;


    public PublishDynamicRequest(String content) {
        this.content = content;
    }
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Slots beyond the arguments given keep their old values and are not cleared, so a later,
     * shorter call leaves older pictures in place.
     */
    public void setPic(String pic0) {
        this.pic0 = pic0;
    }

    /**
     * Each longer overload calls the one with one fewer argument, then sets its own last slot; for
     * example, setPic(a, b, c) sets pic0=a, pic1=b and pic2=c.
     */
    public void setPic(String pic0, String pic1) {
        setPic(pic0);
        this.pic1 = pic1;
    }

    public void setPic(String pic0, String pic1, String pic2) {
        setPic(pic0,pic1);
        this.pic2 = pic2;
    }

    public void setPic(String pic0, String pic1, String pic2, String pic3) {
        setPic(pic0,pic1,pic2);
        this.pic3 = pic3;
    }

    public void setPic(String pic0, String pic1, String pic2, String pic3, String pic4) {
        setPic(pic0,pic1,pic2,pic3);
        this.pic4 = pic4;
    }

    public void setPic(String pic0, String pic1, String pic2, String pic3, String pic4, String pic5) {
        setPic(pic0,pic1,pic2,pic3,pic4);
        this.pic5 = pic5;
    }
}
