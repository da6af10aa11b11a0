/*
 * Keeps app state in the default SharedPreferences file. It offers a generic typed put/get pair,
 * the login token, the signed-in user's profile, upgrade and about texts, and one cached advert.
 * Every writer takes a fresh Editor and ends with apply(), so the change shows in memory at once
 * and reaches disk in the background. Readers return a fixed per-key default when a key is absent.
 * saveLogin and saveUserInfo share putUserInfo, getUserInfo rebuilds a profile from the same keys,
 * and clearUserInfo overwrites them, so a key rename must be made in every one of these places.
 */
package com.belderen.privateboard.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.belderen.privateboard.me.model.UpgradeMemberModel;
import com.belderen.privateboard.model.AdvertItemsBean;
import com.belderen.privateboard.model.UserInfo;

public class PreferenceUtils {
    /**
     * Chooses the setter from the runtime simple class name of value, so a boxed Integer goes to
     * putInt and a Long to putLong. Any other type, such as Double or a model object, matches no
     * branch and nothing is stored, though apply() still runs. A null value throws
     * NullPointerException at getClass().
     */
    public static void putPreference(Context context, String key, Object value) {
        String type = value.getClass().getSimpleName();
        SharedPreferences.Editor edit = getEditor(context);
        if ("Integer".equals(type))
            edit.putInt(key, ((Integer) (value)).intValue());
        else if ("Boolean".equals(type))
            edit.putBoolean(key, ((Boolean) (value)).booleanValue());
        else if ("String".equals(type))
            edit.putString(key, (String) value);
        else if ("Float".equals(type))
            edit.putFloat(key, (Float) value);
        else if ("Long".equals(type))
            edit.putLong(key, (Long) value);
        edit.apply();
    }

    /**
     * The type of defValue picks the getter, so the default must have the type the key was stored
     * with. For example, getPreference(ctx, "balance", 0f) returns a Float, but passing the
     * Integer 0 for that float key makes getInt throw ClassCastException. For an unsupported
     * default type, defValue is returned unchanged, and a null default throws at getClass().
     */
    public static Object getPreference(Context context, String key, Object defValue) {
        String type = defValue.getClass().getSimpleName();
        SharedPreferences sharedPreferences = getPreferences(context);
        Object result = defValue;
        if ("Integer".equals(type))
            result = sharedPreferences.getInt(key, (Integer) ((Integer) (defValue)).intValue());
        else if ("Boolean".equals(type))
            result = sharedPreferences.getBoolean(key, (Boolean) ((Boolean) (defValue)).booleanValue());
        else if ("String".equals(type))
            result = sharedPreferences.getString(key, (String) defValue);
        else if ("Float".equals(type))
            result = sharedPreferences.getFloat(key, (Float) defValue);
        else if ("Long".equals(type))
            result = sharedPreferences.getLong(key, (Long) defValue);
        return result;
    }

    public static String get(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Each call returns a new Editor. Puts on it are kept only when apply() or commit() is called
     * on that same editor, which is why the save methods below pass one editor along.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit();
    }

    /**
     * The token is put on the same editor that putUserInfo later applies, so token and profile are
     * committed together; without that final apply() the token would be lost.
     */
    public static void saveLogin(Context context, UserInfo.DataBean r, String token) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("token", token);
        putUserInfo(r, editor);
    }

    /**
     * Copies seven server texts to plain string keys. If a getter returns null, putString with
     * null removes that key instead of storing a value.
     */
    public static void saveUpgradeInfo(Context context, UpgradeMemberModel.DataBean t) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("aboutus", ((UpgradeMemberModel.DataBean) t).getAboutus());
        editor.putString("agreement", ((UpgradeMemberModel.DataBean) t).getAgreement());
        editor.putString("dues", ((UpgradeMemberModel.DataBean) t).getDues());
        editor.putString("signrules", ((UpgradeMemberModel.DataBean) t).getSignrules());
        editor.putString("shareurl", ((UpgradeMemberModel.DataBean) t).getShareurl());
        editor.putString("sharecontent", ((UpgradeMemberModel.DataBean) t).getSharecontent());
        editor.putString("sharetitle", ((UpgradeMemberModel.DataBean) t).getSharetitle());
        editor.apply();
    }

    public static void saveAdvert(Context context, AdvertItemsBean t, String imagePath) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("advertTitle", t.getTitle());
        editor.putString("advertImgPath", "file://" + imagePath);
        editor.putString("advertDeadline", t.getDeadline());
        editor.putString("advertType", t.getType());
        editor.putString("advertTabId", ((AdvertItemsBean) t).getTabId());
        editor.putString("advertWebUrl", ((AdvertItemsBean) t).getWebUrl());
        editor.putString("advertShareTitle", ((AdvertItemsBean) t).getShareTitle());
        editor.putString("advertShareLogo", ((AdvertItemsBean) t).getShareLogo());
        editor.putString("advertDetails", ((AdvertItemsBean) t).getShareDetails());
        editor.apply();
    }

    //一些用户信息的保存
    @NonNull
    public static void saveUserInfo(Context context, UserInfo.DataBean r) {
        // Updates the profile without touching the stored token; putUserInfo does the apply().
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        putUserInfo(r, preferences.edit());
    }

    /**
     * Writes the whole profile onto the given editor and applies it, so callers must not apply or
     * reuse that editor afterwards. balance and point are narrowed to float; getUserInfo later
     * truncates point back to an int.
     */
    private static void putUserInfo(UserInfo.DataBean r, SharedPreferences.Editor editor) {
        editor.putString("userId", r.userId);

        editor.putFloat("balance", (float) r.balance);
        editor.putFloat("point", (float) r.point);
        editor.putString("realname", r.realname);
        editor.putString("realNameCoin", r.realNameCoin);
        editor.putString("avatar", r.avatar);
        editor.putString("vipLevel", r.vipLevel);
        editor.putString("type", r.type);
        editor.putString("company", r.company);
        editor.putString("post", r.post);
        editor.putString("nickname", r.nickname);
        editor.putString("msisdn", r.msisdn);
        editor.putString("avatarThumb", r.avatarThumb);
        editor.putString("qcloudSig", r.qcloudSig);
        editor.putString("livePicture", r.livePicture);
        editor.putString("sdasd", r.sdasd);
        editor.putInt("goldCoin", r.goldCoin);
        editor.putString("titles", r.titles);
        editor.putString("businessCard", r.businessCard);

        // The bean holds this count as a String but it is stored as an int: null or "" stores 0,
        // and "15" stores 15. Non-numeric text throws NumberFormatException before apply() runs,
        // so none of this call's puts are kept.
        if (TextUtils.isEmpty(r.businessCardCoin)) {
            editor.putInt("businessCardCoin", 0);
        } else {
            editor.putInt("businessCardCoin", Integer.parseInt(r.businessCardCoin));
        }


        editor.putInt("doLiveDisplay", r.doLiveDisplay);
        editor.putBoolean("isFendaExpert", r.isFendaExpert);
        editor.putString("signature", r.signature);
        editor.putInt("isSigned", r.isSigned);
        editor.putInt("isCard", r.isCard);
        editor.putInt("isIdVerify", r.isIdVerify);
        editor.putInt("shareWxTimelineCount", r.shareWxTimelineCount);

        // Same conversion as businessCardCoin: null or "" becomes 0 and "7" becomes 7, and a parse
        // failure discards the whole profile write.
        if (TextUtils.isEmpty(r.signedNumber)) {
            editor.putInt("signedNumber", 0);
        } else {
            editor.putInt("signedNumber", Integer.parseInt(r.signedNumber));
        }


        editor.putInt("todaySignedNumber", r.todaySignedNumber);
        editor.putInt("exepirence", r.exepirence);
        editor.putString("dailySignCoin", r.dailySignCoin);
        editor.putString("dailySignCoin", r.dailySignCoin);


        editor.putString("idCardPicNegative", r.idCardPicNegative);
        editor.putString("idCardPicPositive", r.idCardPicPositive);
        editor.putString("wxBind", r.wxBind);
        editor.putString("qqBind", r.qqBind);
        editor.putString("areaCode", r.areaCode);
        editor.putString("invitationCode", r.invitationCode);
        editor.putString("vipDueTime", r.vipDueTime);


        editor.putInt("sex", r.sex);
        editor.putString("individualResume", r.individualResume);
        editor.putString("city", r.city);
        editor.putString("canOffer", r.canOffer);
        editor.putString("wantGet", r.wantGet);
        editor.putInt("creatGroupCount", r.creatGroupCount);
        editor.putInt("joinGroupCount", r.joinGroupCount);
        editor.putInt("friendCount", r.friendCount);

        editor.putString("inviteCode", r.inviteCode);
        editor.apply();
    }


    /**
     * Returns "" before any login and after clearUserInfo, so callers can test for emptiness with
     * TextUtils.isEmpty.
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("token", "");
    }

    public static String getRongToken(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("rongToken", "");
    }

    public static String getUserId(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("userId", "");
    }

    public static String getNickname(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("nickname", "");
    }

    public static String getAvatar(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("avatar", "");
    }

    /**
     * 0 when nothing is stored. The value may have lost precision, because putUserInfo narrows
     * balance to float.
     */
    public static float getBalance(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getFloat("balance", 0);
    }

    public static float getPoint(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getFloat("point", 0);
    }

    /**
     * Each field falls back to its default when its key is absent, for example on a first run.
     * doLiveDisplay falls back to 1 and sex to 2, and point is truncated, so a stored 12.7f
     * becomes 12. Keys that putUserInfo writes but this method does not read, such as isSigned,
     * signedNumber or vipDueTime, keep whatever DataBean's own initialisers give them.
     */
    public static UserInfo.DataBean getUserInfo(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String userId = preferences.getString("userId", "");
        // DataBean is an inner (non-static) class, so it needs a UserInfo instance to be created.
        UserInfo.DataBean r = new UserInfo().new DataBean();
        r.userId = userId;
        r.balance = preferences.getFloat("balance", 0);
        r.point = (int) preferences.getFloat("point", 0);
        r.realname = preferences.getString("realname", "");
        r.realNameCoin = preferences.getString("realNameCoin", "");
        r.avatar = preferences.getString("avatar", "");
        r.vipLevel = preferences.getString("vipLevel", "");
        r.type = preferences.getString("type", "");
        r.nickname = preferences.getString("nickname", "");
        r.msisdn = preferences.getString("msisdn", "");
        r.qcloudSig = preferences.getString("qcloudSig", "");
        r.avatarThumb = preferences.getString("avatarThumb", "");
        r.isFendaExpert = preferences.getBoolean("isFendaExpert", false);
        r.livePicture = preferences.getString("livePicture", "");
        r.sdasd = preferences.getString("sdasd", "");
        r.titles = preferences.getString("titles", "");
        r.company = preferences.getString("company", "");
        r.post = preferences.getString("post", "");
        r.goldCoin = preferences.getInt("goldCoin", 0);
        r.doLiveDisplay = preferences.getInt("doLiveDisplay", 1);
        r.businessCard = preferences.getString("businessCard", "");
        // Turns the stored int back into text: 15 gives "15", and an absent key gives "0". A
        // profile saved with an empty businessCardCoin therefore reads back as "0", not "".
        r.businessCardCoin = "" + preferences.getInt("businessCardCoin", 0);
        r.signature = preferences.getString("signature", "");
        r.sex = preferences.getInt("sex", 2);

        r.individualResume = preferences.getString("individualResume", "");
        r.city = preferences.getString("city", "");
        r.canOffer = preferences.getString("canOffer", "");
        r.wantGet = preferences.getString("wantGet", "");
        r.creatGroupCount = preferences.getInt("creatGroupCount", 0);
        r.joinGroupCount = preferences.getInt("joinGroupCount", 0);
        r.friendCount = preferences.getInt("friendCount", 0);

        r.password = preferences.getString("password", "");
        r.loginType = preferences.getString("loginType", "");
        r.openId = preferences.getString("openId", "");

        r.inviteCode = preferences.getString("inviteCode", "");


        return r;
    }

    /**
     * Overwrites the keys with empty or zero values instead of removing them, so readers get these
     * values rather than their own defaults. sex is reset to 2, matching getUserInfo, but
     * doLiveDisplay becomes 0 where an absent key would give 1. It also sets "exit" to true and
     * "getAllUserInfoState" to 0. Advert and upgrade keys are left as they are.
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences.Editor editor = getEditor(context);

        editor.putString("token", "");
        editor.putString("userId", "");
        editor.putFloat("balance", 0);
        editor.putFloat("point", 0);
        editor.putString("realname", "");
        editor.putString("realNameCoin", "");
        editor.putString("avatar", "");
        editor.putString("vipLevel", "");
        editor.putString("type", "");
        editor.putString("company", "");
        editor.putString("post", "");
        editor.putString("nickname", "");
        editor.putString("msisdn", "");
        editor.putString("avatarThumb", "");
        editor.putString("qcloudSig", "");
        editor.putString("livePicture", "");
        editor.putString("sdasd", "");
        editor.putInt("goldCoin", 0);


        editor.putString("titles", "");
        editor.putString("businessCard", "");
        editor.putInt("businessCardCoin", 0);
        editor.putInt("doLiveDisplay", 0);
        editor.putBoolean("isFendaExpert", false);

        editor.putString("signature", "");
        editor.putInt("isSigned", 0);
        editor.putInt("isCard", 0);
        editor.putInt("isIdVerify", 0);
        editor.putInt("shareWxTimelineCount", 0);
        editor.putInt("signedNumber", 0);
        editor.putInt("todaySignedNumber", 0);
        editor.putInt("exepirence", 0);
        editor.putString("dailySignCoin", "");
        editor.putString("dailySignCoin", "");
        editor.putString("idCardPicNegative", "");
        editor.putString("idCardPicPositive", "");
        editor.putString("wxBind", "");
        editor.putString("qqBind", "");
        editor.putString("areaCode", "");
        editor.putString("invitationCode", "");
        editor.putString("vipDueTime", "");

        editor.putInt("sex", 2);

        editor.putString("individualResume", "");
        editor.putString("city", "");
        editor.putString("canOffer", "");
        editor.putString("wantGet", "");
        editor.putInt("creatGroupCount", 0);
        editor.putInt("joinGroupCount", 0);
        editor.putInt("friendCount", 0);
        editor.putString("rongToken", "");
        editor.putBoolean("exit", true);
        editor.putInt("getAllUserInfoState", 0);
        editor.putString("password", "");
        editor.putString("loginType", "");
        editor.putString("openId", "");

        editor.putString("inviteCode", "");

        editor.apply();
    }

    public static AdvertItemsBean getAdvert(Context context) {
        SharedPreferences preferences = getPreferences(context);

        AdvertItemsBean r = new AdvertItemsBean();
        r.setTitle(preferences.getString("advertTitle", ""));
        r.setImgUrl(preferences.getString("advertImgPath", ""));
        r.setDeadline(preferences.getString("advertDeadline", "0"));
        r.setType(preferences.getString("advertType", ""));
        r.setTabId(preferences.getString("advertTabId", ""));
        r.setWebUrl(preferences.getString("advertWebUrl", ""));
        r.setShareTitle(preferences.getString("advertShareTitle", ""));
        r.setShareLogo(preferences.getString("advertShareLogo", ""));
        r.setShareDetails(preferences.getString("advertDetails", ""));

        return r;
    }
}
