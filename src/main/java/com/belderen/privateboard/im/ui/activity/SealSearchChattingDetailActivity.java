/*
 * Searches one conversation's recent messages for a keyword and lists the matches with the
 * sender's avatar, name and highlighted text. Tapping any row opens the conversation. The intent
 * must carry "searchConversationResult"; "filterString" and "filterMessages" are optional.
 * Pre-matched messages are shown directly; otherwise a search runs on the initial keyword. After
 * that, each edit calls search, which fetches up to MAX_SEARCHED latest messages and filters them
 * in memory. The keyword field always holds the latest query and serves two purposes: dropping
 * stale callbacks and highlighting rows.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.model.SealSearchConversationResult;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.im.ui.widget.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 一个会话中匹配关键字的消息:从搜索页进来时带着关键字,从聊天详情进来时关键字为空,由用户输入;
 * 点一条消息打开该会话
 */
public class SealSearchChattingDetailActivity extends BaseActivity {

    /** 在会话最近的多少条消息中查找 */
    private static final int MAX_SEARCHED = 1000;

    /**
     * The adapter's backing list, replaced as a whole by showMessages.
     */
    private final List<Message> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private Conversation conversation;
    private String title;
    /**
     * Read by getView for highlighting, so it has to be the query that produced the listed
     * messages.
     */
    private String keyword = "";
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i18_activity_seal_search);
        findViewById(R.id.tv_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Not null-checked, so callers must always supply this extra.
        SealSearchConversationResult result = getIntent().getParcelableExtra("searchConversationResult");
        conversation = result.getConversation();
        // Falls back to the target id when the result carries no title.
        title = !TextUtils.isEmpty(result.getTitle()) ? result.getTitle() : conversation.getTargetId();
        ((TextView) findViewById(R.id.tv_search_title)).setText("“" + title + "”的聊天记录");
        emptyView = findViewById(R.id.tv_search_empty);

        ListView listView = (ListView) findViewById(R.id.lv_search_result);
        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same conversation; the tapped message itself is not passed
                // on.
                RongIM.getInstance().startConversation(SealSearchChattingDetailActivity.this,
                        conversation.getConversationType(), conversation.getTargetId(), title);
            }
        });

        EditText keywordEdit = (EditText) findViewById(R.id.et_search_keyword);
        String filterString = getIntent().getStringExtra("filterString");
        ArrayList<Message> filterMessages = getIntent().getParcelableArrayListExtra("filterMessages");
        if (!TextUtils.isEmpty(filterString)) {
            // The text is set before the watcher is attached further down, so prefilling does not
            // trigger a second search.
            keywordEdit.setText(filterString);
            keywordEdit.setSelection(filterString.length());
        }
        if (filterMessages != null && !filterMessages.isEmpty()) {
            // Set directly here because search is skipped, and the rows still need the caller's
            // keyword for highlighting.
            keyword = filterString == null ? "" : filterString;
            showMessages(filterMessages);
        } else {
            // A null or empty keyword clears the list and hides the empty view, which is how the
            // screen opens when reached from the chat detail.
            search(filterString == null ? "" : filterString);
        }
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so typing only spaces counts as an empty query and clears the list.
                search(s.toString().trim());
            }
        });
    }

    private void search(final String text) {
        // keyword is updated before the request is sent, so callbacks from earlier requests fail
        // the equals check in their callbacks.
        keyword = text;
        if (TextUtils.isEmpty(text)) {
            showMessages(new ArrayList<Message>());
            // showMessages has just shown the empty view for an empty list. It is hidden again
            // because a blank query is not "no results".
            emptyView.setVisibility(View.GONE);
            return;
        }
        // Each query fetches afresh. After typing "ab" then "abc", two requests are in flight; if
        // the "ab" reply arrives last, keyword is already "abc" and that reply is ignored.
        RongIMClient.getInstance().getLatestMessages(conversation.getConversationType(), conversation.getTargetId(),
                MAX_SEARCHED, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> latest) {
                        // A slower answer for an older keyword is dropped.
                        if (text.equals(keyword)) {
                            showMessages(matching(latest, text));
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // A failure shows an empty list, but only when it belongs to the current
                        // query.
                        if (text.equals(keyword)) {
                            showMessages(new ArrayList<Message>());
                        }
                    }
                });
    }

    /**
     * The messages whose searchable words hold the keyword, the newest first.
     */
    private static List<Message> matching(List<Message> latest, String text) {
        // Both sides are lowercased in the default locale, so the match ignores case: "Hel"
        // matches a word "hello".
        String needle = text.toLowerCase(Locale.getDefault());
        List<Message> found = new ArrayList<>();
        for (Message message : latest) {
            // Messages with no content, or whose content has no searchable words, can never match.
            List<String> words = message.getContent() == null ? null : message.getContent().getSearchableWord();
            if (words == null) {
                continue;
            }
            for (String word : words) {
                if (word != null && word.toLowerCase(Locale.getDefault()).contains(needle)) {
                    // Inserting at index 0 reverses the received order: matches m1, m2, m3 come
                    // out as m3, m2, m1.
                    found.add(0, message);
                    // Stops at the first matching word, so each message is added at most once.
                    break;
                }
            }
        }
        return found;
    }

    private void showMessages(List<Message> found) {
        messages.clear();
        // A null list is treated as empty.
        if (found != null) {
            messages.addAll(found);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class MessageAdapter extends BaseAdapter {
        private final Context context;

        MessageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_filter_chatting_records_list, null);
            }
            Message message = messages.get(position);
            String senderId = message.getSenderUserId();
            // The sender id stands in as the name when no better name is found.
            String name = senderId;
            String portrait = null;
            Friend friend = FriendManager.getInstance().getFriendById(senderId);
            // Friend serves as UserInfo; the SDK's user cache is consulted only for non-friends.
            UserInfo userInfo = friend != null ? friend : RongUserInfoManager.getInstance().getUserInfo(senderId);
            // A friend's non-empty display name beats the user info name.
            if (friend != null && !TextUtils.isEmpty(friend.getDisplayName())) {
                name = friend.getDisplayName();
            } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                name = userInfo.getName();
            }
            if (userInfo != null) {
                // The portrait stays null when the sender is unknown to both sources.
                portrait = FriendManager.getInstance().getPortraitUri(userInfo);
            }
            ImageLoader.getInstance().displayImage(portrait,
                    (SelectableRoundedImageView) convertView.findViewById(R.id.item_iv_record_image), MyApplication.getAvatarOptions());
            ((TextView) convertView.findViewById(R.id.item_tv_chat_name)).setText(name);
            ((TextView) convertView.findViewById(R.id.item_tv_chatting_records_detail))
                    .setText(PinyinHelper.getInstance().highlightMessage(keyword, message.getContent()));
            return convertView;
        }
    }
}
