/*
 * Holds one annual-report record as a plain bean. It has top-level values such as Year,
 * PublishDate, No and HasDetailInfo, plus nested AssetsDataBean and BasicInfoDataBean objects and
 * several lists, of which only PartnerList has a concrete element type. Every getter returns the
 * stored reference and every setter replaces it, with no copying, validation or defaults beyond
 * Java's own null, false and 0. toString is the outer class's only derived behavior, joining the
 * top-level fields into one line. The nested classes are static, so they can be created and filled
 * without an outer instance.
 */
package com.belderen.privateboard.roadshow.model;

import java.util.List;

/**
 * Field names keep their capital initials and the accessors mirror them, so any name-based mapping
 * of this class depends on those exact spellings.
 */
public class AnnualReportDataBean {

    private AssetsDataBean AssetsData;
    private BasicInfoDataBean BasicInfoData;
    /**
     * Primitive, so an unset value reads as false; its getter follows the boolean is-prefix
     * pattern as isHasDetailInfo.
     */
    private boolean HasDetailInfo;
    /**
     * Primitive int, so it reads 0 when never set, and a stored 0 cannot be told apart from a
     * missing value.
     */
    private int No;
    /**
     * PublishDate and Year are stored as text and never parsed here, so callers must do any date
     * or number conversion.
     */
    private String PublishDate;
    private String Remarks;
    private String Year;
    /**
     * Wildcard lists: their elements can be read only as Object, and the setters accept a list of
     * any element type.
     */
    private List<?> ChangeList;
    private List<?> InvestInfoList;
    /**
     * The one list with a typed element, each entry a PartnerListBean.
     */
    private List<PartnerListBean> PartnerList;
    private List<?> StockChangeList;
    private List<?> WebSiteList;

    public AssetsDataBean getAssetsData() {
        return AssetsData;
    }

    /**
     * The nested object is kept by reference, so later changes made through it are visible from
     * this bean.
     */
    public void setAssetsData(AssetsDataBean AssetsData) {
        this.AssetsData = AssetsData;
    }

    public BasicInfoDataBean getBasicInfoData() {
        return BasicInfoData;
    }

    public void setBasicInfoData(BasicInfoDataBean BasicInfoData) {
        this.BasicInfoData = BasicInfoData;
    }

    public boolean isHasDetailInfo() {
        return HasDetailInfo;
    }

    public void setHasDetailInfo(boolean HasDetailInfo) {
        this.HasDetailInfo = HasDetailInfo;
    }

    public int getNo() {
        return No;
    }

    public void setNo(int No) {
        this.No = No;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String PublishDate) {
        this.PublishDate = PublishDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public List<?> getChangeList() {
        return ChangeList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getChangeList;
     * the same holds for every list setter here.
     */
    public void setChangeList(List<?> ChangeList) {
        this.ChangeList = ChangeList;
    }

    public List<?> getInvestInfoList() {
        return InvestInfoList;
    }

    public void setInvestInfoList(List<?> InvestInfoList) {
        this.InvestInfoList = InvestInfoList;
    }

    public List<PartnerListBean> getPartnerList() {
        return PartnerList;
    }

    public void setPartnerList(List<PartnerListBean> PartnerList) {
        this.PartnerList = PartnerList;
    }

    public List<?> getStockChangeList() {
        return StockChangeList;
    }

    public void setStockChangeList(List<?> StockChangeList) {
        this.StockChangeList = StockChangeList;
    }

    public List<?> getWebSiteList() {
        return WebSiteList;
    }

    public void setWebSiteList(List<?> WebSiteList) {
        this.WebSiteList = WebSiteList;
    }

    /**
     * Builds one line by string concatenation. Null fields print as null, and String fields get
     * single quotes even then, so a null Year prints as Year='null'.
     */
    @Override
    public String toString() {
        // AssetsData, BasicInfoData and the PartnerList entries fall back to Object.toString,
        // since none of those classes overrides it. They therefore show as a class name and hash
        // code rather than their fields, or as null when unset.
        return "AnnualReportDataBean{" +
            "AssetsData=" + AssetsData +
            ", BasicInfoData=" + BasicInfoData +
            ", HasDetailInfo=" + HasDetailInfo +
            ", No=" + No +
            ", PublishDate='" + PublishDate + '\'' +
            ", Remarks='" + Remarks + '\'' +
            ", Year='" + Year + '\'' +
            ", ChangeList=" + ChangeList +
            ", InvestInfoList=" + InvestInfoList +
            ", PartnerList=" + PartnerList +
            ", StockChangeList=" + StockChangeList +
            ", WebSiteList=" + WebSiteList +
            '}';
    }

    /**
     * All nine financial amounts are kept as strings, so arithmetic or comparison requires parsing
     * first, and a missing amount is null rather than zero.
     */
    public static class AssetsDataBean {

        private String BankingCredit;
        private String GrossTradingIncome;
        private String MainBusinessIncome;
        private String NetProfit;
        private String TotalAssets;
        private String TotalLiabilities;
        private String TotalOwnersEquity;
        private String TotalProfit;
        private String TotalTaxAmount;

        public String getGrossTradingIncome() {
            return GrossTradingIncome;
        }

        /**
         * Setters in this class take lowercase parameters and assign the capitalized field
         * directly, which works because the names differ in case; setBankingCredit reaches the
         * same field through this.
         */
        public void setGrossTradingIncome(String grossTradingIncome) {
            GrossTradingIncome = grossTradingIncome;
        }

        public String getMainBusinessIncome() {
            return MainBusinessIncome;
        }

        public void setMainBusinessIncome(String mainBusinessIncome) {
            MainBusinessIncome = mainBusinessIncome;
        }

        public String getNetProfit() {
            return NetProfit;
        }

        public void setNetProfit(String netProfit) {
            NetProfit = netProfit;
        }

        public String getTotalAssets() {
            return TotalAssets;
        }

        public void setTotalAssets(String totalAssets) {
            TotalAssets = totalAssets;
        }

        public String getTotalLiabilities() {
            return TotalLiabilities;
        }

        public void setTotalLiabilities(String totalLiabilities) {
            TotalLiabilities = totalLiabilities;
        }

        public String getTotalOwnersEquity() {
            return TotalOwnersEquity;
        }

        public void setTotalOwnersEquity(String totalOwnersEquity) {
            TotalOwnersEquity = totalOwnersEquity;
        }

        public String getTotalProfit() {
            return TotalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            TotalProfit = totalProfit;
        }

        public String getTotalTaxAmount() {
            return TotalTaxAmount;
        }

        public void setTotalTaxAmount(String totalTaxAmount) {
            TotalTaxAmount = totalTaxAmount;
        }

        public String getBankingCredit() {
            return BankingCredit;
        }

        public void setBankingCredit(String bankingCredit) {
            this.BankingCredit = bankingCredit;
        }
    }

    /**
     * Contact and status details for the company, all as strings. Even the Has and Is fields are
     * text rather than boolean, so callers compare string values and must handle null.
     */
    public static class BasicInfoDataBean {

        private String Address;
        private String CompanyName;
        private String ContactNo;
        private String EmailAddress;
        /**
         * EmployeeCount is text as well, so it must be parsed before being used as a number.
         */
        private String EmployeeCount;
        private String HasNewStockOrByStock;
        private String HasProvideAssurance;
        private String HasWebSite;
        private String IsStockRightTransfer;
        private String PostCode;
        private String Status;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public void setContactNo(String contactNo) {
            ContactNo = contactNo;
        }

        public String getEmailAddress() {
            return EmailAddress;
        }

        public void setEmailAddress(String emailAddress) {
            EmailAddress = emailAddress;
        }

        public String getEmployeeCount() {
            return EmployeeCount;
        }

        public void setEmployeeCount(String employeeCount) {
            EmployeeCount = employeeCount;
        }

        public String getHasNewStockOrByStock() {
            return HasNewStockOrByStock;
        }

        public void setHasNewStockOrByStock(String hasNewStockOrByStock) {
            HasNewStockOrByStock = hasNewStockOrByStock;
        }

        public String getHasProvideAssurance() {
            return HasProvideAssurance;
        }

        public void setHasProvideAssurance(String hasProvideAssurance) {
            HasProvideAssurance = hasProvideAssurance;
        }

        public String getHasWebSite() {
            return HasWebSite;
        }

        public void setHasWebSite(String hasWebSite) {
            HasWebSite = hasWebSite;
        }

        public String getIsStockRightTransfer() {
            return IsStockRightTransfer;
        }

        public void setIsStockRightTransfer(String isStockRightTransfer) {
            IsStockRightTransfer = isStockRightTransfer;
        }

        public String getPostCode() {
            return PostCode;
        }

        public void setPostCode(String postCode) {
            PostCode = postCode;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * One entry of PartnerList. Each Real field has a Should counterpart with the same suffix, and
     * all seven values are strings stored unchecked.
     */
    public static class PartnerListBean {

        private String Name;
        private String RealCapi;
        private String RealDate;
        private String RealType;
        private String ShouldCapi;
        private String ShouldDate;
        private String ShouldType;

        public String getName() {
            return Name;
        }

        /**
         * Parameters here reuse the field's capitalized name, so this is required. Without it, the
         * assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRealCapi() {
            return RealCapi;
        }

        public void setRealCapi(String RealCapi) {
            this.RealCapi = RealCapi;
        }

        public String getRealDate() {
            return RealDate;
        }

        public void setRealDate(String RealDate) {
            this.RealDate = RealDate;
        }

        public String getRealType() {
            return RealType;
        }

        public void setRealType(String RealType) {
            this.RealType = RealType;
        }

        public String getShouldCapi() {
            return ShouldCapi;
        }

        public void setShouldCapi(String ShouldCapi) {
            this.ShouldCapi = ShouldCapi;
        }

        public String getShouldDate() {
            return ShouldDate;
        }

        public void setShouldDate(String ShouldDate) {
            this.ShouldDate = ShouldDate;
        }

        public String getShouldType() {
            return ShouldType;
        }

        public void setShouldType(String ShouldType) {
            this.ShouldType = ShouldType;
        }
    }
}
