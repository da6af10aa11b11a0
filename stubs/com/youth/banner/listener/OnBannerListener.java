// Stand-in for Banner (com.youth.banner): a click on an image, given its index in the images.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
