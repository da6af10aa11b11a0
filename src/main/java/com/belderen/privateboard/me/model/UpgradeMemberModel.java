/*
 * Decodes the app-wide settings reply into seven strings under data. UpgradeActivity passes the
 * whole DataBean to PreferenceUtils.saveUpgradeInfo and shows only dues. It also reads dues back
 * from the dues preference on the next open, so the cached copy is what appears before the next
 * reply arrives.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 应用参数：关于我们、用户协议、会费说明、签到规则和分享的链接、标题、内容。
 */
public class UpgradeMemberModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String aboutus;
        private String agreement;
        private String dues;
        private String signrules;
        private String shareurl;
        private String sharetitle;
        private String sharecontent;

        public String getAboutus() {
            return aboutus;
        }

        public String getAgreement() {
            return agreement;
        }

        public String getDues() {
            return dues;
        }

        public String getSignrules() {
            return signrules;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getSharetitle() {
            return sharetitle;
        }

        public String getSharecontent() {
            return sharecontent;
        }
    }
}
