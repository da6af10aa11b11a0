/*
 * Carries one investment entry as strings, plus an int itemHeight that is not linked to any of
 * them. FundedRatio and RegistCapi are text, so no percentage or amount arithmetic happens here,
 * and callers must parse them, handling null and non-numeric values.
 */
package com.belderen.privateboard.roadshow.model;

public class InvestmentItemsBean {

    private String CreditCode;
    private String EconKind;
    private String FundedRatio;
    /**
     * KeyNo, No and CreditCode are three separate string fields; nothing here keeps them
     * consistent or checks their format.
     */
    private String KeyNo;
    private String Name;
    private String No;
    private String OperName;
    private String RegistCapi;
    private String StartDate;
    private String Status;

    /**
     * Defaults to 0, is never derived from the content, and changes only through setItemHeight.
     */
    private int itemHeight;
    /**
     * The empty constructor is kept explicit so no-argument creation stays available if other
     * constructors are added.
     */
    public InvestmentItemsBean() {
    }

    public String getCreditCode() {
        return CreditCode;
    }

    public void setCreditCode(String CreditCode) {
        this.CreditCode = CreditCode;
    }

    public String getEconKind() {
        return EconKind;
    }

    public void setEconKind(String EconKind) {
        this.EconKind = EconKind;
    }

    public String getFundedRatio() {
        return FundedRatio;
    }

    public void setFundedRatio(String FundedRatio) {
        this.FundedRatio = FundedRatio;
    }

    public String getKeyNo() {
        return KeyNo;
    }

    public void setKeyNo(String KeyNo) {
        this.KeyNo = KeyNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getOperName() {
        return OperName;
    }

    public void setOperName(String OperName) {
        this.OperName = OperName;
    }

    public String getRegistCapi() {
        return RegistCapi;
    }

    public void setRegistCapi(String RegistCapi) {
        this.RegistCapi = RegistCapi;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }
}
