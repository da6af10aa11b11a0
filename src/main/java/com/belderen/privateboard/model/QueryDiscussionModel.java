/*
 * Maps one page of discussion groups. data carries page totals and an ItemsBean per group holding
 * its title, intro, type, status, audit value, head image, owner and member count. ItemsBean
 * implements Serializable so single groups can go through Java serialization.
 */
package com.belderen.privateboard.model;

import java.io.Serializable;
import java.util.List;

public class QueryDiscussionModel extends ResponseBaseModel {

    public DataBean data;
    public String errMsg;

    public static class DataBean {

        public int totalPageCount;
        public int totalItemCount;

        public List<ItemsBean> items;

        /**
         * Only ItemsBean implements Serializable here, not DataBean or the outer model, so only
         * single group entries can be serialized.
         */
        public static class ItemsBean implements Serializable {
            public String dgIntro;
            /**
             * dgUpdateTime and dgInsertTime are longs, unlike the String timestamps in the other
             * list models.
             */
            public long dgUpdateTime;
            public long dgInsertTime;
            public int dgDel;
            public String dgType;
            public String dgQCloudGroupId;
            public String dgTitle;
            public String dgUserId;
            public String dgAudit;
            public String dgHeadImg;
            public String dgStatus;
            public String dgId;
            public int memberNum;
            public String realname;

        }
    }
}
