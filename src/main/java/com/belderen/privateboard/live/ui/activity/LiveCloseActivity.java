/*
 * Shows the end-of-live summary: anchor avatar and name, which live this is, duration, viewer,
 * like and gift totals, and a share button. The summary is read from the "liveInfo" extra, and the
 * live item used for sharing is read from the "LiveDetails" extra. Share results from other
 * activities are forwarded to the share SDK and to SharePopup.
 */
package com.belderen.privateboard.live.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityLiveCloseBinding;
import com.belderen.privateboard.live.model.CloseLiveModel;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.widget.SharePopup;
import com.umeng.socialize.UMShareAPI;

/**
 * 功能：直播结束
 */

public class LiveCloseActivity extends BaseActivity {
    private ActivityLiveCloseBinding mBinding;
    private LiveInfoBean item;

    /**
     * Overrides the base hook with an empty body, so the base class does no status-bar setup for
     * this screen.
     */
    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_close);

        initListeners();

        fillData();
    }


    /**
     * 填充数据
     */
    private void fillData() {

        CloseLiveModel.DataBean data = (CloseLiveModel.DataBean)getIntent().getParcelableExtra("liveInfo");
        // Only the summary is null-checked; item is read later only by the share button.
        item= (LiveInfoBean)getIntent().getParcelableExtra("LiveDetails");
        // 防止出错
        if (null == data) {
            finish();
            return;
        }

        // 主播头像
        mBinding.avatar.setImageURI(data.getAvatar());
        // 主播名
        mBinding.name.setText(data.getRealname());

        // 这是你的第* (只能*放大,##不放大)
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("这是你的第");
        String number = String.valueOf(data.getNumber());
        SpannableStringBuilder numberBuilder = new SpannableStringBuilder(number);
        // The color and the 1.5x size cover only the number. For example, number 7 renders
        // "这是你的第7次直播" with just "7" red and enlarged.
        numberBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff1800")), 0, number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        numberBuilder.setSpan(new RelativeSizeSpan(1.5f), 0, number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(numberBuilder);
        builder.append("次直播");
        mBinding.liveCountText.setText(builder);

        // 直播时长(最近的直播时长)
        mBinding.liveTime.setText(data.getLiveTime());
        // 累计观看人数
        mBinding.viewerCount.setText(String.valueOf(data.getPlayerNum()));
        // 累计点赞
        mBinding.likeCount.setText(String.valueOf(data.getLikeNum()));
        // The gift amount is shown with the "币" suffix.
        mBinding.giftAmount.setText( data.getCanPlayGiftAmount() + "币");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share SDK and to SharePopup first, so they can finish their own share
        // flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        SharePopup.getInstance(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && (requestCode == 666)) {
            messageHelper.showMessage(context, "分享成功");
        }
    }

    private void initListeners() {
        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Builds the share link from the live id. The anchor's real name becomes the share
                // title, and the live title becomes the content.
                String shareUrl = AppConstants.liveShareUrl + "?liveId=" + item.getLiveId();
                String picUrl = item.getLivePicture();
                String content = item.getLiveTitle();
                String title = item.getRealname();
                ShareInfoBean infoBean = new ShareInfoBean(title, content, picUrl, shareUrl, "LIVE", item.getLiveId(),null);
                SharePopup.getInstance(LiveCloseActivity.this).shareInfo(new SharePopup.PlatformCallback() {
                    @Override
                    public void onPlatformSelected(String platformName) {
                        // Shown as soon as a platform is picked.
                        messageHelper.showMessage(context, "分享成功");
                    }
                }, infoBean).show(v);
            }
        });
    }
}
