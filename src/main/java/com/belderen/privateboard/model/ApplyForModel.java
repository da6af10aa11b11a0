/*
 * Response model whose data object carries a single answeringId string.
 */
package com.belderen.privateboard.model;

public class ApplyForModel extends ResponseBaseModel {


    public DataBean data;

    public static class DataBean {


        public String answeringId;
    }
}
