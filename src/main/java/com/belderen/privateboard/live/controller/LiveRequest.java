/*
 * Declares the live-streaming HTTP endpoints that Retrofit implements; every method is a POST
 * whose path is resolved against the base URL of the Retrofit instance that creates it. For
 * methods with a @Body parameter, that object is serialized by the instance's converter as the
 * request body. Each method returns an unexecuted Call that the caller must enqueue or execute.
 * LiveApiClient creates this interface and wraps most of its methods in callback form.
 */
package com.belderen.privateboard.live.controller;

import com.belderen.privateboard.live.model.AnchorDetailModel;
import com.belderen.privateboard.live.model.AnchorDetailRequest;
import com.belderen.privateboard.live.model.ApplyToBecomePusherModel;
import com.belderen.privateboard.live.model.CloseLiveModel;
import com.belderen.privateboard.live.model.CloseLiveRequest;
import com.belderen.privateboard.live.model.GetRewardGiftRequest;
import com.belderen.privateboard.live.model.GiftListModel;
import com.belderen.privateboard.live.model.GiftListRequest;
import com.belderen.privateboard.live.model.LiveBannedModel;
import com.belderen.privateboard.live.model.LiveBannedRequest;
import com.belderen.privateboard.live.model.LiveDetailModel;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveFinishRequest;
import com.belderen.privateboard.live.model.LiveFinishedModel;
import com.belderen.privateboard.live.model.LiveIsScreenVerticalModel;
import com.belderen.privateboard.live.model.LiveIsScreenVerticalRequest;
import com.belderen.privateboard.live.model.LiveListModel;
import com.belderen.privateboard.live.model.LiveListRequest;
import com.belderen.privateboard.live.model.LiveNoticCloseRequest;
import com.belderen.privateboard.live.model.LiveNoticeModel;
import com.belderen.privateboard.live.model.LiveNoticeRequest;
import com.belderen.privateboard.live.model.LiveStartModel;
import com.belderen.privateboard.live.model.LiveStartRequest;
import com.belderen.privateboard.live.model.NoticeDetailModel;
import com.belderen.privateboard.live.model.PusherDetailModel;
import com.belderen.privateboard.live.model.RecommendLiveModel;
import com.belderen.privateboard.live.model.RecommendLiveRequest;
import com.belderen.privateboard.live.model.RevocationlPusherStatusModel;
import com.belderen.privateboard.live.model.RewardGiftListModel;
import com.belderen.privateboard.live.model.RewardGiftModel;
import com.belderen.privateboard.me.model.NormalResponseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 直播业务接口类，定义的方法名与接口一一对应。
 */
public interface LiveRequest {

	/**
	 * Paths mix in/u/f/ and in/u/l/ prefixes. The prefix is part of the route, so moving a method
	 * from one prefix to the other changes which server endpoint it reaches.
	 */
	@POST("in/u/f/qiniulive/liveGiftList")
	Call<GiftListModel> getGiftList(@Body GiftListRequest giftListRequest);

	@POST("in/u/f/qiniulive/list")
	Call<LiveListModel> getLiveList(@Body LiveListRequest liveListRequest);

	@POST("in/u/l/qiniulive/liveDetail")
	Call<LiveDetailModel> getLiveDetails(@Body LiveDetailRequest liveDetailRequest);

	/**
	 * It has no parameters, so the POST carries no body. The same holds for applyToBecomePusher,
	 * getNoticeDetails, rewardGiftList and revocationPusherStatus.
	 */
	@POST("in/u/l/qiniulive/anchorDetails")
	Call<PusherDetailModel> getPusherDetails();

	@POST("in/u/l/qiniulive/reqAnchor")
	Call<ApplyToBecomePusherModel> applyToBecomePusher();

	@POST("in/u/l/qiniulive/notice")
	Call<LiveNoticeModel> sendLiveNotice(@Body LiveNoticeRequest liveNoticeRequest);

	@POST("in/u/l/qiniulive/start")
	Call<LiveStartModel> startLivePush(@Body LiveStartRequest liveStartRequest);

	@POST("in/u/l/qiniulive/close")
	Call<CloseLiveModel> closeLive(@Body CloseLiveRequest closeLiveRequest);

	@POST("in/u/l/qiniulive/final")
	Call<LiveFinishedModel> getLiveFinishedInfo(@Body LiveFinishRequest liveFinishRequest);

	/**
	 * Shares NormalResponseModel with the me package instead of using a live-specific response
	 * type.
	 */
	@POST("in/u/l/qiniulive/del")
	Call<NormalResponseModel> closeNotice(@Body LiveNoticCloseRequest liveNoticCloseRequest);

	@POST("in/u/l/qiniulive/noticeDetail")
	Call<NoticeDetailModel> getNoticeDetails();

	/**
	 * The only path under in/u/l/live rather than in/u/l/qiniulive.
	 */
	@POST("in/u/l/live/banned")
	Call<LiveBannedModel> liveBanned(@Body LiveBannedRequest liveBannedRequest);

	@POST("in/u/l/qiniulive/giftAward")
	Call<RewardGiftListModel> rewardGiftList();

	@POST("in/u/l/qiniulive/giftAwardRecord")
	Call<RewardGiftModel> getRewardGift(@Body GetRewardGiftRequest getRewardGiftModel);

	/**
	 * This method and the three after it have no wrapper in LiveApiClient. Callers use the
	 * returned Call directly and must check the response themselves.
	 */
	@POST("in/u/l/qiniulive/relieveAnchor")
	Call<RevocationlPusherStatusModel> revocationPusherStatus();

	@POST("in/u/f/qiniulive/anchorLiveList")
	Call<AnchorDetailModel> anchorDetail(@Body AnchorDetailRequest anchorDetailRequest);

	@POST("in/u/l/qiniulive/isScreenVertical")
	Call<LiveIsScreenVerticalModel> isScreenVertical(@Body LiveIsScreenVerticalRequest verticalRequest);

	@POST("in/u/f/qiniulive/recommendLive")
	Call<RecommendLiveModel> getRecommendLive(@Body RecommendLiveRequest recommendLiveRequest);

}
