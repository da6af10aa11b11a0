/*
 * Response to placing a question order; getData().getFendaId() gives the id of the question that
 * was created, as a string.
 */
package com.belderen.privateboard.wantAsk.model;

import com.belderen.privateboard.model.ResponseBaseModel;

/**
 * 提问下单的结果：新问题的 fendaId。
 */
public class AskQuestionOrderInfoModel extends ResponseBaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String fendaId;

        public String getFendaId() {
            return fendaId;
        }
    }
}
