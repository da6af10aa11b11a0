/*
 * Shows up to three chat-history search hits, one row per conversation, after turning each
 * SearchConversationResult into a SealSearchConversationResult at construction. For each row
 * getView resolves a title and a portrait. Private chats look first in the local friend table,
 * then at the logged-in user stored in the "config" preferences, then at the RongUserInfoManager
 * cache; group chats look in the local groups table. The resolved id, title and portrait URI are
 * written back onto the list element, so an element carries them only after its row has been
 * rendered. The detail line either highlights the keyword in the single matching message or shows
 * a match count.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.FriendDao;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.db.GroupsDao;
import com.belderen.privateboard.db.UserInfoBean;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.model.SealSearchConversationResult;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.im.ui.widget.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordsAdapter extends TemplateListAdapter {
    /**
     * Built once by toSealResults and never replaced; getView fills in id, title and portrait on
     * its elements.
     */
    private List<SealSearchConversationResult> chatResults;
    private String keyword;
    private PinyinHelper pinyinHelper;
    public ChatRecordsAdapter(String keyword, List<SearchConversationResult> chatResults) {
        this.chatResults = toSealResults(chatResults);
        this.keyword = keyword;
        pinyinHelper = PinyinHelper.getInstance();
    }

    @Override
    public int getCount() {
        int count = 0;
        if (chatResults != null) {
            // Caps the list at three rows: 7 results give 3 rows, 2 results give 2, and a null
            // list gives 0.
            count = chatResults.size() > 3?3:chatResults.size();
        }
        return count;
    }

    @Override
    protected View createView(Context context, int position, ViewGroup parent) {
        return null;
    }

    @Override
    public Object getItem(int position) {
        Object obj = null;
        // Returns null for a position beyond the list instead of throwing.
        if(chatResults != null && position < chatResults.size()){
            obj = chatResults.get(position);
        }
        return obj;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns a View that displays the data at the specified position in the data set.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatRecordsAdapter.ViewHolder holder;
        // This element is mutated below, so the same object later handed out by getItem carries
        // the resolved id, title and portrait.
        SealSearchConversationResult item = (SealSearchConversationResult) getItem(position);
        Conversation conversation = item.getConversation();
        int count = item.getMatchCount();

        // A row is inflated only when there is no view to reuse; the holder stored as the tag
        // spares repeated findViewById calls on reuse.
        if (convertView == null) {
            holder = new ChatRecordsAdapter.ViewHolder();
            convertView = View.inflate(MyApplication.getAppContext(), R.layout.item_filter_chatting_records_list, null);
            holder.portrait = (SelectableRoundedImageView) convertView.findViewById(R.id.item_iv_record_image);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_chatting_records_detail);
            holder.chatName = (TextView) convertView.findViewById(R.id.item_tv_chat_name);
            holder.recordsDetail = (TextView) convertView.findViewById(R.id.item_tv_chatting_records_detail);
            convertView.setTag(holder);
        } else {
            holder = (ChatRecordsAdapter.ViewHolder) convertView.getTag();
        }

        if(conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // The friend is looked up by the conversation's target id; unique() gives null when
            // there is no match, which sends control to the next fallback.
            Friend friend = DBManager.getInstance().getDaoSession().getFriendDao()
                    .queryBuilder()
                    .where(FriendDao.Properties.UserId.eq(conversation.getTargetId()))
                    .unique();
            // Login id, nickname and portrait are read with empty defaults when the entries are
            // missing.
            SharedPreferences nickName = MyApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE );
            String loginid = nickName.getString( "loginid", "" );
            String loginnickname = nickName.getString( "loginnickname", "" );
            String loginPortraitUri = nickName.getString( "loginPortrait", "" );
            if (friend != null) {
                item.setId(friend.getUserId());
                String portraitUri = FriendManager.getInstance().getPortraitUri((UserInfo) friend);
                item.setPortraitUri(portraitUri);
                ImageLoader.getInstance().displayImage(portraitUri, holder.portrait, MyApplication.getAvatarOptions());

                // A non-empty display name wins over the friend's plain name.
                if (!TextUtils.isEmpty(friend.getDisplayName())) {
                    item.setTitle(friend.getDisplayName());
                    holder.chatName.setText(friend.getDisplayName());
                } else {
                    item.setTitle(friend.getName());
                    holder.chatName.setText(friend.getName());
                }
            } else if (conversation.getTargetId().equals(loginid)) {
                item.setId(loginid);
                UserInfo mUserInfo = new UserInfo(loginid, loginnickname, Uri.parse(loginPortraitUri));
                String portraitUri = FriendManager.getInstance().getPortraitUri(mUserInfo);
                item.setPortraitUri(portraitUri);
                ImageLoader.getInstance().displayImage(portraitUri, holder.portrait, MyApplication.getAvatarOptions());

                // Falls back to the login id as the title when no nickname is stored.
                if (!TextUtils.isEmpty(loginnickname)) {
                    item.setTitle(loginnickname);
                    holder.chatName.setText(loginnickname);
                } else {
                    item.setTitle(loginid);
                    holder.chatName.setText(loginid);
                }
            } else {
                // Last fallback for private chats is the IM SDK's user cache, which can return
                // null.
                UserInfo mUserInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                String portraitUri = FriendManager.getInstance().getPortraitUri(mUserInfo);
                item.setPortraitUri(portraitUri);
                ImageLoader.getInstance().displayImage(portraitUri, holder.portrait, MyApplication.getAvatarOptions());

                item.setId(conversation.getTargetId());
                if (mUserInfo != null) {
                    if (!TextUtils.isEmpty(mUserInfo.getName())) {
                        item.setTitle(mUserInfo.getName());
                        holder.chatName.setText(mUserInfo.getName());
                    } else {
                        item.setTitle(mUserInfo.getUserId());
                        holder.chatName.setText(mUserInfo.getUserId());
                    }

                } else {
                    // With no user info at all, the raw target id serves as both id and title.
                    item.setId(conversation.getTargetId());
                    item.setTitle(conversation.getTargetId());
                    holder.chatName.setText(conversation.getTargetId());
                }
            }

        }
        // Checked separately from the private branch; a conversation of any other type leaves the
        // name and portrait views as they were.
        if(conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Groups group = DBManager.getInstance().getDaoSession().getGroupsDao()
                    .queryBuilder()
                    .where(GroupsDao.Properties.GroupsId.eq(conversation.getTargetId()))
                    .unique();
            if (group != null) {
                item.setId(group.getGroupsId());
                String portraitUri = FriendManager.getInstance().getPortraitUri((UserInfoBean) group);
                // The item's portrait URI is overwritten only when one was found, but the image
                // view is still asked to load whatever value came back.
                if (!TextUtils.isEmpty(portraitUri)) {
                    item.setPortraitUri(portraitUri);
                }
                ImageLoader.getInstance().displayImage(portraitUri, holder.portrait, MyApplication.getAvatarOptions());

                if (!TextUtils.isEmpty(group.getName())) {
                    item.setTitle(group.getName());
                    holder.chatName.setText(group.getName());
                } else {
                    item.setTitle(group.getGroupsId());
                    holder.chatName.setText(group.getGroupsId());
                }
            }

        }

        // Exactly one hit shows the conversation's latest message with the keyword highlighted;
        // any other count, e.g. 4, shows the search_item_chat_records string formatted with 4.
        if(count==1){
            holder.recordsDetail.setText(pinyinHelper.highlightMessage(keyword,item.getConversation().getLatestMessage()));
        }else {
            holder.recordsDetail.setText(MyApplication.getAppContext().getResources().getString(R.string.search_item_chat_records, count));
        }

        return convertView;

    }

    @Override
    protected void bindView(View view, int position, Object object) {

    }

    class ViewHolder {
        SelectableRoundedImageView portrait;
        LinearLayout detailLayout;
        TextView chatName;
        TextView recordsDetail;
    }

    /**
     * Copies only the conversation and match count into the app's own result type. The input must
     * not be null, because the for-each loop would throw; an empty input gives an empty list and
     * so zero rows.
     */
    private List<SealSearchConversationResult> toSealResults(List<SearchConversationResult> res){
        List<SealSearchConversationResult> srs = new ArrayList<>();
        for (SearchConversationResult r: res){
            SealSearchConversationResult sr = new SealSearchConversationResult();
            sr.setConversation(r.getConversation());
            sr.setMatchCount(r.getMatchCount());
            srs.add(sr);
        }
        return srs;
    }
}
