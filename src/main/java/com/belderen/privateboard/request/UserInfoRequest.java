/*
 * Declares the Retrofit user-account endpoints. They cover verification codes, registration,
 * password and SMS login, profile edits, WX or QQ binding and unbinding, phone binding, password
 * changes, experience-account bill calls, ZhiMa identity checks and invite codes. Paths come in
 * two styles, .act paths such as user/newlogin.act and in/u/l/ paths, and all are relative to the
 * Retrofit base URL. Several calls share types: userLogin and selfLogin post the same
 * UserLoginRequestModel, and they and smsQuickLogin all read replies as UserLoginModel.
 * forgetPassword and updatePassword share UpdatePasswordRequest, and six calls read the generic
 * NormalResponseModel. getUserInfoForToken, exepirenceBillQD, exepirenceBill and exepirenceBillFX
 * take no parameters and post an empty body, and each method only builds a Call that sends when
 * executed or enqueued.
 */
package com.belderen.privateboard.request;

import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.BoundWXOrQQModel;
import com.belderen.privateboard.model.ChangeBoundModel;
import com.belderen.privateboard.model.ExepirenceBillModelEV;
import com.belderen.privateboard.model.ExepirenceBillQDModel;
import com.belderen.privateboard.model.InviteCodeFromModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.model.UnboundWXOrQQModel;
import com.belderen.privateboard.model.UpdatePasswordRequest;
import com.belderen.privateboard.model.UserEditRequestModel;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.model.UserLoginModel;
import com.belderen.privateboard.model.UserLoginRequestModel;
import com.belderen.privateboard.model.UserRegisterModel;
import com.belderen.privateboard.model.VerifyCodeRequestModel;
import com.belderen.privateboard.model.VerifycodeModel;
import com.belderen.privateboard.model.ZhiMaCallbackModel;
import com.belderen.privateboard.model.ZhiMaVerificationModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户有关的网络请求
 */
public interface UserInfoRequest {
    // 获取验证码
    @POST("verifycode/clsend.act")
    Call<VerifycodeModel> getVerifycode(
            @Body VerifyCodeRequestModel verifyCodeRequestModel);

    // 注册
    @POST("user/newregister.act")
    Call<UserRegisterModel> userRegister(
            @Body UserRegisterRequest userRegisterRequest);

    // 登录
    @POST("user/newlogin.act")
    Call<UserLoginModel> userLogin(
            @Body UserLoginRequestModel userLoginRequestModel);

    // 微信或QQ自动登录
    @POST("user/selfLogin.act")
    Call<UserLoginModel> selfLogin(
            @Body UserLoginRequestModel userLoginRequestModel);

    // 编辑资料
    @POST("user/newedit.act")
    Call<ResponseBaseModel> userEdit(
            @Body UserEditRequestModel userEditRequestModel);

    // 忘记密码
    @POST("user/forget.act")
    Call<NormalResponseModel> forgetPassword(
            @Body UpdatePasswordRequest updatePasswordRequest);

    // 使用token获取用户信息
    @POST("appuser.act")
    Call<UserInfo> getUserInfoForToken();

    // 微信或QQ绑定
    @POST("user/boundwxorqq.act")
    Call<BoundWXOrQQModel> boundWXOrQQ(
            @Body BoundWXOrQQRequest boundWXOrQQRequest);

    // 绑定手机号
    @POST("user/changebound.act")
    Call<ChangeBoundModel> changeBound(
            @Body ChangeBoundRequest changeBoundRequest);

    // 更改密码
    @POST("in/u/l/password/update")
    Call<NormalResponseModel> updatePassword(@Body UpdatePasswordRequest updatePasswordRequest);

    // 解绑已绑定的微信或QQ
    @POST("user/relievebound.act")
    Call<UnboundWXOrQQModel> unboundWXOrQQ(@Body UnboundWXOrQQRequest unboundWXOrQQRequest);

    // 体验账户話费领取
    @POST("in/u/l/exepirencebill/qd")
    Call<ExepirenceBillQDModel> exepirenceBillQD();

    // 体验账户領取
    @POST("in/u/l/exepirencebill/ar")
    Call<ExepirenceBillModelEV> exepirenceBill();

    // 体验账户分享
    @POST("in/u/l/exepirencebill/fx")
    Call<NormalResponseModel> exepirenceBillFX();

    /**
     * Unlike the three exepirencebill calls above, which send an empty body, this ev call posts an
     * ExepirenceBillEVRequest. Like the fx share call, it reads its reply as NormalResponseModel.
     */
    @POST("in/u/l/exepirencebill/ev")
    Call<NormalResponseModel> exepirenceBillEV(@Body ExepirenceBillEVRequest exepirenceBillEVRequest);

    // 芝麻分 触发身份验证
    @POST("in/u/l/zhima/startAuthentication")
    Call<ZhiMaVerificationModel> zhimaVerification(@Body ZhiMaVerificationRequest zhiMaVerificationRequest);

    // 芝麻分 认证结果查询
    @POST("in//u/l/zhima/usercallback")
    Call<ZhiMaCallbackModel> zhimaVerificationCallback(@Body ZhiMaCallbackRequest zhiMaCallbackRequest);

    // 新体验账户 短信验证
    @POST("in/u/l/zhima/verification")
    Call<NormalResponseModel> smsVerification(@Body SMSVerificationRequest smsVerificationRequest);

    // 短信快速登录
    @POST("user/quickLogin.act")
    Call<UserLoginModel> smsQuickLogin(@Body SMSQuickLoginRequest smsQuickLoginRequest);

    // 获取邀请码来源
    @POST("in/u/l/inviteCode/source")
    Call<InviteCodeFromModel> getInviteCodeFrom(@Body InviteCodeRequest inviteCodeRequest);

    // 提交邀请码
    @POST("in/u/l/inviteCode/source")
    Call<NormalResponseModel> submitInviteCode(@Body InviteCodeRequest inviteCodeRequest);
}
