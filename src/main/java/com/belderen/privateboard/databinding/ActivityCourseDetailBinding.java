/*
 * Binds the activity_course_detail layout, whose root is a RelativeLayout. One mapBindings pass
 * over that tree finds eleven views by their ids, including a bottom bar, image buttons, a title
 * text, a RecyclerView of online courses, a NoScrollListView, a review section and a
 * StandardGSYVideoPlayer. There is no included layout and no variable, so the dirty flag is the
 * binding's only state. Callers obtain instances from the inflate and bind factories and then read
 * the public view fields.
 */
package com.belderen.privateboard.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.widget.NoScrollListView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivityCourseDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts; mapBindings gets null and only uses the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 11 follow these puts, and slot 0 is always the root. The constructor's
        // casts must match each index.
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.favorite, 3);
        sViewsWithIds.put(R.id.playTitle, 4);
        sViewsWithIds.put(R.id.show_online_courses, 5);
        sViewsWithIds.put(R.id.enter1, 6);
        sViewsWithIds.put(R.id.onlineCoursesRecyclerView, 7);
        sViewsWithIds.put(R.id.noScrollListView, 8);
        sViewsWithIds.put(R.id.firstReview_layout, 9);
        sViewsWithIds.put(R.id.firstReview, 10);
        sViewsWithIds.put(R.id.video_player, 11);
    }

    public final LinearLayout bottomLayout;
    public final ImageView enter1Image;
    public final ImageView favoriteImage;
    public final TextView firstReviewText;
    public final LinearLayout firstReviewLayout;
    public final NoScrollListView noScrollListView;
    public final RecyclerView onlineCoursesRecyclerView;
    public final TextView playTitleText;
    public final LinearLayout showOnlineCoursesLayout;
    public final ImageView imageView3;
    public final StandardGSYVideoPlayer videoPlayer;
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, every bit set, so it is non-zero until a pass clears it. invalidateAll uses
     * bit 0x1 only, because no fields are observed.
     */
    private long mDirtyFlags = -1L;

    public ActivityCourseDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable-field listeners, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0);
        // The 12 is the slot count: the root plus eleven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.enter1Image = (ImageView) bindings[6];
        this.favoriteImage = (ImageView) bindings[3];
        this.firstReviewText = (TextView) bindings[10];
        this.firstReviewLayout = (LinearLayout) bindings[9];
        this.imageView3 = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it. setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.noScrollListView = (NoScrollListView) bindings[8];
        this.onlineCoursesRecyclerView = (RecyclerView) bindings[7];
        this.playTitleText = (TextView) bindings[4];
        this.showOnlineCoursesLayout = (LinearLayout) bindings[5];
        // The video player is a library widget. It is stored as found, and the binding does no
        // setup on it.
        this.videoPlayer = (StandardGSYVideoPlayer) bindings[11];
        setRootTag(root);
        // Sets the flag so the first pass runs and clears the initial pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which resets the flag set just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only this object's flag counts; there is no include to consult.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are defined, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no listeners registered by this class, every field change is reported as needing no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. With no variables or includes, the pass
        // consists of this reset, which ends the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if the layout id resolves to this binding class through
        // DataBindingUtil.
        return (ActivityCourseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_course_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent. bind then checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_course_detail, null, false), bindingComponent);
    }

    public static ActivityCourseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws, and the message reports the tag it found, which
        // may be null.
        if (!"layout/activity_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseDetailBinding(bindingComponent, view);
    }
}
