/*
 * Holds a balance-sheet payload as three nested levels: the outer object pairs a list of date
 * strings with a DetailDataBean, which wraps one BalanceSheetBean whose fields carry each line
 * item as text. Data goes in only through setters and comes out through getters; no method
 * computes, checks or converts anything. Every reference field starts as null, so a reader walking
 * getDetailData().getBalanceSheet().getTotalAssets() gets a NullPointerException if either outer
 * level was never set, and must check each step. No code here ties the date list to the line
 * items.
 */
package com.belderen.privateboard.roadshow.model;

import java.util.List;

public class BalanceSheetDataBean {

    /**
     * This is the only path to the line items. It stays null until setDetailData runs, and each
     * later call replaces the whole subtree rather than merging into it.
     */
    private DetailDataBean DetailData;
    /**
     * Kept as the exact list object passed to setDates and handed back as that same object, so
     * changes the caller makes to it before or after show through here. It may be null or empty,
     * and no order or format of the strings is enforced.
     */
    private List<String> Dates;

    public DetailDataBean getDetailData() {
        return DetailData;
    }

    public void setDetailData(DetailDataBean DetailData) {
        this.DetailData = DetailData;
    }

    public List<String> getDates() {
        return Dates;
    }

    public void setDates(List<String> Dates) {
        this.Dates = Dates;
    }

    /**
     * Static nested, so it can be created without an outer BalanceSheetDataBean; it adds one
     * wrapping level around the line items and holds nothing else.
     */
    public static class DetailDataBean {

        private BalanceSheetBean BalanceSheet;

        public BalanceSheetBean getBalanceSheet() {
            return BalanceSheet;
        }

        public void setBalanceSheet(BalanceSheetBean BalanceSheet) {
            this.BalanceSheet = BalanceSheet;
        }

        /**
         * Every figure, the ratio included, is a String, so nothing is parsed, rounded or
         * validated here. Callers that need numbers must handle null, empty and non-numeric text
         * themselves. Totals are not derived: TotalAssets is whatever was set, never a sum of the
         * other fields.
         */
        public static class BalanceSheetBean {
            /**
             * Fields start with an upper-case letter while the accessors follow bean naming.
             * Introspection therefore sees the property accountsPayable from getAccountsPayable,
             * whereas field-based binding uses AccountsPayable as written; renaming either side
             * changes which key fills the value.
             */
            private String AccountsPayable;
            private String AccountsReceivable;
            private String AccumulatedDepreciation;
            private String CapitalAccumulationFund;
            private String CapitalPaid;
            /**
             * Held as text like the amounts; nothing here computes it from TotalCurrentAssets and
             * TotalCurrentLiabilities, so it can disagree with them.
             */
            private String CurrentRatio;
            private String FixedAssets;
            private String IntangibleAssets;
            private String InventoryFallingPriceReserves;
            /**
             * The spelling is shared by the field and both accessors, so changing it means
             * renaming all three together, or binding by either name stops matching.
             */
            private String LongQuityInvestment;
            private String MonetaryFund;
            private String OtherReceivables;
            private String QuAccountsReceivable;
            private String Stock;
            private String SurplusProvidentFund;
            private String TotalAssets;
            private String TotalCurrentAssets;
            private String TotalCurrentLiabilities;
            private String TotalLiabilities;
            private String TotalLongTermLiabilities;
            private String TotalStockholdersEquity;

            public String getAccountsPayable() {
                return AccountsPayable;
            }

            public void setAccountsPayable(String AccountsPayable) {
                this.AccountsPayable = AccountsPayable;
            }

            public String getAccountsReceivable() {
                return AccountsReceivable;
            }

            public void setAccountsReceivable(String AccountsReceivable) {
                this.AccountsReceivable = AccountsReceivable;
            }

            public String getAccumulatedDepreciation() {
                return AccumulatedDepreciation;
            }

            public void setAccumulatedDepreciation(String AccumulatedDepreciation) {
                this.AccumulatedDepreciation = AccumulatedDepreciation;
            }

            public String getCapitalAccumulationFund() {
                return CapitalAccumulationFund;
            }

            public void setCapitalAccumulationFund(String CapitalAccumulationFund) {
                this.CapitalAccumulationFund = CapitalAccumulationFund;
            }

            public String getCapitalPaid() {
                return CapitalPaid;
            }

            public void setCapitalPaid(String CapitalPaid) {
                this.CapitalPaid = CapitalPaid;
            }

            public String getCurrentRatio() {
                return CurrentRatio;
            }

            public void setCurrentRatio(String CurrentRatio) {
                this.CurrentRatio = CurrentRatio;
            }

            public String getFixedAssets() {
                return FixedAssets;
            }

            public void setFixedAssets(String FixedAssets) {
                this.FixedAssets = FixedAssets;
            }

            public String getIntangibleAssets() {
                return IntangibleAssets;
            }

            public void setIntangibleAssets(String IntangibleAssets) {
                this.IntangibleAssets = IntangibleAssets;
            }

            public String getInventoryFallingPriceReserves() {
                return InventoryFallingPriceReserves;
            }

            public void setInventoryFallingPriceReserves(String InventoryFallingPriceReserves) {
                this.InventoryFallingPriceReserves = InventoryFallingPriceReserves;
            }

            public String getLongQuityInvestment() {
                return LongQuityInvestment;
            }

            public void setLongQuityInvestment(String LongQuityInvestment) {
                this.LongQuityInvestment = LongQuityInvestment;
            }

            public String getMonetaryFund() {
                return MonetaryFund;
            }

            public void setMonetaryFund(String MonetaryFund) {
                this.MonetaryFund = MonetaryFund;
            }

            public String getOtherReceivables() {
                return OtherReceivables;
            }

            public void setOtherReceivables(String OtherReceivables) {
                this.OtherReceivables = OtherReceivables;
            }

            public String getQuAccountsReceivable() {
                return QuAccountsReceivable;
            }

            public void setQuAccountsReceivable(String QuAccountsReceivable) {
                this.QuAccountsReceivable = QuAccountsReceivable;
            }

            public String getStock() {
                return Stock;
            }

            public void setStock(String Stock) {
                this.Stock = Stock;
            }

            public String getSurplusProvidentFund() {
                return SurplusProvidentFund;
            }

            public void setSurplusProvidentFund(String SurplusProvidentFund) {
                this.SurplusProvidentFund = SurplusProvidentFund;
            }

            public String getTotalAssets() {
                return TotalAssets;
            }

            public void setTotalAssets(String TotalAssets) {
                this.TotalAssets = TotalAssets;
            }

            public String getTotalCurrentAssets() {
                return TotalCurrentAssets;
            }

            public void setTotalCurrentAssets(String TotalCurrentAssets) {
                this.TotalCurrentAssets = TotalCurrentAssets;
            }

            public String getTotalCurrentLiabilities() {
                return TotalCurrentLiabilities;
            }

            public void setTotalCurrentLiabilities(String TotalCurrentLiabilities) {
                this.TotalCurrentLiabilities = TotalCurrentLiabilities;
            }

            public String getTotalLiabilities() {
                return TotalLiabilities;
            }

            public void setTotalLiabilities(String TotalLiabilities) {
                this.TotalLiabilities = TotalLiabilities;
            }

            public String getTotalLongTermLiabilities() {
                return TotalLongTermLiabilities;
            }

            public void setTotalLongTermLiabilities(String TotalLongTermLiabilities) {
                this.TotalLongTermLiabilities = TotalLongTermLiabilities;
            }

            public String getTotalStockholdersEquity() {
                return TotalStockholdersEquity;
            }

            /**
             * Like every setter here, it accepts null and overwrites the previous value without
             * any check.
             */
            public void setTotalStockholdersEquity(String TotalStockholdersEquity) {
                this.TotalStockholdersEquity = TotalStockholdersEquity;
            }
        }
    }
}
