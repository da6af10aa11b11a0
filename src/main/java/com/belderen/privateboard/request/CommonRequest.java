package com.belderen.privateboard.request;

import com.belderen.privateboard.me.model.MemberUpgradeModel;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.me.model.SignCalendarModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.model.ConsumerModel;
import com.belderen.privateboard.model.CourseReviewModel;
import com.belderen.privateboard.model.DynamicCommentModel;
import com.belderen.privateboard.model.OffLineListModel;
import com.belderen.privateboard.model.OnlineCourseDetailsModel;
import com.belderen.privateboard.model.OnlineCourseTypeModel;
import com.belderen.privateboard.model.OnlineCoursesModel;
import com.belderen.privateboard.model.PointListModel;
import com.belderen.privateboard.model.PublishQuestionModel;
import com.belderen.privateboard.model.QueryCollectModel;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.model.QueryEmergencyListModel;
import com.belderen.privateboard.model.QueryReplyListModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.model.SearchCollectModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit endpoints shared across screens; relative paths are resolved against the base URL the
 * Retrofit instance is built with.
 */
public interface CommonRequest {

    /**
     * @param pageSize    条数
     * @param lastRowID   上一页最后一条记录ID
     */
    @POST("in/u/l/pointbill/r")
    Call<PointListModel> queryPointList(@Query("pageSize") String pageSize, @Query("lastRowId") String lastRowID);


    /**
     * @param pageSize    条数
     * @param lastRowID   上一页最后一条记录ID
     * @param inOrOut     0 全部 1收入 -1支出
     */
    @POST("in/u/l/bill/r")
    Call<ConsumerModel> queryConsumerList(@Query("pageSize") String pageSize, @Query("lastRowId") String lastRowID, @Query("inOrOut") int inOrOut);




    /**
     * 听课评论列表
     * @param courseId  课程id
     * @param lastRowID 流水偏移
     * @param pageSize  每页显示数量
     */
    @POST("in/u/f/onlinecoursereview/r")
    Call<CourseReviewModel> queryCourseReview(@Query("courseId") int courseId, @Query("lastRowId") String lastRowID,  @Query("pageSize") String pageSize);


    /**
     * 动态列表
     * @param lastRowId        上一页的lastRowId  第一页跟上面相同
     * @param septum           偏移量
     * @param pageSize         页面大小
     * @param userId           目标用户的userId
     */
    @POST("in/u/f/moment/rb")
    Call<QueryDynamicModel> queryDynamic(@Query("lastRowId") String lastRowId, @Query("septum") String septum, @Query("pageSize") String pageSize, @Query("userId") String userId);


    /**
     * 删除动态
     * @param ids
     */
    @POST("in/u/l/moment/db")
    Call<ResponseBaseModel> deleteDynamic(@Query("ids") String ids);


    /**
     * 提问
     * @param content
     * @param reward
     */
    @POST("in/u/l/know/c")
    Call<PublishQuestionModel> publishQuestion(@Query("content") String content, @Query("reward") String reward);

    /**
     * 查询动态评论列表
     *  @param momentId
     *  @param lastRowId
     *  @param septum
     *  @param pageSize
     */
    @POST("in/u/f/moment/comment/rb")
    Call<DynamicCommentModel> queryDynamicCommentList(@Query("momentId") String momentId, @Query("lastRowId") String lastRowId, @Query("septum") String septum, @Query("pageSize") String pageSize);


    /**
     * 查询应急列表
     * @param lastRowId
     * @param septum
     * @param pageSize
     * @param orderType ① 新发布 createTime  ② 待解答 statuses  ③优质解答  goodReplycnt，为空时则只为悬赏==
     * @param statuses  当orderType是statuses时，代表 ①全部 为空 ② 待解答 待解答veris/0 ③优质解答  解答中 replyin/6 ④优质解答veri/6  已成交 success／5 ⑤问题未成定局 veriover/7 ⑥邀请拔尖解答 fendain/2  fendasuccess/5  知识拔尖解答
     * @param userId  目标用户id，只查当前登录者为空
     * @return
     */
    @POST("in/u/f/know/rb")
    Call<QueryEmergencyListModel> queryEmergencyList(@Query("lastRowId") String lastRowId, @Query("septum") String septum, @Query("pageSize") String pageSize,
                                                     @Query("orderType") String orderType, @Query("statuses") String statuses, @Query("userId") String userId);

    /**
     * 查询提问列表 -- 以问定闻中的我的提问
     * @param lastRowId
     * @param septum
     * @param pageSize
     * @param orderType 1 重新发布返回2，
     * @param statuses
     * @param userId
     * @return
     */
    @POST("in/u/f/know/rbwp")
    Call<QueryEmergencyListModel> queryEmergencyListWp(@Query("lastRowId") String lastRowId, @Query("septum") String septum, @Query("pageSize") String pageSize,
                                                     @Query("orderType") String orderType, @Query("statuses") String statuses, @Query("userId") String userId);

    /**
     * 查询提问列表- 以问定闻中的我的答案
     * @param lastRowId
     * @param septum
     * @param pageSize
     * @param orderType 1 重新发布返回2，
     * @param statuses
     * @param userId
     * @return
     */
    @POST("in/u/f/know/rbwq")
    Call<QueryEmergencyListModel> queryEmergencyListWq(@Query("lastRowId") String lastRowId, @Query("septum") String septum, @Query("pageSize") String pageSize,
                                                       @Query("orderType") String orderType, @Query("statuses") String statuses, @Query("userId") String userId);

    /**
     * 查询应急回复列表
     * @param knowId      指定主问id
     * @param lastRowId
     * @param septum
     * @param pageSize
     * @param status      默认status为replyin，:4可选择只查已选择的解答，:6查看优质回复
     *                    * "replyin": return 0,//"解答中，取消用户是否同意于我，待解答"
     *                  * "unsafe": return 2,//"已禁止"
     * @return
     */
    @POST("in/u/f/know/reply/knowIdpl")
    Call<QueryReplyListModel> queryReplyList(@Query("knowId") String knowId, @Query("lastRowId") String lastRowId, @Query("septum") String septum, @Query("pageSize") String pageSize, @Query("status") String status);

    /**
     * 悬赏是否被采纳
     *@param replyId 评论id
     */
    @POST("in/u/l/know/accept")
    Call<ResponseBaseModel> acceptAnswer(@Query("replyId") String replyId);


    /**
     *  查询收藏列表
     * @param type    0商品 1文章 2知识头条
     * @param pageSize
     * @param lastRowId
     * @return
     */
    @GET("in/u/l/favorite/r")
    Call<SearchCollectModel> searchCollect(@Query("type") String type, @Query("pageSize") String pageSize, @Query("lastRowId")String lastRowId);


    /**
     * 查询收藏对象
     * @param request
     * @return
     */
    @POST("in/u/l/favorite/s")
    Call<QueryCollectModel> queryCollectList(@Body QueryCollectRequest request);


    /**
     * 收藏
     * @param type
     * @param ext0
     * @return
     */
    @GET("in/u/l/favorite/c")
    Call<CollectedModel> collect(@Query("type") String type, @Query("ext0") String ext0);

    /**
     * 取消收藏
     * @param id       记录id
     * @return
     */
    @GET("in/u/l/favorite/d")
    Call<NormalResponseModel> cancelCollect(@Query("id") String id);


    /**
     * 动态评论
     * @param momentId
     */
    @POST("in/u/l/moment/comment/c")
    Call<ResponseBaseModel> dynamicComment(@Query("momentId") String momentId, @Query("content") String content);

    /**
     * 动态分享
     * @param momentId
     * @param destination  分享渠道
     */
    @POST("in/u/l/moment/share/c")
    Call<ResponseBaseModel> dynamicShared(@Query("momentId") String momentId, @Query("destination") String destination);

    /**
     * 应急回复
     * @param knodId
     * @param content
     */
    @POST("in/u/l/know/replay/c")
    Call<ResponseBaseModel> emergencyAnswer(@Query("knowId") String knodId, @Query("content") String content);


    /**
     * 应急点赞
     * @param knowId
     */
    @POST("in/u/l/know/like/c")
    Call<ResponseBaseModel> emergencyAddFavour(@Query("knowId") String knowId);

    /**
     * 应急取消点赞
     * @param knowIds
     */
    @POST("in/u/l/know/like/db")
    Call<ResponseBaseModel> emergencyRemoveFavour(@Query("knowIds") String knowIds);

    /**
     * 动态取消点赞
     * @param momentIds
     */
    @POST("in/u/l/moment/like/db")
    Call<ResponseBaseModel> dynamicRemoveFavour(@Query("momentIds") String momentIds);

    /**
     * 应急分享
     * @param destination   分享渠道
     * @param knowId
     */
    @POST("in/u/l/know/share/c")
    Call<ResponseBaseModel> emergencyShared(@Query("knowId") String knowId, @Query("destination") String destination);


    /**
     * 动态点赞
     *  @param momentId
     */
    @POST("in/u/l/moment/like/c")
    Call<ResponseBaseModel> dynamicAddFavour(@Query("momentId") String momentId);

    /**
     * 会员升级
     */
    @POST("user/upgradelive.act")
    Call<MemberUpgradeModel> memberUpgrade();


    /**
     * 补签表请求
     * @return
     */
    @POST("in/u/l/goldcoinbill/rx")
    Call<SignCalendarModel> getSignCalendar(@Query("callerUserId") String callerUserId);


    /**
     *  下载文件,带url的
     * @param url
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithUrl(@Url String url);




    /**
     * 发布动态
     * @param request
     */
    @POST("in/u/l/moment/c")
    Call<ResponseBaseModel> publishDynamic(@Body PublishDynamicRequest request);

    /**
     * 申请线下活动
     * @param activityEnrollRealname
     * @param activityEnrollMsisdn
     * @param activityEnrollCompany
     * @param activityEnrollPost
     */
    @POST("in/u/l/activity/enroll")
    Call<ResponseBaseModel> applyOfflineActivity(@Query("activityId") String activityId, @Query("activityEnrollRealname") String activityEnrollRealname, @Query("activityEnrollMsisdn") String activityEnrollMsisdn,
                                                 @Query("activityEnrollCompany") String activityEnrollCompany, @Query("activityEnrollPost") String activityEnrollPost);

    /**
     *  听课评论
     * @param courseId  课程id
     * @param content    内容
     * @return
     */
    @POST("in/u/l/onlinecoursereview/c")
    Call<NormalResponseModel> writeCourseReview(@Query("courseId") int courseId, @Query("content") String content);



    /**
     * 获取课程一级分类
      * @param pageSize
     * @return
     */
    @POST("in/u/f/onlinecoursetype/r")
    Call<OnlineCourseTypeModel> onlineCourseType(@Query("pageSize") String pageSize);

    /**
     * 查询课程列表信息
     * @param request
     * @return
     */
    @POST("in/u/f/onl/onlinecourselists")
    Call<OnlineCoursesModel> getOnlineCourses(@Body OnlineCourseListRequest request);

    /**
     * 获取推荐的课程
     *
     * @return
     */
    @POST("in/u/f/onlinecourse/r")
    Call<OnlineCoursesModel> getRecommendOnlineCourses(@Query("userId") String userId);

    /**
     * 获取课程章节详情
     * @param request
     * @return
     */
    @POST("in/u/f/onl/onlinecourseseries")
    Call<OnlineCourseDetailsModel> getOnlineCourseDetails(@Body OnlineCourseDetailsRequest request);

    /**
     * 查询线下活动列表
     * @param lastRowId
     * @param septum
     * @param pageSize
     * @return
     */
    @POST("in/u/f/activityNew/list")
    Call<OffLineListModel> lookUpOffLineList(@Query("lastRowId") String lastRowId, @Query("septum") String septum, @Query("pageSize") String pageSize);



}
