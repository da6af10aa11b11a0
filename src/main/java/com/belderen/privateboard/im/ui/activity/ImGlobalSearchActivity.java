/*
 * Searches the local friend and group tables and the IM's message history each time the input
 * changes, and shows all hits in one list. rows is a mixed list of String headers, Friend, Groups
 * and SealSearchConversationResult items. search rebuilds it straight away from the local
 * database, then appends chat records when the asynchronous IM search answers. keyword holds the
 * latest query and is shared by the stale-answer check, the adapter's highlighting and the extra
 * passed to the detail page. A tap goes through open, which starts a private chat, a group chat or
 * a single conversation, or opens a per-conversation message list.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityImGlobalSearchBinding;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.FriendDao;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.db.GroupMemberDao;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.db.GroupsDao;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.model.SealSearchConversationResult;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.dao.query.QueryBuilder;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息页的搜索:在本地的好友、群组(按群名或成员名)和聊天记录中找关键字,边输入边搜。
 * 点好友或群开始聊天;点聊天记录,只有一条匹配时打开会话,多条时列出该会话中匹配的消息。
 */
public class ImGlobalSearchActivity extends BaseActivity {

    /** Passed as "flag" to the message list, as the app's search page does. */
    private static final int SEARCH_FLAG = 1;

    private ActivityImGlobalSearchBinding binding;
    /**
     * The adapter's backing list. Each element's type decides both its view type and what a tap on
     * it opens.
     */
    private final List<Object> rows = new ArrayList<>();
    private ResultAdapter adapter;
    /**
     * The last trimmed query. It starts empty so the adapter and the no-result text never see a
     * null keyword.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_im_global_search);
        adapter = new ResultAdapter();
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(adapter);
        binding.actionButton.setText("取消");
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hidden until the input holds non-blank text; afterTextChanged keeps it in step.
        binding.clearButton.setVisibility(View.GONE);
        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires afterTextChanged with empty text, which empties the list through
                // search.
                binding.searchInput.setText("");
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed so that a query of only spaces counts as empty and shows nothing.
                String text = s.toString().trim();
                binding.clearButton.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                search(text);
            }
        });
        binding.searchInput.requestFocus();
    }

    private void search(final String text) {
        keyword = text;
        // Cleared before the empty check, so erasing the query also empties the list.
        rows.clear();
        if (text.isEmpty()) {
            // An empty query shows neither results nor the no-result message.
            binding.noResultText.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        List<Friend> friends = searchFriends(text);
        if (!friends.isEmpty()) {
            // Headers are plain Strings in rows, and the adapter renders any String as a header.
            // Sections always come in the order contacts, groups, chat records.
            rows.add("联系人");
            rows.addAll(friends);
        }
        List<Groups> groups = searchGroups(text);
        if (!groups.isEmpty()) {
            rows.add("群组");
            rows.addAll(groups);
        }
        // Local hits are shown at once, before the slower IM search. With none, the no-result text
        // appears and may be replaced when records arrive.
        showRows();
        // With no current IM user the message search is skipped, leaving only local hits.
        if (TextUtils.isEmpty(RongIM.getInstance().getCurrentUserId())) {
            return;
        }
        // Only private and group conversations, and only the three listed message types, are
        // searched.
        RongIMClient.getInstance().searchConversations(text, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,
                        Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg", "RC:ImgTextMsg", "RC:FileMsg"},
                new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> results) {
                        // A slower answer for an older keyword is dropped.
                        if (text.equals(keyword) && results != null && !results.isEmpty()) {
                            // Records are appended to the rows built for this same keyword.
                            // Example: the user types "ab" then "abc"; if the "ab" answer arrives
                            // after keyword became "abc", the check above drops it, so old records
                            // never join the new list.
                            rows.add("聊天记录");
                            for (SearchConversationResult result : results) {
                                rows.add(toSealResult(result));
                            }
                            showRows();
                        }
                    }

                    // Errors are ignored, and the local hits already shown stay.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    private void showRows() {
        // When empty, the message puts the keyword between the two string resources.
        binding.noResultText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        if (rows.isEmpty()) {
            binding.noResultText.setText(getString(R.string.ac_search_no_result_pre) + keyword + getString(R.string.ac_search_no_result_suffix));
        }
        adapter.notifyDataSetChanged();
    }

    private static List<Friend> searchFriends(String text) {
        QueryBuilder<Friend> qb = DBManager.getInstance().getDaoSession().getFriendDao().queryBuilder();
        // Names and display names match anywhere, but their spellings match only as a prefix. For
        // a spelling "zhangsan", "zhang" matches through that field but "san" does not. Results
        // sort ascending by display-name spelling, then name spelling.
        return qb.where(qb.or(FriendDao.Properties.Name.like("%" + text + "%"), FriendDao.Properties.DisplayName.like("%" + text + "%"),
                FriendDao.Properties.NameSpelling.like(text + "%"), FriendDao.Properties.DisplayNameSpelling.like(text + "%")))
                .orderAsc(FriendDao.Properties.DisplayNameSpelling, FriendDao.Properties.NameSpelling).list();
    }

    /**
     * Groups whose name matches, then groups with a matching member, each once.
     */
    private static List<Groups> searchGroups(String text) {
        // Keyed by group id in insertion order, so name matches come first and each group appears
        // once.
        Map<String, Groups> found = new LinkedHashMap<>();
        for (Groups group : DBManager.getInstance().getDaoSession().getGroupsDao().queryBuilder()
                .where(GroupsDao.Properties.Name.like("%" + text + "%")).list()) {
            found.put(group.getGroupsId(), group);
        }
        QueryBuilder<GroupMember> qb = DBManager.getInstance().getDaoSession().getGroupMemberDao().queryBuilder();
        for (GroupMember member : qb.where(qb.or(GroupMemberDao.Properties.GroupNameSpelling.like(text + "%"),
                GroupMemberDao.Properties.Name.like("%" + text + "%"), GroupMemberDao.Properties.NameSpelling.like(text + "%"),
                GroupMemberDao.Properties.DisplayName.like("%" + text + "%"), GroupMemberDao.Properties.DisplayNameSpelling.like(text + "%"))).list()) {
            // A group already found by name or through an earlier member is not looked up again.
            // For example, a group whose name and two members all match is listed once, at its
            // name-match place.
            if (!found.containsKey(member.getGroupId())) {
                // A member gives only a group id. The group comes from FriendManager, and the
                // member is dropped when that returns null.
                Groups group = FriendManager.getInstance().getGroupById(member.getGroupId());
                if (group != null) {
                    found.put(group.getGroupsId(), group);
                }
            }
        }
        return new ArrayList<>(found.values());
    }

    /**
     * The conversation's title and portrait: a friend's note name, a group's name, the IM's user
     * info, else its id.
     */
    private static SealSearchConversationResult toSealResult(SearchConversationResult result) {
        SealSearchConversationResult seal = new SealSearchConversationResult();
        Conversation conversation = result.getConversation();
        seal.setConversation(conversation);
        seal.setMatchCount(result.getMatchCount());
        String targetId = conversation.getTargetId();
        seal.setId(targetId);
        // The title starts as the id and is replaced only when a better name is found, so every
        // result has a title.
        seal.setTitle(targetId);
        FriendManager manager = FriendManager.getInstance();
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Groups group = manager.getGroupById(targetId);
            if (group != null) {
                seal.setTitle(group.getName());
                seal.setPortraitUri(manager.getPortraitUri(group));
            }
        } else {
            Friend friend = manager.getFriendById(targetId);
            // A friend serves as its own UserInfo; otherwise the IM's user cache is asked.
            UserInfo info = friend != null ? friend : RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (info != null) {
                // A friend's non-empty display name wins over the user name.
                seal.setTitle(friend != null && !TextUtils.isEmpty(friend.getDisplayName()) ? friend.getDisplayName() : info.getName());
                seal.setPortraitUri(manager.getPortraitUri(info));
            }
        }
        return seal;
    }

    private void open(Object row) {
        if (row instanceof Friend) {
            Friend friend = (Friend) row;
            RongIM.getInstance().startPrivateChat(this, friend.getUserId(), nameOf(friend));
        } else if (row instanceof Groups) {
            Groups group = (Groups) row;
            RongIM.getInstance().startGroupChat(this, group.getGroupsId(), group.getName());
        } else if (row instanceof SealSearchConversationResult) {
            SealSearchConversationResult result = (SealSearchConversationResult) row;
            Conversation conversation = result.getConversation();
            // One match opens the conversation itself. More matches open a list of the matching
            // messages, passing the keyword, the result and the flag.
            if (result.getMatchCount() == 1) {
                RongIM.getInstance().startConversation(this, conversation.getConversationType(), conversation.getTargetId(), result.getTitle());
            } else {
                Intent intent = new Intent(this, SealSearchChattingDetailActivity.class);
                intent.putExtra("filterString", keyword);
                intent.putExtra("searchConversationResult", result);
                intent.putExtra("flag", SEARCH_FLAG);
                startActivity(intent);
            }
        }
    }

    private static String nameOf(Friend friend) {
        // Uses the display name when set, else the plain name. It feeds both the chat title and
        // the list text.
        return !TextUtils.isEmpty(friend.getDisplayName()) ? friend.getDisplayName() : friend.getName();
    }

    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

        @Override
        public int getItemViewType(int position) {
            // Any String row is a section header; every other row uses the member-item layout.
            return rows.get(position) instanceof String ? TYPE_HEADER : TYPE_ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_HEADER) {
                TextView header = new TextView(parent.getContext());
                // 10dp in pixels. The header gets 1.5 times that on the left and half on the
                // bottom. Example: at a density of 2, padding is 20, so the padding is left 30,
                // top 20, right 20, bottom 10.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
                header.setPadding(padding + padding / 2, padding, padding, padding / 2);
                header.setTextColor(Color.parseColor("#999999"));
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view = header;
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i18_item_group_member, parent, false);
            }
            // An empty anonymous holder is enough because child views are found by id on each
            // bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Object row = rows.get(position);
            if (row instanceof String) {
                ((TextView) holder.itemView).setText((String) row);
                return;
            }
            SimpleDraweeView avatar = (SimpleDraweeView) holder.itemView.findViewById(R.id.iv_member_avatar);
            TextView name = (TextView) holder.itemView.findViewById(R.id.tv_member_name);
            TextView detail = (TextView) holder.itemView.findViewById(R.id.tv_member_detail);
            // Hidden first because holders are recycled: a view that showed a chat record may now
            // show a friend or group.
            detail.setVisibility(View.GONE);
            PinyinHelper pinyin = PinyinHelper.getInstance();
            if (row instanceof Friend) {
                Friend friend = (Friend) row;
                avatar.setImageURI(FriendManager.getInstance().getPortraitUri(friend));
                name.setText(pinyin.highlightName(keyword, nameOf(friend)));
            } else if (row instanceof Groups) {
                Groups group = (Groups) row;
                avatar.setImageURI(FriendManager.getInstance().getPortraitUri(group));
                name.setText(pinyin.highlightGroupName(keyword, group.getName()));
            } else {
                SealSearchConversationResult result = (SealSearchConversationResult) row;
                Conversation conversation = result.getConversation();
                // Group portraits come from the local group and private ones from the IM user
                // cache, looked up at bind time rather than taken from the result.
                String portrait = conversation.getConversationType() == Conversation.ConversationType.GROUP
                        ? FriendManager.getInstance().getPortraitUri(FriendManager.getInstance().getGroupById(conversation.getTargetId()))
                        : FriendManager.getInstance().getPortraitUri(RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId()));
                avatar.setImageURI(portrait);
                name.setText(result.getTitle());
                detail.setVisibility(View.VISIBLE);
                // A single match shows the conversation's latest message with the keyword
                // highlighted. Several matches show their count through the
                // search_item_chat_records string.
                detail.setText(result.getMatchCount() == 1 ? pinyin.highlightMessage(keyword, conversation.getLatestMessage())
                        : getResources().getString(R.string.search_item_chat_records, result.getMatchCount()));
            }
            // The row is captured as final, so a tap opens what this position held when it was
            // bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(row);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
