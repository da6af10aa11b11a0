/*
 * Holds one shareholder row as eight string fields, each read and written only through its own
 * getter and setter with no conversion, checks or defaults, so a field that was never set stays
 * null.
 */
package com.belderen.privateboard.roadshow.model;

/**
 * Capital amounts, dates and the percentage are all kept as text, so any parsing, formatting or
 * arithmetic falls to whoever reads the bean; a percentage comes back as exactly the string it was
 * set with.
 */
public class ShareholderItemsBean {

    private String CapiDate;
    private String InvestName;
    private String RealCapi;
    private String ShoudDate;
    private String ShouldCapi;
    private String StockName;
    private String StockPercent;
    private String StockType;

    public String getCapiDate() {
        return CapiDate;
    }

    public void setCapiDate(String CapiDate) {
        this.CapiDate = CapiDate;
    }

    public String getInvestName() {
        return InvestName;
    }

    public void setInvestName(String InvestName) {
        this.InvestName = InvestName;
    }

    public String getRealCapi() {
        return RealCapi;
    }

    public void setRealCapi(String RealCapi) {
        this.RealCapi = RealCapi;
    }

    public String getShoudDate() {
        return ShoudDate;
    }

    public void setShoudDate(String ShoudDate) {
        this.ShoudDate = ShoudDate;
    }

    public String getShouldCapi() {
        return ShouldCapi;
    }

    public void setShouldCapi(String ShouldCapi) {
        this.ShouldCapi = ShouldCapi;
    }

    public String getStockName() {
        return StockName;
    }

    public void setStockName(String StockName) {
        this.StockName = StockName;
    }

    public String getStockPercent() {
        return StockPercent;
    }

    public void setStockPercent(String StockPercent) {
        this.StockPercent = StockPercent;
    }

    public String getStockType() {
        return StockType;
    }

    public void setStockType(String StockType) {
        this.StockType = StockType;
    }
}
