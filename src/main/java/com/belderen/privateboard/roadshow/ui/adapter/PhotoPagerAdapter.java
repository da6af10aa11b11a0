/*
 * Feeds a ViewPager with one zoomable PhotoDraweeView per local image path. instantiateItem builds
 * a new view for each page and loads the file through a Fresco controller. It adds the view to the
 * container and returns that view as the page key, which isViewFromObject compares by identity and
 * destroyItem removes. Taps on a photo are reported with its page position to an optional
 * listener.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 路演 - 图片放大预览- 多页内容适配器
 */

public class PhotoPagerAdapter extends PagerAdapter {

    private List<String> paths;

    /**
     * Callback interface for responding to click events.
     */
    public interface OnPhotoClickListener{
        void onPhotoClick(View itemView, int position);
    }

    private OnPhotoClickListener listener;

    public PhotoPagerAdapter(List<String> paths){
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final PhotoDraweeView photoView = new PhotoDraweeView(container.getContext());

        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        builder.setUri(Uri.parse("file://" + paths.get(position)));
        builder.setOldController(photoView.getController());
        builder.setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Once the final image arrives, its pixel size is handed to the photo view so
                // zooming and fitting use the real image dimensions; a null info skips this.
                if (imageInfo != null) {
                    photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }
        });

        photoView.setController(builder.build());

        // position is captured per page, so each page reports its own index, and taps do nothing
        // until setListener is called.
        photoView.setOnViewTapListener(new me.relex.photodraweeview.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (listener != null) {
                    listener.onPhotoClick(view, position);
                }
            }
        });

        try {
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return photoView;
    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }
}
