/*
 * Shows at most three friends from a search result as list rows, each with an avatar and the
 * friend's names, with the keyword highlighted by PinyinHelper. The keyword and friend list are
 * fixed at construction. getCount caps the row count and getItem maps a row to its Friend. getView
 * builds or reuses the row view through a holder kept in the view's tag, then fills it, so rows
 * are built entirely in getView rather than through the template's createView and bindView.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.im.ui.widget.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class FriendFilterAdapter extends TemplateListAdapter{
    /**
     * Search text passed to every highlight call, so the matched parts of the names stand out.
     */
    private String keyword;
    private PinyinHelper pinyinHelper;
    private List<Friend> friends;

    public FriendFilterAdapter(String keyword, List<Friend> friends) {
        this.keyword = keyword;
        this.friends = friends;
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
        // Caps the list at three rows: 5 friends give 3, 2 friends give 2, and a null list gives
        // 0.
        int count = 0;
        if (friends != null) {
            if (friends.size() <= 3) {
                count = friends.size();
            } else {
                count = 3;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // A null list, or a position at or beyond the list size, yields null.
        if (friends != null && position < friends.size()) {
            return friends.get(position);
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
        FriendFilterHolder holder;
        Friend friend = (Friend) getItem(position);
        // A fresh row inflates the layout once and stores its child views in a holder on the
        // view's tag. A recycled row takes that holder back from the tag, so both paths depend on
        // the same layout.
        if(convertView == null){
            holder = new FriendFilterHolder();
            convertView = View.inflate(MyApplication.getAppContext(), R.layout.item_filter_friend_list, null);
            holder.avatarView = (SelectableRoundedImageView) convertView.findViewById(R.id.item_aiv_friend_image);
            holder.nameLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_friend_name);
            holder.displayNameText = (TextView) convertView.findViewById(R.id.item_tv_friend_display_name);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_tv_friend_name);
            holder.singleNameText = (TextView) convertView.findViewById(R.id.item_tv_friend_name_single);
            convertView.setTag(holder);
        } else {
            holder = (FriendFilterHolder) convertView.getTag();
        }
        // The Friend is cast to UserInfo to look up the portrait URI, which the image loader then
        // loads into the avatar using the app's avatar options.
        String avatarUrl = FriendManager.getInstance().getPortraitUri((UserInfo) friend);
        ImageLoader.getInstance().displayImage(avatarUrl, holder.avatarView, MyApplication.getAvatarOptions());
        // A non-empty display name selects the two-line layout, with the display name over the
        // name and both highlighted. Otherwise a non-empty name alone selects the single-line
        // layout. Visibility is set in each branch because a recycled row may come from the other
        // layout.
        if (!TextUtils.isEmpty(friend.getDisplayName())) {
            holder.singleNameText.setVisibility(View.GONE);
            holder.nameLayout.setVisibility(View.VISIBLE);
            holder.displayNameText.setText(pinyinHelper.highlightDisplayName(keyword, friend.getDisplayName()));
            holder.nameText.setText(pinyinHelper.highlightName(keyword, friend.getName()));
        } else if (!TextUtils.isEmpty(friend.getName())){
            holder.nameLayout.setVisibility(View.GONE);
            holder.singleNameText.setVisibility(View.VISIBLE);
            holder.singleNameText.setText(pinyinHelper.highlightName(keyword, friend.getName()));
        }
        return convertView;
    }

    /**
     * Caches the row's child views so getView looks them up only when it inflates a new row.
     */
    class FriendFilterHolder {
        SelectableRoundedImageView avatarView;
        LinearLayout nameLayout;
        TextView displayNameText;
        TextView nameText;
        TextView singleNameText;
    }
}
