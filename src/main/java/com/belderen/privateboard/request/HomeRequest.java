package com.belderen.privateboard.request;

import com.belderen.privateboard.model.CommendWantAskModel;
import com.belderen.privateboard.model.HomeCarouselModel;
import com.belderen.privateboard.model.HomeGridModel;
import com.belderen.privateboard.model.HomePopupAdvertModel;
import com.belderen.privateboard.model.HomeShiDongHeadlineModel;
import com.belderen.privateboard.model.KnowDetailModel;
import com.belderen.privateboard.model.ShiDongHeadlineListModel;
import com.belderen.privateboard.model.SplashPageAdvertModel;
import com.belderen.privateboard.model.VersionModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 首页网络公共接口类
 */

public interface HomeRequest {

    /**
     * App版本信息
     */
    @POST("andorid/new/version.act")
    Call<VersionModel> getVersion();
    /**
     * 首页九宫格导航接口
     */
    @POST("in/u/f/navigation/list")
    Call<HomeGridModel> homeModelGrid();


    /**
     * 首页轮播图接口
     */
    @POST("in/u/f/home/carouselLists")
    Call<HomeCarouselModel> homeCarousel();


    /**
     * 获取实动头条
     */
    @POST("in/m/f/newOam/topLineRecommend/sel")
    Call<HomeShiDongHeadlineModel> getHomeShiDongHeadline();

    /**
     * 获取实动头条 列表
     *
     @page  当前页码， 1开始 ,必填
     @limit  每页显示条数，最多20条  ,必填
     @title  文章名称
     @richType  实动头条类别 ,必填
     @ordertype    0：点击量从高到底，1：更新时间从新到旧
     @userId  用户的id，查百闻吃豆的时候需要传递（peckPea不为0），不属于则为空
     @peckPea    是否需要查百闻吃豆   0为不查   1 为查，如查则根据ordertype排序  默认为0

     @return
     */
    @POST("in/m/f/newOam/topLineList/sel")
    Call<ShiDongHeadlineListModel> getShiDongHeadlineList(@Body ShiDongHeadlineRequest request);

    /**
     * 首页推荐提问
     */
    @POST("in/u/f/newFenda/commend")
    Call<CommendWantAskModel> getCommendWantAsk();



    /**
     * 获取开机广告图
     */
    @POST("in/m/f/advert/list")
    Call<SplashPageAdvertModel> getSplashPageAdvert();


    /**
     * 获取首页弹出广告图
     */
    @POST("in/m/f/linkpage/list")
    Call<HomePopupAdvertModel> getHomePopupAdvert();



    /**
     * 预览知识和头条接口
     * @param request 请求
     * knowtype:0知识1头条
      */
    @POST("in/u/f/kw/knowdetail")
    Call<KnowDetailModel> knowdetail(@Body KnowDetailRequest request);


}
