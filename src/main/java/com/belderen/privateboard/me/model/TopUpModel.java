/*
 * Response for MeRequest.TopUpBalance: the base response fields plus data holding the top-up
 * serial id.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

public class TopUpModel extends ResponseBaseModel {

    /**
     * data : {"topupId":"5d452f71e3ab4251851c7ebb2e93a511"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * topupId : 5d452f71e3ab4251851c7ebb2e93a511
         */

        public String topupId;//充值流水号
    }
}
