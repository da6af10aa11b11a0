/*
 * Shows at most three groups from a search result, each row keyed by a group id. For each row,
 * getView loads the group record from the database by that id and loads its portrait. It then uses
 * two maps keyed by group id to pick a layout. When filteredMembers has an entry for the id, it
 * shows a single highlighted group name; when only groupMembers has one, it shows the group name
 * plus highlighted member names. Row views are reused through a holder kept in the view's tag.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

public class GroupFilterAdapter extends TemplateListAdapter {
    private String keyword;
    private PinyinHelper pinyinHelper;
    /**
     * Group ids in row order; only the first three reach the list.
     */
    private List<String> groupIds;
    /**
     * Keyed by group id. A non-null entry for a row's id selects the single-line group-name
     * layout, and the list in that entry is not read here.
     */
    private Map<String, List<GroupMember>> filteredMembers;
    /**
     * Keyed by group id. The member list for a row's id is passed to highlightGroupMembers for the
     * two-line layout.
     */
    private Map<String, List<GroupMember>> groupMembers;

    public GroupFilterAdapter(String keyword, List<String> groupIds, Map<String, List<GroupMember>> filteredMembers, Map<String, List<GroupMember>> groupMembers) {
        this.groupIds = groupIds;
        this.filteredMembers = filteredMembers;
        this.groupMembers = groupMembers;
        this.keyword = keyword;
        pinyinHelper = PinyinHelper.getInstance();
    }

    @Override
    protected View createView(Context context, int positionId, ViewGroup container) {
        return null;
    }

    @Override
    protected void bindView(View view, int positionId, Object object) {

    }

    @Override
    public int getCount() {
        // Caps the rows at three: 5 ids give 3, 2 ids give 2, and a null list gives 0.
        int count = 0;
        if (groupIds != null) {
            if (groupIds.size() <= 3) {
                count = groupIds.size();
            } else {
                count = 3;
            }
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // A null list, or a position at or beyond the list size, yields null.
        if (groupIds != null && position < groupIds.size()) {
            return groupIds.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String groupId = (String) getItem(position);
        // Queries the database on every bind, on the calling thread. unique() gives the single
        // record with this id, or null when none matches.
        Groups groups = DBManager.getInstance().getDaoSession().getGroupsDao().queryBuilder().where(GroupsDao.Properties.GroupsId.eq(groupId)).unique();
        GroupFilterHolder holder;
        // A new row inflates the layout and caches its child views in a holder on the tag, and
        // recycled rows take that holder back.
        if (convertView == null) {
            holder = new GroupFilterHolder();
            convertView = View.inflate(MyApplication.getAppContext(), R.layout.item_filter_group_list, null);
            holder.avatarView = (SelectableRoundedImageView) convertView.findViewById(R.id.item_iv_group_image);
            holder.containsMemberLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_group_contains_member);
            holder.groupNameText = (TextView) convertView.findViewById(R.id.item_tv_group_name);
            holder.displayNameText = (TextView) convertView.findViewById(R.id.item_tv_friend_display_name);
            holder.groupNameSingleText = (TextView) convertView.findViewById(R.id.item_tv_group_name_single);
            convertView.setTag(holder);
        } else {
            holder = (GroupFilterHolder) convertView.getTag();
        }
        // With no matching record, the row is returned without its avatar or text being set.
        if (groups != null) {
            // The Groups record is cast to UserInfoBean to obtain its portrait URI.
            String avatarUrl = FriendManager.getInstance().getPortraitUriFromBean((UserInfoBean) groups);
            ImageLoader.getInstance().displayImage(avatarUrl, holder.avatarView, MyApplication.getAvatarOptions());
            List<GroupMember> members = groupMembers.get(groupId);
            // filteredMembers is checked first, so an id present in both maps shows the
            // single-line layout. If neither map has the id, visibility and text are left
            // unchanged.
            if (filteredMembers.get(groupId) != null) {
                holder.groupNameSingleText.setVisibility(View.VISIBLE);
                holder.containsMemberLayout.setVisibility(View.GONE);
                holder.groupNameSingleText.setText(pinyinHelper.highlightGroupName(keyword, groups.getName()));
            } else if (members != null){
                holder.containsMemberLayout.setVisibility(View.VISIBLE);
                holder.groupNameSingleText.setVisibility(View.GONE);
                // The group name is shown plain here; only the member names carry highlighting.
                holder.groupNameText.setText(groups.getName());
                holder.displayNameText.setText(pinyinHelper.highlightGroupMembers(keyword, members));
            }
        }
        return convertView;
    }

    /**
     * Caches the row's child views for reuse through the view tag.
     */
    class GroupFilterHolder {
        SelectableRoundedImageView avatarView;
        LinearLayout containsMemberLayout;
        TextView displayNameText;
        TextView groupNameText;
        TextView groupNameSingleText;
    }
}
