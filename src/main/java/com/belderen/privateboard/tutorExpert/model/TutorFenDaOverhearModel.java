/*
 * Response model whose public data field holds a single overhearId string on top of the inherited
 * response fields.
 */
package com.belderen.privateboard.tutorExpert.model;

import com.belderen.privateboard.model.ResponseBaseModel;

public class TutorFenDaOverhearModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {

        public String overhearId;
    }
}
