/*
 * Response model whose data object holds a list of strings under items.
 */
package com.belderen.privateboard.model;

import java.util.List;

public class CityOfTutorModel extends ResponseBaseModel {


    public DataBean data;

    public static class DataBean {

        public List<String> items;
    }
}
