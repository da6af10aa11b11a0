/*
 * Holds a parsed server response for the system message list: data wraps a list of items, and each
 * item has a title, content, image URL and insert time as strings. Nothing in the class sets these
 * fields, and any of them may be null when absent.
 */
package com.belderen.privateboard.im.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

/**
 * 系统消息列表。
 */
public class SystemMessageModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String title;
            private String content;
            private String imgURL;
            private String insertTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImgURL() {
                return imgURL;
            }

            public String getInsertTime() {
                return insertTime;
            }
        }
    }
}
