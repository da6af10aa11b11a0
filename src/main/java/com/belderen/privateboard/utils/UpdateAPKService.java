/*
 * Downloads an updated APK in the background, shows its progress in one ongoing notification, and
 * hands the file to the system installer once its package name and signing certificates match the
 * installed app. onStartCommand shows the notification and starts a worker thread. That thread
 * reports through handler messages (1 for a progress step, 3 for failure) that run on the main
 * thread and edit the shared builder, and on success posts installApk to the same handler. A
 * failed download leaves a notification whose tap restarts this service with the same URL.
 */
package com.belderen.privateboard.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.MainActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * 版本更新服务
 */

public class UpdateAPKService extends Service {

    private final String apkFileName = "tutortrain.apk"; // 保存更新APK的名字
    private Context context = this;
    /**
     * Every notify and cancel uses this id, so each update replaces the same notification instead
     * of adding another.
     */
    private static final int NOTIFICATION_ID = 1004; // 通知 相关
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Percent shown in the notification; each progress message adds one, and the handler stops it
     * at 100.
     */
    private int progress = 1; // 更新进度
    private String downloadUrl;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void showStartNotification() {
        builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.android_icon))
                .setContentTitle(getPackageName() + "开始下载")
                .setContentText("正在下载" + "+0%")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .setProgress(100, 0, false);

        Notification notification = builder.build();
        // The ongoing flag keeps the notification from being swiped away while downloading;
        // tapping it opens MainActivity.
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        Intent intent1 = new Intent(this, MainActivity.class);//"点击通知后要处理的事件"
        notification.contentIntent = PendingIntent.getActivity(this, 0, intent1, 0);

        //最后 这个通知 就显示出来了
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Built while the service object is created on the main thread, so this callback runs there;
     * the download thread only sends messages to it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 取消进度条通知
                    notificationManager.cancel(NOTIFICATION_ID);

                    break;

                case 1://更新进度条进度
                    if (progress < 100){
                        progress++;
                        updateProgress(progress);
                    }

                    break;
                case 3://下载失败
                    showFailureNotification();
                    break;
            }
            return true;
        }
    });

    private void showFailureNotification() {
        builder.setContentText((CharSequence) "下载更新失败，请在网络比较好的时候再重试！");
        // The retry intent carries downloadUrl under the extra key onStartCommand reads;
        // FLAG_UPDATE_CURRENT refreshes that extra on an existing PendingIntent.
        Intent intent = new Intent(getApplication(), UpdateAPKService.class);
        intent.putExtra("apkDownloadAddress", downloadUrl);
        PendingIntent pendingIntent = PendingIntent.getService(getApplication(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager.notify(NOTIFICATION_ID, builder.setContentIntent(pendingIntent).build());
        stopSelf();
    }

    // 下载apk
    private void downloadApk(final String strPath) {

        Thread thread = new Thread() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL("http://" + strPath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(10 * 1000);
                    conn.setReadTimeout(10 * 1000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    InputStream in = conn.getInputStream();
                    BufferedInputStream bin = new BufferedInputStream(in);
                    int total = conn.getContentLength();
                    // Bytes per 1% step. For total 5,000,000 this is 50,000; since count must
                    // exceed it and reads are at most 1024 bytes, a step fires after every 49 full
                    // reads (50,176 bytes). A missing length (-1) gives 0, so every read sends a
                    // step.
                    int tempProgress = total / 100;  //每百分之一的字节数
                    File file = new File(Environment.getExternalStorageDirectory(), apkFileName);
                    // An existing file is reused; FileOutputStream truncates it before writing.
                    if (file.exists() || file.createNewFile()) {
                        int reDownCount = 0;
                        do {
                            FileOutputStream fout = new FileOutputStream(file);
                            ++reDownCount;
                            byte[] b = new byte[1024];
                            int read;
                            int count = 0;   //相对于上一次进度
                            while ((read = bin.read(b)) != -1) {
                                fout.write(b, 0, read);
                                count += read;
                                if (count > tempProgress) {
                                    Message msg = handler.obtainMessage();
                                    msg.what = 1;
                                    msg.arg1 = 1;
                                    handler.sendMessage(msg);
                                    count = 0;
                                }
                            }
                            fout.flush();
                            fout.close();

                            // A length of -1 means the server sent none, so the file is accepted
                            // as it is; otherwise up to 5 passes run until the file size equals
                            // the reported length.
                            if (total < 0 || file.length() == total) {
                                break;
                            }
                        } while (reDownCount < 5);

                        bin.close();
                        in.close();
                        if (total < 0 || file.length() == total) {
                            onDownloadFinished();
                        } else {
                            handler.sendEmptyMessage(3);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException from connect, read or write shows the failure notification
                    // through the handler and stops the service.
                    handler.sendEmptyMessage(3);
                    stopSelf();
                }
            }

        };
        thread.start();
    }

    // 进度
    private void updateProgress(int progress) {
        builder.setContentText((CharSequence) ("正在下载" + progress + "%"))
                .setProgress(100, progress, false);
        //最后别忘了通知一下,这样才起到了改变的作用
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }


    // 安装apk
    void installApk() {
        notificationManager.cancel(NOTIFICATION_ID);
        File apkFile = new File(Environment.getExternalStorageDirectory(), apkFileName);
        if (!apkFile.exists())
            return;
        // A package name or signing certificate that differs from the installed app deletes the
        // file and shows the failure notification instead of installing.
        if (!isSignedLikeInstalledApp(apkFile)) {
            apkFile.delete();
            handler.sendEmptyMessage(3);
            return;
        }
        Log.i("-------local length",apkFile.length()+"");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    // 校验下载的apk与当前应用包名及签名一致
    private boolean isSignedLikeInstalledApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same certificates in the same order; a missing signature
            // list on either side gives false.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    void onDownloadFinished() {
        // Moves installApk onto the main thread, where the handler runs.
        handler.post(new Runnable() {
            public void run() {
                // 此处处理主线程ui
                installApk();
            }
        });
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system delivers a null intent when it restarts the service after its process was
        // killed; with no URL to use, the service stops and asks not to be restarted.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        showStartNotification();
        downloadUrl = intent.getStringExtra("apkDownloadAddress");
        downloadApk(downloadUrl);
        // The default return value asks the system to restart the service after it is killed,
        // which is the case the null check above handles.
        return super.onStartCommand(intent, flags, startId);
    }
}
