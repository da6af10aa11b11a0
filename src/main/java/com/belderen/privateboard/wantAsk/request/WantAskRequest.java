/*
 * Declares the ask-and-answer endpoints for Retrofit, each as a POST whose request object is sent
 * as the serialized body. getRecommendWantAskClassify is the only method that sends no body. Each
 * method returns a retrofit2 Call that has not run yet: nothing is sent until the caller runs
 * execute or enqueue, and a Call can run only once, so a retry needs clone() or a new call. The
 * paths are relative, so they resolve against the base URL of the Retrofit instance that builds
 * the implementation. Most paths sit under the in/ prefix, but getOverhearOrder posts to
 * master/fenda/overhear.act.
 */
package com.belderen.privateboard.wantAsk.request;

import com.belderen.privateboard.audio.request.AudioDetailRequest;
import com.belderen.privateboard.me.model.FenDaAnswerModel;
import com.belderen.privateboard.me.model.FenDaAnswerRequestModel;
import com.belderen.privateboard.me.model.FenDaOverhearsModel;
import com.belderen.privateboard.me.model.FenDaQuestionsModel;
import com.belderen.privateboard.me.model.FenDaQuestionsRequestModel;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.RefuseAnswerRequest;
import com.belderen.privateboard.tutorExpert.model.TutorFenDaOverhearModel;
import com.belderen.privateboard.tutorExpert.request.ThumbUpFenDarRequest;
import com.belderen.privateboard.tutorExpert.request.TutorFenDaOverhearRequest;
import com.belderen.privateboard.wantAsk.model.AskQuestionOrderInfoModel;
import com.belderen.privateboard.wantAsk.model.ExpertAnswerListModel;
import com.belderen.privateboard.wantAsk.model.MyWantAskModel;
import com.belderen.privateboard.wantAsk.model.RecommendWantAskClassifyModel;
import com.belderen.privateboard.wantAsk.model.WantAskAudioDetailModel;
import com.belderen.privateboard.wantAsk.model.WantAskDetailModel;
import com.belderen.privateboard.wantAsk.model.WantAskListModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The list requests page by cursor. WantAskListRequest, ExpertAnswerListRequest and
 * MyWantAskRequest each send the rowId of the last row already loaded plus a pageSize, and a
 * caller keeps passing the newest last rowId to load each further page. answer takes
 * FirstAnswerRequest and answerAgain takes AnswerRequest, which carry the same fields.
 * thumbUpFenDa and thumbDownFenDa share ThumbUpFenDarRequest, and fenDaQuestions and
 * fenDaOverhears share FenDaQuestionsRequestModel. updatePlayCount names its body type in full,
 * com.belderen.privateboard.request.UpdatePlayCountRequest, because the simple name alone would
 * resolve to the same-named class in this package.
 */
public interface WantAskRequest {

    //请求分答分类
    @POST("in/newFenda/recommendClassify")
    Call<RecommendWantAskClassifyModel> getRecommendWantAskClassify();

    //获取分答内容，二级分类数据源
    @POST("in/u/f/newFenda/list")
    Call<WantAskListModel> getWantAskList(@Body WantAskListRequest model);

    //提问
    @POST("in/u/l/newFenda/ask")
    Call<AskQuestionOrderInfoModel> ask(@Body AskRequest model);

    //经验者回复列表
    @POST("in/u/f/newFenda/answersList")
    Call<ExpertAnswerListModel> expertAnswerList(@Body ExpertAnswerListRequest model);

    //分答详情
    @POST("in/u/f/newFenda/detail")
    Call<WantAskDetailModel> wantAskDetail(@Body WantAskDetailRequest model);


    //第一次回复
    @POST("in/u/l/newFenda/answer")
    Call<NormalResponseModel> answer(@Body FirstAnswerRequest model);

    //在次回复
    @POST("in/u/l/newFenda/elseAnswer")
    Call<NormalResponseModel> answerAgain(@Body AnswerRequest model);

    //偷听分答
    @POST("master/fenda/overhear.act")
    Call<TutorFenDaOverhearModel> getOverhearOrder(@Body TutorFenDaOverhearRequest requestModel);

    //点赞分答
    @POST("in/u/l/newFenda/thumbsup")
    Call<ResponseBaseModel> thumbUpFenDa(@Body ThumbUpFenDarRequest thumbUpFenDarRequest);

    //拒绝回答
    @POST("in/u/l/newFenda/answersRefuse")
    Call<NormalResponseModel> refuseAnswer(@Body RefuseAnswerRequest thumbUpFenDarRequest);

    //取消点赞分答
    @POST("in/u/l/newFenda/undoThumbsup")
    Call<ResponseBaseModel> thumbDownFenDa(@Body ThumbUpFenDarRequest thumbUpFenDarRequest);

    //播放后计数
    @POST("in/u/l/newFenda/addPlay")
    Call<NormalResponseModel> updatePlayCount(@Body com.belderen.privateboard.request.UpdatePlayCountRequest updatePlayCountRequest);

    //回答音频详情
    @POST("in/u/l/newFenda/answeringDetail")
    Call<WantAskAudioDetailModel> answerAudioDetail(@Body AudioDetailRequest updatePlayCountRequest);

    //我的分答列表
    @POST("in/u/l/newFenda/messages")
    Call<MyWantAskModel> myWantAsk(@Body MyWantAskRequest updatePlayCountRequest);


    //请求我的分答——问题列表
    @POST("in/u/l/newFenda/myquestions")
    Call<FenDaQuestionsModel> fenDaQuestions(@Body FenDaQuestionsRequestModel fenDaQuestionsRequestModel);

    //请求已偷听列表
    @POST("in/u/l/newFenda/myoverhears")
    Call<FenDaOverhearsModel> fenDaOverhears(@Body FenDaQuestionsRequestModel fenDaQuestionsRequestModel);

    //请求我的回答列表
    @POST("in/u/l/newFenda/myanswering")
    Call<FenDaAnswerModel> fenDaAnswer(@Body FenDaAnswerRequestModel fenDaAnswerRequestModel);


}
