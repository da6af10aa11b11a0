/*
 * Carries one page of live broadcast search results under data.live. It has no page or item
 * counts, so the caller sees only the entries on this page.
 */
package com.belderen.privateboard.model;

import java.util.List;

/**
 * 搜索直播的结果，一页。
 */
public class SearchLiveModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LiveBean> live;

        public List<LiveBean> getLive() {
            return live;
        }

        public static class LiveBean {

            /**
             * Every field is a String, so any value the response leaves out stays null rather than
             * taking a default.
             */
            private String liveId;
            private String realname;
            private String liveTitle;
            private String livePicture;

            public String getLiveId() {
                return liveId;
            }

            public String getRealname() {
                return realname;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public String getLivePicture() {
                return livePicture;
            }
        }
    }
}
