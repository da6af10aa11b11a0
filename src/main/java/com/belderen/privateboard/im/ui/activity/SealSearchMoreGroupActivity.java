/*
 * Lists every group that matched the search keyword, using the group ids in the "filterGroupId"
 * extra. For each group, two local greenDAO queries run: one finds member rows whose group name
 * matches, the other finds members whose own names match. The two per-group results go to
 * GroupFilterAdapter along with the keyword. Tapping a row opens that group's chat.
 */
package com.belderen.privateboard.im.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.db.GroupMemberDao;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.ui.adapter.GroupFilterAdapter;

import de.greenrobot.dao.query.QueryBuilder;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果中的全部群组:群名匹配的只显示群名,成员匹配的同时列出匹配的成员;点一个群进入群聊
 */
public class SealSearchMoreGroupActivity extends BaseActivity {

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
        String keyword = getIntent().getStringExtra("filterString");
        // A null keyword becomes "". The patterns then read "%%" and "%", which match every
        // non-null value, so every stored row of each group matches.
        if (keyword == null) {
            keyword = "";
        }
        EditText keywordEdit = (EditText) findViewById(R.id.et_search_keyword);
        keywordEdit.setText(keyword);
        keywordEdit.setEnabled(false);
        ((TextView) findViewById(R.id.tv_search_title)).setText("群组");

        ArrayList<String> found = getIntent().getStringArrayListExtra("filterGroupId");
        final List<String> groupIds = found != null ? found : new ArrayList<String>();
        Map<String, List<GroupMember>> groupNameMatches = new HashMap<>();
        Map<String, List<GroupMember>> memberNameMatches = new HashMap<>();
        // Queries run on the calling thread, once per group id.
        GroupMemberDao dao = DBManager.getInstance().getDaoSession().getGroupMemberDao();
        for (String groupId : groupIds) {
            // Each query needs its own builder, because or() builds its condition on that builder.
            QueryBuilder<GroupMember> byGroupName = dao.queryBuilder();
            // Names match the keyword anywhere, spellings only as a prefix. For keyword "ab", the
            // name "xaby" matches, but the spelling only matches when it starts with "ab".
            List<GroupMember> names = byGroupName.where(GroupMemberDao.Properties.GroupId.eq(groupId),
                    byGroupName.or(GroupMemberDao.Properties.GroupName.like("%" + keyword + "%"),
                            GroupMemberDao.Properties.GroupNameSpelling.like(keyword + "%"))).list();
            QueryBuilder<GroupMember> byMemberName = dao.queryBuilder();
            // Matches any of the four name fields, sorted by name spelling, then display-name
            // spelling.
            List<GroupMember> members = byMemberName.where(GroupMemberDao.Properties.GroupId.eq(groupId),
                    byMemberName.or(GroupMemberDao.Properties.Name.like("%" + keyword + "%"),
                            GroupMemberDao.Properties.NameSpelling.like(keyword + "%"),
                            GroupMemberDao.Properties.DisplayName.like("%" + keyword + "%"),
                            GroupMemberDao.Properties.DisplayNameSpelling.like(keyword + "%")))
                    .orderAsc(GroupMemberDao.Properties.NameSpelling, GroupMemberDao.Properties.DisplayNameSpelling).list();
            // Every id gets an entry in both maps; an empty result is stored as null.
            groupNameMatches.put(groupId, names.isEmpty() ? null : names);
            memberNameMatches.put(groupId, members.isEmpty() ? null : members);
        }

        ListView listView = (ListView) findViewById(R.id.lv_search_result);
        // The empty view depends only on the id list, not on whether any query matched.
        findViewById(R.id.tv_search_empty).setVisibility(groupIds.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter's last argument is the keyword its highlighting matches.
        listView.setAdapter(new GroupFilterAdapter(this, groupIds, groupNameMatches, memberNameMatches, keyword));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes groupIds directly. A group missing from FriendManager
                // makes the tap do nothing.
                Groups group = FriendManager.getInstance().getGroupById(groupIds.get(position));
                if (group != null) {
                    RongIM.getInstance().startGroupChat(SealSearchMoreGroupActivity.this, group.getGroupsId(), group.getName());
                }
            }
        });
    }
}
