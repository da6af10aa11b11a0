package com.belderen.privateboard.roadshow.request;

import com.belderen.privateboard.roadshow.model.AnnualReportModel;
import com.belderen.privateboard.roadshow.model.BusinessInfoModel;
import com.belderen.privateboard.roadshow.model.CompanyLightspotModel;
import com.belderen.privateboard.roadshow.model.CompanyProfileModel;
import com.belderen.privateboard.roadshow.model.CopyRightModel;
import com.belderen.privateboard.roadshow.model.FavoriteListModel;
import com.belderen.privateboard.roadshow.model.InvestmentModel;
import com.belderen.privateboard.roadshow.model.NewsModel;
import com.belderen.privateboard.roadshow.model.QrcodeAccreditModel;
import com.belderen.privateboard.roadshow.model.RoadshowClassifyModel;
import com.belderen.privateboard.roadshow.model.RoadshowDetailModel;
import com.belderen.privateboard.roadshow.model.RoadshowListModel;
import com.belderen.privateboard.roadshow.model.RoadshowRankingsModel;
import com.belderen.privateboard.roadshow.model.StartConversationModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Filling a show's page takes one call per section, all built from the same showId. Request
 * objects go out as the body just as constructed, so fields a constructor leaves unset keep their
 * Java defaults of null or 0.
 */
public interface RoadshowRequest {

    /**
     * 路演 - 获取路演项目分类列表
     */
    @POST("in/u/f/roadShow/showClassify")
    Call<RoadshowClassifyModel> roadshowClassify();

    /**
     * 路演 - 路演榜单
     */
    @POST("in/u/f/roadShow/rankingDetailList")
    Call<RoadshowRankingsModel> roadshowRankings();

    /**
     * 路演 - 获取路演项目列表
     */
    @POST("in/u/f/roadShow/showList")
    Call<RoadshowListModel> roadshowList(@Body RoadshowListRequest request);

    /**
     * 路演 - 获取路演项目详情
     */
    @POST("in/u/f/roadShow/showDetail")
    Call<RoadshowDetailModel> showDetail(@Body RoadshowDetailRequest request);

    /**
     * 路演 - 获取自己发布的路演项目列表
     */
    @POST("in/u/l/roadShow/myShowList")
    Call<RoadshowListModel> myRoadshowList(@Body RoadshowListRequest request);

    /**
     * 路演 - 获取关注列表
     */
    @POST("in/u/l/show/favoriteList")
    Call<FavoriteListModel> favoriteList(@Body RoadshowListRequest request);

    /**
     * 路演 - 根据用户id开启会话
     */
    @POST("in/u/l/roadShow/friend")
    Call<StartConversationModel> startcConversation(@Body StartcConversationRequest request);

    /**
     * 路演 - 获取公司简介
     */
    @POST("in/u/f/roadShow/showCompanyProfile")
    Call<CompanyProfileModel> companyProfile(@Body RoadshowDetailRequest request);

    /**
     * 路演 - 获取公司亮点
     */
    @POST("in/u/f/roadShow/showLightspotDetail")
    Call<CompanyLightspotModel> showLightspot(@Body RoadshowDetailRequest request);

    /**
     * 路演 - 获取公司业务
     */
    @POST("in/u/f/roadShow/showCompanyBusiness")
    Call<BusinessInfoModel> businessInfo(@Body RoadshowDetailRequest request);

    /**
     * 路演 - 获取版权信息
     */
    @POST("in/u/f/roadShow/showCopyRightDetail")
    Call<CopyRightModel> copyRightDetail(@Body RoadshowDetailRequest request);

    /**
     * 路演 - 获取年报列表
     */
    @POST("in/u/f/roadShow/showAnnualReportDetail")
    Call<AnnualReportModel> annualReportDetail(@Body RoadshowDetailRequest request);

    /**
     * 路演 - 获取融资列表
     */
    @POST("in/u/f/roadShow/showInvestmentDetail")
    Call<InvestmentModel> investmentDetail(@Body RoadshowDetailRequest request);

    /**
     * 路演 - 获取动态列表
     */
    @POST("in/u/f/roadShow/showNewsDetail")
    Call<NewsModel> showNews(@Body RoadshowDetailRequest request);

    /**
     * APP扫描二维码登录web端
     */
    @POST("in/u/l/showPC/scan")
    Call<QrcodeAccreditModel> qrcodeAccredit(@Body QrcodeAccreditRequest request);

}
