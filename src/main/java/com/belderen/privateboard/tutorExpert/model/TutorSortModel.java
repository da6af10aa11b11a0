/*
 * Response model listing classifies under its public data field, each with a code, a display name
 * and an integer order.
 */
package com.belderen.privateboard.tutorExpert.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.util.List;

public class TutorSortModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {
        public List<ClassifiesBean> classifies;

        public static class ClassifiesBean {

            public String classifyCode;
            public String classifyName;
            public int classifyOrder;
        }
    }
}
