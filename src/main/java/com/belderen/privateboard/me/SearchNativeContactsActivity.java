/*
 * Searches the contact list held by InviteFriendsActivity and invites a chosen contact with a
 * network request. Each edit of the search box clears the shown results and matches the text on a
 * background thread. The result is posted back to the UI thread and kept only if the box still
 * holds the same text. The adapter reads matchedContacts directly, so that list is changed only on
 * the UI thread, each time followed by notifyDataSetChanged. Tapping invite strips the phone
 * number and sends it with the name; on success the contact is marked invited.
 */
package com.belderen.privateboard.me;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.InviteMessage;
import com.belderen.privateboard.me.model.InviteMessageModle;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ToastHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @desc: 从本地通讯录中搜索要邀请的人
 */
public class SearchNativeContactsActivity extends Activity {

    private EditText searchEditText;
    private ImageView clearButton;
    private TextView cancelButton;
    private RecyclerView contactsList;

    private ArrayList<PhoneInfoBean> allContacts;  // 本地通讯录联系人
    private ArrayList<PhoneInfoBean> matchedContacts;  // 匹配搜索到的联系人
    private SearchContactsAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_native_contacts);
        // initData must run first, because initViews hands matchedContacts to the adapter and that
        // list must exist by then.
        initData();
        initViews();
    }

    private void initData() {
        matchedContacts = new ArrayList<>();
        // This is the same list object as the static field, not a copy, so invited flags set here
        // are seen wherever that list is used. The field must be filled before this screen's
        // search runs.
        allContacts = InviteFriendsActivity.phoneContacts;
    }

    private void initViews() {
        clearButton = (ImageView) findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
            }
        });
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); // 编辑框获取焦点，并显示软件盘
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Old results are cleared before any new search, so a stale list never stays on
                // screen while the thread runs.
                matchedContacts.clear();
                // Text made only of spaces counts as empty: the list stays empty and the clear
                // button hides.
                if (s.toString().trim().isEmpty()) {
                    clearButton.setVisibility(View.GONE);
                    searchAdapter.notifyDataSetChanged();
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    searchAdapter.notifyDataSetChanged();
                    final String query = s.toString();
                    // Matching runs on a new thread for every keystroke into a private list; only
                    // the result for the current text is copied into matchedContacts on the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final ArrayList<PhoneInfoBean> result = new ArrayList<>();
                            for (PhoneInfoBean phoneInfoBean : allContacts) {
                                // Matching is a case-sensitive substring test of the untrimmed
                                // text against both name and number. For example, "138" finds
                                // every contact whose number contains it.
                                if (phoneInfoBean.getName().contains(query) || phoneInfoBean.getNumber().contains(query)) {
                                    result.add(phoneInfoBean);
                                }
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: typing "1" then "13" starts two threads. If the "1"
                                    // thread finishes after the box shows "13", its result is
                                    // dropped here, so only results for the current text are
                                    // applied.
                                    if (!query.equals(searchEditText.getText().toString())) {
                                        return;
                                    }
                                    for (PhoneInfoBean phoneInfoBean : result) {
                                        // The keyword is the trimmed text, which
                                        // SearchContactsAdapter colors in the name and number.
                                        phoneInfoBean.setKeyword(query.trim());
                                    }
                                    matchedContacts.clear();
                                    matchedContacts.addAll(result);
                                    searchAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }).start();
                }

            }
        });
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        contactsList = (RecyclerView) findViewById(R.id.rv_contacts_list);
        contactsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the application context and on matchedContacts, the list the
        // search fills later.
        searchAdapter = new SearchContactsAdapter(matchedContacts, getApplication());
        searchAdapter.setOnInviteListener(new SearchContactsAdapter.OnInviteClickListener() {
            @Override
            public void onInvite(PhoneInfoBean phoneInfoBean) {
                String name = phoneInfoBean.getName();
                // Spaces and hyphens are removed, so "12-34 56" is sent as "123456".
                String phone = phoneInfoBean.getNumber().replaceAll(" ", "").replaceAll("-", "");
                sendInvite(name, phone, phoneInfoBean);
            }
        });
        contactsList.setAdapter(searchAdapter);
    }

    /**
     * An overload that ignores its View argument and closes the screen through the finish override
     * below.
     */
    public void finish(View view) {
        finish();
    }

    private void sendInvite(String name, String phone, final PhoneInfoBean phoneInfoBean) {
        MeRequest request = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(MeRequest.class);
        // The third message field is left null.
        InviteMessage inviteMessage = new InviteMessage(name, phone, null);
        Call<InviteMessageModle> call = request.sendInviteMessage(inviteMessage);
        call.enqueue(new Callback<InviteMessageModle>() {
            @Override
            public void onResponse(Call<InviteMessageModle> call, Response<InviteMessageModle> response) {
                try {
                    // If checkResponse throws a RuntimeException, its message is shown as a toast
                    // and the contact keeps its uninvited flag. The tapped row still shows invited
                    // until it is bound again.
                    RetrofitClient.checkResponse(SearchNativeContactsActivity.this, response);
                    ToastHelper.getInstance().showToast(getApplicationContext(), 1, "邀请已发送");
                    phoneInfoBean.setInvited(true);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException========" + e.getMessage());
                    ToastHelper.getInstance().showToast(getApplicationContext(), 0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<InviteMessageModle> call, Throwable t) {
                t.printStackTrace();
                LogUtils.e("TAG", "Throwable========" + t.getMessage());
                // A failed call with no response shows a generic failure toast, and the invited
                // flag stays unset.
                ToastHelper.getInstance().showFailureToast(getApplicationContext());
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish(), so it applies to this close. The screen beneath gets no
        // enter animation (0), and this screen leaves with push_top_out.
        overridePendingTransition(0, R.anim.push_top_out);
    }

}
