/*
 * Shows who has read one group message, passed as the "message" extra. Members are fetched from
 * FriendManager by the message's target id. showMembers drops the sender and splits the rest into
 * readers and others by the receipt's responder map. One adapter presents both lists as a single
 * list, readers first, through memberAt. readUsers defaults to an empty map, so a message without
 * receipt info lists every member as unread.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群消息的回执:群里除发送人外的每个人读了没有,已读的排在前面
 */
public class ReadReceiptDetailActivity extends BaseActivity {

    private final List<GroupMember> readers = new ArrayList<>();
    private final List<GroupMember> others = new ArrayList<>();
    /**
     * Keys are the user ids that responded to the receipt. Only the keys are used here; the Long
     * values are never read.
     */
    private Map<String, Long> readUsers = new HashMap<>();
    private MemberAdapter adapter;
    private Message message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i18_activity_read_receipt_detail);
        findViewById(R.id.tv_receipt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        message = getIntent().getParcelableExtra("message");
        ((TextView) findViewById(R.id.tv_receipt_content)).setText(PinyinHelper.getInstance().highlightMessage("", message.getContent()));
        // Without receipt info the empty default map stays in place.
        if (message.getReadReceiptInfo() != null && message.getReadReceiptInfo().getRespondUserIdList() != null) {
            readUsers = message.getReadReceiptInfo().getRespondUserIdList();
        }
        adapter = new MemberAdapter(this);
        ((ListView) findViewById(R.id.lv_receipt_members)).setAdapter(adapter);
        // The member list arrives later; until then the adapter shows zero rows.
        FriendManager.getInstance().getGroupMembers(message.getTargetId(), new FriendManager.Callback2<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> members) {
                showMembers(members);
            }

            @Override
            public void onError(String errorMsg) {
                messageHelper.showError(context, errorMsg);
            }
        });
    }

    private void showMembers(List<GroupMember> members) {
        // Clearing first keeps a second callback from duplicating rows.
        readers.clear();
        others.clear();
        // With no sender id on the message, it is treated as sent by the current user, who is then
        // left out of the list.
        String sender = message.getSenderUserId() != null ? message.getSenderUserId() : RongIM.getInstance().getCurrentUserId();
        for (GroupMember member : members) {
            if (member.getUserId().equals(sender)) {
                continue;
            }
            (readUsers.containsKey(member.getUserId()) ? readers : others).add(member);
        }
        ((TextView) findViewById(R.id.tv_receipt_count)).setText(readers.size() + "人已读," + others.size() + "人未读");
        // getCount and memberAt read both lists directly, so this single refresh is enough.
        adapter.notifyDataSetChanged();
    }

    private GroupMember memberAt(int position) {
        // Treats readers followed by others as one list. With 3 readers and 2 others, position 4
        // gives others.get(1).
        return position < readers.size() ? readers.get(position) : others.get(position - readers.size());
    }

    private class MemberAdapter extends BaseAdapter {
        private final Context context;

        MemberAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return readers.size() + others.size();
        }

        @Override
        public Object getItem(int position) {
            return memberAt(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position stands in as one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.i18_item_group_member, parent, false);
            }
            GroupMember member = memberAt(position);
            // The name prefers the local friend's display name, then the group display name, then
            // the plain name.
            Friend friend = FriendManager.getInstance().getFriendById(member.getUserId());
            String name = friend != null && !TextUtils.isEmpty(friend.getDisplayName()) ? friend.getDisplayName()
                    : !TextUtils.isEmpty(member.getDisplayName()) ? member.getDisplayName() : member.getName();
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_member_avatar)).setImageURI(FriendManager.getInstance().getPortraitUri(member));
            ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(name);
            TextView state = (TextView) convertView.findViewById(R.id.tv_member_detail);
            // Forced visible on every bind, including recycled views.
            state.setVisibility(View.VISIBLE);
            // Uses the same boundary as memberAt, so the first readers.size() rows say read.
            state.setText(position < readers.size() ? "已读" : "未读");
            return convertView;
        }
    }
}
