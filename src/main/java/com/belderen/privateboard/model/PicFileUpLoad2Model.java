/*
 * Upload response with code, error and message fields, and a list of urls under data.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class PicFileUpLoad2Model extends ResponseBaseModel {

    public int code;
    public DataBean data;
    public String error;
    public String message;

    public static class DataBean {
        public List<String> urls;
    }
}
