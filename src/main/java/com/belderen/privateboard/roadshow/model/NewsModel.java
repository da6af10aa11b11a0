/*
 * Wraps one news string under data and leaves decoding to the caller. The value is null if the
 * response leaves it out.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 企业新闻；news 是 JSON 字符串，由 RoadshowNewsFragment 解析成 NewsDataBean 列表。
 */
public class NewsModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String news;

        public String getNews() {
            return news;
        }
    }
}
