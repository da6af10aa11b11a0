/*
 * Declares the audio endpoints as a Retrofit service, where each method maps to a POST on a
 * relative path. Objects passed with @Body are serialized by the converter configured on the
 * Retrofit instance. Every method returns an unexecuted Call, so nothing is sent until the caller
 * executes or enqueues it. Each Call can run only once.
 */
package com.belderen.privateboard.audio.request;

import com.belderen.privateboard.audio.model.AllMasterMessageRequest;
import com.belderen.privateboard.audio.model.AudioDetailsModel;
import com.belderen.privateboard.audio.model.AudioFoundKeywordModel;
import com.belderen.privateboard.audio.model.AudioHomePageModel;
import com.belderen.privateboard.audio.model.AudioLikeModel;
import com.belderen.privateboard.audio.model.AudioListMessageModel;
import com.belderen.privateboard.audio.model.AudioListNameModel;
import com.belderen.privateboard.audio.model.AudioOrderModel;
import com.belderen.privateboard.audio.model.AudioUnlikeRequest;
import com.belderen.privateboard.im.model.AllListMessageModel;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.AllMasterMessageModel;
import com.belderen.privateboard.model.AttentionAudioListModel;
import com.belderen.privateboard.request.SearchAudioRequest;
import com.belderen.privateboard.request.SeriesDetailsRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative and are resolved against the base URL of the Retrofit instance that creates
 * this interface.
 */
public interface AudioRequest {

    //音频分贝列表首页
    @POST("audio/audioHomePage.act")
    Call<AudioHomePageModel> audioHomePage();

    //所有系列名称
    @POST("audio/allMasterMessage.act")
    Call<AllMasterMessageModel> allMasterMessage();

    //所有订阅号信息
    @POST("audio/allListMessage.act")
    Call<AllListMessageModel> allListMessage(@Body AllMasterMessageRequest bean);

    //系列订阅号列表
    @POST("audio/audioListMessage.act")
    Call<AudioListMessageModel> audioListMessage(@Body SeriesDetailsRequest bean);

    //音频爆点列表
    @POST("audio/audioListName.act")
    Call<AudioListNameModel> audioListName(@Body AllMasterMessageRequest bean);

    //所有分贝分类
    @POST("audio/allAudioList.act")
    Call<AllListMessageModel> allSeriesList();

    //播放用户关注的音频
    @POST("audio/myLikeAudio.act")
    Call<AttentionAudioListModel> myLikeAudio();

    //音频详情
    @POST("audio/audioDetails.act")
    Call<AudioDetailsModel> audioDetails(@Body AudioDetailsRequest bean);

    /**
     * Sits under the user/ prefix rather than audio/, unlike the other audio lookups.
     */
    @POST("user/audioFoundKeyword.act")
    Call<AudioFoundKeywordModel> audioFoundKeyword(@Body SearchAudioRequest bean);

    /**
     * Liking takes an audio id, while unlikeAudio takes a fabulous id instead.
     */
    @POST("audio/audioFabulousBinding.act")
    Call<AudioLikeModel> likeAudio(@Body AudioLikeRequest bean);

    @POST("audio/audioFabulousDel.act")
    Call<NormalResponseModel> unlikeAudio(@Body AudioUnlikeRequest bean);

    /**
     * Binding takes an audio id, while unfollowAudio removes by house id.
     */
    @POST("audio/audioHouseBinding.act")
    Call<AudioHouseModel> attentionAudio(@Body AudioHouseRequest bean);

    @POST("audio/audioHouseDel.act")
    Call<NormalResponseModel> unfollowAudio(@Body AudioHouseDelRequest bean);

    /**
     * Orders a whole audio list by its id, not a single audio, under the user/ prefix.
     */
    @POST("user/audio/order.act")
    Call<AudioOrderModel> createAudioOrder(@Body AudioOrderRequest bean);

}
