/*
 * Lists the device's videos in a grid, lets the user pick one, and sends it into a private or
 * group chat. onCreate wires the buttons and grid, then loadVideos fills the paths and durations
 * lists, which the adapter reads by position. selected holds the chosen index or -1. On send,
 * sendVideo reads the file's size and length and saves a first-frame JPEG to the cache. It then
 * uploads the video, then the frame, and only after both uploads succeed posts a VideoMessage
 * through RongIM. A blocking loading dialog spans the uploads and the send, and every outcome that
 * ends the flow dismisses it.
 */
package com.belderen.privateboard.im.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityVideoSelectorBinding;
import com.belderen.privateboard.im.ui.message.VideoMessage;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.QiniuUploader;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.utils.ToastHelper;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择本机的一个视频发到会话:上传视频和它的首帧,再发视频消息
 */
public class VideoSelectorActivity extends BaseActivity {

    private ActivityVideoSelectorBinding binding;
    /**
     * Filled together with durations in loadVideos, so index i in both lists describes the same
     * video.
     */
    private final List<String> paths = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();
    /**
     * Position of the chosen video in paths, or -1 for none. The item click handler enables the
     * send button exactly when this is 0 or more.
     */
    private int selected = -1;
    private VideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_selector);
        final String targetId = getIntent().getStringExtra("targetId");
        // Without the extra the chat is treated as private.
        final boolean isPrivate = getIntent().getBooleanExtra("isPrivate", true);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts disabled because nothing is selected until a grid item is tapped.
        binding.sendButton.setEnabled(false);
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected >= 0) {
                    sendVideo(VideoSelectorActivity.this, targetId, isPrivate, paths.get(selected));
                }
            }
        });
        // The adapter must exist before loadVideos runs, because loadVideos ends by calling
        // notifyDataSetChanged on it.
        adapter = new VideoAdapter(this);
        binding.gridList.setAdapter(adapter);
        binding.gridList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the chosen item again clears the choice. With selected at 3, tapping 3
                // gives -1 and tapping 5 gives 5.
                selected = selected == position ? -1 : position;
                binding.sendButton.setEnabled(selected >= 0);
                // Redraws every visible cell so getView moves the check mark from the old item to
                // the new one.
                adapter.notifyDataSetChanged();
            }
        });
        loadVideos();
    }

    /**
     * 本机的视频,新的在前
     */
    private void loadVideos() {
        // Columns come back in projection order, so index 0 is the file path and index 1 the
        // duration in milliseconds. The newest additions come first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists are skipped. Path and duration are added as a
                // pair so the two lists stay aligned.
                if (path != null && new File(path).exists()) {
                    paths.add(path);
                    durations.add(cursor.getLong(1));
                }
            }
        } finally {
            // Runs even if reading a row throws.
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 上传视频和首帧后把视频消息发到 targetId 的单聊(isPrivate)或群聊,发出后关闭页面。
     * Width, height and duration (seconds) go as numeric strings, "0" when the file does not say.
     */
    public static void sendVideo(final Activity activity, final String targetId, final boolean isPrivate, String videoPath) {
        // Declared final so the upload callbacks can capture them. They are assigned only inside
        // the try, and its catch returns.
        final String width;
        final String height;
        final String duration;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable file makes the retriever throw a runtime exception. So does a digit
            // string too long for parseLong. Both land in the catch, which shows a toast and sends
            // nothing.
            retriever.setDataSource(videoPath);
            width = numberOr0(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = numberOr0(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // The duration metadata is in milliseconds, and integer division truncates. "125900"
            // becomes "125", and anything under a second becomes "0".
            duration = String.valueOf(Long.parseLong(numberOr0(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))) / 1000);
        } catch (RuntimeException e) {
            ToastHelper.getInstance().showError(activity, "无法读取该视频");
            return;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // release() declares IOException from API 29 on; nothing is left to free
            }
        }
        // One timestamp names both uploads, e.g. video_<stamp>.mp4 and video_thumb_<stamp>.jpg, so
        // the video and its frame share a suffix.
        final String stamp = String.valueOf(System.currentTimeMillis());
        final File thumbFile = new File(activity.getCacheDir(), "video_thumb_" + stamp + ".jpg");
        // Returns null when no frame can be taken. In that case no file is written and the video
        // is sent without a thumbnail.
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame != null) {
            try {
                FileOutputStream out = new FileOutputStream(thumbFile);
                // JPEG quality 80 out of 100.
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
            } catch (IOException e) {
                LogUtils.e("VideoSelector", "thumbnail not saved: " + e.getMessage());
            }
        }
        final String name = new File(videoPath).getName();
        // Keeps the dot with the extension. "clip.final.mp4" gives ".mp4", and a name with no dot
        // gives no extension.
        final String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        // Not dismissible, so the user cannot close it while the uploads run. It goes away only
        // through the callbacks in send or in UploadFailure.
        LoadingDialog2.getInstance(activity).setDismissible(false).show();
        // The video uploads first, and the frame upload starts only from its success callback. A
        // failed video upload therefore never uploads the frame.
        QiniuUploader.getInstance().uploadFileAs(activity, "video_" + stamp + extension, videoPath, new UploadFailure(activity) {
            @Override
            public void onSuccess(final String videoUrl) {
                // With no frame file, the message goes out with an empty thumbnail URL.
                if (!thumbFile.exists()) {
                    send(activity, targetId, isPrivate, VideoMessage.obtain(videoUrl, "", width, height, duration, ""));
                    return;
                }
                QiniuUploader.getInstance().uploadFileAs(activity, thumbFile.getName(), thumbFile.getPath(), new UploadFailure(activity) {
                    @Override
                    public void onSuccess(String thumbUrl) {
                        // Both URLs are known only here, inside the nested callback.
                        send(activity, targetId, isPrivate, VideoMessage.obtain(videoUrl, thumbUrl, width, height, duration, ""));
                    }
                });
            }
        });
    }

    /**
     * Passes through a string made only of ASCII digits. Null, "-1" or "12.5" become "0".
     */
    private static String numberOr0(String value) {
        return value != null && value.matches("\\d+") ? value : "0";
    }

    private static void send(final Activity activity, String targetId, boolean isPrivate, VideoMessage content) {
        // isPrivate alone picks the conversation type for targetId.
        Conversation.ConversationType type = isPrivate ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
        // "[视频]" goes as the push text, and no push data is attached.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content), "[视频]", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // The page closes only after a confirmed send, so after a failure the user stays
                // here and can try again.
                LoadingDialog2.getInstance(activity).dismiss();
                activity.finish();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LoadingDialog2.getInstance(activity).dismiss();
                ToastHelper.getInstance().showError(activity, "发送失败");
            }
        });
    }

    /**
     * Every failing upload closes the loading dialog and says why; the send goes no further.
     */
    private static class UploadFailure implements QiniuUploader.UploadCallback {
        private final Activity activity;

        UploadFailure(Activity activity) {
            this.activity = activity;
        }

        /**
         * Empty so each use overrides only success while sharing the three failure paths below.
         */
        @Override
        public void onSuccess(String url) {
        }

        @Override
        public void onError(Throwable t) {
            LoadingDialog2.getInstance(activity).dismiss();
            ToastHelper.getInstance().showNetworkError(activity);
        }

        @Override
        public void onFailure() {
            LoadingDialog2.getInstance(activity).dismiss();
            ToastHelper.getInstance().showError(activity, "视频上传失败");
        }

        @Override
        public void onRuntimeError(RuntimeException e) {
            LoadingDialog2.getInstance(activity).dismiss();
            ToastHelper.getInstance().showError(activity, e.getMessage());
        }
    }

    /**
     * An inner class because it reads paths, durations and selected from the activity. The item id
     * is simply the position.
     */
    private class VideoAdapter extends BaseAdapter {
        private final Context context;

        VideoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell still holds the previous item's frame, duration and check state, so
            // all three views are reset below.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.i18_item_video_selector, parent, false);
            }
            // Fresco draws a local video file's first frame.
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_video_thumb)).setImageURI(Uri.fromFile(new File(paths.get(position))));
            ((TextView) convertView.findViewById(R.id.tv_video_duration)).setText(TimeFormatter.formatShortDuration(durations.get(position)));
            ((CheckBox) convertView.findViewById(R.id.cb_video_selected)).setChecked(position == selected);
            return convertView;
        }
    }
}
