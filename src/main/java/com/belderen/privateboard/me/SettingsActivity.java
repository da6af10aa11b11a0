/*
 * Builds the settings screen: version text, cache size, cache clearing, logout, and links to
 * account management, feedback and two web pages. All views come from the data binding created in
 * onCreate, and setupViews wires every click. Clearing goes through a dialog whose two choices
 * delete files and then refresh the cache size label. Logout and account management are hidden
 * when the stored user id is empty.
 */
package com.belderen.privateboard.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.AccountManagersActivity;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.databinding.ActivitySettingsBinding;
import com.belderen.privateboard.im.service.broadcast.ImServiceHelper;
import com.belderen.privateboard.utils.AppUtils;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.FileUtil;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.LoginUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.widget.ClearCacheDialog;

import java.io.File;

/**
 * @desc: 设置页面
 */
public class SettingsActivity extends BaseActivity {
    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setupTopBar(binding.layoutCommonTopBar);
        setupViews();
    }

    private void setupViews() {
        binding.layoutCommonTopBar.tvTitle.setText("设置");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 版本
        binding.tvVersionName.setText("当前版本：" + AppUtils.getVersionName(context));

        // 清除缓存
        binding.tvCache.setText(getCacheSize());
        // 账号管理
        binding.llAccountManagers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AccountManagersActivity.class));
            }
        });
        binding.llClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's listener is set again on each tap, just before show.
                ClearCacheDialog.getInstance(context).setListener(new ClearCacheDialog.ClearCacheListener() {
                    @Override
                    public void onCleanPicCache() {
                        // Screenshot files and the app cache are removed first, then the size is
                        // read again so the label shows what is left.
                        deleteScreenshotFiles();
                        clearAppCache();
                        binding.tvCache.setText(getCacheSize());
                    }

                    @Override
                    public void onCleanChatRecords() {
                        // The path is a subfolder of the storage root named after the package.
                        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + getPackageName();
                        File appDir = new File(path);
                        // This calls the File overload defined below, not
                        // Context.deleteFile(String), and removes the folder with all its
                        // contents.
                        deleteFile(appDir);
                        binding.tvCache.setText(getCacheSize());
                    }
                }).show();
            }
        });

        binding.llFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 意见反馈
                Intent intent = new Intent(context, FeedbackActivity.class);
                startActivity(intent);
            }
        });

        binding.llAboutShidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关于页面
                Intent aboutIntent = new Intent(context, WebViewActivity.class);
                aboutIntent.putExtra("title", "关于星桥");
                startActivity(aboutIntent);
            }
        });

        binding.llUseShidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用说明
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "星桥使用说明");
                startActivity(intent);
            }
        });

        // 退出登录
        if ("".equals(PreferenceUtils.getUserId(this))) {
            // With an empty stored user id, both rows are hidden and the logout row never gets a
            // click listener.
            binding.llAccountManagers.setVisibility(View.GONE);
            binding.llLogout.setVisibility(View.GONE);
        } else {
            binding.llLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout runs only on confirm; cancel does nothing.
                    DialogUtils.createConfirmDialog(SettingsActivity.this, "提示", "是否确定退出登录？", new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm(String s) {
                            logout();
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Each path is checked first, so a file that does not exist is skipped without calling
     * FileUtil.
     */
    private void deleteScreenshotFiles() {
        File oldFile = new File(com.androidyuan.lib.screenshot.AndroidScreenShootHelper.oldPath);
        if (oldFile.exists()) {
            FileUtil.deleteFile(com.androidyuan.lib.screenshot.AndroidScreenShootHelper.oldPath);
        }
        File zipFile = new File(com.androidyuan.lib.screenshot.AndroidScreenShootHelper.savePath);
        if (zipFile.exists()) {
            FileUtil.deleteFile(com.androidyuan.lib.screenshot.AndroidScreenShootHelper.savePath);
        }
    }

    /**
     * Any exception while measuring is logged and turned into an empty string, so the label is
     * left blank instead of the screen failing.
     */
    private String getCacheSize() {
        String cacheSize = "";
        try {
            cacheSize = LoginUtils.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("Exception===" + e.getMessage());
        }
        return cacheSize;
    }

    // 退出登录
    private void logout() {
        // 退出im
        ImServiceHelper.getInstance(this).sendBroadcast("LOGOUT");
    }

    // 清除app缓存
    private void clearAppCache() {
        LoginUtils.clearAllCache(context);
    }

    // 递归删除文件或目录
    public void deleteFile(File file) {
        // A plain file is deleted and the call returns. A path that is neither a file nor a
        // directory, such as a missing one, is left untouched.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            // listFiles returns null when the folder cannot be listed. That case is treated like
            // an empty folder: only the folder's own delete is tried.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }

            // Children are removed depth-first so the folder is empty when its own delete runs.
            // File.delete fails on a non-empty folder, so a child that cannot be removed keeps its
            // parent too.
            for (File childFile : childFiles) {
                deleteFile(childFile);
            }
            file.delete();
        }
    }

}
