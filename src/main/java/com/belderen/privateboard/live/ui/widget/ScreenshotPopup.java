/*
 * Popup that previews a screenshot file next to a QR code built from the file's path. The save
 * button hides both buttons, renders the root layout to a bitmap, queues the write through
 * BitmapSaver, reports onSave and closes. The share button reports onDiscard and closes without
 * saving. A static slot keeps one popup per activity, filled by getInstance and emptied by
 * dismiss.
 */
package com.belderen.privateboard.live.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.PopupwindowLiveScreenshotBinding;
import com.belderen.privateboard.utils.BitmapSaver;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.StorageUtils;
import com.belderen.privateboard.utils.zxing.encoding.QrCodeEncoder;

import java.io.File;

public class ScreenshotPopup extends PopupWindow {
    private PopupwindowLiveScreenshotBinding binding;
    private static ScreenshotPopup instance;
    private ScreenshotListener listener;
    private Activity activity;

    public static ScreenshotPopup getInstance(Activity activity, String imagePath) {
        if (instance == null || instance.activity != activity) {
            instance = new ScreenshotPopup(activity, imagePath);
        }
        return instance;
    }

    @SuppressLint("InflateParams")
    public ScreenshotPopup(final Activity activity, String imagePath) {
        this.activity = activity;
        binding = DataBindingUtil.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.popupwindow_live_screenshot, null, false);
        // 设置宽高
        int popupWidth = DensityUtils.getDisplayWidth() * 12 / 15;
        // Four fifths of the display each way, plus 30 dp of height; a 1080 x 1920 display gives
        // 864 px by 1536 px plus the converted 30 dp.
        int popupHeight = DensityUtils.getDisplayHeight() * 12 / 15 + DensityUtils.dip2px(30.0);
        setContentView(binding.getRoot());
        setWidth(popupWidth);
        setHeight(popupHeight);
        // 设置焦点
        setFocusable(true);
        // 设置popupwindow外部可触摸
        setOutsideTouchable(true);
        // 设置popupwindow背景颜色
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.topInWindowAnim);

        // The URI is made by prefixing the file scheme to the path, so the path has to be an
        // absolute file path.
        binding.screenImage.setImageURI(Uri.parse("file://" + imagePath));
        // 绘制二维码
        final Bitmap qrBitmap = QrCodeEncoder.createQrCode(imagePath, 500, 500, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.login_guide_logo));
        // The QR code encodes the path string itself at 500 by 500 px, with the logo bitmap passed
        // in. It is built in the constructor and handed to the view through post.
        binding.qrCodeImage.post(new Runnable() {
            @Override
            public void run() {
                binding.qrCodeImage.setImageBitmap(qrBitmap);
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is captured unless external storage reports MEDIA_MOUNTED; otherwise
                // only a toast is shown.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(activity, activity.getString(R.string.sd_card_not_mounted), Toast.LENGTH_SHORT).show();
                } else {
                    final File dir = new File(StorageUtils.getImageDirPath());
                    // 把分享和丢弃按钮隐藏掉
                    binding.saveButton.setVisibility(View.INVISIBLE);
                    binding.shareButton.setVisibility(View.INVISIBLE);
                    // INVISIBLE keeps the buttons' space, so the capture keeps the layout's full
                    // size while leaving the buttons out.
                    final Bitmap bitmap = ScreenshotPopup.this.captureView(binding.rootLayout);
                    // new Handler() binds to the click thread's looper, so the write runs later on
                    // the main thread, after dismiss; the bitmap is already captured, so closing
                    // does not change what is saved.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // 保存图片
                            BitmapSaver.saveBitmap(bitmap, dir);
                            Toast.makeText(activity, "图片已保存至" + StorageUtils.imageDirName + "文件夹", Toast.LENGTH_SHORT).show();
                        }
                    });
                    if (listener != null) {
                        listener.onSave(binding.rootLayout);
                    }
                    // Dismissing empties the static slot, so the next getInstance builds a popup
                    // for the next image.
                    dismiss();
                }
            }
        });
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The share button reports through onDiscard and saves nothing.
                    listener.onDiscard(binding.rootLayout);
                }
                dismiss();
            }
        });

    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (instance != null) {
            instance = null;
        }
    }

    public interface ScreenshotListener {
        void onSave(View view);

        void onDiscard(View view);
    }

    public ScreenshotPopup setListener(ScreenshotListener listener) {
        this.listener = listener;
        return instance;
    }

    /**
     * Draws the view at its current size into a new bitmap: first the background drawable, or
     * white when there is none, then the view itself. A view that is not laid out yet has zero
     * width or height, and Bitmap.createBitmap throws for that.
     */
    public Bitmap captureView(View v) {
        // ARGB_8888 takes 4 bytes per pixel, so 864 x 1536 comes to 5,308,416 bytes.
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        final Drawable drawable = v.getBackground();
        if (drawable != null) {
            drawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return screenshot;
    }
}
