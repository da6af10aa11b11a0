/*
 * Runs unzip on an AsyncTask worker thread and reports the result on the main thread.
 * doInBackground returns true only when every entry was written, deleting the zip afterwards if
 * asked. onPostExecute then either calls the listener or shows a failure toast. The listener is
 * read only in onPostExecute, so it must be set before the task finishes to be called. unzip
 * streams entries one at a time through a single 8 KB buffer.
 */
package com.belderen.privateboard.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 在后台解压 zip 文件到目录，完成后在主线程通知；失败时提示
 */
public class UnzipTask extends AsyncTask<Void, Void, Boolean> {
    private final String zipPath;
    private final String outDir;
    private final Context context;
    private final boolean deleteZip;
    /**
     * May stay null; a successful unzip is then silent.
     */
    private OnUnzipFinishListener listener;

    public interface OnUnzipFinishListener {
        void onUnzipFinished();
    }

    /**
     * @param deleteZip 解压成功后是否删除 zip 文件
     */
    public UnzipTask(String zipPath, String outDir, Context context, boolean deleteZip) {
        this.zipPath = zipPath;
        this.outDir = outDir;
        // Only the application context is kept, which is all the toast needs, so the task does not
        // hold on to the caller's Activity.
        this.context = context.getApplicationContext();
        this.deleteZip = deleteZip;
    }

    public void setOnUnzipFinishListener(OnUnzipFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            unzip(new File(zipPath), new File(outDir));
            // Deletion runs only after unzip returned normally; its result is not checked, so a
            // failed delete still reports success.
            if (deleteZip) {
                new File(zipPath).delete();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            if (listener != null) {
                listener.onUnzipFinished();
            }
        } else {
            Toast.makeText(context, "解压失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each entry's target is resolved with getCanonicalPath and must equal dir or start with dir
     * plus a separator. A name such as ../x therefore aborts the whole unzip with IOException, and
     * files written before it stay. The separator keeps a sibling such as /out2 from matching the
     * prefix /out.
     */
    static void unzip(File zip, File dir) throws IOException {
        byte[] buffer = new byte[8192];
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
        try {
            ZipEntry entry;
            String dirPath = dir.getCanonicalPath();
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent directories are created because a file entry can come without a preceding
                // directory entry.
                target.getParentFile().mkdirs();
                // Only the entry's output is closed in finally; the zip stream stays open for the
                // next entry.
                OutputStream out = new FileOutputStream(target);
                try {
                    copy(in, out, buffer);
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * ZipInputStream.read returns -1 at the end of the current entry, so this copies exactly one
     * entry.
     */
    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
    }
}
