/*
 * Carries one change record as four strings: the content before and after, the change date and the
 * project name. Each is null until its setter runs, and ChangeDate is plain text, so no date
 * parsing or ordering happens here.
 */
package com.belderen.privateboard.roadshow.model;

public class ChangeRecordsItemsBean {

    private String AfterContent;
    private String BeforeContent;
    private String ChangeDate;
    private String ProjectName;

    public String getAfterContent() {
        return AfterContent;
    }

    public void setAfterContent(String AfterContent) {
        this.AfterContent = AfterContent;
    }

    public String getBeforeContent() {
        return BeforeContent;
    }

    public void setBeforeContent(String BeforeContent) {
        this.BeforeContent = BeforeContent;
    }

    public String getChangeDate() {
        return ChangeDate;
    }

    public void setChangeDate(String ChangeDate) {
        this.ChangeDate = ChangeDate;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }
}
