/*
 * Request body for modifyGroupInfo in IMRequest, filled through setters instead of a constructor.
 * Any field left unset stays null, except that getHeadImg turns a null headImg into an empty
 * string.
 */
package com.belderen.privateboard.im.model;

/**
 * 修改群信息
 */

public class ModifyGroupInfoRequest {
    // 群ID
    private String groupId;
    // 群头像
    private String headImg;
    // 群名称
    private String title;
    // 描述
    private String intro;
    // 公告
    private String announcement;


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeadImg() {
        // Reading has a side effect: a null headImg is stored as "" through setHeadImg, so later
        // reads and toString also see "".
        if (headImg == null) {
            setHeadImg("");
        }
        return headImg;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getAnnouncement() {
        return announcement;
    }

    /**
     * Reads the fields directly rather than through getHeadImg, so before any getHeadImg call an
     * unset image prints as headImg='null'.
     */
    @Override
    public String toString() {
        return "ModifyGroupInfoRequest{" +
                "groupId='" + groupId + '\'' +
                ", headImg='" + headImg + '\'' +
                ", title='" + title + '\'' +
                ", intro='" + intro + '\'' +
                ", announcement='" + announcement + '\'' +
                '}';
    }
}
