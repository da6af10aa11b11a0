/*
 * Shows first-level classifies, each with a picture, a name and a nested four-column grid of its
 * second-level classifies, which SelectableSecondClassifyAdapter renders. A tap in a grid takes
 * one of two routes, chosen by useCallback. When useCallback is true, the tapped second-level
 * entry goes to an OnSecondClassifyClickListener. Otherwise TutorExpertListActivity starts
 * directly, carrying isMaster and the entry's id and name. Each bind hands a classify's own data
 * list to the nested adapter, which pads that list in place.
 */
package com.belderen.privateboard.tutorExpert.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.tutorExpert.model.RecommendFirstClassifyListBean;
import com.belderen.privateboard.tutorExpert.ui.activity.TutorExpertListActivity;

import java.util.List;

public class FirstClassifyAdapter extends RecyclerView.Adapter<FirstClassifyAdapter.FirstClassifyViewHolder> {

    /**
     * Used both to build the grid's layout manager and to start TutorExpertListActivity.
     */
    private Context context;
    private List<RecommendFirstClassifyListBean> classifies;
    private boolean isMaster;
    /**
     * Stays false with the three-argument constructor, so grids built that way always start the
     * activity.
     */
    private boolean useCallback;
    private OnSecondClassifyClickListener listener;

    public FirstClassifyAdapter(Context context, boolean isMaster, List<RecommendFirstClassifyListBean> classifies) {
        this.context = context;
        this.isMaster = isMaster;
        this.classifies = classifies;
    }

    public FirstClassifyAdapter(Context context, boolean isMaster, List<RecommendFirstClassifyListBean> classifies,
                                boolean useCallback) {
        this.context = context;
        this.isMaster = isMaster;
        this.classifies = classifies;
        this.useCallback = useCallback;
    }

    @Override
    public FirstClassifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FirstClassifyViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout
                .layout_classify_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FirstClassifyViewHolder holder, int position) {
        // Every bind builds a new nested adapter and layout manager for this row's grid.
        RecommendFirstClassifyListBean classify = classifies.get(position);

        holder.image.setImageURI(classify.getFirstClassifyPic());
        holder.title.setText(classify.getFirstClassifyName());

        final List<RecommendSecondClassifyListBean> data = classify.getData();
        // With no second classifies the grid's adapter is cleared, so a recycled holder shows
        // nothing from whatever row it showed before.
        if (data != null && !data.isEmpty()) {
            // The nested adapter pads data in place up to a multiple of four. For example, 6
            // entries become 8 on the first bind, and later binds find 8, so nothing more is
            // added.
            SelectableSecondClassifyAdapter adapter = new SelectableSecondClassifyAdapter(data);
            adapter.setOnSecondClassifySelectListener(new SelectableSecondClassifyAdapter.OnSecondClassifySelectListener
                    () {
                @Override
                public void onItemClick(View view, int position) {
                    // Either report the click to the listener or open the expert list directly
                    if (useCallback) {
                        if (listener != null) {
                            // Filler entries get no click listener in the nested adapter, so the
                            // entry here always has a non-null name. Nothing happens if
                            // useCallback is true and no listener is set.
                            listener.onSecondClassifyClick(view, data.get(position));
                        }
                    } else {
                        Intent intent = new Intent(context, TutorExpertListActivity.class);
                        intent.putExtra("isMaster", isMaster);
                        intent.putExtra("ClassifyId", data.get(position).getSecondClassifyId());
                        intent.putExtra("ClassifyName", data.get(position).getSecondClassifyName());
                        context.startActivity(intent);
                    }
                }
            });
            // With nested scrolling off, drags over the grid scroll the outer list instead of
            // being handled by the grid on its own.
            holder.secondaryList.setNestedScrollingEnabled(false);
            // Four columns match the padding to multiples of four in the nested adapter, so every
            // grid row comes out full.
            holder.secondaryList.setLayoutManager(new GridLayoutManager(context, 4));
            holder.secondaryList.setAdapter(adapter);
        } else {
            // A null or empty list leaves the grid with no adapter, so nothing shows there.
            holder.secondaryList.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return classifies == null ? 0 : classifies.size();
    }

    public void setOnSecondClassifyClickListener(OnSecondClassifyClickListener listener) {
        this.listener = listener;
    }

    public interface OnSecondClassifyClickListener {
        void onSecondClassifyClick(View view, RecommendSecondClassifyListBean classify);
    }

    public class FirstClassifyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private SimpleDraweeView image;
        private TextView title;
        private RecyclerView secondaryList;

        public FirstClassifyViewHolder(View v) {
            super(v);
            itemLayout = (LinearLayout) v.findViewById(R.id.ll_item);
            image = (SimpleDraweeView) v.findViewById(R.id.item_image);
            title = (TextView) v.findViewById(R.id.item_title);
            secondaryList = (RecyclerView) v.findViewById(R.id.rv_secondary_classification);
        }
    }

}
