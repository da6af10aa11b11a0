/*
 * Shows a group's name, avatar and a QR code that encodes a link carrying the group id, all taken
 * from intent extras. The QR bitmap is built on a background thread and handed to the main thread
 * for display. The more icon opens a dialog with two choices. Share captures a screenshot of the
 * whole activity and passes it to a share popup. Save writes a screenshot to a timestamped PNG on
 * external storage, but only when that storage is mounted.
 */
package com.belderen.privateboard.im.ui.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityGroupQrCodeBinding;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.BitmapSaver;
import com.belderen.privateboard.utils.zxing.encoding.QrCodeEncoder;
import com.belderen.privateboard.widget.ShareQrCodeDialog;
import com.belderen.privateboard.widget.SharePopup;
import com.jaeger.library.StatusBarUtil;

import java.io.File;

public class GroupQrCodeActivity extends BaseActivity {

    private ActivityGroupQrCodeBinding binding;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base setup so this tint replaces the default status bar colour.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.qr_code_status_bar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_qr_code);
        // Listeners are attached before loading, so back and more work while the QR code is still
        // being generated.
        setupListeners();
        loadQrCode();
    }

    private void loadQrCode() {
        final String groupName = getIntent().getStringExtra("groupName");
        String groupAvatar = getIntent().getStringExtra("groupAvatar");
        final String groupId = getIntent().getStringExtra("groupId");
        binding.tvGroupName.setText(groupName);
        binding.ivGroupAvatar.setImageURI(groupAvatar);
        // Encode the QR code off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.login_guide_logo);
                // The payload is QR_CODE_URL followed by "?groupId=" and the id. For example, id
                // "42" gives QR_CODE_URL?groupId=42, with the logo drawn into the code.
                final Bitmap qrCode = QrCodeEncoder.createQrCode(AppConstants.QR_CODE_URL + "?groupId=" + groupId, 500, 500, logo);
                // If encoding returns null, nothing is posted and the QR image view keeps its
                // layout default.
                if (qrCode != null)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.ivQrCode.setImageBitmap(qrCode);
                        }
                    });
            }
        }).start();
    }

    private void setupListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ShareQrCodeDialog.getInstance(context)
                        .setListener(new ShareQrCodeDialog.ShareQrListener() {
                            @Override
                            public void onShareQrCode() {
                                // Sharing captures the whole activity instead of the bare QR
                                // bitmap, so the group name and avatar are included in the shared
                                // image.
                                final Bitmap bitmap = BitmapSaver.takeScreenshot(GroupQrCodeActivity.this);
                                SharePopup.getInstance(GroupQrCodeActivity.this)
                                        .shareBitmap(messageHelper, bitmap)
                                        .show(view);
                            }

                            @Override
                            public void onSaveToPhone() {
                                // Saving needs mounted external storage. Otherwise a warning is
                                // shown and no file is written.
                                if (!Environment.getExternalStorageState()
                                        .equals(Environment.MEDIA_MOUNTED)) {
                                    messageHelper.showWarning(context,
                                            getString(R.string.sd_card_not_mounted));
                                    return;
                                }
                                String dest = Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/shidonghui/QrCode/";
                                // The current time in milliseconds makes each save's file name
                                // distinct, so earlier images are not overwritten.
                                String fileName = "qrcode" + System.currentTimeMillis() + ".png";
                                File destFile = new File(dest + fileName);
                                BitmapSaver.saveScreenshot(GroupQrCodeActivity.this, destFile);
                                // The message names the folder, not the individual file, because
                                // the file name is generated.
                                messageHelper.showSuccess(context, "图片已保存至" + dest + "文件夹");
                            }
                        })
                        .show();
            }
        });
    }

    private Bitmap scaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        Bitmap ret = null;
        if (src == null)
            return ret;
        int srcHeight = src.getHeight();
        int srcWidth = src.getWidth();
        Matrix matrix = new Matrix();
        float sx = (float) dstWidth / srcWidth;
        float sy = (float) dstHeight / srcHeight;
        matrix.postScale(sx, sy);
        ret = Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, false);
        if (!src.isRecycled())
            src.recycle();
        return ret;
    }

}
