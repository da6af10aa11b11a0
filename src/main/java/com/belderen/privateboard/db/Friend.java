package com.belderen.privateboard.db;

import android.net.Uri;

import io.rong.imlib.model.UserInfo;

/**
 * Entity mapped to table "FRIEND".
 * A friend is also the IM's UserInfo; it keeps its own copy of id, name and portrait so that the
 * DAO can set them after construction.
 */
public class Friend extends UserInfo {

    /** Not-null value. */
    private String userId;
    private String name;
    private Uri portraitUri;
    /** 备注名 */
    private String displayName;
    /** 索引字母 */
    private String letters;
    private String nameSpelling;
    private String displayNameSpelling;

    public Friend() {
        super(null, null, null);
    }

    public Friend(String userId) {
        super(userId, null, null);
        this.userId = userId;
    }

    public Friend(String userId, String name, Uri portraitUri, String displayName, String letters, String nameSpelling, String displayNameSpelling) {
        super(userId, name, portraitUri);
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.letters = letters;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
    }

    /** Not-null value. */
    public String getUserId() {
        return userId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getDisplayNameSpelling() {
        return displayNameSpelling;
    }

    public void setDisplayNameSpelling(String displayNameSpelling) {
        this.displayNameSpelling = displayNameSpelling;
    }

}
