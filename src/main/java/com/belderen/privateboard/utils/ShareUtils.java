/*
 * Starts shares to WeChat chat, WeChat Moments, QQ and Qzone through the UMeng social SDK. Each
 * share method builds a UMImage, configures a ShareAction for one platform and calls share(); the
 * outcome comes back later on a UMShareListener. After a successful link share,
 * requestExperienceBill reports it to the server through Retrofit; image shares only show a toast.
 * The two link-share overload families differ in how they report success: through a caller's
 * ToastHelper, or through a ShareDoneListener with errors and cancels shown by the ToastHelper
 * singleton. isAppInstalled scans the device's installed package list.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.request.UserInfoRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareUtils {
    /**
     * Link share to a WeChat chat. A null or empty shareImgUrl falls back to the bundled share_app
     * mipmap; otherwise the SDK loads the image from the URL. The title is shareTitle alone,
     * unlike the ShareDoneListener overload, which joins title and content.
     */
    public static void shareWeixin(final Activity activity, final ToastHelper tip, String shareUrl, String shareImgUrl, final String shareContent, final String shareTitle) {
        PreferenceUtils.putPreference(activity, "", "");
        UMImage image = null;
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(activity, R.mipmap.share_app);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        UMImage finalImage = image;
        // The callback runs after the user returns from the target app, so the captured activity
        // and tip must still be usable then. Each outcome leads to exactly one toast, and only
        // onResult also calls requestExperienceBill.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withTitle(shareTitle)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");

                        // The toast is shown first; the server request is asynchronous and its
                        // result is not waited for, so the share flow ends here.
                        requestExperienceBill(activity);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Errors go through showResultToast, while a cancel uses plain showToast.
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");
                    }
                })//回调监听器
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(finalImage).share();

    }

    /**
     * Same flow as the WeChat chat link share, but targets WeChat Moments; title, text, URL and
     * fallback image are handled the same way.
     */
    public static void shareWeixinCircle(final Activity activity, final ToastHelper tip, String shareUrl, String shareImgUrl, final String shareContent, final String shareTitle) {
        PreferenceUtils.putPreference(activity, "", "");
        UMImage image = null;
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(activity, R.mipmap.share_app);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        UMImage finalImage1 = image;
        new ShareAction(activity)
                .withTitle(shareTitle)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                tip.showToast(activity, "");

                requestExperienceBill(activity);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                tip.showResultToast(activity, "");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                tip.showToast(activity, "");
            }
        })//回调监听器
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(finalImage1).share();
    }

    /**
     * QQ link share. Unlike the WeChat methods, it does not call PreferenceUtils.putPreference
     * before sharing; image fallback, callbacks and the bill request on success match the other
     * ToastHelper overloads.
     */
    public static void shareQq(final Activity activity, final ToastHelper tip, String shareUrl, String shareImgUrl, String shareContent, String shareTitle) {

        UMImage image = null;
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(activity, R.mipmap.share_app);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        UMImage finalImage2 = image;
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .withTitle(shareTitle)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");

                        requestExperienceBill(activity);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");
                    }
                })//回调监听器
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(finalImage2).share();
    }

    /**
     * Qzone link share. It follows the QQ version step for step, with only the platform changed.
     */
    public static void shareQzone(final Activity activity, final ToastHelper tip, String shareUrl, String shareImgUrl, String shareContent, String shareTitle) {
        UMImage image = null;
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(activity, R.mipmap.share_app);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        UMImage finalImage3 = image;
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                .withTitle(shareTitle)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");

                        requestExperienceBill(activity);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");
                    }
                })//回调监听器
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(finalImage3).share();
    }

    /**
     * Listener overload for a WeChat chat. The title joins title and content with a space, so
     * "Invite" and "Join now" give "Invite Join now". On success listener.onDone() runs before the
     * bill request; a null listener throws only when a share succeeds. Errors and cancels go to
     * the ToastHelper singleton instead of a caller's helper.
     */
    public static void shareWeixin(final Activity activity, final ShareDoneListener listener, String shareUrl, String shareImgUrl, final String shareContent, final String shareTitle) {
        PreferenceUtils.putPreference(activity, "", "");
        UMImage image = null;
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(activity, R.mipmap.share_app);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        UMImage finalImage = image;
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withTitle(shareTitle + " " + shareContent)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        listener.onDone();

                        requestExperienceBill(activity);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastHelper.getInstance().showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastHelper.getInstance().showToast(activity, "");
                    }
                })//回调监听器
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(finalImage).share();
    }


    /**
     * WeChat Moments listener overload; it builds the same joined title as the WeChat chat version
     * and follows the same callback order.
     */
    public static void shareWeixinCircle(final Activity activity, final ShareDoneListener listener, String shareUrl, String shareImgUrl, final String shareContent, final String shareTitle) {
        PreferenceUtils.putPreference(activity, "", "");
        UMImage image = null;
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(activity, R.mipmap.share_app);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        UMImage finalImage1 = image;
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withTitle(shareTitle + " " + shareContent).setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                listener.onDone();

                requestExperienceBill(activity);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastHelper.getInstance().showResultToast(activity, "");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastHelper.getInstance().showToast(activity, "");
            }
        })//回调监听器
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(finalImage1).share();
    }

    /**
     * QQ listener overload. The title is shareTitle alone, and no preference is written first.
     * onDone fires only on success.
     */
    public static void shareQq(final Activity activity, final ShareDoneListener listener, String shareUrl, String shareImgUrl, String shareContent, String shareTitle) {

        UMImage image = null;
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(activity, R.mipmap.share_app);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        UMImage finalImage2 = image;
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .withTitle(shareTitle)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        listener.onDone();

                        requestExperienceBill(activity);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastHelper.getInstance().showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastHelper.getInstance().showToast(activity, "");
                    }
                })//回调监听器
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(finalImage2).share();
    }

    /**
     * Qzone listener overload. It mirrors the QQ version, with the same fallback image and the
     * same callback order.
     */
    public static void shareQzone(final Activity activity, final ShareDoneListener listener, String shareUrl, String shareImgUrl, String shareContent, String shareTitle) {
        UMImage image = null;
        if (TextUtils.isEmpty(shareImgUrl)) {
            image = new UMImage(activity, R.mipmap.share_app);
        } else {
            image = new UMImage(activity, shareImgUrl);
        }

        UMImage finalImage3 = image;
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                .withTitle(shareTitle)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        listener.onDone();

                        requestExperienceBill(activity);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastHelper.getInstance().showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastHelper.getInstance().showToast(activity, "");
                    }
                })//回调监听器
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(finalImage3).share();
    }

    /**
     * Shares only a Bitmap to a WeChat chat, with no title, text or link. Success and error both
     * use showResultToast, and success does not call requestExperienceBill, so image shares are
     * never reported to the server.
     */
    public static void shareWeixinImage(final Activity activity, final ToastHelper tip, Bitmap img) {
        PreferenceUtils.putPreference(activity, "", "");
        UMImage image = new UMImage(activity, img);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");
                    }
                })//回调监听器
                .withMedia(image).share();

    }

    /**
     * The Bitmap-only share to WeChat Moments; its toasts match shareWeixinImage, and no server
     * request is made.
     */
    public static void shareWeixinCircleImage(final Activity activity, final ToastHelper tip, Bitmap img) {
        PreferenceUtils.putPreference(activity, "", "");
        UMImage image = new UMImage(activity, img);
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                tip.showResultToast(activity, "");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                tip.showResultToast(activity, "");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                tip.showToast(activity, "");
            }
        })//回调监听器
                .withMedia(image).share();
    }

    /**
     * The Bitmap-only share to QQ; no preference write and no server request.
     */
    public static void shareQqImage(final Activity activity, final ToastHelper tip, Bitmap img) {
        UMImage image = new UMImage(activity, img);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");
                    }
                })//回调监听器
                .withMedia(image).share();
    }

    /**
     * The Bitmap-only share to Qzone; on success it does the same as the QQ image share.
     */
    public static void shareQzoneImage(final Activity activity, final ToastHelper tip, Bitmap img) {
        UMImage image = new UMImage(activity, img);
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        tip.showResultToast(activity, "");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        tip.showToast(activity, "");
                    }
                })//回调监听器
                .withMedia(image).share();
    }


    /**
     * 分享体验金
     */
    public static void requestExperienceBill(final Activity activity) {
        // Runs as fire-and-forget: enqueue returns at once, and both callbacks are empty, so the
        // server response and any network failure are dropped without telling the user. It is
        // called from the success callback of each of the eight link-share methods and builds a
        // new Retrofit service each time.
        RetrofitClient.getJsonRetrofit(activity).create(UserInfoRequest.class).exepirenceBillFX().enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {

            }
        });
    }

    /**
     * Callers of the listener overloads implement this. onDone is called only when the platform
     * reports success, before the server request is sent, and never on error or cancel.
     */
    public interface ShareDoneListener {
        void onDone();
    }


    /**
     * Fetches every installed package with flags 0 and compares each package name with one fixed
     * name, stopping at the first match. It returns false when the list is null or nothing
     * matches. The Context is used only to reach the PackageManager.
     */
    public static boolean isAppInstalled(Context context) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("")) {
                    installed = true;

                    break;
                }
            }
        }

        return installed;
    }

}
