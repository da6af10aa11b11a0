/*
 * Response with an answeringId plus finishTime and expireTime held as BigDecimal. BigDecimal keeps
 * each number's exact decimal digits, unlike a double.
 */
package com.belderen.privateboard.model;

import java.math.BigDecimal;

public class ExistAnsweringModel extends ResponseBaseModel {

    public DataBean data;

    public static class DataBean {

        public BigDecimal finishTime;
        public BigDecimal expireTime;
        public String answeringId;
    }
}
