/*
 * Request body for work-history insert, edit and delete in MeRequest, built by copying all seven
 * fields from a WorkHistoryEntity.DataBean through its getters.
 */
package com.belderen.privateboard.me.model;

/**
 * 功能描述：编辑工作经历的请求对象
 */
public class EditWorkHistoryModel {
    private int id;
    private String company;
    private String post;
    private String vocation;
    private String describel;
    private String startTime;
    private String endTime;

    /**
     * newHistory must not be null, because each of its getters is called here.
     */
    public EditWorkHistoryModel(WorkHistoryEntity.DataBean newHistory) {
        this.id = newHistory.getId();
        this.company = newHistory.getCompany();
        this.post = newHistory.getPost();
        this.vocation = newHistory.getVocation();
        this.describel = newHistory.getDescribel();
        this.startTime = newHistory.getStartTime();
        this.endTime = newHistory.getEndTime();
    }
}
