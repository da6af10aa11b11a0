/*
 * Calls the IM server and returns results synchronously. getUserInfoById does a blocking GET
 * through the inherited HttpClientManager and parses the JSON; the other methods enqueue a
 * Retrofit call on the IMRequest built in the constructor and spin until its callback sets
 * requestDone. All Retrofit methods share the one requestDone flag, so calls on one instance must
 * not overlap, and they must run on a thread other than the one that delivers Retrofit callbacks,
 * or the wait never ends. Each returns the Retrofit Response, which may carry an HTTP error, or
 * null when the call failed.
 */
package com.belderen.privateboard.im;

import android.content.Context;
import android.text.TextUtils;

import com.belderen.privateboard.im.model.FriendListModel;
import com.belderen.privateboard.im.model.GetUserInfoByIdResponse;
import com.belderen.privateboard.im.model.GroupInfoModel;
import com.belderen.privateboard.im.model.GroupInfoRequest;
import com.belderen.privateboard.im.model.GroupListModel;
import com.belderen.privateboard.im.model.GroupMemberListModel;
import com.belderen.privateboard.im.model.IMFriendDetailsRequest;
import com.belderen.privateboard.im.model.IMFriendSimpleInfoModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImManager extends ImBaseApi {
	Response<IMFriendSimpleInfoModel> friendSimpleInfoResponse;
    /**
     * volatile so the write from the callback thread is seen by the waiting loop; without it the
     * loop could keep reading a stale false.
     */
    private volatile boolean requestDone = false;
    private final IMRequest imRequest;
    private Response<FriendListModel> friendListResponse;
    private Response<GroupListModel> groupListResponse;
    private Response<GroupInfoModel> groupInfoResponse;
    private Response<GroupMemberListModel> groupMemberListResponse;
    public ImManager(Context context) {
    	super(context);
        // IMRequest is built once per instance from the JSON Retrofit client.
        imRequest = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);
    }
    
    public GetUserInfoByIdResponse getUserInfoById(String namesStr) throws HttpException {
    	String json = this.httpHelper.get(buildUrl("user/" + namesStr));
		// An empty or null body yields null instead of a parse attempt; otherwise the typed
		// response is returned.
		GetUserInfoByIdResponse response = !TextUtils.isEmpty(json) ? parseObject(json, GetUserInfoByIdResponse.class) : null;
		return response;
    }

    // The following requests block the calling thread, busy-waiting until the async callback fires.
    public Response<FriendListModel> getFriendList() {
        // Both are reset before enqueueing so a value left by an earlier call is never returned
        // and the loop waits for this call's own callback.
        requestDone = false;
        friendListResponse = null;
        imRequest.getFriendList().enqueue(new Callback<FriendListModel>() {
            @Override
            public void onResponse(Call<FriendListModel> call, Response<FriendListModel> response) {
                // onResponse runs for any HTTP reply, including error codes, so callers still have
                // to check the Response.
                friendListResponse = response;
                requestDone = true;
            }

            @Override
            public void onFailure(Call<FriendListModel> call, Throwable throwable) {
                LogUtils.e("TAG", "getAllUserRelationship onFailure=" + throwable.getMessage());
                // A network failure leaves friendListResponse null and shows a failure toast
                // before releasing the wait.
                ToastHelper.getInstance().showFailureToast(context);
                requestDone = true;
            }
        });

        // Each pass logs, so the wait emits one debug line per iteration until the callback sets
        // the flag.
        while (!requestDone) {
            LogUtils.debug("TAG", "---------getAllUserRelationship");
        }
        return friendListResponse;
    }

    public Response<IMFriendSimpleInfoModel> getFriendSimpleInfo(String friendId) {
        requestDone = false;
        friendSimpleInfoResponse = null;
        imRequest.getFriendSimpleInfo(new IMFriendDetailsRequest(friendId)).enqueue(new Callback<IMFriendSimpleInfoModel>() {
            @Override
            public void onResponse(Call<IMFriendSimpleInfoModel> call, Response<IMFriendSimpleInfoModel> response) {
                friendSimpleInfoResponse = response;
                requestDone = true;
            }

            @Override
            public void onFailure(Call<IMFriendSimpleInfoModel> call, Throwable throwable) {
                LogUtils.e("TAG", "getFriendSimpleInfoByID onFailure=" + throwable.getMessage());
                // Unlike getFriendList, failure here is only logged, with no toast, and null is
                // returned.
                requestDone = true;
            }
        });

        while (!requestDone) {
            LogUtils.debug("TAG", "---------getFriendSimpleInfoByID");
        }
        return friendSimpleInfoResponse;
    }

    /**
     * Same wait pattern as getFriendList, including the failure toast.
     */
    public Response<GroupListModel> getGroupList() throws HttpException {
        requestDone = false;
        groupListResponse = null;
        imRequest.getGroupList().enqueue(new Callback<GroupListModel>() {
            @Override
            public void onResponse(Call<GroupListModel> call, Response<GroupListModel> response) {
                groupListResponse = response;
                requestDone = true;
            }

            @Override
            public void onFailure(Call<GroupListModel> call, Throwable throwable) {
                LogUtils.e("TAG", "getGroups onFailure=" + throwable.getMessage());
                ToastHelper.getInstance().showFailureToast(context);
                requestDone = true;
            }
        });

        while (!requestDone) {
            LogUtils.debug("TAG", "---------getGroups");
        }
        return groupListResponse;
    }
    
    /**
     * Sends the group id in a GroupInfoRequest body; failure only logs and returns null.
     */
    public Response<GroupInfoModel> getGroupInfo(String groupId) {
        requestDone = false;
        groupInfoResponse = null;
        imRequest.getGroupInfo(new GroupInfoRequest(groupId)).enqueue(new Callback<GroupInfoModel>() {
            @Override
            public void onResponse(Call<GroupInfoModel> call, Response<GroupInfoModel> response) {
            	groupInfoResponse = response;
                requestDone = true;
            }

            @Override
            public void onFailure(Call<GroupInfoModel> call, Throwable throwable) {
                LogUtils.e("TAG", "getGroupInfo onFailure=" + throwable.getMessage());
                requestDone = true;
            }
        });

        while (!requestDone) {
            LogUtils.debug("TAG", "---------getGroupInfo");
        }
        return groupInfoResponse;
    }
    
    public Response<GroupMemberListModel> getGroupMemberList(String groupId) {
        requestDone = false;
        groupMemberListResponse = null;
        imRequest.getGroupMemberList(new GroupInfoRequest(groupId)).enqueue(new Callback<GroupMemberListModel>() {
            @Override
            public void onResponse(Call<GroupMemberListModel> call, Response<GroupMemberListModel> response) {
                groupMemberListResponse = response;
                requestDone = true;
            }

            @Override
            public void onFailure(Call<GroupMemberListModel> call, Throwable throwable) {
                // Failure here neither logs nor toasts; the caller only sees a null return.
                requestDone = true;
            }
        });

        while (!requestDone) {
            LogUtils.debug("TAG", "---------getGroupMember");
        }
        return groupMemberListResponse;
    }
}
