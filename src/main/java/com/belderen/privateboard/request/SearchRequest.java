/*
 * Declares the Retrofit search endpoints. Each method posts a SearchKeyWordRequest body to its own
 * path under in/m/f/solr/ and returns a Call typed with that category's result model. There is one
 * path per category, such as friend, live, audio and knowReply, plus solrAll for a search across
 * all of them. The paths are relative, so the Retrofit instance resolves them against its base
 * URL, and its converter turns the body and the reply into and out of these types. Nothing is sent
 * until the returned Call is executed or enqueued.
 */
package com.belderen.privateboard.request;

import com.belderen.privateboard.model.SearchAllModel;
import com.belderen.privateboard.model.SearchAudioModel;
import com.belderen.privateboard.model.SearchAudioSeriesModel;
import com.belderen.privateboard.model.SearchExpertModel;
import com.belderen.privateboard.model.SearchFirendModel;
import com.belderen.privateboard.model.SearchGroupMemberModel;
import com.belderen.privateboard.model.SearchGroupsModel;
import com.belderen.privateboard.model.SearchHelpAnswerModel;
import com.belderen.privateboard.model.SearchHelpModel;
import com.belderen.privateboard.model.SearchLiveModel;
import com.belderen.privateboard.model.SearchMasterModel;
import com.belderen.privateboard.model.SearchOfflineActivityModel;
import com.belderen.privateboard.model.SearchOnlineCourseModel;
import com.belderen.privateboard.model.SearchWantAskModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All fourteen methods take the same body type, so one keyword request object can feed several
 * categories. A Retrofit Call runs only once, so repeating a search needs a fresh call or clone().
 */
public interface SearchRequest {

    // 搜索策友
    @POST("in/m/f/solr/friend")
    Call<SearchFirendModel> searchFriend(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索策友群
    @POST("in/m/f/solr/friendTeam")
    Call<SearchGroupsModel> searchGroup(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索策友群成员
    @POST("in/m/f/solr/teamFriend")
    Call<SearchGroupMemberModel> searchGroupMember(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索直播
    @POST("in/m/f/solr/live")
    Call<SearchLiveModel> searchLive(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索离线活动
    @POST("in/m/f/solr/activity")
    Call<SearchOfflineActivityModel> searchOfflineActivity(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索在线课
    @POST("in/m/f/solr/online")
    Call<SearchOnlineCourseModel> searchOnlineCourse(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索分答
    @POST("in/m/f/solr/fenda")
    Call<SearchWantAskModel> searchWantAsk(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索听单个
    @POST("in/m/f/solr/audio")
    Call<SearchAudioModel> searchAudio(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索听系列
    @POST("in/m/f/solr/audioList")
    Call<SearchAudioSeriesModel> searchAudioSeries(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索求助提问
    @POST("in/m/f/solr/know")
    Call<SearchHelpModel> searchHelp(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索名师
    @POST("in/m/f/solr/master")
    Call<SearchMasterModel> searchMaster(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索通道
    @POST("in/m/f/solr/expert")
    Call<SearchExpertModel> searchExpert(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索解答
    @POST("in/m/f/solr/knowReply")
    Call<SearchHelpAnswerModel> searchHelpAnswer(@Body SearchKeyWordRequest searchKeyWordRequest);

    // 搜索全部
    @POST("in/m/f/solr/solrAll")
    Call<SearchAllModel> searchAll(@Body SearchKeyWordRequest searchKeyWordRequest);
}
