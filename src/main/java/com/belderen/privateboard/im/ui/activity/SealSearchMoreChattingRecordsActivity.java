/*
 * Lists every conversation that matched the search keyword, taken from the "conversationRecords"
 * extra. The screen shows the keyword in a disabled field. Tapping a row with exactly one match
 * opens that conversation directly. Any other row opens SealSearchChattingDetailActivity, which
 * searches that conversation again with the same keyword.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.adapter.ChatRecordsAdapter;
import com.belderen.privateboard.im.model.SealSearchConversationResult;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果中的全部聊天记录,每个会话一行;只有一条匹配时直接打开会话,多条时列出该会话中匹配的消息
 */
public class SealSearchMoreChattingRecordsActivity extends BaseActivity {

    /** Passed as "flag" to the detail list, as the search page does. */
    private static final int SEARCH_FLAG = 1;

    /**
     * May be null when the extra is missing. It is passed unchanged to the adapter and to the
     * detail screen.
     */
    private String keyword;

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
        keyword = getIntent().getStringExtra("filterString");
        EditText keywordEdit = (EditText) findViewById(R.id.et_search_keyword);
        keywordEdit.setText(keyword);
        // Disabled because this list is fixed by the intent and cannot be re-queried here.
        keywordEdit.setEnabled(false);
        ((TextView) findViewById(R.id.tv_search_title)).setText("聊天记录");

        ArrayList<SearchConversationResult> found = getIntent().getParcelableArrayListExtra("conversationRecords");
        // A missing extra becomes an empty list, so the empty view shows instead of failing.
        final List<SearchConversationResult> records = found != null ? found : new ArrayList<SearchConversationResult>();
        ListView listView = (ListView) findViewById(R.id.lv_search_result);
        findViewById(R.id.tv_search_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // getCount is overridden to the full list size so every record appears.
        listView.setAdapter(new ChatRecordsAdapter(keyword, records) {
            @Override
            public int getCount() {
                return records.size();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast requires every record in the extra to be a
                // SealSearchConversationResult; a plain SearchConversationResult would throw
                // ClassCastException here.
                SealSearchConversationResult result = (SealSearchConversationResult) parent.getItemAtPosition(position);
                Conversation conversation = result.getConversation();
                // A match count of 1 opens the chat. 0 and 2 or more both go to the detail list.
                if (result.getMatchCount() == 1) {
                    RongIM.getInstance().startConversation(SealSearchMoreChattingRecordsActivity.this,
                            conversation.getConversationType(), conversation.getTargetId(), result.getTitle());
                } else {
                    Intent intent = new Intent(SealSearchMoreChattingRecordsActivity.this, SealSearchChattingDetailActivity.class);
                    // No "filterMessages" is sent, so the detail screen runs its own search on
                    // this keyword.
                    intent.putExtra("filterString", keyword);
                    intent.putExtra("searchConversationResult", result);
                    intent.putExtra("flag", SEARCH_FLAG);
                    startActivity(intent);
                }
            }
        });
    }
}
