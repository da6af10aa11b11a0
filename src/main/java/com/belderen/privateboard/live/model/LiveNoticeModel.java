/*
 * Wraps the reply to publishing a notice: ResponseBaseModel fields plus a data bean whose only
 * value is the new liveId; data stays null when the reply has none.
 */
package com.belderen.privateboard.live.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 发布直播预告的结果：预告的直播 id。
 */
public class LiveNoticeModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String liveId;

        public String getLiveId() {
            return liveId;
        }
    }
}
