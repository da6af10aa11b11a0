/*
 * Holds one picker image: its fixed Uri, a display width and height that ImageListAdapter rewrites
 * to fit its rows, a rotation string, and whether the user has checked it.
 */
package com.belderen.privateboard.utils.imagePicker;

import android.net.Uri;

public class ImageInfo {


    private final Uri uri;
    private int width;
    private int height;
    /**
     * ImageListAdapter sets this when the size was unknown and a square placeholder was used, and
     * clears it once the loaded bitmap supplies real dimensions.
     */
    private boolean needResize;
    /**
     * Compared as text: ImageListAdapter swaps width and height only for "90" and "270", and null
     * counts as no rotation.
     */
    private String rotation;

    private boolean checked;

    /**
     * needResize starts false; a height of 0 is what marks the size as unknown when the adapter
     * binds this item.
     */
    public ImageInfo(Uri discoverWall, int width, int height,String rotation) {
        this.uri = discoverWall;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.needResize = false;
    }

    public String getRotation() {
        return rotation;
    }

    public void setRotation(String rotation) {
        this.rotation = rotation;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isNeedResize() {
        return needResize;
    }

    public void setNeedResize(boolean needResize) {
        this.needResize = needResize;
    }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "mUri=" + uri +
                ", mWidth=" + width +
                ", mHeight=" + height +
                ", mNeedResize=" + needResize +
                ", isChecked="+checked +
                '}';
    }
}
