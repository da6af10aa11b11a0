/*
 * Response model for a company profile that adds an error message and one DataBean to what
 * ResponseBaseModel declares; the DataBean holds the profile as flat fields. Every field but one
 * is a String, including dates, capital and the employee count, so nothing is parsed or checked
 * and readers must cope with null, empty or non-numeric text. The one int field, isOnStock, reads
 * 0 until set, so an unset value cannot be told apart from an explicit 0. Getters and setters are
 * plain pass-throughs with no checks.
 */
package com.belderen.privateboard.roadshow.model;

import com.belderen.privateboard.model.ResponseBaseModel;

public class CompanyProfileModel extends ResponseBaseModel {

    private String errMsg;
    /**
     * Null until setData runs. Every profile lookup goes through it, so callers should check it
     * first.
     */
    private DataBean data;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer model. Its fields are independent, and
     * no method derives one from another.
     */
    public static class DataBean {

        private String no;
        private String companyName;
        private String econKind;
        private String industry;
        private String operName;
        /**
         * Kept as text, so it cannot be summed or compared numerically unless the caller parses
         * it.
         */
        private String registCapi;
        private String scope;
        /**
         * checkDate, startDate, termStart and teamEnd are all strings; this class does no date
         * parsing, format checking or ordering between them.
         */
        private String checkDate;
        private String status;
        private String startDate;
        private String termStart;
        private String regAddress;
        private String director;
        private String tutoring;
        private String partners;
        /**
         * changeRecords, partners, director and listIpoToHolderGroupByYears are each held as one
         * String, not a collection, so this class offers no way to read them entry by entry.
         */
        private String changeRecords;
        /**
         * The field keeps its mixed case. Bean introspection derives the property engLishName from
         * getEngLishName, so changing the case must rename the field and both accessors together.
         */
        private String engLishName;
        private String creditCode;
        private String listIpoToHolderGroupByYears;
        private String orgNo;
        private String belongOrg;
        private String chairmanSecretary;
        /**
         * Primitive int, so it is never null and reads 0 until setIsOnStock is called; no meaning
         * is attached to its values here.
         */
        private int isOnStock;
        private String companyId;
        /**
         * Kept as text, not a number, so counts cannot be compared unless the caller parses them.
         */
        private String employees;
        private String teamEnd;
        private String ipoTheme;
        /**
         * regAddress, officeAddress and companyAddress are separate fields with no fallback
         * between them: an empty one is returned as is, not filled from another.
         */
        private String officeAddress;
        private String companyCode;
        private String stockType;
        private String companyAddress;//公司住址

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getEconKind() {
            return econKind;
        }

        public void setEconKind(String econKind) {
            this.econKind = econKind;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getTeamEnd() {
            return teamEnd;
        }

        public void setTeamEnd(String teamEnd) {
            this.teamEnd = teamEnd;
        }

        public String getIpoTheme() {
            return ipoTheme;
        }

        public void setIpoTheme(String ipoTheme) {
            this.ipoTheme = ipoTheme;
        }

        public String getEngLishName() {
            return engLishName;
        }

        public void setEngLishName(String engLishName) {
            this.engLishName = engLishName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getListIpoToHolderGroupByYears() {
            return listIpoToHolderGroupByYears;
        }

        public void setListIpoToHolderGroupByYears(String listIpoToHolderGroupByYears) {
            this.listIpoToHolderGroupByYears = listIpoToHolderGroupByYears;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        public String getRegistCapi() {
            return registCapi;
        }

        public void setRegistCapi(String registCapi) {
            this.registCapi = registCapi;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getOperName() {
            return operName;
        }

        public void setOperName(String operName) {
            this.operName = operName;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public void setRegAddress(String regAddress) {
            this.regAddress = regAddress;
        }

        public String getChairmanSecretary() {
            return chairmanSecretary;
        }

        public void setChairmanSecretary(String chairmanSecretary) {
            this.chairmanSecretary = chairmanSecretary;
        }

        public String getChangeRecords() {
            return changeRecords;
        }

        public void setChangeRecords(String changeRecords) {
            this.changeRecords = changeRecords;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getStockType() {
            return stockType;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }

        public String getDirector() {
            return director;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public String getTutoring() {
            return tutoring;
        }

        public void setTutoring(String tutoring) {
            this.tutoring = tutoring;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public int getIsOnStock() {
            return isOnStock;
        }

        /**
         * Takes any int without a range check.
         */
        public void setIsOnStock(int isOnStock) {
            this.isOnStock = isOnStock;
        }

        public String getTermStart() {
            return termStart;
        }

        public void setTermStart(String termStart) {
            this.termStart = termStart;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getPartners() {
            return partners;
        }

        public void setPartners(String partners) {
            this.partners = partners;
        }

        public String getBelongOrg() {
            return belongOrg;
        }

        public void setBelongOrg(String belongOrg) {
            this.belongOrg = belongOrg;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getEmployees() {
            return employees;
        }

        public void setEmployees(String employees) {
            this.employees = employees;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Stores the status text unchanged; no set of allowed values is enforced.
         */
        public void setStatus(String status) {
            this.status = status;
        }

    }
}
