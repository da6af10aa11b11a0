/*
 * Builds a bottom share sheet over the current Activity and sends the chosen content to a share
 * platform through ShareUtils. Calls go in this order: getInstance stores the Activity in a static
 * field, a share method inflates the sheet and wires its buttons, then show dims the Activity
 * window and opens the popup. The share methods differ in their payload (a bitmap, a web page or a
 * ShareInfoBean) and in whether a PlatformCallback receives a platform tag; shareInfo alone adds
 * an in-app friends button. Dismissing restores the window and clears the static Activity and
 * instance.
 */
package com.belderen.privateboard.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belderen.privateboard.R;
import com.belderen.privateboard.im.ui.activity.SelectFriendsActivity;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.ShareUtils;
import com.belderen.privateboard.utils.ToastHelper;

public class SharePopup {
    /**
     * Activity used for inflating, sharing and dimming; it is replaced on every getInstance call
     * and nulled when the popup closes.
     */
    private static Activity activity;
    /**
     * Shared popup; it is nulled on dismiss, so the next getInstance creates a new one.
     */
    private static SharePopup instance;
    /**
     * Built anew by each share method; show does nothing while it is null.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the shareInfo callback until the popup is dismissed.
     */
    private PlatformCallback callback;

    /**
     * 创建单例
     */
    public static SharePopup getInstance(Activity activity) {
        if (instance == null) {
            instance = new SharePopup();
        }
        // Assigned even when the instance is reused, so the latest caller's Activity is the one
        // used afterwards.
        SharePopup.activity = activity;
        return instance;
    }

    /**
     * Prepares the sheet to share an image, and the ToastHelper is handed to ShareUtils with the
     * Activity and bitmap. It returns the shared instance, so a call reads
     * getInstance(activity).shareBitmap(helper, bmp).show(anchor).
     */
    public SharePopup shareBitmap(ToastHelper toastHelper, Bitmap bitmap) {
        // Inflating with a null parent ignores the layout root's size params; the PopupWindow
        // constructor below sets the width and height.
        LinearLayout viewGroup = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popupwindow_share, null);
        // Lets the sheet's root take focus in touch mode once show makes the popup focusable.
        viewGroup.setFocusableInTouchMode(true);
        // Final copies so the anonymous listener can capture the arguments.
        final ToastHelper shareTarget = toastHelper;
        final android.graphics.Bitmap bm = bitmap;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all five buttons; each platform id picks the matching
                // ShareUtils image method.
                switch (v.getId()) {
                    case R.id.Wechat:
                        ShareUtils.shareWeixinImage(activity, shareTarget, bm);
                        break;
                    case R.id.WechatMoments:
                        ShareUtils.shareWeixinCircleImage(activity, shareTarget, bm);
                        break;
                    case R.id.QQ:
                        ShareUtils.shareQqImage(activity, shareTarget, bm);
                        break;
                    case R.id.QZone:
                        ShareUtils.shareQzoneImage(activity, shareTarget, bm);
                        break;
                }
                // Runs after every button, so the sheet closes whether a platform or cancel was
                // tapped; cancel matches no case and only reaches this line.
                popupWindow.dismiss();
            }
        };
        viewGroup.findViewById(R.id.QQ).setOnClickListener(listener);
        viewGroup.findViewById(R.id.QZone).setOnClickListener(listener);
        viewGroup.findViewById(R.id.Wechat).setOnClickListener(listener);
        viewGroup.findViewById(R.id.WechatMoments).setOnClickListener(listener);
        viewGroup.findViewById(R.id.cancel).setOnClickListener(listener);
        // Full width and content height; combined with Gravity.BOTTOM in show, this makes a sheet
        // along the bottom edge of the screen.
        popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The enter and exit animation comes from the dialogWindowAnim style.
        popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes show: the window alpha goes back from 0.7 to 1 and the popup gives up
                // focus.
                WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
                localLayoutParams.alpha = 1f;
                activity.getWindow().setAttributes(localLayoutParams);
                popupWindow.setFocusable(false);
                // Clearing both statics means a new getInstance call must come before any further
                // share or show.
                if (instance != null) {
                    activity = null;
                    instance = null;
                }
            }
        });
        return instance;
    }

    /**
     * Same sheet as shareBitmap, but each platform receives the page link, the image URL, the
     * content and the title; the content argument goes to ShareUtils before the title.
     */
    public SharePopup shareWebPage(ToastHelper toastHelper, String webUrl, String imageUrl, String content, String title) {
        LinearLayout viewGroup = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popupwindow_share, null);
        viewGroup.setFocusableInTouchMode(true);
        final ToastHelper shareTarget = toastHelper;
        final String web = webUrl;
        final String image = imageUrl;
        final String titleText = title;
        final String subTitle = content;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.Wechat:
                        // The ToastHelper travels to ShareUtils with the page fields; the popup
                        // itself shows no result.
                        ShareUtils.shareWeixin(activity, shareTarget, web, image, subTitle, titleText);
                        break;
                    case R.id.WechatMoments:
                        ShareUtils.shareWeixinCircle(activity, shareTarget, web, image, subTitle, titleText);
                        break;
                    case R.id.QQ:
                        ShareUtils.shareQq(activity, shareTarget, web, image, subTitle, titleText);
                        break;
                    case R.id.QZone:
                        ShareUtils.shareQzone(activity, shareTarget, web, image,  subTitle,titleText);
                        break;
                }
                popupWindow.dismiss();
            }
        };
        viewGroup.findViewById(R.id.QQ).setOnClickListener(listener);
        viewGroup.findViewById(R.id.QZone).setOnClickListener(listener);
        viewGroup.findViewById(R.id.Wechat).setOnClickListener(listener);
        viewGroup.findViewById(R.id.WechatMoments).setOnClickListener(listener);
        viewGroup.findViewById(R.id.cancel).setOnClickListener(listener);
        popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
                localLayoutParams.alpha = 1f;
                activity.getWindow().setAttributes(localLayoutParams);
                popupWindow.setFocusable(false);
                if (instance != null) {
                    activity = null;
                    instance = null;
                }
            }
        });
        return instance;
    }

    /**
     * Like shareWebPage, but a ShareDoneListener replaces the ToastHelper. When ShareUtils calls
     * its onDone, platformCallback receives the tag WX, WX_MOMENT, QQ or QQ_ZONE for the chosen
     * button.
     */
    public SharePopup shareWebPageWithCallback(final PlatformCallback platformCallback, String webUrl, String imageUrl, String content, String title) {
        LinearLayout viewGroup = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popupwindow_share, null);
        viewGroup.setFocusableInTouchMode(true);

        final String web = webUrl;
        final String image = imageUrl;
        final String titleText = title;
        final String subTitle = content;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.Wechat:
                        // Each platform's tag is reported from its own ShareDoneListener, so
                        // platformCallback hears nothing unless ShareUtils invokes onDone.
                        ShareUtils.shareWeixin(activity, new ShareUtils.ShareDoneListener() {
                            @Override
                            public void onDone() {
                                platformCallback.onPlatformSelected("WX");
                            }
                        }, web, image, subTitle, titleText);
                        break;
                    case R.id.WechatMoments:
                        ShareUtils.shareWeixinCircle(activity, new ShareUtils.ShareDoneListener() {
                            @Override
                            public void onDone() {
                                platformCallback.onPlatformSelected("WX_MOMENT");
                            }
                        }, web, image, subTitle, titleText);
                        break;
                    case R.id.QQ:
                        ShareUtils.shareQq(activity, new ShareUtils.ShareDoneListener() {
                            @Override
                            public void onDone() {
                                platformCallback.onPlatformSelected("QQ");
                            }
                        }, web, image, subTitle, titleText);
                        break;
                    case R.id.QZone:
                        ShareUtils.shareQzone(activity, new ShareUtils.ShareDoneListener() {
                            @Override
                            public void onDone() {
                                platformCallback.onPlatformSelected("QQ_ZONE");
                            }
                        }, web, image, subTitle, titleText);
                        break;
                }
                popupWindow.dismiss();
            }
        };
        viewGroup.findViewById(R.id.QQ).setOnClickListener(listener);
        viewGroup.findViewById(R.id.QZone).setOnClickListener(listener);
        viewGroup.findViewById(R.id.Wechat).setOnClickListener(listener);
        viewGroup.findViewById(R.id.WechatMoments).setOnClickListener(listener);
        viewGroup.findViewById(R.id.cancel).setOnClickListener(listener);
        popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
                localLayoutParams.alpha = 1f;
                activity.getWindow().setAttributes(localLayoutParams);
                popupWindow.setFocusable(false);
                if (instance != null) {
                    activity = null;
                    instance = null;
                }
            }
        });
        return instance;
    }

    /**
     * Shares a ShareInfoBean. The four platform buttons read its web URL, image URL, content and
     * title, as in shareWebPageWithCallback, and a fifth button passes the whole bean to
     * SelectFriendsActivity.
     */
    public SharePopup shareInfo(final PlatformCallback platformCallback, final ShareInfoBean info) {
        // Stored until dismissal; the listeners below use the captured parameter.
        this.callback = platformCallback;
        LinearLayout viewGroup = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popupwindow_share, null);
        viewGroup.setFocusableInTouchMode(true);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.Wechat:
                        ShareUtils.shareWeixin(activity, new ShareUtils.ShareDoneListener() {
                            @Override
                            public void onDone() {
                                platformCallback.onPlatformSelected("WX");
                            }
                        }, info.getWebUrl(), info.getImageUrl(), info.getContent(), info.getTitle());
                        break;
                    case R.id.WechatMoments:
                        ShareUtils.shareWeixinCircle(activity, new ShareUtils.ShareDoneListener() {
                            @Override
                            public void onDone() {
                                platformCallback.onPlatformSelected("WX_MOMENT");
                            }
                        }, info.getWebUrl(), info.getImageUrl(), info.getContent(), info.getTitle());
                        break;
                    case R.id.QQ:
                        ShareUtils.shareQq(activity, new ShareUtils.ShareDoneListener() {
                            @Override
                            public void onDone() {
                                platformCallback.onPlatformSelected("QQ");
                            }
                        }, info.getWebUrl(), info.getImageUrl(), info.getContent(), info.getTitle());
                        break;
                    case R.id.QZone:
                        ShareUtils.shareQzone(activity, new ShareUtils.ShareDoneListener() {
                            @Override
                            public void onDone() {
                                platformCallback.onPlatformSelected("QQ_ZONE");
                            }
                        }, info.getWebUrl(), info.getImageUrl(), info.getContent(), info.getTitle());
                        break;
                    case R.id.ShiDong:
                        // Opens friend selection with the bean attached; the result comes back
                        // under request code 666, which onActivityResult matches.
                        Intent intent = new Intent(activity, SelectFriendsActivity.class);
                        intent.putExtra("isSelectContact", true);
                        // The bean is put as an extra, so it must fit one of putExtra's object
                        // overloads, such as Parcelable or Serializable.
                        intent.putExtra("ShareInfo", info);
                        activity.startActivityForResult(intent, 666);
                        break;
                }
                // This dismissal fires onDismiss, which nulls the static activity and instance
                // while SelectFriendsActivity is still open.
                popupWindow.dismiss();
            }
        };
        // The in-app share button is made visible only when a login token is stored, but its click
        // listener is set either way.
        if (!TextUtils.isEmpty(PreferenceUtils.getToken(activity))) {//如果已经登录了，则显示盟友分享按钮
            viewGroup.findViewById(R.id.ShiDong).setVisibility(View.VISIBLE);
        }
        viewGroup.findViewById(R.id.ShiDong).setOnClickListener(listener);
        viewGroup.findViewById(R.id.QQ).setOnClickListener(listener);
        viewGroup.findViewById(R.id.QZone).setOnClickListener(listener);
        viewGroup.findViewById(R.id.Wechat).setOnClickListener(listener);
        viewGroup.findViewById(R.id.WechatMoments).setOnClickListener(listener);
        viewGroup.findViewById(R.id.cancel).setOnClickListener(listener);
        popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
                localLayoutParams.alpha = 1f;
                activity.getWindow().setAttributes(localLayoutParams);
                popupWindow.setFocusable(false);
                if (instance != null) {
                    activity = null;
                    instance = null;
                    // Unlike the other share methods, this dismiss path also clears the stored
                    // callback.
                    callback = null;
                }
            }
        });
        return instance;
    }

    /**
     * Call this after a share method; if no popupWindow has been built, it does nothing. It dims
     * the Activity window to 0.7 alpha and makes the popup focusable before showing it.
     */
    public void show(View parent) {
        if (popupWindow != null) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.alpha = 0.7f;
            popupWindow.setFocusable(true);
            activity.getWindow().setAttributes(localLayoutParams);
            // parent supplies only the window token; the position comes from Gravity.BOTTOM with
            // no offset.
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Handles only RESULT_OK, and for request 666 it shows a toast. Any OK result drops the
     * Activity and popup references, while non-OK results leave them untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 666:
                    ToastHelper.getInstance().show("分享成功");
                    break;
            }
            if (activity != null) activity = null;
            if (popupWindow != null) popupWindow = null;
        }
    }

    /**
     * Receives the tag of the platform whose share reported done.
     */
    public interface PlatformCallback {
        void onPlatformSelected(String platName);
    }
}
