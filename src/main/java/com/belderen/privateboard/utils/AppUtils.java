/*
 * Collects package, device and network facts for the app and runs the update check. checkUpdate
 * fetches the latest version through Retrofit and compares it with getVersionName. On a newer
 * release it shows a dialog whose confirm button starts UpdateAPKService with the download URL in
 * the "apkDownloadAddress" extra, the same key that service reads. The other methods are
 * independent lookups that log errors and return a fallback value instead of throwing.
 */
package com.belderen.privateboard.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.model.VersionModel;
import com.belderen.privateboard.request.HomeRequest;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AppUtils {

    public static String getAppName(Context context) {
        // Stays null if the package lookup fails, so callers get null rather than a name.
        String applicationName = null;
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            final int labelRes = pi.applicationInfo.labelRes;
            applicationName = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return applicationName;
    }

    public static String getVersionName(Context context) {
        // An empty string, not null, is returned on failure, so checkUpdate can call equals on the
        // result directly.
        String versionName = "";
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getVersionCode(Context context) {
        String versionCode = "";
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // The integer code becomes a string by concatenation; failure yields an empty string.
            versionCode = pi.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void checkUpdate(final Activity activity) {
        // 获取版本信息
        Retrofit retrofit = RetrofitClient.getJsonRetrofit(activity);
        HomeRequest homeRequest = retrofit.create(HomeRequest.class);
        Call<VersionModel> call = homeRequest.getVersion();
        call.enqueue(new Callback<VersionModel>() {
            @Override
            public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    final String version = response.body().data.version;
                    final String url = response.body().data.url;
                    String currentVersionName = AppUtils.getVersionName(MyApplication.getAppContext());
                    // Nothing happens when the two strings match exactly or the server sent no
                    // URL.
                    if (!currentVersionName.equals(version) && !TextUtils.isEmpty(url)) {
                        String[] version1 = version.trim().split("\\.");
                        String[] version2 = currentVersionName.trim().split("\\.");

                        // Only versions with the same number of dot-separated parts are compared,
                        // part by part from the left. Server 1.2.0 against installed 1.1.5 passes
                        // the major test (1 >= 1), then 2 > 1 shows the dialog; 1.2 against 1.1.5
                        // shows nothing.
                        if (version1.length == version2.length) {
                            if (Integer.parseInt(version1[0]) > Integer.parseInt(version2[0])) {
                                showUpdateDialog(activity, version, url);
                            } else if (Integer.parseInt(version1[0]) >= Integer.parseInt(version2[0])) {

                                if (Integer.parseInt(version1[1]) > Integer.parseInt(version2[1])) {
                                    showUpdateDialog(activity, version, url);
                                } else if (Integer.parseInt(version1[1]) >= Integer.parseInt(version2[1])) {

                                    if (Integer.parseInt(version1[2]) > Integer.parseInt(version2[2])) { // 1.1.1 > 1.1.0
                                        showUpdateDialog(activity, version, url);
                                    }
                                }
                            }
                        }

                    }
                } catch (RuntimeException e) {
                    // A non-numeric part makes Integer.parseInt throw NumberFormatException, which
                    // lands here, as does any other RuntimeException in the response handling; the
                    // check then ends with no dialog.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VersionModel> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    private static void showUpdateDialog(final Activity activity, String version, final String url) {
        // Cancel does nothing; only confirm starts the download.
        DialogUtils.createDialog(activity, "新版本：" + version, "您有一个新版本需要更新",new DialogUtils.DialogCallback() {

            @Override
            public void onConfirm(String text) {
                startUpdateService(activity, url);
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }


    private static void startUpdateService(Activity activity, String url) {
        Intent intent = new Intent(activity, UpdateAPKService.class);
        // This key must match the one UpdateAPKService reads in onStartCommand.
        intent.putExtra("apkDownloadAddress", url);
        activity.startService(intent);
    }


    /**
     * 检测service 是否已经启用
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // At most 100 running services are examined, and serviceName must be the fully qualified
        // class name that getClassName returns.
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(100);
        if (serviceList.size() <= 0) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static String getDeviceId2(Context context) {
        // A stored "deviceToken" preference wins; a value found below is returned but not written
        // back here.
        String deviceToken = (String) PreferenceUtils.get(context, "deviceToken", "");
        if (TextUtils.isEmpty(deviceToken)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getDeviceId can throw, for example a SecurityException without the phone-state
                // permission, and that case falls back to Build.SERIAL; a null result becomes "-".
                deviceToken = tm.getDeviceId();
                if (deviceToken == null) {
                    deviceToken = "-";
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    deviceToken = Build.SERIAL;
                } catch (Exception err) {
                    deviceToken = "";
                    err.printStackTrace();
                }
            }
        }
        return deviceToken;
    }

    // 手机品牌
    public static String getBrand(){
        return android.os.Build.BRAND;// 手机品牌
    }
    
    // 手机机型
    public static String getModel(){
        return android.os.Build.MODEL;  // 手机机型

    }
    
    // 获取Android SDK版本
    public static int getSdkInt(){
          // Android SDK版本
        return android.os.Build.VERSION.SDK_INT;

    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;//获取手机版本
    }

    public static String getIpAddress() {
        String ipAddress = "-";
        try {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();

            // Returns the first non-loopback IPv4 address in interface enumeration order and skips
            // IPv6 addresses; "-" comes back when none is found or enumeration throws
            // SocketException.
            while (enumeration.hasMoreElements()) {
                NetworkInterface networkInterface = enumeration.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();

                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }

                }

            }
        } catch (SocketException e) {
            e.printStackTrace();
        }


        return ipAddress;
    }
}
