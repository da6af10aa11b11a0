/*
 * Shows another user's profile, fetched from the server on each resume, and lets the viewer chat,
 * add the user as a friend, follow or unfollow, edit a note name, open their posts, complain or
 * open more options. When the login check passes, onCreate builds the request client, reads the
 * target id and binds the fixed buttons; loadFriendDetails then fills friendInfo and displayName,
 * which the click handlers read. Most handlers do nothing while friendInfo is still null. A note
 * edit starts an editor with request code 4012; the result sets skipNextRefresh and calls
 * modifyNoteName, which updates the screen, the local friend record and the Rong user cache, then
 * posts a list-refresh event.
 */
package com.belderen.privateboard.im.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.activity.PersonalActivity;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityImFriendDetailsBinding;
import com.belderen.privateboard.db.Friend;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.model.AddIMFriendModel;
import com.belderen.privateboard.im.model.AddIMfriendRequest;
import com.belderen.privateboard.im.model.AttentionFriendRequest;
import com.belderen.privateboard.im.model.IMFriendDetailsRequest;
import com.belderen.privateboard.im.model.IMFriendHomePageModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.ModifyFirendNoteNameRequest;
import com.belderen.privateboard.me.personalData.PersonalDataEditActivity;
import com.belderen.privateboard.model.AttentionFriendModel;
import com.belderen.privateboard.model.CancelAttentionFriendModel;
import com.belderen.privateboard.model.ModifyFirendNoteNameModel;
import com.belderen.privateboard.request.CancelAttentionFriendRequest;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 朋友详情界面
 *
 */
public class IMFriendDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Retrofit service created in onCreate; every request in this screen goes through it.
     */
    private IMRequest imRequest;
    /**
     * Last profile loaded from the server; it stays null until the first successful load, and most
     * click handlers check it before acting.
     */
    private IMFriendHomePageModel.DataBean friendInfo;
    /**
     * Id of the profile owner, read from the "userId" intent extra and sent with every request.
     */
    private String userId;
    /**
     * Name used for the chat title and the Rong cache: the note name when the server returns a
     * non-empty one, otherwise the user's own name.
     */
    private String displayName;
    private ActivityImFriendDetailsBinding binding;
    /**
     * Logged-in user's id, compared with userId to detect that the viewer is looking at their own
     * page.
     */
    private String currentUserId;
    private boolean skipNextRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_im_friend_details);
        setupTopBar(binding.topBar);
        // The request client, ids and click listeners are set up only when checkLogin passes;
        // otherwise these fields stay null.
        if (checkLogin(true)) {
            imRequest = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
            Intent intent = getIntent();
            userId = intent.getStringExtra("userId");
            currentUserId = PreferenceUtils.getUserId(IMFriendDetailsActivity.this);
            // The complaint and more-options buttons are not bound here; loadFriendDetails binds
            // whichever one the friend status makes visible.
            bindClickListeners();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set only in onActivityResult after a note-name edit, which comes before this
        // resume. It is consumed here, so only that resume skips the reload and later ones load.
        if(!skipNextRefresh) {
            loadFriendDetails();
        } else {
            skipNextRefresh = false;
        }
    }

    /**
     * Shows the loading dialog, and both callbacks dismiss it. Any RuntimeException thrown while
     * the response is handled lands in the catch at the end, which shows its message and leaves
     * the views partly filled.
     */
    private void loadFriendDetails() {
        LoadingDialog2.getInstance(context).show();
        imRequest.getFriendHomePage(new IMFriendDetailsRequest(userId)).enqueue(new Callback<IMFriendHomePageModel>() {
            @Override
            public void onResponse(Call<IMFriendHomePageModel> call, Response<IMFriendHomePageModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // From here on friendInfo is non-null, so the click handlers that check it
                    // start to act.
                    friendInfo = response.body().getData();
                    binding.ivAvatar.setImageURI(friendInfo.getPortraitUri());
                    // With a note name set, the label changes to 备注 and the note is shown, so the
                    // chat and cache use it. With no note, displayName falls back to the real name
                    // and the note row keeps its layout text.
                    if (!TextUtils.isEmpty(friendInfo.getDisplayName())) {
                        displayName = friendInfo.getDisplayName();
                        binding.tvNoteLabel.setText("备注");
                        binding.tvNoteName.setText(displayName);
                    } else {
                        displayName = friendInfo.getName();
                    }
                    //刷新UserInfo缓存
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendInfo.getUserId(), displayName, Uri.parse(friendInfo.getPortraitUri())));
                    // The real name is always shown here, even when a note name is displayed in
                    // the note row.
                    binding.tvName.setText(friendInfo.getName());
                    binding.tvCompany.setText(friendInfo.getCompany());
                    binding.tvPost.setText(friendInfo.getPost());
                    if (!TextUtils.isEmpty(friendInfo.getCity())) {
                        binding.tvCity.setText(friendInfo.getCity());
                    }
                    // Only "PUPIL" accounts get a tier. Non-experts map vipLevel to a tier string,
                    // and an unmatched level leaves the label empty. Experts get the expert label,
                    // and any other type gets the master label. A null vipLevel makes the string
                    // switch throw NullPointerException, which the catch reports.
                    String memberType = "";
                    if ("PUPIL".equals(friendInfo.getType())) {
                        if (friendInfo.getIsFendaExpert() == 0 ) {
                            switch (friendInfo.getVipLevel()) {
                                case "NONE":
                                    memberType = getString(R.string.regular_member);
                                    break;
                                case "SILVER":
                                    memberType = getString(R.string.silver_member);
                                    break;
                                case "GOLD":
                                    memberType = getString(R.string.gold_member);
                                    break;
                                case "PLATINUM":
                                    memberType = getString(R.string.platinum_member);
                                    break;
                                case "ALWAYS":
                                    memberType = getString(R.string.always_member);
                                    break;
                            }
                        } else {
                            memberType = getString(R.string.expert);
                        }
                    } else {
                        // 是大师
                        memberType = getString(R.string.master);
                    }
                    binding.tvMemberType.setText(memberType);
                    // Status "20" shows the more-options button, send-message and the note row and
                    // hides complaint and add-friend. Any other status shows the reverse. Only the
                    // control that becomes visible gets this activity as its click listener.
                    if ("20".equals(friendInfo.getStatus())) {
                        binding.topBar.ivMore.setVisibility(View.VISIBLE);
                        binding.topBar.tvComplaint.setVisibility(View.GONE);
                        binding.topBar.ivMore.setOnClickListener(IMFriendDetailsActivity.this);
                        binding.tvSendMessage.setVisibility(View.VISIBLE);
                        binding.llNoteName.setVisibility(View.VISIBLE);
                        binding.tvAddFriend.setVisibility(View.GONE);
                    } else {
                        binding.topBar.tvComplaint.setVisibility(View.VISIBLE);
                        binding.topBar.ivMore.setVisibility(View.GONE);
                        binding.topBar.tvComplaint.setOnClickListener(IMFriendDetailsActivity.this);
                        binding.tvSendMessage.setVisibility(View.GONE);
                        binding.tvAddFriend.setVisibility(View.VISIBLE);
                        binding.llNoteName.setVisibility(View.GONE);
                    }
                    // Each item is added with a leading 、, and substring(1) then drops the first
                    // one. For example, items A and B build "、A、B", which becomes "A、B". An empty
                    // list leaves the view's existing text unchanged.
                    if (!friendInfo.getCanOffer().isEmpty()) {
                        String canOffer = "";
                        for (int i = 0, length = friendInfo.getCanOffer().size(); i < length; i++) {
                            canOffer += "、" + friendInfo.getCanOffer().get(i).getCanOffer();
                        }
                        canOffer = canOffer.substring(1, canOffer.length());
                        binding.tvCanOffer.setText(canOffer);
                    }
                    // Joined the same way as canOffer: a leading separator is added to each item
                    // and the first one is cut off.
                    if (!friendInfo.getWantGet().isEmpty()) {
                        String wantGet = "";
                        for (int i = 0, length = friendInfo.getWantGet().size(); i < length; i++) {
                            wantGet += "、" + friendInfo.getWantGet().get(i).getWantGet();
                        }
                        wantGet = wantGet.substring(1, wantGet.length());
                        binding.tvWantGet.setText(wantGet);
                    }
                    if (!TextUtils.isEmpty(friendInfo.getIndividualResume())) {
                        binding.tvResume.setText(friendInfo.getIndividualResume());
                    }
                    /***
                     * isAttention  关注 0 未关注 1 已关注
                     */
                    if (friendInfo.getIsAttention() == 1) {
                        // The selected state stores whether the viewer follows this user; onClick
                        // reads it to choose between following and unfollowing.
                        binding.tvAddAttention.setSelected(true);
                        binding.tvAddAttention.setText("已关注");
                    } else {
                        binding.tvAddAttention.setSelected(false);
                        binding.tvAddAttention.setText("加关注");
                    }

                    // Status "50" hides the bottom action bar and shows a hint that opens the
                    // blacklist screen. This runs after the status "20" block, so only the
                    // bottom-bar visibility is overridden.
                    if ("50".equals(friendInfo.getStatus())) {
                        binding.llBottom.setVisibility(View.GONE);
                        binding.tvBlacklistHint.setVisibility(View.VISIBLE);
                        binding.tvBlacklistHint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context, BlackListActivity.class));
                            }
                        });
                    } else {
                        binding.llBottom.setVisibility(View.VISIBLE);
                        binding.tvBlacklistHint.setVisibility(View.GONE);
                    }
                    // This runs last so that, on the viewer's own page, it overrides the complaint
                    // and bottom-bar visibility set above and changes the title.
                    if(currentUserId.equals(userId)) {
                        binding.topBar.tvTitle.setText("个人主页");
                        binding.topBar.tvComplaint.setVisibility(View.GONE);
                        binding.llBottom.setVisibility(View.GONE);
                    } else {
                        binding.topBar.tvTitle.setText(getString(R.string.details));
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // Server-side errors show the exception's message; transport failures go to
                    // onFailure instead.
                    messageHelper.showErrorText(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<IMFriendHomePageModel> call, Throwable t) {
                // The dialog is dismissed on failure as well, so it never stays on screen after
                // the request ends.
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    /**
     * Binds only the controls that are always present; the complaint and more-options listeners
     * depend on the loaded status.
     */
    private void bindClickListeners() {
        binding.topBar.ivBack.setOnClickListener(this);
        binding.tvDynamic.setOnClickListener(this);
        binding.llNoteName.setOnClickListener(this);
        binding.tvSendMessage.setOnClickListener(this);
        binding.tvAddFriend.setOnClickListener(this);
        binding.tvAddAttention.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The complaint and more-options cases can be reached only after
        // loadFriendDetails has bound those controls.
        switch (v.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.complaint:
                if (friendInfo != null) {
                    // Opens the web view titled 投诉, passing the profile owner's id as targetId.
                    Intent artices = new Intent(context, WebViewActivity.class);
                    artices.putExtra("title", "投诉");
                    artices.putExtra("targetId", userId);
                    startActivity(artices);
                }
                break;
            case R.id.tv_dynamic:
                if (friendInfo != null) {
                    Intent intent = new Intent(context, PersonalActivity.class);
                    intent.putExtra("userId", friendInfo.getUserId());
                    intent.putExtra("avatar", friendInfo.getPortraitUri());
                    // Picks the nickname with the same rule as displayName: the note name if it is
                    // non-empty, otherwise the real name.
                    if (friendInfo.getDisplayName() != null && !TextUtils.isEmpty(friendInfo.getDisplayName())) {
                        intent.putExtra("nickname", friendInfo.getDisplayName());
                    } else {
                        intent.putExtra("nickname", friendInfo.getName());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.ll_note_name:
                if(friendInfo != null) {
                    // 4012 is sent both as an extra and as the request code; onActivityResult
                    // matches the same number. The current note name is passed as the editor's
                    // starting text.
                    Intent editNickName = new Intent(this, PersonalDataEditActivity.class);
                    editNickName.putExtra("requestCode", 4012);
                    editNickName.putExtra("modifyText", friendInfo.getDisplayName());
                    startActivityForResult(editNickName, 4012);
                }
                break;
            case R.id.tv_send_message: // 发消息
                if (friendInfo != null) {
                    // Uses displayName, so the conversation title shows the note name when one is
                    // set.
                    RongIM.getInstance().startPrivateChat(this, userId, displayName);
                }
                break;
            case R.id.tv_add_friend: // 加为好友
                // This is guarded by the button's selected state rather than friendInfo. addFriend
                // selects the button after a successful request, so later taps send nothing.
                if (!v.isSelected()) addFriend(v, userId);
                break;
            case R.id.tv_add_attention:
                if (friendInfo != null) {
                    // Not selected means not yet followed, so the tap follows; selected means the
                    // tap unfollows.
                    if(!binding.tvAddAttention.isSelected()) {
                        attentionFriend();
                    } else {
                        cancelAttentionFriend();
                    }
                }
                break;
            case R.id.friend_more:
                if (friendInfo != null) {
                    Intent friendMore = new Intent(context, FriendMoreActivity.class);
                    friendMore.putExtra("userId", userId);
                    startActivity(friendMore);
                }
                break;
        }
    }

    /**
     * Follows the user without a loading dialog. On success it flips the button to the followed
     * state in place instead of reloading the profile.
     */
    private void attentionFriend() {
        AttentionFriendRequest request = new AttentionFriendRequest(userId);
        imRequest.attentionFriend(request).enqueue(new Callback<AttentionFriendModel>() {
            @Override
            public void onResponse(Call<AttentionFriendModel> call, Response<AttentionFriendModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    binding.tvAddAttention.setSelected(true);
                    binding.tvAddAttention.setText("已关注");
                    messageHelper.showSuccess(context, "关注成功");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // A rejected response shows a fixed failure message rather than the
                    // exception's text.
                    messageHelper.showFailure(context, "关注失败");
                }
            }

            @Override
            public void onFailure(Call<AttentionFriendModel> call, Throwable t) {
                showNetworkError();
            }
        });
    }

    /**
     * Mirror of attentionFriend: on success the button goes back to unselected and 加关注. A
     * transport failure here shows the generic request-failed message.
     */
    private void cancelAttentionFriend() {
        CancelAttentionFriendRequest request = new CancelAttentionFriendRequest(userId);
        imRequest.cancelAttentionFriend(request).enqueue(new Callback<CancelAttentionFriendModel>() {
            @Override
            public void onResponse(Call<CancelAttentionFriendModel> call, Response<CancelAttentionFriendModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    binding.tvAddAttention.setSelected(false);
                    binding.tvAddAttention.setText("加关注");
                    messageHelper.showSuccess(context, "取消关注成功");
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showFailure(context,"取消关注失败");
                }
            }

            @Override
            public void onFailure(Call<CancelAttentionFriendModel> call, Throwable t) {
                messageHelper.showRequestFailed(context);
            }
        });
    }

    /**
     * Takes the tapped view so it can mark that exact button. The userId parameter shadows the
     * field, and onClick passes the field's value.
     */
    private void addFriend(final View view, String userId) {
        LoadingDialog2.getInstance(context).show();
        imRequest.addIMFriend(new AddIMfriendRequest(userId)).enqueue(new Callback<AddIMFriendModel>() {
            @Override
            public void onResponse(Call<AddIMFriendModel> call, Response<AddIMFriendModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    // Selecting the button makes the check in onClick ignore further taps, and the
                    // text changes to the waiting-for-validation string.
                    view.setSelected(true);
                    ((TextView) view).setText(getString(R.string.waiting_for_validation));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // The shown error text comes from the exception, so it is whatever message the
                    // response check produced.
                    messageHelper.showError(IMFriendDetailsActivity.this, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AddIMFriendModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showRequestFailed(IMFriendDetailsActivity.this);
            }
        });
    }

    /**
     * 修改备注名称
     */
    private void modifyNoteName(final String noteName) {
        // Sends the new note name. On success it updates the note row, the local friend record and
        // the Rong user cache, then tells list screens to refresh. The profile is not reloaded.
        LoadingDialog2.getInstance(context).show();
        imRequest.modifyFirendNoteName(new ModifyFirendNoteNameRequest(userId, noteName)).enqueue(new Callback<ModifyFirendNoteNameModel>() {
            @Override
            public void onResponse(Call<ModifyFirendNoteNameModel> call, Response<ModifyFirendNoteNameModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(null, response);
                    binding.tvNoteLabel.setText("备注");
                    binding.tvNoteName.setText(noteName);
                    // The local friend record is renamed only when FriendManager holds one for
                    // this id; the lookup result is then passed to updateFriend.
                    Friend friend = FriendManager.getInstance().getFriendById(userId);
                    if (friend != null) {
                        friend.setDisplayName(noteName);
                    }
                    FriendManager.getInstance().updateFriend(friend);
                    //刷新UserInfo缓存
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendInfo.getUserId(), noteName, Uri.parse(friendInfo.getPortraitUri())));
                    // Posts "refresh_list" on the default EventBus so that subscribers can redraw
                    // with the new name.
                    EventBus.getDefault().post(new EventMessage("refresh_list"));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModifyFirendNoteNameModel> call, Throwable t) {
                // On failure the displayed note is left as it was, and the skipped reload means
                // the profile is not fetched again until a later resume.
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showRequestFailed(context);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled edit leaves the note and the flag untouched, so
        // the next resume reloads as usual.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4012:
                    // onResume runs again when the editor closes, and that reload would race the
                    // note update below. Setting the flag makes onResume skip exactly one reload
                    // and clear the flag.
                    skipNextRefresh = true;
                    // The editor returns the new note name in the "text" extra; an empty string is
                    // sent to the server as it stands.
                    modifyNoteName(data.getStringExtra("text"));
                    break;
            }
        }
    }
}
