package com.belderen.privateboard.im.model;

import com.belderen.privateboard.me.model.AcceptRequest;
import com.belderen.privateboard.me.model.AnswerAcceptModel;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.AttentionFriendListModel;
import com.belderen.privateboard.model.AttentionFriendModel;
import com.belderen.privateboard.model.BlackListModel;
import com.belderen.privateboard.model.CancelAttentionFriendModel;
import com.belderen.privateboard.model.ModifyFirendNoteNameModel;
import com.belderen.privateboard.model.SearchFirendModel;
import com.belderen.privateboard.model.SearchGroupsModel;
import com.belderen.privateboard.request.CancelAttentionFriendRequest;
import com.belderen.privateboard.request.ConsentJoinGroupRequest;
import com.belderen.privateboard.request.SearchFirendRequest;
import com.belderen.privateboard.request.SearchGroupsRequest;
import com.belderen.privateboard.tutorExpert.request.TransferGroupRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Des:IM用Request
 */

public interface IMRequest {
    /**
     * Des:获取好友详细信息
     *
     * @param request :
     * @return IMFriendDetailsModel
     */
    @POST("friendDetailInfo.act")
    Call<IMFriendDetailsModel> getFriendDetails(@Body IMFriendDetailsRequest request);

    /**
     * Des:获取好友主页
     *
     * @param request :
     * @return IMFriendHomePageModel
     */
    @POST("personalhomepage.act")
    Call<IMFriendHomePageModel> getFriendHomePage(@Body IMFriendDetailsRequest request);

    /**
     * Des:获取好友简单信息
     *
     * @param request :
     * @return IMFriendSimpleInfoModel
     */
    @POST("friendInfo.act")
    Call<IMFriendSimpleInfoModel> getFriendSimpleInfo(@Body IMFriendDetailsRequest request);

    /**
     * Des:申请添加指定好友
     *
     * @param request :
     * @return AddIMFriendModel
     */
    @POST("in/u/l/fd/createfriend")
    Call<AddIMFriendModel> addIMFriend(@Body AddIMfriendRequest request);

    /**
     * Des:申请添加指定群组
     *
     * @param request :
     * @return AddIMGroupModel
     */
    @POST("in/u/l/ry/joingroup")
    Call<AddIMGroupModel> addIMGroup(@Body AddIMGroupRequest request);

    /**
     * Des:同意添加指定好友
     *
     * @param request :
     * @return AddIMFriendModel
     */
    @POST("in/u/l/fd/agreefriend")
    Call<AddIMFriendModel> agreeFriend(@Body AddIMfriendRequest request);

    /**
     * Des:获取我的群列表
     *
     * @return GroupListModel
     */
    @POST("in/u/l/ry/grouplist")
    Call<GroupListModel> getGroupList();

    /**
     * Des:获取好友列表
     *
     * @return FriendListModel
     */
    @POST("in/u/l/fd/friendList")
    Call<FriendListModel> getFriendList();

    /**
     * Des:获取关注好友列表
     *
     * @return AttentionFriendListModel
     */
    @POST("in/u/l/fd/attentionList")
    Call<AttentionFriendListModel> attentionFriendList();

    /**
     * Des:取消关注好友
     *
     * @param request :
     * @return CancelAttentionFriendModel
     */
    @POST("in/u/l/fd/cancelAttention")
    Call<CancelAttentionFriendModel> cancelAttentionFriend(@Body CancelAttentionFriendRequest request);

    /**
     * Des:获取申请群列表
     *
     * @return ApplyGroupListModel
     */
    @POST("in/u/l/ry/applyGroupList")
    Call<ApplyGroupListModel> getApplyGroupList();

    /**
     * Des:获取申请好友列表
     *
     * @return ApplyFriendListModel
     */
    @POST("in/u/l/fd/applyfriendlist")
    Call<ApplyFriendListModel> getApplyFriendList();

    /**
     * Des:关注好友
     *
     * @param request :
     * @return AttentionFriendModel
     */
    @POST("in/u/l/fd/attention")
    Call<AttentionFriendModel> attentionFriend(@Body AttentionFriendRequest request);

    /**
     * Des:获取推荐的好友列表
     *
     * @param request :
     * @return RecommendFriendsModel
     */
    @POST("in/u/l/fd/randomfriendList")
    Call<RecommendFriendsModel> getRecommendFriends(@Body RecommendFriendsRequest request);

    /**
     * Des:获取推荐的群列表
     *
     * @param request :
     * @return RecommendGroupsModel
     */
    @POST("in/u/l/ry/randomgroupList")
    Call<RecommendGroupsModel> getRecommendGroups(@Body RecommendFriendsRequest request);

    /**
     * Des:创建群
     *
     * @param request :
     * @return CreateGroupModel
     */
    @POST("in/u/l/ry/createGroup")
    Call<CreateGroupModel> applyCreateGroup(@Body CreateGroupRequest request);

    /**
     * Des:删除我的好友
     *
     * @param request :
     * @return DeleteFirendModel
     */
    @POST("in/u/l/fd/delfriend")
    Call<DeleteFirendModel> deleteFirend(@Body DeleteFirendRequest request);

    /**
     * Des:修改好友备注名
     *
     * @param request :
     * @return ModifyFirendNoteNameModel
     */
    @POST("in/u/l/fd/displayName")
    Call<ModifyFirendNoteNameModel> modifyFirendNoteName(@Body ModifyFirendNoteNameRequest request);

    /**
     * Des:获取群组分类
     *
     * @return GroupClassifyModel
     */
    @POST("in/u/l/ry/groupclassify")
    Call<GroupClassifyModel> getGroupClassify();

    /**
     * Des:判断对方是否为你的好友
     *
     * @param request :
     * @return IsFriendModel
     */
    @POST("in/u/l/fd/isfriend")
    Call<IsFriendModel> isFriend(@Body IsFriendRequest request);


    /**
     * Des:查询某人是否已加入本群接口
     *
     * @param request :
     * @return IsJoinGroupModel
     */
    @POST("in/u/l/ry/isJoinGroup")
    Call<IsJoinGroupModel> isJoinGroup(@Body IsJoinGroupRequest request);

    /**
     * Des:加入到黑名单接口
     *
     * @param request :
     * @return JoinBlackListModel
     */
    @POST("in/u/l/fd/joinblacklist")
    Call<JoinBlackListModel> joinBlackList(@Body JoinBlackListRequest request);

    /**
     * Des:从黑名单中移除接口
     *
     * @param request :
     * @return RemoveBlackListModel
     */
    @POST("in/u/l/fd/removeblacklist")
    Call<RemoveBlackListModel> removeBlackList(@Body RemoveBlackListRequest request);

    /**
     * Des:获取黑名单列表接口
     *
     * @return BlackListModel
     */
    @POST("in/u/l/fd/blacklist")
    Call<BlackListModel> getBlackList();

    /**
     * Des:接受邀请加群接口
     *
     * @param requests :
     * @return NormalResponseModel
     */
    @POST("in/u/l/ry/consentjoingroup")
    Call<NormalResponseModel> consentJoinGroup(@Body ConsentJoinGroupRequest requests);

    /**
     * Des:系统消息接口
     *
     * @return SystemMessageModel
     */
    @POST("in/u/l/system/message")
    Call<SystemMessageModel> getSystemMessage(@Body SystemMessageRequest request);

    /**
     * Des:搜索好友接口
     *
     * @param request :
     * @return SearchFirendModel
     */
    @POST("in/u/l/fd/searchfriend")
    Call<SearchFirendModel> searchFirend(@Body SearchFirendRequest request);

    /**
     * Des:搜索自己的群组接口
     *
     * @param request :
     * @return SearchGroupsModel
     */
    @POST("in/u/l/ry/searchgroup")
    Call<SearchGroupsModel> searchGroups(@Body SearchGroupsRequest request);

    /**
     * Des:获取红包顺序码接口
     *
     * @param request :
     * @return RedPacketOrderModel
     */
    @POST("in/u/l/redp/order")
    Call<RedPacketOrderModel> getRedPacketOrder(@Body RedPacketOrderRequest request);

    /**
     * Des:检测红包接口
     *
     * @param request :.
     * @return RedMessageModel
     */
    @POST("in/u/l/redp/redMessage")
    Call<RedMessageModel> redMessage(@Body RedMessageRequest request);

    /**
     * This call and the detail call below share RedPacketInfoRequest, which carries only the red
     * packet id.
     */
    @POST("in/u/l/redp/redPacketSimpleInfo")
    Call<RedPacketSimpleInfoModel> getRedPacketSimpleInfo(@Body RedPacketInfoRequest request);


    /**
     * It returns RedPacketDetailInfoModel, whose numeric getters turn missing values into zero.
     */
    @POST("in/u/l/redp/redPacketDetailInfo")
    Call<RedPacketDetailInfoModel> getRedPacketDetailInfo(@Body RedPacketInfoRequest request);

    /**
     * Des:抢红包接口
     *
     * @param request :
     * @return OpenRedPacketResultModel
     */
    @POST("in/u/l/redp/redwars")
    Call<OpenRedPacketResultModel> openRedPacket(@Body OpenRedPacketRequest request);

    /**
     * Des:获取红包领取记录接口
     *
     * @param request :
     * @return RedPacketOpenRecordModel
     */
    @POST("in/u/l/redp/redsrecord")
    Call<RedPacketOpenRecordModel> getRedPacketOpenRecord(@Body OpenRedPacketRequest request);
    /**
     * Des:获取收到的红包
     *
     * @param request :
     * @return ReceiveRedsRecordModel
     */
    @POST("in/u/l/redp/receiveReds")
    Call<ReceiveRedsRecordModel> getReceiveRedsRecord(@Body RedsDetailRecordRequest request);
    /**
     * Des:获取发出的红包
     *
     * @param request :
     * @return SendRedsRecordModel
     */
    @POST("in/u/l/redp/sendReds")
    Call<SendRedsRecordModel> getSendRedsRecord(@Body RedsDetailRecordRequest request);
    /**
     * Des:获取群成员接口
     *
     * @param request :
     * @return GroupMemberListModel
     */
    @POST("in/u/l/ry/groupMemberList")
    Call<GroupMemberListModel> getGroupMemberList(@Body GroupInfoRequest request);

    /**
     * Des:获取群信息接口
     *
     * @param request :
     * @return GroupInfoModel
     */
    @POST("in/u/l/ry/groupInfo")
    Call<GroupInfoModel> getGroupInfo(@Body GroupInfoRequest request);

    /**
     * Des:转让群接口
     *
     * @param request :
     * @return TransferGroupModel
     */
    @POST("in/u/l/ry/transfergroup")
    Call<TransferGroupModel> transferGroup(@Body TransferGroupRequest request);

    /**
     * Des:添加群成员
     *
     * @param request :
     * @return AddGroupMemberModel
     */
    @POST("in/u/l/ry/addusers")
    Call<AddGroupMemberModel> addGroupMember(@Body AddGroupMemberRequest request);

    /**
     * Des:修改群信息
     *
     * @param request :
     * @return AddIMGroupModel
     */
    @POST("in/u/l/ry/updategroup")
    Call<AddIMGroupModel> modifyGroupInfo(@Body ModifyGroupInfoRequest request);

    /**
     * Des:删除群成员
     *
     * @param request :
     * @return DeleteGroupMemberModel
     */
    @POST("in/u/l/ry/delusers")
    Call<DeleteGroupMemberModel> deleteGroupMember(@Body DeleteGroupMemberRequest request);

    /**
     * Des:删除群
     *
     * @param request :
     * @return DeleteGroupModel
     */
    @POST("in/u/l/ry/deletegroup")
    Call<DeleteGroupModel> deleteGroup(@Body DeleteGroupRequest request);

    /**
     * Des:退出群
     *
     * @param request :
     * @return QuitGroupModel
     */
    @POST("in/u/l/ry/quitgroup")
    Call<QuitGroupModel> quitGroup(@Body QuitGroupRequest request);

    /**
     * Des:拒绝答疑接口
     *
     * @param refuseDayiRequest :
     * @return NormalResponseModel
     */
    @POST("in/u/l/answering/masterRefuse")
    Call<NormalResponseModel> tutorRefuse (@Body RefuseDayiRequest refuseDayiRequest);

    /**
     * Des:接受答疑接口
     *
     * @param acceptRequest :
     * @return AnswerAcceptModel
     */
    @POST("master/answering/accept.act")
    Call<AnswerAcceptModel> tutorAccept(@Body AcceptRequest acceptRequest);
}
