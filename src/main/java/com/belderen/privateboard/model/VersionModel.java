/*
 * Version check response returned by HomeRequest.getVersion, holding version and url strings.
 */
package com.belderen.privateboard.model;

/**
 @desc : 检测版本的model
 */

public class VersionModel extends ResponseBaseModel {

    public DataBean data;


    public static class DataBean {
        public String version;
        public String url;

    }
}
