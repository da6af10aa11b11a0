/*
 * Serializable response listing bank cards; data.items holds one ItemsBean per card with bank
 * name, number, id, phone, holder name and default flag.
 */
package com.belderen.privateboard.me.model;

import com.belderen.privateboard.model.ResponseBaseModel;

import java.io.Serializable;
import java.util.List;

public class GetBankCarModel extends ResponseBaseModel implements Serializable {

    public DataBean data;

    /**
     * Every nested level implements Serializable, because serializing the outer object also
     * serializes data and each item.
     */
    public static class DataBean implements Serializable {

        public List<ItemsBean> items;

        public static class ItemsBean implements Serializable {

            public String bankName;
            public String cardNo;
            public String cardId;
            public String msisdn;
            public int isDefault;// 是否是默认的银行卡,1默认

            public String userName;
        }
    }
}
