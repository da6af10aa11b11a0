/*
 * Holds a cash-flow-statement payload in the same three-level shape as the balance-sheet model: an
 * outer object with a list of date strings and a DetailDataBean, which wraps one
 * CashFlowStatementBean of line items stored as text. Values enter through setters and leave
 * through getters unchanged; no method adds, nets or validates them. Each reference starts as
 * null, so getDetailData().getCashFlowStatement().getNetCashFlows() throws NullPointerException
 * unless both outer levels were set first. No code here links a date in the list to any line item.
 */
package com.belderen.privateboard.roadshow.model;

import java.util.List;

public class CashFlowStatementDataBean {

    /**
     * This is the only link to the line items. It is null until setDetailData is called, and each
     * call replaces the whole subtree.
     */
    private DetailDataBean DetailData;
    /**
     * Stored and returned as the same list instance rather than a copy, so a caller changing the
     * list it passed in or got back changes what this object reports. Both null and empty are
     * possible.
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

    /**
     * Accepts any list, null included, without checking the format or order of its strings.
     */
    public void setDates(List<String> Dates) {
        this.Dates = Dates;
    }

    /**
     * Static nested class that can be created on its own; it only adds a wrapping level that holds
     * the statement bean.
     */
    public static class DetailDataBean {

        private CashFlowStatementBean CashFlowStatement;

        public CashFlowStatementBean getCashFlowStatement() {
            return CashFlowStatement;
        }

        public void setCashFlowStatement(CashFlowStatementBean CashFlowStatement) {
            this.CashFlowStatement = CashFlowStatement;
        }

        /**
         * All amounts are String, so callers turning them into numbers must cope with null, empty
         * and non-numeric text. Nothing here performs that conversion or checks signs.
         */
        public static class CashFlowStatementBean {
            /**
             * Field names are upper-camel while the accessors follow bean naming. Introspection
             * reports absorptionInvestmentCashReceived from getAbsorptionInvestmentCashReceived,
             * but field-based binding uses the name as written, so keep the field and its
             * accessors in step when renaming.
             */
            private String AbsorptionInvestmentCashReceived;
            private String AssetsCashPaid;
            private String AssetsNetCashPaid;
            private String AssetsNetCashReceived;
            private String BorrowingsCashReceived;
            private String CashInflows;
            private String CashPaid;
            private String CashReceived;
            private String DebtCashPaid;
            private String DistributionCashPaid;
            private String EmployeesCashPaid;
            /**
             * The financing inflow, outflow and net figures are independent fields.
             * FinancingNetCashFlows is not computed as FinancingCashInflow minus
             * FinancingCashOutflow, so the three can disagree if set that way.
             */
            private String FinancingCashInflow;
            private String FinancingCashOutflow;
            private String FinancingNetCashFlows;
            /**
             * The spelling is shared by the field and both accessors, so any change must rename
             * all three together.
             */
            private String InvestingNetCcashFlow;
            /**
             * InvestmentCashInflow and InvestmentCashOutflow sit beside InvestingNetCcashFlow, but
             * no code relates them; the net value is whatever its setter received.
             */
            private String InvestmentCashInflow;
            private String InvestmentCashOutflow;
            private String InvestmentCashPaid;
            private String InvestmentCashReceived;
            /**
             * Set directly like every other figure, and never summed from the operating, investing
             * and financing fields.
             */
            private String NetCashFlows;
            private String OperatingCashOutflow;
            private String OtherCashPaid;
            private String OtherCashReceived;
            private String TaxRefundReceived;
            private String TaxesPaid;

            public String getAbsorptionInvestmentCashReceived() {
                return AbsorptionInvestmentCashReceived;
            }

            public void setAbsorptionInvestmentCashReceived(String AbsorptionInvestmentCashReceived) {
                this.AbsorptionInvestmentCashReceived = AbsorptionInvestmentCashReceived;
            }

            public String getAssetsCashPaid() {
                return AssetsCashPaid;
            }

            public void setAssetsCashPaid(String AssetsCashPaid) {
                this.AssetsCashPaid = AssetsCashPaid;
            }

            public String getAssetsNetCashPaid() {
                return AssetsNetCashPaid;
            }

            public void setAssetsNetCashPaid(String AssetsNetCashPaid) {
                this.AssetsNetCashPaid = AssetsNetCashPaid;
            }

            public String getAssetsNetCashReceived() {
                return AssetsNetCashReceived;
            }

            public void setAssetsNetCashReceived(String AssetsNetCashReceived) {
                this.AssetsNetCashReceived = AssetsNetCashReceived;
            }

            public String getBorrowingsCashReceived() {
                return BorrowingsCashReceived;
            }

            public void setBorrowingsCashReceived(String BorrowingsCashReceived) {
                this.BorrowingsCashReceived = BorrowingsCashReceived;
            }

            public String getCashInflows() {
                return CashInflows;
            }

            public void setCashInflows(String CashInflows) {
                this.CashInflows = CashInflows;
            }

            public String getCashPaid() {
                return CashPaid;
            }

            public void setCashPaid(String CashPaid) {
                this.CashPaid = CashPaid;
            }

            public String getCashReceived() {
                return CashReceived;
            }

            public void setCashReceived(String CashReceived) {
                this.CashReceived = CashReceived;
            }

            public String getDebtCashPaid() {
                return DebtCashPaid;
            }

            public void setDebtCashPaid(String DebtCashPaid) {
                this.DebtCashPaid = DebtCashPaid;
            }

            public String getDistributionCashPaid() {
                return DistributionCashPaid;
            }

            public void setDistributionCashPaid(String DistributionCashPaid) {
                this.DistributionCashPaid = DistributionCashPaid;
            }

            public String getEmployeesCashPaid() {
                return EmployeesCashPaid;
            }

            public void setEmployeesCashPaid(String EmployeesCashPaid) {
                this.EmployeesCashPaid = EmployeesCashPaid;
            }

            public String getFinancingCashInflow() {
                return FinancingCashInflow;
            }

            public void setFinancingCashInflow(String FinancingCashInflow) {
                this.FinancingCashInflow = FinancingCashInflow;
            }

            public String getFinancingCashOutflow() {
                return FinancingCashOutflow;
            }

            public void setFinancingCashOutflow(String FinancingCashOutflow) {
                this.FinancingCashOutflow = FinancingCashOutflow;
            }

            public String getFinancingNetCashFlows() {
                return FinancingNetCashFlows;
            }

            public void setFinancingNetCashFlows(String FinancingNetCashFlows) {
                this.FinancingNetCashFlows = FinancingNetCashFlows;
            }

            public String getInvestingNetCcashFlow() {
                return InvestingNetCcashFlow;
            }

            public void setInvestingNetCcashFlow(String InvestingNetCcashFlow) {
                this.InvestingNetCcashFlow = InvestingNetCcashFlow;
            }

            public String getInvestmentCashInflow() {
                return InvestmentCashInflow;
            }

            public void setInvestmentCashInflow(String InvestmentCashInflow) {
                this.InvestmentCashInflow = InvestmentCashInflow;
            }

            public String getInvestmentCashOutflow() {
                return InvestmentCashOutflow;
            }

            public void setInvestmentCashOutflow(String InvestmentCashOutflow) {
                this.InvestmentCashOutflow = InvestmentCashOutflow;
            }

            public String getInvestmentCashPaid() {
                return InvestmentCashPaid;
            }

            public void setInvestmentCashPaid(String InvestmentCashPaid) {
                this.InvestmentCashPaid = InvestmentCashPaid;
            }

            public String getInvestmentCashReceived() {
                return InvestmentCashReceived;
            }

            public void setInvestmentCashReceived(String InvestmentCashReceived) {
                this.InvestmentCashReceived = InvestmentCashReceived;
            }

            public String getNetCashFlows() {
                return NetCashFlows;
            }

            public void setNetCashFlows(String NetCashFlows) {
                this.NetCashFlows = NetCashFlows;
            }

            public String getOperatingCashOutflow() {
                return OperatingCashOutflow;
            }

            public void setOperatingCashOutflow(String OperatingCashOutflow) {
                this.OperatingCashOutflow = OperatingCashOutflow;
            }

            public String getOtherCashPaid() {
                return OtherCashPaid;
            }

            public void setOtherCashPaid(String OtherCashPaid) {
                this.OtherCashPaid = OtherCashPaid;
            }

            public String getOtherCashReceived() {
                return OtherCashReceived;
            }

            public void setOtherCashReceived(String OtherCashReceived) {
                this.OtherCashReceived = OtherCashReceived;
            }

            public String getTaxRefundReceived() {
                return TaxRefundReceived;
            }

            public void setTaxRefundReceived(String TaxRefundReceived) {
                this.TaxRefundReceived = TaxRefundReceived;
            }

            public String getTaxesPaid() {
                return TaxesPaid;
            }

            public void setTaxesPaid(String TaxesPaid) {
                // This is the last setter. Like the rest, it stores null or any text unchecked and
                // overwrites the earlier value.
                this.TaxesPaid = TaxesPaid;
            }
        }
    }
}
