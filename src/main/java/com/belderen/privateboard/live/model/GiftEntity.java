/*
 * A plain holder for one received gift; every field is fixed by the constructor except number.
 */
package com.belderen.privateboard.live.model;

/**
 * 直播间收到的一份礼物：送礼人、礼物名称、图片、单价和连送的个数。
 */
public class GiftEntity {

    private String name;
    private String portraitUri;
    private String giftName;
    private String imgUrl;
    private double price;
    /**
     * The only mutable field, through setNumber, so the count can change without building a new
     * entity.
     */
    private int number;

    public GiftEntity(String name, String portraitUri, String giftName, String imgUrl, double price, int number) {
        this.name = name;
        this.portraitUri = portraitUri;
        this.giftName = giftName;
        this.imgUrl = imgUrl;
        this.price = price;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * A double unit price for one gift; the number field is kept separately.
     */
    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
