/*
 * Shows annual-report rows in a RecyclerView, each filled from one AnnualReportDataBean and its
 * nested assets data. onCreateViewHolder and onBindViewHolder forward to inflateHolder and
 * bindHolder. Those inflate the row layout, then write a year label and seven asset figures into
 * the holder's text views. A width passed at construction resizes every row to half of it. A
 * listener set through setListener receives row taps along with the bound position.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.AnnualReportDataBean;

import java.util.List;

/**
 * 路演 - 年报-数据适配器
 */

public class AnnualReportAdapter extends RecyclerView.Adapter {

    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List<AnnualReportDataBean> dataList;
    /**
     * Zero or negative means bindHolder leaves the row layout params untouched.
     */
    private int itemWidth;

    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AnnualReportViewHolder
        // instances.
        bindHolder((AnnualReportViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * With this constructor itemWidth stays 0, so bindHolder keeps each item's layout width.
     */
    public AnnualReportAdapter(List<AnnualReportDataBean> dataList) {
        this.dataList = dataList;
    }

    public AnnualReportAdapter(List<AnnualReportDataBean> dataList, int width) {
        this.dataList = dataList;
        this.itemWidth = width;
    }

    public AnnualReportViewHolder inflateHolder(ViewGroup parent, int viewType)   {

        // Inflating against parent with attachToRoot false gives the row layout params suited to
        // the parent, while RecyclerView attaches the view itself.
        return new AnnualReportViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_annual_report_list_item, parent, false));
    }

    public void bindHolder(AnnualReportViewHolder holder, int position) {

        AnnualReportDataBean bean = dataList.get(position);
        AnnualReportDataBean.AssetsDataBean assetsData = bean.getAssetsData();

        // 年份取前四位，取不到时置空
        String year;
        try {
            year = bean.getYear().substring(0, 4);
        } catch (Exception e) {
            e.printStackTrace();
            year = "";
        }
        // For example "2016-12-31" gives "2016年报"; a null year, or one shorter than four
        // characters, makes substring throw, so the label falls back to plain "年报".
        String yearStr = year + "年报";

        holder.yearText.setText(yearStr);
        holder.totalAssetsText.setText(assetsData.getTotalAssets());
        holder.grossIncomeText.setText(assetsData.getGrossTradingIncome());
        holder.totalProfitText.setText(assetsData.getTotalProfit());
        holder.netProfitText.setText(assetsData.getNetProfit());
        holder.taxAmountText.setText(assetsData.getTotalTaxAmount());
        holder.liabilitiesText.setText(assetsData.getTotalLiabilities());
        holder.creditText.setText(assetsData.getBankingCredit());

        // A fresh listener is set on every bind, so a recycled holder reports the position it is
        // currently bound to, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });


        // 每项宽度为传入宽度的一半
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Integer division, e.g. a width of 1081 gives rows of 540, so two rows fit side by
            // side within it; the params object is changed in place and set again so the next
            // layout uses it.
            params.width = itemWidth / 2;
            holder.itemView.setLayoutParams(params);
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the eight text views once per inflated row, so each later bind only sets text.
     */
    public class AnnualReportViewHolder extends RecyclerView.ViewHolder {

        private TextView yearText;
        private TextView totalAssetsText;
        private TextView grossIncomeText;
        private TextView totalProfitText;
        private TextView netProfitText;
        private TextView taxAmountText;
        private TextView liabilitiesText;
        private TextView creditText;

        public AnnualReportViewHolder(View itemView) {
            super(itemView);

            yearText     = (TextView)itemView.findViewById(R.id.tv_year);
            totalAssetsText    = (TextView)itemView.findViewById(R.id.tv_total_assets);
            grossIncomeText = (TextView)itemView.findViewById(R.id.tv_gross_trading_income);
            totalProfitText     = (TextView)itemView.findViewById(R.id.tv_total_profit);
            netProfitText      = (TextView)itemView.findViewById(R.id.tv_net_profit);
            taxAmountText    = (TextView)itemView.findViewById(R.id.tv_total_tax_amount);
            liabilitiesText    = (TextView)itemView.findViewById(R.id.tv_total_liabilities);
            creditText     = (TextView)itemView.findViewById(R.id.tv_financial_credit);

        }
    }
}
