/*
 * Holds one friend row: the user id key, name, portrait Uri, display name, index letters and the
 * spelling of both names. FriendDao builds it with the seven-argument constructor when reading and
 * reads it back through the getters when writing. The Parcel constructor and writeToParcel move
 * the same seven values in the same order, so a change to one must be made in the other.
 */
package com.belderen.privateboard.db;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.UserInfo;

/**
 * Entity mapped to table "FRIEND".
 * A friend is also the IM's UserInfo; it keeps its own copy of id, name and portrait so that the
 * DAO can set them after construction. Parcelable so that a list of friends goes into an Intent.
 */
public class Friend extends UserInfo implements Parcelable {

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
        // The superclass receives nulls. Setters change only this class's fields, so values set
        // later are never passed to the superclass.
        super(null, null, (Uri) null);
    }

    public Friend(String userId) {
        // Only the id is set; the other fields stay null until setters or FriendDao fill them.
        super(userId, null, (Uri) null);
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

    // KEEP METHODS - put your custom methods here
    protected Friend(Parcel in) {
        // Reads the seven values in the order writeToParcel writes them. The Uri uses Uri's class
        // loader, and a portrait written as null comes back as null.
        this(in.readString(), in.readString(), (Uri) in.readParcelable(Uri.class.getClassLoader()),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel in) {
            return new Friend(in);
        }

        @Override
        public Friend[] newArray(int size) {
            // Creates an array of the requested size with every slot null, for the Parcel to fill.
            return new Friend[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeParcelable(portraitUri, flags);
        dest.writeString(displayName);
        dest.writeString(letters);
        dest.writeString(nameSpelling);
        dest.writeString(displayNameSpelling);
    }
    // KEEP METHODS END

}
