/*
 * Upload response with code, error and message fields, and a single url under data.
 */
package com.belderen.privateboard.model;

public class PictureFileUpLoadModel2 extends ResponseBaseModel {

    public int code;
    public DataBean data;
    public String error;
    public String message;

    public static class DataBean {
        public String url;
    }
}
