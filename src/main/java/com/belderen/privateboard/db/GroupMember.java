/*
 * Holds one member row of a group and is also an IM UserInfo, so a member list can be passed to
 * code that takes UserInfo. Its getUserId, getName and getPortraitUri have the same signatures as
 * the UserInfo methods FriendManager calls, so they override them and read this class's own
 * fields. The values handed to super are therefore only a starting copy. GroupMemberDao fills
 * instances through the full constructor or the setters. FriendManager builds them with the short
 * constructor and then sets the spelling and group fields.
 */
package com.belderen.privateboard.db;

import android.net.Uri;

import io.rong.imlib.model.UserInfo;

/**
 * Entity mapped to table "GROUP_MEMBER": one row for each member of each group, with the group's
 * name copied in so that a search can match groups by name or by member.
 * A member is also the IM's UserInfo; it keeps its own copy of id, name and portrait so that the
 * DAO can set them after construction.
 */
public class GroupMember extends UserInfo {

    /**
     * Null until the row is inserted; GroupMemberDao then writes the SQLite row id back here.
     */
    private Long id;
    /** Not-null value. */
    private String groupId;
    /** Not-null value. */
    private String userId;
    /**
     * Shadows the name held by UserInfo; the overriding getName returns this copy, so setName
     * changes what UserInfo callers see.
     */
    private String name;
    private Uri portraitUri;
    /** 群昵称 */
    private String displayName;
    private String nameSpelling;
    private String displayNameSpelling;
    /**
     * Copied from the GROUPS row when the member list is fetched, so it keeps that value until the
     * list is fetched again.
     */
    private String groupName;
    private String groupNameSpelling;

    public GroupMember() {
        // The cast picks the UserInfo constructor whose third parameter is a Uri; all three values
        // stay null until the setters run.
        super(null, null, (Uri) null);
    }

    public GroupMember(Long id) {
        super(null, null, (Uri) null);
        this.id = id;
    }

    public GroupMember(Long id, String groupId, String userId, String name, Uri portraitUri, String displayName, String nameSpelling, String displayNameSpelling, String groupName, String groupNameSpelling) {
        super(userId, name, portraitUri);
        this.id = id;
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
        this.groupName = groupName;
        this.groupNameSpelling = groupNameSpelling;
    }

    // KEEP METHODS - put your custom methods here
    public GroupMember(String groupId, String userId, String name, Uri portraitUri, String displayName) {
        // A null id lets the insert assign a new row id; the spelling and group fields are left
        // null for the caller to set.
        this(null, groupId, userId, name, portraitUri, displayName, null, null, null, null);
    }
    // KEEP METHODS END

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public String getGroupId() {
        return groupId;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNameSpelling() {
        return groupNameSpelling;
    }

    public void setGroupNameSpelling(String groupNameSpelling) {
        this.groupNameSpelling = groupNameSpelling;
    }

}
