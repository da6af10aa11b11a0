/*
 * Lists the phone's contacts in letter groups and lets the user send each one an invitation. After
 * a login check, onCreate builds the list and then asks for contacts permission where the platform
 * needs it. Once permission is granted, a worker thread reads every phone entry, gives each an
 * index letter and sorts them. It then hands the result to the main thread, which copies it into
 * the static phoneContacts list the adapter displays. A side bar jumps to the first contact of a
 * letter, a header row opens manual number entry, and each row's invite button calls the server
 * and marks the contact invited.
 */
package com.belderen.privateboard.me;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityInviteFriendsBinding;
import com.belderen.privateboard.me.model.InviteMessage;
import com.belderen.privateboard.me.model.InviteMessageModle;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PermissionDialogHelper;
import com.belderen.privateboard.utils.PinyinHelper;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFriendsActivity extends BaseActivity {

    /**
     * This list is public and static, so it outlives this screen. The contacts adapter is built
     * over this same instance, so the list must be changed in place (clear, addAll), never
     * reassigned, or the adapter would keep showing the old list.
     */
    public static ArrayList<PhoneInfoBean> phoneContacts = new ArrayList<>();
    // Filled and sorted on the loading thread, then handed to phoneContacts, the list's data, on the main thread
    private final ArrayList<PhoneInfoBean> loadedContacts = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Holds a single permission, read by index 0 both when checking and when requesting.
     */
    private String[] contactPermissions = new String[]{Manifest.permission.READ_CONTACTS};

    private PhoneContactsAdapter contactAdapter;
    private HeaderFooterAdapter headerAdapter;

    private ActivityInviteFriendsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friends);
        setupTopBar(binding.commonTopBar);
        // When the login check fails, setup stops here, so no views are bound and no contacts are
        // read.
        if (!checkLogin(true)) return;
        initViews();
        checkPermissionAndLoad();
    }

    /**
     * Below API 23 permissions are granted at install, so loading starts at once. From 23 on, a
     * runtime check decides between loading now and asking the user, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkPermissionAndLoad() {
        //android 6.0 以下无需检测权限，直接加载联系人
        if (Build.VERSION.SDK_INT < 23) {
            phoneContacts.clear();
            loadContactsInBackground();
            return;
        }
        //android 6.0 或者以上检测权限
        switch (ContextCompat.checkSelfPermission(this, contactPermissions[0])) {
            case PackageManager.PERMISSION_GRANTED:
                //有权限，加载联系人
                phoneContacts.clear();
                loadContactsInBackground();
                break;
            default:
                //没有联系人读写权限，需要申请联系人读写权限
                requestContactsPermission();
                break;
        }
    }

    private void loadContactsInBackground() {
        // The user cannot dismiss this blocking dialog. It is closed on the main thread, either
        // after the sorted list is published or in the error path below.
        LoadingDialog2.getInstance(this).setDismissible(false).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Query and sort run off the main thread because reading the contacts provider and
                // computing pinyin can be slow. sortContacts posts its own UI update, so a normal
                // finish needs nothing more here.
                try {
                    queryContacts();
                    sortContacts();
                } catch (final Exception e) {
                    e.printStackTrace();
                    // The dialog and messages must be touched on the main thread, so failure
                    // handling is posted back instead of run on the worker.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog2.getInstance(InviteFriendsActivity.this).dismiss();
                            LogUtils.e("Exception========" + e.getMessage());
                            messageHelper.showError(getApplicationContext(), getString(R.string.read_contact_failure));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Reads each row of the phone-number table, so a person with two numbers becomes two entries.
     * Rows are appended to loadedContacts, which only the sort and the hand-off that follow read.
     * This runs on the worker thread.
     */
    public void queryContacts() {
        Cursor cursor = getApplication().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        //遍历查询结果，获取系统通讯录联系人及联系人电话
        while (cursor.moveToNext()) {
            // 获取联系人姓名
            String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // 获取联系人手机号
            String contactPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            PhoneInfoBean bean = new PhoneInfoBean(contactName, contactPhone);
            loadedContacts.add(bean);
        }
        // Closing the cursor releases the provider query once every row has been copied out.
        cursor.close();
    }

    /**
     * Gives each contact a one-letter index, then orders the list by it. The rules apply in order.
     * A missing or blank name becomes "#" with index "#". A first character that is a digit gives
     * "#". An ASCII letter gives itself upper-cased, so "alice" gets "A". A character in the
     * common CJK range gives the first letter of its pinyin. Anything else gets "#" unless it
     * already has an index.
     */
    private void sortContacts() {

        //所有联系人的名字首字母生成
        for (PhoneInfoBean bean : loadedContacts) {

            // Replacing null with an empty string lets the blank check below handle both cases the
            // same way.
            if (bean.getName() == null) {
                bean.setName("");
            }
            if (bean.getName().trim().isEmpty()) {
                //名字为空，就给#
                bean.setName("#");
                bean.setIndex("#");
                continue;
            }
            // Only the first character of the name decides the index.
            String headerString = bean.getName().substring(0, 1);
            Pattern p = Pattern.compile("[0-9]");
            //判断取得数据是否为数字
            if (p.matcher(headerString).matches()) {
                bean.setIndex("#");
                continue;
            }
            if (Pattern.compile("[A-Za-z]").matcher(headerString).matches()) {
                bean.setIndex(headerString.toUpperCase());
                continue;
            }
            if (Pattern.compile("[\\u4e00-\\u9fa5]").matcher(headerString).matches()) {
                // Only this one character is converted, and the first letter of its pinyin,
                // upper-cased, becomes the index.
                String pinyin = getPinyin(headerString);
                bean.setIndex(pinyin.substring(0, 1).toUpperCase());
                continue;
            }
            if (bean.getIndex() == null) {
                bean.setIndex("#");
            }
        }

        // Sorts by index only. "#" always goes after every letter, and letters follow
        // String.compareTo, so indexes B, #, A end up as A, B, #. Contacts sharing an index keep
        // their earlier relative order, because Collections.sort is stable.
        Collections.sort(loadedContacts, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareBeans((PhoneInfoBean) o1, (PhoneInfoBean) o2);
            }

            public int compareBeans(PhoneInfoBean s, PhoneInfoBean t1) {
                // Each branch checks for "#" before comparing, so the fixed place of "#" wins over
                // its character value.
                if (t1.getIndex().equals("#")) {
                    return s.getIndex().equals("#") ? 0 : -1;
                } else if (s.getIndex().equals("#")) {
                    return 1;
                }
                return s.getIndex().compareTo(t1.getIndex());
            }
        });
        // The list is published and the adapter notified on the main thread, so the displayed list
        // changes in one main-thread step. Copying into phoneContacts, rather than assigning it,
        // keeps the adapter's reference valid.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                phoneContacts.clear();
                phoneContacts.addAll(loadedContacts);
                // The header adapter wraps the contacts adapter, so notifying it refreshes the
                // header and all contact rows.
                headerAdapter.notifyDataSetChanged();
                LoadingDialog2.getInstance(InviteFriendsActivity.this).dismiss();
            }
        });
    }


    /**
     * Builds the string from PinyinHelper's tokens: type 2 tokens add their target text, all
     * others add their source text unchanged, and the whole result is upper-cased. An input that
     * yields no tokens returns an empty string.
     */
    public String getPinyin(String str) {
        StringBuilder sb = new StringBuilder();
        ArrayList<PinyinHelper.PinyinToken> tokens = PinyinHelper.getInstance().getTokens(str);
        if (tokens != null && tokens.size() > 0) {
            PinyinHelper.PinyinToken pinyinToken;
            for (PinyinHelper.PinyinToken token : tokens) {
                if (2 == token.type) {
                    pinyinToken = token;
                    sb.append(pinyinToken.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        return sb.toString().toUpperCase();
    }

    private void initViews() {
        binding.commonTopBar.tvTitle.setText(getString(R.string.invite_friend));
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.commonTopBar.searchButton.setVisibility(View.VISIBLE);
        binding.commonTopBar.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InviteFriendsActivity.this, SearchNativeContactsActivity.class);
                startActivity(intent);
            }
        });

        recyclerView = binding.rvContacts;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the static list itself, which is why later updates modify that list
        // in place.
        contactAdapter = new PhoneContactsAdapter(phoneContacts);
        contactAdapter.setOnInviteListener(new PhoneContactsAdapter.OnInviteListener() {
            @Override
            public void onInvite(PhoneInfoBean bean, int position) {
                String name = bean.getName();
                // Spaces and hyphens are stripped before sending, so "12 34-56" goes out as
                // "123456". The name is sent as stored.
                String mobile = bean.getNumber().replaceAll(" ", "").replaceAll("-", "");
                sendInvite(name, mobile, bean, position);
            }
        });
        // Wrapping the contacts adapter lets a header row sit above the contacts, so adapter
        // positions are shifted by the header count.
        headerAdapter = new HeaderFooterAdapter<>(contactAdapter);

        // The header row opens the screen for inviting by a typed number.
        View header = View.inflate(this, R.layout.item_invite_for_native, null);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), InviteFromNumberActivity.class));
            }
        });
        headerAdapter.addHeaderView(header);
        recyclerView.setAdapter(headerAdapter);

        // Scans from the top for the first contact whose index equals the chosen letter. Because
        // the list is sorted by index, that contact starts the letter's group. A letter with no
        // contacts leaves the scroll position unchanged.
        binding.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int i = 0; i < phoneContacts.size(); i++) {
                    String currentLetter = phoneContacts.get(i).getIndex();
                    if (currentLetter.equals(index)) {
                        recyclerView.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
    }

    /**
     * bean and position are final so the callback can mark the right row. The request carries the
     * name and mobile with no area code.
     */
    private void sendInvite(String name, String mobile, final PhoneInfoBean bean, final int position) {
        MeRequest meRequest = RetrofitClient.getJsonRetrofit(getApplicationContext())
                .create(MeRequest.class);
        meRequest.sendInviteMessage(new InviteMessage(name, mobile, null))
                .enqueue(new Callback<InviteMessageModle>() {
                    @Override
                    public void onResponse(Call<InviteMessageModle> call, Response<InviteMessageModle> response) {
                        try {
                            RetrofitClient.checkResponse(InviteFriendsActivity.this, response);
                            //发送邀请后，将bean的设置为已邀请，adapter更新ui
                            messageHelper.showSuccess(getApplicationContext(), getString(R.string.invitation_has_been_sent));
                            bean.setInvited(true);
                            // Row positions in the wrapper include the header rows, so the header
                            // count is added to the contact's index in phoneContacts. With one
                            // header, for example, contact 0 is row 1.
                            headerAdapter.notifyItemChanged(position + headerAdapter.getHeaderCount());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            LogUtils.e("TAG", "RuntimeException========" + e.getMessage());
                            // Errors whose message contains this fixed text are only logged, not
                            // shown; all other errors are shown to the user.
                            if(!e.getMessage().contains("短信服务不可用")){
                                messageHelper.showError(getApplicationContext(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InviteMessageModle> call, Throwable t) {
                        t.printStackTrace();
                        LogUtils.e("TAG", "Throwable========" + t.getMessage());
                        messageHelper.showNetworkError(getApplicationContext());
                    }
                });
    }

    private void requestContactsPermission() {
        // 321 is the request code that onRequestPermissionsResult below checks for.
        ActivityCompat.requestPermissions(this, contactPermissions, 321);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321) {
            // An empty result array, which the platform returns when the request is interrupted,
            // is treated as a refusal.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //拒绝
                showPermissionDenied();
            } else {
                phoneContacts.clear();
                //同意后，加载联系人
                loadContactsInBackground();
            }
        }
    }

    private void showPermissionDenied() {
        PermissionDialogHelper.getInstance(this).showDialog(getString(R.string.contacts_permission_not_apply));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 123 the permission is checked again directly, not read from a result
        // array, and the same grant and deny branches as above follow.
        if (requestCode == 123) {
            if (ContextCompat.checkSelfPermission(this, contactPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                //拒绝
                showPermissionDenied();
            } else {
                phoneContacts.clear();
                //同意后，加载联系人
                loadContactsInBackground();
            }
        }
    }
}
