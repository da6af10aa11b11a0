/*
 * Lists groups in a RecyclerView with an avatar, name, bulletin and type label, marking the first
 * row with a top view and the other rows with a divider. Binding a row starts an asynchronous
 * group-info request through Retrofit to fetch the group's type. The label view's tag records
 * which group the pending request belongs to, so a reply that arrives after the row has been
 * rebound is discarded. Row taps go, with their position, to an optional OnGroupItemClickListener.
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
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.im.model.GroupInfoModel;
import com.belderen.privateboard.im.model.GroupInfoRequest;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupListViewHolder> {

    private List<Groups> groups;

    public GroupListAdapter(List<Groups> groups) {
        this.groups = groups;
    }

    @Override
    public GroupListAdapter.GroupListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(MyApplication.getAppContext())
                .inflate(R.layout.layout_groups_list_item, viewGroup, false);
        return new GroupListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GroupListViewHolder viewHolder, final int position) {
        Groups item = groups.get(position);
        // Position 0 shows the top view and hides the divider, and every later row does the
        // reverse. Both views are set in each case because holders are recycled.
        if (position == 0) {
            viewHolder.topView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.topView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // Sends a network request on every bind, including each time a row scrolls back into view.
        // The label is not changed here; it keeps its current text until a matching reply is
        // handled.
        loadGroupTypeText(item.getGroupsId(), viewHolder.groupTypeView);
        viewHolder.avatarView.setImageURI(item.getPortraitUri());
        viewHolder.nameView.setText(item.getName());
        viewHolder.introView.setText(item.getBulletin());
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    private OnGroupItemClickListener listener;

    public interface OnGroupItemClickListener {

        public void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    public class GroupListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout itemLayout;
        private TextView groupTypeView;
        private TextView introView;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private View dividerView;
        private View topView;

        public GroupListViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            groupTypeView = (TextView) view.findViewById(R.id.tv_group_type);
            introView = (TextView) view.findViewById(R.id.tv_intro);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.avatar);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            dividerView = view.findViewById(R.id.view_divider);
            topView = view.findViewById(R.id.top_view);
        }
    }

    /**
     * The callback writes to the given view when the reply arrives, unless the view has by then
     * been bound to another group.
     */
    public void loadGroupTypeText(final String groupId, final TextView groupTypeView) {
        // Set before the request is enqueued, so the tag already names this group when the reply
        // checks it.
        groupTypeView.setTag(groupId);
        Call<GroupInfoModel> groupInfoModelCall = RetrofitClient.getJsonRetrofit(MyApplication.getAppContext())
                .create(IMRequest.class).getGroupInfo(new GroupInfoRequest(groupId));
        groupInfoModelCall.enqueue(new Callback<GroupInfoModel>() {

            @Override
            public void onResponse(Call<GroupInfoModel> call, Response<GroupInfoModel> response) {
                // This is a reference comparison, so it passes only while the tag is the same
                // String object stored above. Any later call to loadGroupTypeText for this view
                // replaces the tag and makes this reply return early.
                if (groupTypeView.getTag() != groupId) {
                    return;
                }
                try {
                    // Any RuntimeException from the response check, from a null body or data, or
                    // from a null type in the switch is caught below, and the label is left
                    // unchanged.
                    RetrofitClient.checkResponse(null, response);
                    GroupInfoModel.DataBean res = response.body().getData();
                    String type = "";
                    switch (res.getType()) {
                        case "PUPIL":
                            type = "普通";
                            break;
                        case "MASTER":
                            type = "导师";
                            break;
                        case "SUBJECT":
                            type = "专题";
                            break;
                        case "EXPERT":
                            type = "专家";
                            break;
                        case "PLATINUM":
                            type = "白金";
                            break;
                        // An unrecognised type leaves type empty, and the label is then made
                        // visible with empty text.
                        default:
                            break;
                    }
                    groupTypeView.setVisibility(View.VISIBLE);
                    groupTypeView.setText(type);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GroupInfoModel> call, Throwable t) {
                // A network failure is only logged, and the label keeps whatever it showed before.
                LogUtils.logError("TAG", "getGroupInfo onFailure=" + t.getMessage());
            }
        });
    }

}
