/*
 * Upload response whose data holds a single TMP_IMG string.
 */
package com.belderen.privateboard.model;

public class PictureFileUpLoadModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {

        public String TMP_IMG;
    }
}
