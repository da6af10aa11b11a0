/*
 * Shows the user's card (nickname, post and avatar) with a QR code that encodes QR_CODE_BASE_URL
 * plus "?userId=" and the user id, drawn with the avatar's rendered image embedded. The QR code is
 * built in a runnable posted to the avatar view, so the view already has a size when it is turned
 * into a bitmap. The top bar's right button opens a dialog that shares or saves a snapshot of the
 * whole card layout, and both snapshots come from viewToBitmap. Nothing is loaded unless
 * checkLogin(true) passes.
 */
package com.belderen.privateboard.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityMyQrCodeBinding;
import com.belderen.privateboard.utils.AppConstants;
import com.belderen.privateboard.utils.BitmapSaver;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.zxing.encoding.QrCodeEncoder;
import com.belderen.privateboard.widget.ShareQrCodeDialog;
import com.belderen.privateboard.widget.SharePopup;

import java.io.File;

/**
 * 我的二维码
 */
public class MyQrCodeActivity extends BaseActivity {
    private ActivityMyQrCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_qr_code);
        setupTopBar(binding.topBar);
        if (checkLogin(true)) {
            setupViews();
            loadQrCode();
        }
    }

    private void loadQrCode() {
        final String userId = PreferenceUtils.getUserId(context);
        String nickname = PreferenceUtils.getNickname(context);
        String avatar = PreferenceUtils.getAvatar(context);
        String post = (String) PreferenceUtils.getPreference(context, "post", "");
        binding.name.setText(nickname);
        binding.post.setText(post);
        binding.avatar.setImageURI(avatar);
        // Deferred until after layout: before it, the avatar's width and height are 0, and
        // Bitmap.createBitmap inside viewToBitmap would throw IllegalArgumentException.
        binding.avatar.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = viewToBitmap(binding.avatar);
                // Encodes a 500×500 image and passes the avatar snapshot as the fourth argument. A
                // null result leaves the QR view unset.
                final Bitmap bitmap1 = QrCodeEncoder.createQrCode(AppConstants.QR_CODE_BASE_URL + "?userId=" + userId, 500, 500, bitmap);
                if(null != bitmap1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.qrCode.setImageBitmap(bitmap1);
                        }
                    });
                }
            }
        });

    }

    private void setupViews() {
        binding.topBar.tvTitle.setText("我的二维码");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.topBar.ivRight.setVisibility(View.VISIBLE);
        binding.topBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ShareQrCodeDialog.getInstance(context).setListener(new ShareQrCodeDialog.ShareQrListener() {
                        @Override
                        public void onShareQrCode() {
                            // The snapshot is taken at click time, so it reflects the card as
                            // currently laid out, QR code included.
                            Bitmap bitmap = viewToBitmap(binding.myQrCodeLayout);
                            SharePopup.getInstance(MyQrCodeActivity.this).shareBitmap(messageHelper, bitmap).show(v);
                        }

                        @Override
                        public void onSaveToPhone() {
                            // Saving needs mounted external storage; otherwise an error is shown
                            // and nothing is written.
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                messageHelper.showError(context, getString(R.string.sd_card_not_mounted));
                                return;
                            }
                            final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/shidonghui/QrCode/";
                            // A name of "qrcode" followed by the current time in milliseconds
                            // gives each save its own file instead of overwriting the last one.
                            String fileName = "qrcode" + System.currentTimeMillis() + ".png";
                            final File screenShot = new File(path + fileName);
                            final Bitmap bitmap = viewToBitmap(binding.myQrCodeLayout);
                            // Queues the write and the success message on the looper of the
                            // current thread, so they run after the click handling returns.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    BitmapSaver.save(bitmap, screenShot);
                                    messageHelper.showSuccess(context, "图片已保存至" + path + "文件夹");
                                }
                            });
                        }
                    }).show();
            }
        });
    }

    /**
     * Uses ARGB_8888 unless the drawable reports itself opaque, in which case it uses RGB_565,
     * which takes two bytes per pixel instead of four. The bitmap size comes from the drawable's
     * intrinsic width and height.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * 将传入的view转换成bitmap
     * 
     * @param view 要转换的view
     * @return 一个bitmap
     */
    public Bitmap viewToBitmap(View view) {
        // 创建一个所需大小的空白的Bitmap
        Bitmap cachebmp = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        // 创建能够画bitmap的Canvas
        Canvas canvas = new Canvas(cachebmp);
        // 将view的布局加载到新建的Bitmap中去
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // The background is drawn first, or the canvas is filled white when there is none, so
        // transparent parts of the view come out white in the bitmap rather than clear.
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // 把View画到Canvas上
        view.draw(canvas);
        return cachebmp;
    }
}
