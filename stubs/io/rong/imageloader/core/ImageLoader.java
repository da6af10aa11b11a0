// Stand-in for RongCloud IM SDK 2.x's image loader (io.rong.imageloader.core.ImageLoader): loads a
// picture (http(s), content, file, android.resource URI or a file path) on a worker thread into an
// ImageView, showing the options' placeholder meanwhile and their fail or empty picture instead.
package io.rong.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private static final DisplayImageOptions PLAIN = new DisplayImageOptions.Builder().build();
    private final ExecutorService worker = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "imageloader");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The URI each view is to show last; a view reused for another URI ignores the older load. */
    private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView view) {
        displayImage(uri, view, null);
    }

    /**
     * No configuration check happens here, unlike the SDK's loader, which throws
     * IllegalStateException from displayImage until init has been given a configuration.
     */
    public void displayImage(final String uri, final ImageView view, DisplayImageOptions options) {
        final DisplayImageOptions o = options != null ? options : PLAIN;
        wanted.put(view, uri == null ? "" : uri);
        if (TextUtils.isEmpty(uri)) {
            show(view, o.imageForEmptyUri);
            return;
        }
        Bitmap cached = o.cacheInMemory ? memory.get(uri) : null;
        if (cached != null) {
            // A memory hit is shown directly, without the options' displayer. The SDK's loader
            // passes memory hits to the displayer too, so a fade-in displayer fades them as well.
            view.setImageBitmap(cached);
            return;
        }
        show(view, o.imageOnLoading);
        final Context context = view.getContext().getApplicationContext();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(context, uri, o.cacheOnDisk);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!uri.equals(wanted.get(view))) {
                            return;
                        }
                        if (bitmap == null) {
                            show(view, o.imageOnFail);
                            return;
                        }
                        if (o.cacheInMemory) {
                            memory.put(uri, bitmap);
                        }
                        if (o.displayer != null) {
                            o.displayer.display(bitmap, view);
                        } else {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static void show(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setImageDrawable(null);
        }
    }

    private static Bitmap load(Context context, String uri, boolean cacheOnDisk) {
        File cached = new File(new File(context.getCacheDir(), "imageloader"), Integer.toHexString(uri.hashCode()));
        try {
            if (cacheOnDisk && cached.exists()) {
                return BitmapFactory.decodeFile(cached.getPath());
            }
            byte[] data;
            try (InputStream in = open(context, uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            }
            if (cacheOnDisk && (cached.getParentFile().isDirectory() || cached.getParentFile().mkdirs())) {
                try (FileOutputStream out = new FileOutputStream(cached)) {
                    out.write(data);
                }
            }
            // The image is decoded at full size. The SDK's loader scales it down to the view.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static InputStream open(Context context, String uri) throws IOException {
        String scheme = Uri.parse(uri).getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return new URL(uri).openStream();
        }
        if (scheme == null) {
            return new FileInputStream(uri);
        }
        InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
