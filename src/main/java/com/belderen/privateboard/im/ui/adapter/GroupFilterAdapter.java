/*
 * Shows a list of group ids as rows, each with the group's portrait and either a single display
 * name or the group name followed by member names. For each row, getView loads the group record
 * from the local database by id. It then picks the layout from two caller-supplied maps: an entry
 * in singleGroupMembers selects the single-name layout, and otherwise an entry in groupMembers
 * selects the name-plus-members layout. PinyinHelper builds both kinds of name relative to the
 * current user id given at construction.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.db.GroupsDao;
import com.belderen.privateboard.db.UserInfoBean;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.im.ui.widget.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class GroupFilterAdapter extends BaseAdapter {

    private Context context;
    private List<String> ids;
    private Map<String, List<GroupMember>> singleGroupMembers; //单一群集合
    /**
     * Keyed by group id. It is consulted only when singleGroupMembers has no entry for the same
     * id.
     */
    private Map<String, List<GroupMember>> groupMembers;
    private String currentUserId;

    public GroupFilterAdapter(Context context, List<String> ids, Map<String, List<GroupMember>> singleGroupMembers, Map<String, List<GroupMember>> groupMembers, String currentUserId) {
        this.context = context;
        this.ids = ids;
        this.singleGroupMembers = singleGroupMembers;
        this.groupMembers = groupMembers;
        this.currentUserId = currentUserId;
    }

    @Override
    public int getCount() {
        return ids != null ? ids.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or for a position at or past the end of the list.
        if (ids != null && position < ids.size()) {
            return ids.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String groupId = (String) getItem(position);
        // Runs a database query on every call, including calls for recycled views. unique()
        // returns null when no group matches, and in that case none of the row's content is
        // updated.
        Groups groups = (Groups) DBManager.getInstance().getDaoSession().getGroupsDao().queryBuilder().where(GroupsDao.Properties.GroupsId.eq(groupId)).unique();
        GroupFilterViewHolder holder;
        if (convertView == null) {
            holder = new GroupFilterViewHolder();
            // Inflated with no parent, so this adapter, unlike the RecyclerView adapters here,
            // never attaches to or measures against the list during inflation.
            convertView = View.inflate(context, R.layout.item_filter_group_list, null);
            holder.portraitView = (SelectableRoundedImageView) convertView.findViewById(R.id.item_iv_group_image);
            holder.memberContainer = (LinearLayout) convertView.findViewById(R.id.item_ll_group_contains_member);
            holder.groupNameView = (TextView) convertView.findViewById(R.id.item_tv_group_name);
            holder.memberNamesView = (TextView) convertView.findViewById(R.id.item_tv_friend_display_name);
            holder.singleNameView = (TextView) convertView.findViewById(R.id.item_tv_group_name_single);
            convertView.setTag(holder);
        } else {
            holder = (GroupFilterViewHolder) convertView.getTag();
        }
        if (groups != null) {
            String portraitUrl = FriendManager.getInstance().getGroupPortraitUri((UserInfoBean) groups);
            ImageLoader.getInstance().displayImage(portraitUrl, holder.portraitView, MyApplication.getAvatarOptions());
            List<GroupMember> members = groupMembers.get(groupId);
            // The single-name check comes first, so an id present in both maps uses the
            // single-name layout. Each branch sets the visibility of both containers so a recycled
            // row switches layouts cleanly.
            if (singleGroupMembers.get(groupId) != null) {
                holder.singleNameView.setVisibility(View.VISIBLE);
                holder.memberContainer.setVisibility(View.GONE);
                holder.singleNameView.setText(PinyinHelper.getInstance().getSingleDisplayName(currentUserId, groups.getName()));
            } else if (members != null) {
                holder.memberContainer.setVisibility(View.VISIBLE);
                holder.singleNameView.setVisibility(View.GONE);
                holder.groupNameView.setText(groups.getName());
                holder.memberNamesView.setText(PinyinHelper.getInstance().getMemberNames(currentUserId, members));
            }
        }
        return convertView;
    }

    class GroupFilterViewHolder {
        SelectableRoundedImageView portraitView;
        LinearLayout memberContainer;
        TextView memberNamesView;
        TextView groupNameView;
        TextView singleNameView;
    }
}
