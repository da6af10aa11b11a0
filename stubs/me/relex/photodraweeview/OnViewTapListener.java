// Stand-in for PhotoDraweeView (me.relex.photodraweeview): a tap on the photo, where it landed.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
