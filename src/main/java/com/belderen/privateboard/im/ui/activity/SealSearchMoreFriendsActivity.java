/*
 * Lists every friend that matched the search keyword, taken from the "filterFriendList" extra. The
 * keyword is shown in a disabled field, and tapping a friend starts a private chat with them.
 */
package com.belderen.privateboard.im.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.adapter.FriendFilterAdapter;
import com.belderen.privateboard.db.Friend;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果中的全部联系人(搜索页只显示前三个),点一个人与其单聊
 */
public class SealSearchMoreFriendsActivity extends BaseActivity {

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
        // May be null; it is shown and passed to the adapter as is.
        String keyword = getIntent().getStringExtra("filterString");
        EditText keywordEdit = (EditText) findViewById(R.id.et_search_keyword);
        keywordEdit.setText(keyword);
        keywordEdit.setEnabled(false);
        ((TextView) findViewById(R.id.tv_search_title)).setText("联系人");

        ArrayList<Friend> found = getIntent().getParcelableArrayListExtra("filterFriendList");
        // A missing extra becomes an empty list, and the empty view is shown.
        final List<Friend> friends = found != null ? found : new ArrayList<Friend>();
        ListView listView = (ListView) findViewById(R.id.lv_search_result);
        findViewById(R.id.tv_search_empty).setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
        // getCount is overridden to the full list size so every friend appears.
        listView.setAdapter(new FriendFilterAdapter(keyword, friends) {
            @Override
            public int getCount() {
                return friends.size();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the same list the adapter was built from, so positions line up.
                Friend friend = friends.get(position);
                // The chat title prefers a non-empty display name, then falls back to the plain
                // name.
                String title = !TextUtils.isEmpty(friend.getDisplayName()) ? friend.getDisplayName() : friend.getName();
                RongIM.getInstance().startPrivateChat(SealSearchMoreFriendsActivity.this, friend.getUserId(), title);
            }
        });
    }
}
