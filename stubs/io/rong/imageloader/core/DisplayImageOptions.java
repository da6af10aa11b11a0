// Stand-in for RongCloud IM SDK 2.x's image loader (io.rong.imageloader.core.DisplayImageOptions): the
// placeholders, the caches and the way of showing that ImageLoader.displayImage uses.
package io.rong.imageloader.core;

import io.rong.imageloader.core.display.FadeInBitmapDisplayer;

/**
 * Builder sets each option and build copies them into package-private final fields; unset ones
 * stay 0, false or null. Unlike the image loader, displayer accepts only FadeInBitmapDisplayer.
 */
public class DisplayImageOptions {
    final int imageForEmptyUri;
    final int imageOnFail;
    final int imageOnLoading;
    final FadeInBitmapDisplayer displayer;
    final boolean cacheInMemory;
    final boolean cacheOnDisk;

    private DisplayImageOptions(Builder builder) {
        imageForEmptyUri = builder.imageForEmptyUri;
        imageOnFail = builder.imageOnFail;
        imageOnLoading = builder.imageOnLoading;
        displayer = builder.displayer;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
    }

    public static class Builder {
        private int imageForEmptyUri;
        private int imageOnFail;
        private int imageOnLoading;
        private FadeInBitmapDisplayer displayer;
        private boolean cacheInMemory;
        private boolean cacheOnDisk;

        public Builder showImageForEmptyUri(int resId) {
            imageForEmptyUri = resId;
            return this;
        }

        public Builder showImageOnFail(int resId) {
            imageOnFail = resId;
            return this;
        }

        public Builder showImageOnLoading(int resId) {
            imageOnLoading = resId;
            return this;
        }

        public Builder displayer(FadeInBitmapDisplayer displayer) {
            this.displayer = displayer;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
