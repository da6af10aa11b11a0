/*
 * Lets the member pick contacts in one of four modes set by intent flags: adding friends to a
 * group, removing members, choosing one new owner, or sending a share to one friend. onCreate
 * reads the flags. loadCandidates fills candidates, and showCandidates and filter narrow it into
 * shown, which the list adapter and the side bar read. toggle keeps selected, which the check
 * boxes and the horizontal strip both display. confirm sends the add, delete or transfer request
 * built from selected, and the screen closes with RESULT_OK only after the server's answer passes
 * checkResponse. In contact mode a row tap shares at once instead of selecting.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivitySelectFriendsBinding;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.db.GroupMember;
import com.belderen.privateboard.db.Groups;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.model.AddGroupMemberModel;
import com.belderen.privateboard.im.model.AddGroupMemberRequest;
import com.belderen.privateboard.im.model.DeleteGroupMemberModel;
import com.belderen.privateboard.im.model.DeleteGroupMemberRequest;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.TransferGroupModel;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.im.service.pinyin.SideBar;
import com.belderen.privateboard.im.ui.adapter.SelectedFriendAdapter;
import com.belderen.privateboard.im.ui.message.ShareMessage;
import com.belderen.privateboard.im.ui.widget.ShareSendDialog;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.model.ShareInfoBean;
import com.belderen.privateboard.tutorExpert.request.TransferGroupRequest;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.facebook.drawee.view.SimpleDraweeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择联系人:给群添加成员(从不在群里的好友中多选)、删除群成员(从群成员中多选)、转让群主
 * (从群成员中单选)、把分享发给一个好友或(经群列表)一个群。The chosen friends go back to the group
 * detail screen under "newAddMember" or "deleteMember"; a transfer reloads the group list first so
 * the new owner is known locally; a share sent answers RESULT_OK to the share sheet's caller.
 */
public class SelectFriendsActivity extends BaseActivity {

    private ActivitySelectFriendsBinding binding;
    /**
     * Built in onCreate from the JSON Retrofit client and used for the add, delete and transfer
     * calls.
     */
    private IMRequest imRequest;
    /**
     * Target group from the "GroupId" extra; the member lookups and every request use it.
     */
    private String groupId;
    /**
     * Mode flags, read once in onCreate. The title, the candidate source and confirm each test
     * them in their own order, so each reader has its own precedence.
     */
    private boolean isAddGroupMember;
    private boolean isDeleteGroupMember;
    private boolean isTransferGroup;
    private boolean isSelectContact;
    /**
     * Used only in contact mode: by the send dialog, by the message built in share, and passed on
     * to the group picker.
     */
    private ShareInfoBean shareInfo;
    /**
     * onActivityResult matches this code to know the group picker answered.
     */
    private static final int REQUEST_SHARE_TO_GROUP = 1;
    /**
     * Full candidate list. showCandidates replaces it as a whole, and filter reads it on every
     * search edit.
     */
    private List<Friend> candidates = new ArrayList<>();
    /**
     * Matching subset of candidates in display order. List positions, the side bar and row taps
     * all index into this list, so only filter rebuilds it, and it always calls
     * notifyDataSetChanged afterwards.
     */
    private final List<Friend> shown = new ArrayList<>();
    /**
     * Declared as ArrayList so finishWith can put it in the result intent as is. toggle never lets
     * two entries share a user id, and in transfer mode it holds at most one.
     */
    private final ArrayList<Friend> selected = new ArrayList<>();
    private SelectedFriendAdapter selectedAdapter;
    private FriendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_friends);
        setupTopBar(binding.topBar);
        imRequest = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
        groupId = getIntent().getStringExtra("GroupId");
        isAddGroupMember = getIntent().getBooleanExtra("isAddGroupMember", false);
        isDeleteGroupMember = getIntent().getBooleanExtra("isDeleteGroupMember", false);
        isTransferGroup = getIntent().getBooleanExtra("isTransferGroup", false);
        isSelectContact = getIntent().getBooleanExtra("isSelectContact", false);
        shareInfo = getIntent().getParcelableExtra("ShareInfo");
        // The buttons and lists read the mode flags, so the flags must be set first.
        // loadCandidates comes last because showCandidates calls filter, which needs the adapter
        // that setupLists creates.
        setupTopBarButtons();
        setupLists();
        loadCandidates();
    }

    private void setupTopBarButtons() {
        // Precedence is contact, then transfer, then delete, with add as the default. For example,
        // isTransferGroup plus isDeleteGroupMember gives "选择新群主".
        binding.topBar.tvTitle.setText(isSelectContact ? "选择联系人" : isTransferGroup ? "选择新群主" : isDeleteGroupMember ? "删除群成员" : "添加群成员");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Hidden in contact mode because a row tap sends the share straight away, so there is
        // nothing to confirm.
        binding.topBar.tvRight.setVisibility(isSelectContact ? View.GONE : View.VISIBLE);
        binding.topBar.tvRight.setText("确定");
        binding.topBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void setupLists() {
        // The group entry appears only in contact mode. It opens the group picker with the same
        // share and waits for its result.
        binding.selectGroup.setVisibility(isSelectContact ? View.VISIBLE : View.GONE);
        binding.selectGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, SelectGroupsActivity.class).putExtra("ShareInfo", shareInfo),
                        REQUEST_SHARE_TO_GROUP);
            }
        });
        // The strip stays hidden until toggle adds the first entry.
        binding.selectedLayout.setVisibility(View.GONE);
        selectedAdapter = new SelectedFriendAdapter(selected);
        selectedAdapter.setListener(new SelectedFriendAdapter.SelectedFriendListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Every entry in the strip is already selected, so tapping it unselects that
                // friend.
                toggle(selected.get(position));
            }
        });
        binding.selectedFriendsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.selectedFriendsList.setAdapter(selectedAdapter);

        adapter = new FriendAdapter(this);
        binding.disFriendList.setAdapter(adapter);
        binding.disFriendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Contact mode never touches selected; each tap opens a send dialog for that one
                // friend.
                if (isSelectContact) {
                    share(shown.get(position));
                } else {
                    toggle(shown.get(position));
                }
            }
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with trimmed text. Before candidates arrive it yields an
                // empty list, and showCandidates applies the text again later.
                filter(s.toString().trim());
            }
        });
        binding.disSideBar.setTextView(binding.disDialog);
        binding.disSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Jumps to the first row whose letters equal the touched letter. This relies on
                // rows of one letter being adjacent. If no row matches, the list does not move.
                for (int i = 0; i < shown.size(); i++) {
                    if (letter.equals(shown.get(i).getLetters())) {
                        binding.disFriendList.setSelection(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Adding offers the friends not yet in the group; deleting and transferring offer the members
     * but me.
     */
    private void loadCandidates() {
        // Contact mode and add mode both offer friends. Every other mode offers group members.
        if (isAddGroupMember || isSelectContact) {
            FriendManager.getInstance().getAllFriends(new FriendManager.Callback2<List<Friend>>() {
                @Override
                public void onSuccess(List<Friend> friends) {
                    Set<String> memberIds = new HashSet<>();
                    // In contact mode the exclusion set stays empty, so every friend is offered.
                    // Otherwise the one-argument getGroupMembers supplies the current members
                    // directly.
                    for (GroupMember member : isSelectContact ? Collections.<GroupMember>emptyList()
                            : FriendManager.getInstance().getGroupMembers(groupId)) {
                        memberIds.add(member.getUserId());
                    }
                    List<Friend> list = new ArrayList<>();
                    for (Friend friend : friends) {
                        // Friends A, B and C with B already in the group: only A and C are
                        // offered.
                        if (!memberIds.contains(friend.getUserId())) {
                            list.add(friend);
                        }
                    }
                    showCandidates(list);
                }

                @Override
                public void onError(String errorMsg) {
                    // A failed friend load shows the empty-list hint with no message.
                    showCandidates(new ArrayList<Friend>());
                }
            });
        } else {
            FriendManager.getInstance().getGroupMembers(groupId, new FriendManager.Callback2<List<GroupMember>>() {
                @Override
                public void onSuccess(List<GroupMember> members) {
                    // The current user is left out, so one can neither remove oneself nor transfer
                    // the group to oneself.
                    String me = RongIM.getInstance().getCurrentUserId();
                    List<Friend> list = new ArrayList<>();
                    for (GroupMember member : members) {
                        if (!member.getUserId().equals(me)) {
                            Friend friend = PinyinHelper.getInstance().toFriend(member);
                            Friend local = FriendManager.getInstance().getFriendById(member.getUserId());
                            // A member who is also my friend shows my own display name for them;
                            // anyone else shows the display name from the group.
                            friend.setDisplayName(local != null ? local.getDisplayName() : member.getDisplayName());
                            list.add(friend);
                        }
                    }
                    // Member rows are sorted with letterKey, so the side bar and the letter
                    // headers see each letter as one run.
                    Collections.sort(list, new Comparator<Friend>() {
                        @Override
                        public int compare(Friend a, Friend b) {
                            return letterKey(a).compareTo(letterKey(b));
                        }
                    });
                    showCandidates(list);
                }

                @Override
                public void onError(String errorMsg) {
                    messageHelper.showError(context, errorMsg);
                    showCandidates(new ArrayList<Friend>());
                }
            });
        }
    }

    /** "#" sorts after the letters. */
    private static String letterKey(Friend friend) {
        String letters = friend.getLetters() == null ? "#" : friend.getLetters();
        // For example, letters "B" with spelling "bob" gives "Bbob", and "#" with spelling "123"
        // gives "{123". '{' comes after both 'Z' and 'z' in character order, so "#" rows sort
        // last. A null letter counts as "#".
        return ("#".equals(letters) ? "{" : letters) + (friend.getNameSpelling() == null ? "" : friend.getNameSpelling());
    }

    private void showCandidates(List<Friend> list) {
        candidates = list;
        // The hint depends on the full list, not on the filtered one, so a search with no hits
        // does not show it.
        binding.disNoFriendHint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Reapplies any text typed while the load was in flight.
        filter(binding.searchEdit.getText().toString().trim());
    }

    private static String nameOf(Friend friend) {
        // Uses the display name when it is non-empty, otherwise the plain name.
        return !TextUtils.isEmpty(friend.getDisplayName()) ? friend.getDisplayName() : friend.getName();
    }

    private void filter(String keyword) {
        shown.clear();
        // Key and fields are both lowercased, and a row matches if any of the four fields contains
        // the key. For example, "Li" becomes "li" and matches a name spelling of "lisi". An empty
        // key keeps every candidate.
        String key = keyword.toLowerCase();
        for (Friend friend : candidates) {
            if (key.isEmpty() || contains(nameOf(friend), key) || contains(friend.getName(), key)
                    || contains(friend.getNameSpelling(), key) || contains(friend.getDisplayNameSpelling(), key)) {
                shown.add(friend);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static boolean contains(String text, String key) {
        // A null field never matches.
        return text != null && text.toLowerCase().contains(key);
    }

    /** A transfer has one new owner, so choosing another replaces the first. */
    private void toggle(Friend friend) {
        // Looks up by user id. A friend already selected is removed; otherwise the friend is
        // added.
        Friend chosen = find(friend.getUserId());
        if (chosen != null) {
            selected.remove(chosen);
        } else {
            if (isTransferGroup) {
                // Transfer allows one owner, so a new pick replaces the old one.
                selected.clear();
            }
            selected.add(friend);
        }
        selectedAdapter.notifyDataSetChanged();
        // In transfer mode the strip is never shown; the check box alone marks the single choice.
        binding.selectedLayout.setVisibility(selected.isEmpty() || isTransferGroup ? View.GONE : View.VISIBLE);
        // The list adapter is refreshed too, because its check boxes read selected.
        adapter.notifyDataSetChanged();
    }

    private Friend find(String userId) {
        for (Friend friend : selected) {
            if (friend.getUserId().equals(userId)) {
                return friend;
            }
        }
        return null;
    }

    /**
     * For example, ids "a" and "b" give "a,b". confirm has already ruled out an empty selection.
     */
    private String selectedIds() {
        StringBuilder ids = new StringBuilder();
        for (Friend friend : selected) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(friend.getUserId());
        }
        return ids.toString();
    }

    private void confirm() {
        // Nothing is sent without a selection.
        if (selected.isEmpty()) {
            messageHelper.showWarning(context, "请选择联系人");
            return;
        }
        if (isTransferGroup) {
            // Asks first and names the chosen member, because a transfer gives away ownership.
            DialogUtils.createChooseDialog(this, "提示", "确定将群主转让给" + nameOf(selected.get(0)) + "吗?", new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm(String input) {
                    // selected.get(0) is read when the dialog is confirmed. Transfer mode keeps
                    // exactly one entry, so this is the member shown in the question.
                    transferGroup(selected.get(0).getUserId());
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if (isDeleteGroupMember) {
            // The loading dialog stays up until finishWith dismisses it, on success and on
            // failure.
            LoadingDialog2.getInstance(context).show();
            imRequest.deleteGroupMember(new DeleteGroupMemberRequest(groupId, selectedIds())).enqueue(new Callback<DeleteGroupMemberModel>() {
                @Override
                public void onResponse(Call<DeleteGroupMemberModel> call, Response<DeleteGroupMemberModel> response) {
                    finishWith(response, "deleteMember");
                }

                @Override
                public void onFailure(Call<DeleteGroupMemberModel> call, Throwable t) {
                    finishWith(null, "deleteMember");
                }
            });
        } else {
            LoadingDialog2.getInstance(context).show();
            imRequest.addGroupMember(new AddGroupMemberRequest(groupId, selectedIds())).enqueue(new Callback<AddGroupMemberModel>() {
                @Override
                public void onResponse(Call<AddGroupMemberModel> call, Response<AddGroupMemberModel> response) {
                    finishWith(response, "newAddMember");
                }

                @Override
                public void onFailure(Call<AddGroupMemberModel> call, Throwable t) {
                    finishWith(null, "newAddMember");
                }
            });
        }
    }

    /**
     * A null response is a request that never reached the server.
     */
    private void finishWith(Response<? extends ResponseBaseModel> response, String extraName) {
        // Dismissed first, so every exit path below closes the loading dialog.
        LoadingDialog2.getInstance(context).dismiss();
        if (response == null) {
            showNetworkError();
            return;
        }
        try {
            // Any RuntimeException this throws is shown as an error. The screen stays open with
            // the selection intact, so confirm can be pressed again.
            RetrofitClient.checkResponse(null, response);
            Intent data = new Intent();
            // extraName is "newAddMember" or "deleteMember", and the caller receives the selected
            // Friend objects themselves, not only their ids.
            data.putExtra(extraName, selected);
            setResult(RESULT_OK, data);
            finish();
        } catch (RuntimeException e) {
            e.printStackTrace();
            messageHelper.showError(context, e.getMessage());
        }
    }

    /**
     * After the server accepts, the group list is reloaded so the new owner is known locally
     * before this screen closes.
     */
    private void transferGroup(String userId) {
        LoadingDialog2.getInstance(context).show();
        imRequest.transferGroup(new TransferGroupRequest(groupId, userId)).enqueue(new Callback<TransferGroupModel>() {
            @Override
            public void onResponse(Call<TransferGroupModel> call, Response<TransferGroupModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    FriendManager.getInstance().loadGroups(new FriendManager.Callback2<List<Groups>>() {
                        @Override
                        public void onSuccess(List<Groups> groups) {
                            // Both outcomes of the reload close with RESULT_OK, because the
                            // transfer itself has already succeeded on the server.
                            LoadingDialog2.getInstance(context).dismiss();
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }

                        @Override
                        public void onError(String errorMsg) {
                            LoadingDialog2.getInstance(context).dismiss();
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    });
                } catch (RuntimeException e) {
                    // A rejected transfer keeps the screen open with the choice still made.
                    e.printStackTrace();
                    LoadingDialog2.getInstance(context).dismiss();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<TransferGroupModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    /** The share goes to the friend once the member confirms it. */
    private void share(final Friend friend) {
        // The dialog shows the share and the friend's name. Nothing is sent until onConfirm runs,
        // and cancelling leaves the list open for another pick.
        ShareSendDialog.getInstance(context, shareInfo, nameOf(friend)).setListener(new ShareSendDialog.OnShareActionListener() {
            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onConfirm(View v) {
                ShareMessage message = new ShareMessage(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getImageUrl(),
                        shareInfo.getWebUrl(), shareInfo.getType(), shareInfo.getTypeId(), shareInfo.getExtra());
                // Sent as a private conversation to the tapped friend. The fixed string and null
                // are the library's push text and push data arguments.
                RongIM.getInstance().sendMessage(Message.obtain(friend.getUserId(), Conversation.ConversationType.PRIVATE, message),
                        "[示例平台分享]", null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                                // The caller gets RESULT_OK with the intent this screen was
                                // started with.
                                setResult(RESULT_OK, getIntent());
                                finish();
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                // A failed send shows a message and keeps the screen open.
                                messageHelper.showMessage("发送失败");
                            }
                        });
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A share sent to a group through the picker closes this screen too. A cancelled pick
        // returns here.
        if (requestCode == REQUEST_SHARE_TO_GROUP && resultCode == RESULT_OK) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }

    /**
     * Reads shown and selected from the activity directly, so callers must call
     * notifyDataSetChanged after changing either list.
     */
    private class FriendAdapter extends BaseAdapter {
        private final Context context;

        FriendAdapter(Context context) {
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
            // Rows are recycled, so every view below is set on each call; otherwise a reused row
            // would keep the previous letter or check state.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.i18_item_select_friend, parent, false);
            }
            Friend friend = shown.get(position);
            TextView letterView = (TextView) convertView.findViewById(R.id.tv_select_letter);
            // The header shows only on the first row of a letter run. For example, letters A, A, B
            // give headers on rows 0 and 2.
            boolean firstOfLetter = position == 0 || !TextUtils.equals(shown.get(position - 1).getLetters(), friend.getLetters());
            letterView.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
            letterView.setText(friend.getLetters());
            ((CheckBox) convertView.findViewById(R.id.cb_select_friend)).setChecked(find(friend.getUserId()) != null);
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_select_avatar))
                    .setImageURI(FriendManager.getInstance().getPortraitUri(friend));
            ((TextView) convertView.findViewById(R.id.tv_select_name)).setText(nameOf(friend));
            return convertView;
        }
    }
}
