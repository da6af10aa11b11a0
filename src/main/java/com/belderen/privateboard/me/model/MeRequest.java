/*
 * Retrofit service interface for the profile area; Retrofit generates the implementation. Every
 * method is a POST returning a Call, and no request goes out until the caller executes or enqueues
 * that Call. Bodies are serialized from this package's request models by the converter configured
 * on the Retrofit instance, and replies are parsed into the named model types. The paths have no
 * leading slash, so all of them resolve against the base URL the service is created with.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.im.model.RongTokenResultModel;
import com.belderen.privateboard.model.ResponseBaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MeRequest {

    @POST("point/bankcards.act")
    Call<GetBankCarModel> getBankCard();//获取银行卡

    @POST("point/bankcard/add.act")
    Call<AddBankCardModel> addBankCard(@Body AddBankCardRequestModel bankCardRequestModel);//绑定新的银行卡

    @POST("point/bankcard/delete.act")
    Call<ResponseBaseModel> deleteBankCard(@Body DeleteBankCardModel bankCardRequestModel);//删除现有银行卡

    /**
     * UpdateBankCardRequestModel carries isDefault as an int; the card list marks the default card
     * with 1.
     */
    @POST("point/bankcard/update.act")
    Call<ResponseBaseModel> updateBankCard(@Body UpdateBankCardRequestModel bankCardRequestModel);//设置默认银行卡

    /**
     * The only method here that sends arguments as URL query parameters instead of a body.
     * Retrofit appends fendaId and refuseReason to the URL, percent-encoded, and leaves out a
     * parameter whose value is null.
     */
    @POST("in/u/l/fenda/refuse")
    Call<ResponseBaseModel> refuseFenda(@Query("fendaId") String fendaId, @Query("refuseReason") String rrefuseReason);//拒绝问题

    @POST("feedback.act")
    Call<FeedBackModle> feedBack(@Body FeedBackRequest content);//反馈

    /**
     * The point amount is truncated to an int in PointTransferBalanceRequestModel before it is
     * sent.
     */
    @POST("point/tobalance.act")
    Call<ResponseBaseModel> pointTransferBalance(@Body PointTransferBalanceRequestModel transferBalanceRequestModel);//灵珠提现到钱包

    @POST("master/appparams.act")
    Call<UpgradeMemberModel> upgradeMember();//会员信息

    @POST("point/withdraw/cp.act")
    Call<WithdrawModel> withdrawBalance(@Body WithdrawRequestModel withdrawRequestModel);//提现到银行卡

    @POST("point/topup.act")
    Call<TopUpModel> TopUpBalance(@Body TopUpRequestModel topUpRequestModel);//充值

    @POST("user/vip/levelup/order.bct")
    Call<UpgradeLevelModel> upgradeLevel(@Body UpgradeLevelRequestModel upgradeLevelRequestModel);//开通会员

    @POST("work/show.act")
    Call<WorkHistoryEntity> workHistoryShow();//个人的工作经历

    /**
     * Insert, edit and delete all send the full EditWorkHistoryModel; only the path decides the
     * action, so a delete still carries every copied field.
     */
    @POST("work/insert.act")
    Call<EditWorkHistoryResultModel> workHistoryInsert(@Body EditWorkHistoryModel workHistoryModel);//创建新的工作经历

    @POST("work/edit.act")
    Call<EditWorkHistoryResultModel> workHistoryEdit(@Body EditWorkHistoryModel workHistoryModel);//编辑工作经历

    @POST("work/delete.act")
    Call<EditWorkHistoryResultModel> workHistoryDelete(@Body EditWorkHistoryModel workHistoryModel);//删除工作经历

    @POST("specialty/show.act")
    Call<SpecialityEntity> specialtyShow();//获取专长

    /**
     * Insert and delete share EditSpecialtyModel. Build it with the String constructor for insert
     * and the int constructor for delete, so each request sends only the field it needs.
     */
    @POST("specialty/insert.act")
    Call<EditWorkHistoryResultModel> specialtyInsert(@Body EditSpecialtyModel specialtyModel);//新建专长

    @POST("specialty/delete.act")
    Call<EditWorkHistoryResultModel> specialtyDelete(@Body EditSpecialtyModel specialtyModel);//删除专长

    @POST("user/rongtoken.act")
    Call<RongTokenResultModel> getRongToken();//获取融云的Token

    /**
     * The ExpertRanking body's type selects the week, month or all-time list.
     */
    @POST("user/rankinglist.act")
    Call<ExpertRankingModel> getExpertRanking(@Body ExpertRanking type);//专家榜单

    @POST("avatar.act")
    Call<RankingAvatar> getRankingAvatar();//排行榜头像

    @POST("user/qiniutoken.act")
    Call<QiniuTokenModel> getQiniuToken();//获取七牛的token

    @POST("user/sendInvitation.act")
    Call<InviteMessageModle> sendInviteMessage(@Body InviteMessage inviteMessageRequest);//发送邀请短信

    @POST("user/foundInvitationList.act")
    Call<InvitedFriends> getInvitedFriends();//已邀请好友

    @POST("wantGet/show.act")
    Call<WantGetShowModel> wantGetShow();//用户想要

    @POST("wantGet/insert.act")
    Call<NormalResponseModel> addWantGet(@Body AddWantGetRequest addWantGetRequestRequest);//增加想要

    @POST("wantGet/delete.act")
    Call<NormalResponseModel> deleteWantGet(@Body DeleteWantGetRequest deleteWantGetRequest);//删除想要

    @POST("canOffer/show.act")
    Call<CanOfferShowModel> canOfferShow();//能提供的内容

    @POST("canOffer/insert.act")
    Call<NormalResponseModel> addCanOffer(@Body AddCanProviderRequest canProviderRequest);//增加可提供的服务

    @POST("canOffer/delete.act")
    Call<NormalResponseModel> deleteCanOffer(@Body DeleteCanProviderRequest deleteCanProviderRequest);//删除可提供的服务

    /**
     * Its path starts with in/u/ like refuseFenda rather than ending in .act, but it resolves
     * against the same base URL.
     */
    @POST("in/u/f/user/deviceToken")
    Call<DeviceTokenModel> upLoadDeviceToken(@Body DeviceTokenRequest deviceTokenRequest);//上传devicetoken

}
