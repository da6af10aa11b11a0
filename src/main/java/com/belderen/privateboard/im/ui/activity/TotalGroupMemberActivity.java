/*
 * Lists every member of the group given by the "targetId" extra and narrows the list as the search
 * text changes. getGroupMembers fills members and puts the count in the title. filter then copies
 * the matching members into shown, which the adapter and the row taps read. Tapping a row opens
 * IMFriendDetailsActivity with that member's user id.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityTotalGroupMemberBinding;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.im.FriendManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部群成员:列出群里的每个人,可按名字(备注名、群昵称、拼音)筛选,点一个人看其详情
 */
public class TotalGroupMemberActivity extends BaseActivity {

    private ActivityTotalGroupMemberBinding binding;
    /**
     * Empty until getGroupMembers answers, then replaced by the returned list.
     */
    private List<GroupMember> members = new ArrayList<>();
    /**
     * Matching subset of members. Row positions index into this list.
     */
    private final List<GroupMember> shown = new ArrayList<>();
    private MemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_total_group_member);
        setupTopBar(binding.commonTopBar);
        binding.commonTopBar.tvTitle.setText(getString(R.string.group_member_size));
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MemberAdapter(this);
        binding.totalListView.setAdapter(adapter);
        binding.totalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, IMFriendDetailsActivity.class);
                // Reads shown, not members, because the row positions follow the filtered list.
                intent.putExtra("userId", shown.get(position).getUserId());
                startActivity(intent);
            }
        });
        binding.groupMemberSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        String groupId = getIntent().getStringExtra("targetId");
        FriendManager.getInstance().getGroupMembers(groupId, new FriendManager.Callback2<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> data) {
                members = data;
                // The count is taken from the whole group, so a search does not change it. For
                // example, 12 members gives the title text followed by "(12)".
                binding.commonTopBar.tvTitle.setText(getString(R.string.group_member_size) + "(" + data.size() + ")");
                // Applies any text typed before the members arrived.
                filter(binding.groupMemberSearch.getText().toString().trim());
            }

            @Override
            public void onError(String errorMsg) {
                // On error the list stays empty and the title carries no count.
                messageHelper.showError(context, errorMsg);
            }
        });
    }

    /**
     * 显示的名字:好友的备注名,其次群昵称,再次名字
     */
    private String nameOf(GroupMember member) {
        Friend friend = FriendManager.getInstance().getFriendById(member.getUserId());
        if (friend != null && !TextUtils.isEmpty(friend.getDisplayName())) {
            return friend.getDisplayName();
        }
        return !TextUtils.isEmpty(member.getDisplayName()) ? member.getDisplayName() : member.getName();
    }

    private void filter(String keyword) {
        shown.clear();
        // Key and fields are both lowercased, and any of the four fields may contain the key. For
        // example, "Zh" matches a name spelling of "zhangsan". An empty key keeps every member.
        String key = keyword.toLowerCase();
        for (GroupMember member : members) {
            if (key.isEmpty() || contains(nameOf(member), key) || contains(member.getName(), key)
                    || contains(member.getNameSpelling(), key) || contains(member.getDisplayNameSpelling(), key)) {
                shown.add(member);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static boolean contains(String text, String key) {
        // A null field never matches.
        return text != null && text.toLowerCase().contains(key);
    }

    private class MemberAdapter extends BaseAdapter {
        private final Context context;

        MemberAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the avatar and name are set again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.i18_item_group_member, parent, false);
            }
            GroupMember member = shown.get(position);
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_member_avatar))
                    .setImageURI(FriendManager.getInstance().getPortraitUri(member));
            ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(nameOf(member));
            return convertView;
        }
    }
}
