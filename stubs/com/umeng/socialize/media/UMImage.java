// Stand-in for Umeng's share SDK (com.umeng.socialize): the image attached to a share, from a
// resource, a URL or a bitmap. No share reaches a platform, so the image is not kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
