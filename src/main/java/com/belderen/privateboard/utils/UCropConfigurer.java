/*
 * Applies one fixed crop setup to a UCrop request: the ratio's x and y lock the crop frame, its
 * title labels the toolbar, JPEG-style quality is 90 and the bottom controls are hidden.
 */
package com.belderen.privateboard.utils;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

/**
 * 图片裁剪（uCrop）的统一设置：固定宽高比，标题为比例的名称
 */
public class UCropConfigurer {

    public UCrop applyCropOptions(UCrop uCrop, AspectRatio aspectRatio) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(aspectRatio.getAspectRatioTitle());
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        return uCrop.withAspectRatio(aspectRatio.getAspectRatioX(), aspectRatio.getAspectRatioY())
                .withOptions(options);
    }
}
