/*
 * Constant keys, action names and small integer values shared by the IM code.
 */
package com.belderen.privateboard.im;

public class ImConstants {
    public static final String APP_VERSION = "1.2.1";
    
    /**
     * Key strings are lower-case except the portrait key, which is mixed case, so any lookup must
     * match it exactly.
     */
    public static final String KEY_LOGIN_ID = "loginid";
	public static final String KEY_LOGIN_NICKNAME = "loginnickname";
	public static final String KEY_LOGIN_PORTRAIT = "loginPortrait";
    
 // 是否是调试模式(开发者模式)
    public static final boolean IS_DEBUG = false;
    
    public static final String KEY_LOGIN_PASSWORD = "loginpassword";
    
    public static final String KEY_LOGIN_PHONE = "loginphone";
    
    public static final String ACTION_LOGOUT = "LOGOUT";
    public static final String ACTION_CHANGE_INFO = "CHANGEINFO";
    public static final String ACTION_GROUP_LIST_UPDATE = "GROUP_LIST_UPDATE";
    /**
     * Plain numbers 1 to 4 with no further meaning given here.
     */
    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
}
