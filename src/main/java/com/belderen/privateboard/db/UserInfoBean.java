/*
 * Lets FriendManager.getPortraitUri accept Groups: a non-empty portrait string wins, otherwise a
 * default avatar is built from getName.
 */
package com.belderen.privateboard.db;

/**
 * 带名称和头像的实体的父类(群组),头像为字符串地址。
 * Superclass set on the generated entities whose portrait is stored as a plain URL string, so
 * that the avatar helpers can take any of them.
 */
public abstract class UserInfoBean {

    public abstract String getName();

    public abstract String getPortraitUri();
}
