/*
 * Binds a list of recommended groups into RecyclerView rows that show an avatar, a title, an
 * intro, a group-type label and an add button. onCreateViewHolder and onBindViewHolder hand off to
 * the public inflateViewHolder and bindItem, which can also be called directly. Taps on the add
 * button go to an optional RecommendGroupListener along with the row position. The first row hides
 * its divider. The constructor keeps the caller's list rather than a copy, so whoever changes that
 * list must notify the adapter.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.model.RecommendGroupsModel;

import java.util.List;

public class RecommendGroupAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<RecommendGroupsModel.DataBean> recommendGroups;

    private RecommendGroupListener listener;


    public RecommendGroupAdapter(List<RecommendGroupsModel.DataBean> recommendGroups) {
        this.recommendGroups = recommendGroups;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RecommendGroupViewHolder
        // instances through inflateViewHolder.
        bindItem((RecommendGroupViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public RecommendGroupViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context, so theme attributes resolve against the
        // application theme. Passing parent with attachToRoot false lets layout params fit the
        // parent without adding the view to it.
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getAppContext());
        View view = inflater.inflate(R.layout.item_im_recommend_friends, parent, false);
        return new RecommendGroupViewHolder(view);
    }

    /**
     * Every child view is looked up once, when the holder is created, so binding only has to set
     * values.
     */
    public class RecommendGroupViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView avatar;
        private TextView name;
        private TextView post;
        private TextView addButton;
        private TextView groupType;
        private View divider;
        private RelativeLayout container;

        public RecommendGroupViewHolder(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            groupType = (TextView) itemView.findViewById(R.id.tv_group_type);
            post = (TextView) itemView.findViewById(R.id.tv_post);
            addButton = (TextView) itemView.findViewById(R.id.tv_add);
            divider = itemView.findViewById(R.id.view_item_divider);
            container = (RelativeLayout) itemView.findViewById(R.id.rv_item_recommend_friend);
        }
    }

    /**
     * Fills the holder from the group at position. The position is captured as final so the
     * add-button handler reports the row it was bound for.
     */
    public void bindItem(RecommendGroupViewHolder holder, final int position) {
        RecommendGroupsModel.DataBean item = recommendGroups.get(position);
        holder.avatar.setImageURI(item.getHeadImg());

        String groupType = "";
        // A null or unlisted type leaves the label empty but still visible.
        switch (item.getType() == null ? "" : item.getType()) {
            // Matching is exact and case-sensitive, so for example "pupil" or "Master" falls
            // through to the empty default label.
            case "PUPIL":
                groupType = "普通";
                break;
            case "MASTER":
                groupType = "导师";
                break;
            case "PLATINUM":
                groupType = "白金";
                break;
            case "SUBJECT":
                groupType = "专题";
                break;
            case "EXPERT":
                groupType = "专家";
                break;
        }
        holder.groupType.setVisibility(View.VISIBLE);
        holder.groupType.setText(groupType);

        holder.name.setText(item.getTitle());
        holder.post.setText(item.getIntro());

        // The handler is replaced on every bind so a recycled row never reports an older position.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick(v, position);
                }
            }
        });

        // With three rows, only rows 1 and 2 show their divider, so dividers appear only between
        // rows.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return recommendGroups == null ? 0 : recommendGroups.size();
    }

    public void setListener(RecommendGroupListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the clicked view and the position the row was bound with.
     */
    public interface RecommendGroupListener {

        void onItemClick(View v, int position);

        void onAddClick(View v, int position);
    }
}
