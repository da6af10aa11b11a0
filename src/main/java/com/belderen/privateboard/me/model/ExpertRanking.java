/*
 * Request body for MeRequest.getExpertRanking; the constructor's argument becomes the ranking
 * period type.
 */
package com.belderen.privateboard.me.model;

/**
 * 专家排行，
 * 请求参数
 */
public class ExpertRanking {
    String type;//类型week(周),month(月),all(总共)

    public ExpertRanking(String weekOrMonth) {
        this.type = weekOrMonth;
    }

}
