/*
 * Loads a URL into a Fresco view with a box-blur postprocessor applied to the decoded image, so
 * the view shows a blurred copy.
 */
package com.belderen.privateboard.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 加载模糊处理后的图片，用作背景
 */
public class ImageLoader2 {

    /**
     * @param blurRadius 模糊半径，px
     */
    public static void load(SimpleDraweeView view, String url, int blurRadius) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL leaves the view's current controller and image untouched.
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(new IterativeBoxBlurPostProcessor(blurRadius))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }
}
