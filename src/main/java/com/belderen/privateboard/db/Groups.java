/*
 * Holds one group row keyed by the group id string, filled by FriendManager from the server's
 * group list. getName and getPortraitUri implement UserInfoBean, so the avatar helper can fall
 * back to a default built from the name and groupsId.
 */
package com.belderen.privateboard.db;

/**
 * Entity mapped to table "GROUPS".
 */
public class Groups extends UserInfoBean {

    /** Not-null value. */
    private String groupsId;
    private String name;
    /**
     * Kept as the plain URL string; an empty value makes the avatar helper build a default one.
     */
    private String portraitUri;
    /** The owner's user id. */
    private String role;
    private String bulletin;
    /** MASTER, PUPIL, SUBJECT, EXPERT, PLATINUM ... */
    private String type;

    public Groups() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Groups(String groupsId) {
        this.groupsId = groupsId;
    }

    public Groups(String groupsId, String name, String portraitUri, String role, String bulletin, String type) {
        this.groupsId = groupsId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.role = role;
        this.bulletin = bulletin;
        this.type = type;
    }

    /** Not-null value. */
    public String getGroupsId() {
        return groupsId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setGroupsId(String groupsId) {
        this.groupsId = groupsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
