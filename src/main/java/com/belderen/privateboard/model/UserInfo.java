/*
 * Response model exposing a user's profile, account, verification and activity counters as public
 * fields of a DataBean under data. Nothing is derived or checked; each field holds whatever value
 * was assigned.
 */
package com.belderen.privateboard.model;

public class UserInfo extends ResponseBaseModel {

    public DataBean data;


    /**
     * A non-static inner class, so new DataBean needs an enclosing UserInfo instance, unlike the
     * static DataBean classes in sibling models.
     */
    public class DataBean {
        /**
         * sex : 1                  //0女 1男
         * isCard: 0,  身份证是否审核上传
         * isIdVerify: 0, 实名验证是否审核上传
         * isSigned : 0,//是否已签到
         * signedNumber : 0 总签到数
         * isFendaExpert : false,  // 是否是家教拔尖,
         * friendCount : ,       //好友数量
         * joinGroupCount: , //加入群聊的数量
         * creatGroupCount：, //创建群聊的数量
         * shareWxTimelineCount ：: 今日已分享朋友圈的次数
         */



        public String userId;
        public String nickname;
        public String realname;
        public String company;
        public String post;
        public String wantGet;
        public String canOffer;
        public String individualResume;
        public String avatar;
        public int sex;                  //0女 1男
        public String signature;
        public int exepirence;
        public String city;
        public String msisdn;
        public String invitationCode;
        public String openId;
        public String loginType;
        public int goldCoin;
        public int point;
        public String vipLevel;
        public String vipDueTime;
        public String sdasd;
        public String titles;
        public String type;
        public String password;
        public String areaCode;
        public String inviteCode;
        public String avatarThumb;
        public int isSigned;             //是否已签到
        /**
         * A float, so fractional amounts keep only about seven significant digits.
         */
        public float balance;
        public int creatGroupCount; //创建群聊的数量
        public int shareWxTimelineCount; //今日已分享朋友圈的次数
        /**
         * Primitive boolean, so an unset value reads as false.
         */
        public boolean isFendaExpert;
        public int friendCount;
        public int joinGroupCount;
        public String realNameCoin;    //实名认证送虚拟币的数量
        public String businessCardCoin;  //上传名片送虚拟币的数量
        /**
         * Held as a String, so its 0 or 1 state must be compared as text, not as a number.
         */
        public String businessCard;        //名片  0未上传  1已上传
        public String dailySignCoin;      //签到送虚拟币的数量
        /**
         * signedNumber is a String while todaySignedNumber is an int, so the two need different
         * handling when compared or summed.
         */
        public String signedNumber;
        public int todaySignedNumber;
        public String idCardPicPositive;  //身份证正面
        public String idCardPicNegative;
        public int isIdVerify;                 //实名验证是否审核上传
        public int isCard;                     //身份证是否审核上传
        public String qcloudSig;               //腾讯云的登陆凭证
        public String wxBind;                   //微信
        public String qqBind;                   //qq

        public String livePicture;
        /**
         * An int here but a String in UserEditRequestModel, so copying a value between the two
         * needs a conversion.
         */
        public int doLiveDisplay;

    }
}
