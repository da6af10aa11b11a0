/*
 * Retrofit service interface declaring the tutor and expert endpoints. Every method is a POST
 * whose path is resolved against the base URL of the Retrofit instance that builds the
 * implementation. A parameter, where present, is sent as the request body through that instance's
 * converter. Each method returns an unstarted Call that must be executed or enqueued. A Call runs
 * only once, so clone it to repeat a request. getExpertList and allExpertList share path and body
 * type, as do getTutorList and allTutorList, so each pair sends identical requests for identical
 * arguments.
 */
package com.belderen.privateboard.tutorExpert.request;

import com.belderen.privateboard.me.model.AnswerQuestionListModel;
import com.belderen.privateboard.me.model.AskerAndAnswererRequestModel;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.ApplyForModel;
import com.belderen.privateboard.model.CancelExpertModel;
import com.belderen.privateboard.tutorExpert.model.AllClassifyModel;
import com.belderen.privateboard.tutorExpert.model.ClassifyCommendExpertModel;
import com.belderen.privateboard.tutorExpert.model.ClassifyCommendTutorModel;
import com.belderen.privateboard.tutorExpert.model.ClassifyModel;
import com.belderen.privateboard.tutorExpert.model.CommendExpertModel;
import com.belderen.privateboard.tutorExpert.model.CommendTutorModel;
import com.belderen.privateboard.tutorExpert.model.ExpertDetailModel;
import com.belderen.privateboard.tutorExpert.model.RecommendClassifyModel;
import com.belderen.privateboard.tutorExpert.model.TutorDetailModel;
import com.belderen.privateboard.tutorExpert.model.TutorExpertListModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 导师专家信息请求
 */

public interface TutorExpertRequest {
    /**
     * Unlike most endpoints here, its path ends in .act and lacks the in/u prefix.
     */
    @POST("master/answering/new.act")
    Call<ApplyForModel> getApplyFor(@Body TutorApplyForRequest request);

    /**
     * Takes no arguments, so no body parameter is sent.
     */
    @POST("user/cancelexpert.act")
    Call<CancelExpertModel> cancelExpert();

    /**
     * Uses request and response models from the me package rather than this one.
     */
    @POST("master/answerings.act")
    Call<AnswerQuestionListModel> answerQuestionList(@Body AskerAndAnswererRequestModel request);
    /**
     * 获取推荐分类
     */
    @POST("in/u/recommendClassify")
    Call<RecommendClassifyModel> getRecommendClassify(@Body ClassifyRequest request);
    /**
     * 获取分类
     */
    @POST("in/u/classify")
    Call<ClassifyModel> getClassify(@Body ClassifyRequest request);
    /**
     * 获取全部分类
     */
    @POST("in/u/allClassify")
    Call<AllClassifyModel> getAllClassify();
    /**
     * 编辑专家信息
     */
    @POST("in/u/l/expert/attestation")
    Call<NormalResponseModel> editExpertInfo(@Body EditExpertInfoRequest request);
    /**
     * 获取专家推荐分类列表
     */
    @POST("in/u/f/expert/classifyCommend")
    Call<ClassifyCommendExpertModel> getClassifyCommendExpert(@Body ClassifyCommendRequest request);
    /**
     * 获取导师推荐分类列表
     */
    @POST("in/u/f/tutor/classifyCommend")
    Call<ClassifyCommendTutorModel> getClassifyCommendTutor(@Body ClassifyCommendRequest request);
    /**
     * 获取专家推荐列表
     */
    @POST("in/u/f/expert/commend")
    Call<CommendExpertModel> getCommendExpert();

    /**
     * 获取导师推荐列表
     */
    @POST("in/u/f/tutor/commend")
    Call<CommendTutorModel> getCommendTutor();
    /**
     * 获取导师详情
     */
    @POST("in/u/f/tutor/details")
    Call<TutorDetailModel> getTutorDetail(@Body TutorExpertDetailRequest request);
    /**
     * 获取专家详情
     */
    @POST("in/u/f/expert/details")
    Call<ExpertDetailModel> getExpertDetail(@Body TutorExpertDetailRequest request);
    /**
     * 获取专家列表
     */
    @POST("in/u/f/expert/List")
    Call<TutorExpertListModel> getExpertList(@Body TutorExpertListRequest request);
    /**
     * 获取全部专家列表
     */
    @POST("in/u/f/expert/List")
    Call<TutorExpertListModel> allExpertList(@Body TutorExpertListRequest request);
    /**
     * 获取导师列表
     */
    @POST("in/u/f/tutor/List")
    Call<TutorExpertListModel> getTutorList(@Body TutorExpertListRequest request);
    /**
     * 获取全部导师列表
     */
    @POST("in/u/f/tutor/List")
    Call<TutorExpertListModel> allTutorList(@Body TutorExpertListRequest request);

}
