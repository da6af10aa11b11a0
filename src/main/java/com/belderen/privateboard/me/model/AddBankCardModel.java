/*
 * Response for MeRequest.addBankCard: the base response fields plus a data object whose only field
 * is a top-up id string.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

public class AddBankCardModel extends ResponseBaseModel{

    /**
     * data : {"topupId":"5d452f71e3ab4251851c7ebb2e93a511"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * topupId : 5d452f71e3ab4251851c7ebb2e93a511
         */

        public String topupId;
    }
}
