/*
 * Lets the user reorder second-level classify entries in a GridView by dragging them. startDrag
 * records the grabbed position and hides its cell. Each moveItemTo call slides the cells between
 * the dragged item's current slot and the hovered slot by one place, using short translation
 * animations, and updates a slot-to-child map. finishDrag moves the bean in the list once, clears
 * every translation and rebinds. computeItemSize must run before moveItemTo, because the slide
 * distances and row wrapping depend on the measured cell pitch and column count.
 */
package com.belderen.privateboard.wantAsk.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.wantAsk.ui.activity.ClassifyManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassifySortAdapter extends BaseAdapter {
    private static final String TAG = "MyClassifyAdapter";
    private List<RecommendSecondClassifyListBean> classifyList;
    private Context context;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int itemWidth;
    private int itemHeight;
    private int columnCount;
    /**
     * Maps each visual slot to the grid child index shown in it. It is rebuilt as the identity
     * order and then changed by a single move, which is enough because only the dragged child
     * leaves its sequence.
     */
    private List<Integer> itemOrder = new ArrayList<Integer>();
    /**
     * Slot the dragged item occupies during a drag, and -1 outside one. moveItemTo advances it to
     * the hovered slot.
     */
    private int fromPosition = -1;
    /**
     * Position the drag started from. It stays fixed for the whole drag, and getView draws its
     * cell invisible.
     */
    private int dragPosition = -1;
    private List<AnimatorSet> animatorSets = new ArrayList<AnimatorSet>();
    private boolean animating;
    private GridView gridView;

    public ClassifySortAdapter(GridView gridView, Context context, List<RecommendSecondClassifyListBean> classifyList) {
        this.context = context;
        this.classifyList = classifyList;
        this.horizontalSpacing = gridView.getRequestedHorizontalSpacing();
        this.verticalSpacing = gridView.getRequestedHorizontalSpacing();
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return classifyList.size();
    }

    @Override
    public Object getItem(int position) {
        return classifyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isEditMode() {
        // The context must be a ClassifyManagerActivity, or this cast throws ClassCastException.
        // The mode is read on each bind, so a mode change shows after the next rebind.
        return ((ClassifyManagerActivity) context).isEditMode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyViewHolder classifyViewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_want_ask_classify_sort_item, null);
            classifyViewHolder = new ClassifyViewHolder();
            classifyViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            classifyViewHolder.addDeleteIcon = (ImageView) convertView.findViewById(R.id.iv_add_del);
            classifyViewHolder.placeholderLayout = (LinearLayout) convertView.findViewById(R.id.layout_placeholder);
            convertView.setTag(classifyViewHolder);
        } else {
            classifyViewHolder = (ClassifyViewHolder) convertView.getTag();
        }
        classifyViewHolder.titleView.setText(classifyList.get(position).getSecondClassifyName());

        if (isEditMode()) {
            classifyViewHolder.addDeleteIcon.setImageResource(R.drawable.add_classify);
            classifyViewHolder.addDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            classifyViewHolder.addDeleteIcon.setVisibility(View.GONE);
        }

        // The origin cell keeps its place in the layout but is not drawn, so the surrounding cells
        // can slide without reflowing the grid.
        if (dragPosition == position) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void startDrag(int position) {
        resetOrder();
        this.fromPosition = position;
        this.dragPosition = position;
        notifyDataSetChanged();
    }

    public void finishDrag() {
        // Requires a prior startDrag, because with dragPosition at -1 this get throws
        // IndexOutOfBoundsException. Example for the first branch with [A,B,C,D], dragPosition 0
        // and fromPosition 2: inserting at 3 gives [A,B,C,A,D], then removing index 0 gives
        // [B,C,A,D], so A ends at 2.
        RecommendSecondClassifyListBean recommendSecondClassifyListBean = classifyList.get(dragPosition);
        if (dragPosition < fromPosition) {//从前向后排序, 移动后位置位于(fromPosition + 1)
            classifyList.add(fromPosition + 1, recommendSecondClassifyListBean);
            classifyList.remove(dragPosition);
        } else if (dragPosition > fromPosition) {//从后向前排序, 移动后位置位于fromPosition
            // Example with [A,B,C,D], dragPosition 3 and fromPosition 1: inserting at 1 gives
            // [A,D,B,C,D]. The original D has shifted to index 4, hence removing dragPosition + 1
            // leaves [A,D,B,C].
            classifyList.add(fromPosition, recommendSecondClassifyListBean);
            classifyList.remove(dragPosition + 1);
        }
        fromPosition = -1;
        dragPosition = -1;
        notifyDataSetChanged();

        for (AnimatorSet animatorSet : animatorSets) {
            animatorSet.cancel();
        }
        animatorSets.clear();

        // The list is already reordered and rebound, so the slide offsets must be cleared here, or
        // each cell would be shifted a second time.
        for (int i = 0; i < gridView.getChildCount(); i++) {
            gridView.getChildAt(i).setTranslationX(0);
            gridView.getChildAt(i).setTranslationY(0);
        }
    }

    public void computeItemSize() {
        // Needs at least one laid-out child, otherwise child is null. Must run before moveItemTo,
        // since columnCount starts at 0 and the modulo there would throw ArithmeticException. The
        // pitch includes spacing, so a shift of itemWidth moves a cell exactly one column.
        View child = gridView.getChildAt(0);
        itemWidth = child.getWidth() + horizontalSpacing;
        itemHeight = child.getHeight() + verticalSpacing;
        columnCount = gridView.getNumColumns();
    }

    /**
     * 逻辑: 将从fromPosition 到 r 所在位置之间的item分别从当前的 position 向前或者向后移动一位(带动画)
     *
     * @param r 正在被覆盖的position, 即原position r
     */
    public void moveItemTo(int r) {
        animatorSets.clear();
        // Current slot of child r. On the first move after startDrag the order is still identity,
        // so r_p equals r.
        int r_p = itemOrder.indexOf(r);
        Log.d(TAG, "r_p = " + r_p);
        if (fromPosition < r_p) {
            int start = fromPosition;

            //被拖动的元素末尾位置确定后, 将它们分别向前移动一位
            for (int i = start + 1; i <= r_p; i++) {
                int index = itemOrder.get(i);
                View view = gridView.getChildAt(index);
                // A cell in column 0 that moves back one slot wraps to the last column of the row
                // above. Example with 4 columns: slot 4 moves to slot 3, so x grows by 3 widths
                // and y drops by one row height.
                if (i % columnCount == 0 && i > 0) {
                    float x = view.getTranslationX() + itemWidth * (columnCount - 1);
                    float y = view.getTranslationY() - itemHeight;
                    animateTo(view, x, y);
                } else {
                    float x = view.getTranslationX() - itemWidth;
                    float y = 0f;
                    animateTo(view, x, y);
                }

            }
        } else if (fromPosition > r_p) {
            for (int i = r_p; i < fromPosition; i++) {
                int index = itemOrder.get(i);
                View view = gridView.getChildAt(index);
                // A cell in the last column that moves forward wraps to column 0 of the next row.
                // With 4 columns, slot 3 moves to slot 4, so x shrinks by 3 widths and y grows by
                // one row height.
                if ((i + 1) % columnCount == 0) {
                    float x = view.getTranslationX() - itemWidth * (columnCount - 1);
                    float y = view.getTranslationY() + itemHeight;
                    animateTo(view, x, y);
                } else {
                    float x = view.getTranslationX() + itemWidth;
                    float y = 0f;
                    animateTo(view, x, y);
                }
            }
        }

        // The dragged child is moved once from dragPosition to r_p, with the same
        // insert-then-remove shift as finishDrag. Example: with 5 children, dragPosition 1 and r_p
        // 3, this gives [0,2,3,1,4].
        resetOrder();
        int dragFinalPosition = itemOrder.get(dragPosition);
        if (dragPosition < r_p) {
            itemOrder.add(r_p + 1, dragFinalPosition);
            itemOrder.remove(dragPosition);
        } else if (dragPosition > r_p) {
            itemOrder.add(r_p, dragFinalPosition);
            itemOrder.remove(dragPosition + 1);
        }

        // The next move and finishDrag both treat r_p as the dragged item's slot.
        fromPosition = r_p;
    }

    public boolean isAnimating() {
        return animating;
    }

    private void resetOrder() {
        itemOrder.clear();
        //初始化原顺序
        for (int i = 0; i < gridView.getChildCount(); i++) {
            itemOrder.add(i);
        }
    }

    private void animateTo(View view, float x, float y) {
        final AnimatorSet animatorSet = new AnimatorSet();
        // The animation starts from the view's current translation, so a cell that is already
        // offset continues from where it is.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), x);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), y);
        animatorSet.playTogether(xAnimator, yAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSets.add(animatorSet);
        animatorSet.setDuration(150).start();
    }

    public class ClassifyViewHolder {
        public TextView titleView;
        public ImageView addDeleteIcon;
        public LinearLayout placeholderLayout;
    }
}
