/*
 * Shows InvestmentItemsBean records as rows of text fields, each with a details section that folds
 * and unfolds when its header is tapped. RecyclerView creates holders through inflateViewHolder
 * and binds them through bindItem. bindItem fills nine text views, resets the details section to
 * its unfolded state and sets two tap handlers. The fold handler measures the details height once
 * per item, stores it on the bean with setItemHeight, and passes it to
 * ExpandAnimHelper.create(...).toggle(). Because the height is kept on the bean rather than the
 * holder, it stays with the item when holders are recycled. Taps on the whole row go to the
 * listener from setOnItemClickListener.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.InvestmentItemsBean;
import com.belderen.privateboard.utils.ExpandAnimHelper;

import java.util.List;

/**
 * @ClassName: InvestmentListAdapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 */

public class InvestmentListAdapter extends RecyclerView.Adapter<InvestmentListAdapter.InvestmentViewHolder> {
    private List<InvestmentItemsBean> items;
    private InvestmentListAdapter.OnItemClickListener listener;

    public InvestmentListAdapter(List<InvestmentItemsBean> items){
        this.items = items;
    }

    public InvestmentViewHolder inflateViewHolder(ViewGroup parent,int viewType) {
        View rootView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_investment_list_item,parent,false);
        return new InvestmentViewHolder(rootView);
    }

    /**
     * holder and item are final because the anonymous tap handlers below read them after bindItem
     * has returned.
     */
    public void bindItem(final InvestmentViewHolder holder, final int position) {
        final InvestmentItemsBean item = items.get(position);
        holder.nameText.setText(item.getName());
        holder.noText.setText(item.getNo());
        holder.creditCodeText.setText(item.getCreditCode());
        holder.econKindText.setText(item.getEconKind());
        holder.statusText.setText(item.getStatus());
        holder.registCapiText.setText(item.getRegistCapi());
        holder.operNameText.setText(item.getOperName());
        holder.fundedRatioText.setText(item.getFundedRatio());
        holder.startDateText.setText(item.getStartDate());
        // A recycled holder may come folded from another item, so each bind starts it unfolded, as
        // inflated; the first tap then measures this item's details.
        holder.detailsLayout.setVisibility(View.VISIBLE);
        // Putting the params height back to WRAP_CONTENT lets the details take their content
        // height on the next layout, matching a freshly inflated row.
        holder.detailsLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Rotation 0 matches the unfolded state set just above.
        holder.foldIcon.setRotation(0);
        holder.foldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored height of 0 means not yet measured; after that, taps reuse the first
                // measurement instead of reading the view's current height. If the view has not
                // been laid out yet, getHeight gives 0, that 0 is stored, and the next tap
                // measures again.
                int fromHeight = item.getItemHeight();
                if (0 == fromHeight) {
                    //Measure the details view height
                    fromHeight = holder.detailsLayout.getHeight();
                    //Save the view height
                    item.setItemHeight(fromHeight);
                }

                // The context comes from the tapped view; the details layout, the fold icon and
                // the full height are passed on together.
                ExpandAnimHelper.create(v.getContext(),holder.detailsLayout,holder.foldIcon,fromHeight).toggle();
            }
        });
        // position is fixed when the row is bound, so the listener gets the index the row had at
        // that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public InvestmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(InvestmentViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void setOnItemClickListener(InvestmentListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looks up the fold header, the details section, the fold icon and the nine field views once
     * per inflated row. bindItem then only sets values, and ExpandAnimHelper is given
     * detailsLayout and foldIcon.
     */
    public class InvestmentViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout foldLayout;
        private LinearLayout detailsLayout;
        private ImageView foldIcon;
        private TextView nameText;
        private TextView noText;
        private TextView creditCodeText;
        private TextView econKindText;
        private TextView statusText;
        private TextView registCapiText;
        private TextView operNameText;
        private TextView fundedRatioText;
        private TextView startDateText;

        public InvestmentViewHolder(View view) {
            super(view);
            foldLayout = (LinearLayout) view.findViewById(R.id.layout_investment_fold);
            detailsLayout = (LinearLayout) view.findViewById(R.id.layout_investment_details);
            foldIcon = (ImageView) view.findViewById(R.id.iv_investment_fold);
            nameText = (TextView) view.findViewById(R.id.tv_Name);
            noText = (TextView) view.findViewById(R.id.tv_No);
            creditCodeText = (TextView) view.findViewById(R.id.tv_CreditCode);
            econKindText = (TextView) view.findViewById(R.id.tv_EconKind);
            statusText = (TextView) view.findViewById(R.id.tv_Status);
            registCapiText = (TextView) view.findViewById(R.id.tv_RegistCapi);
            operNameText = (TextView) view.findViewById(R.id.tv_OperName);
            fundedRatioText = (TextView) view.findViewById(R.id.tv_FundedRatio);
            startDateText = (TextView) view.findViewById(R.id.tv_StartDate);

        }
    }
}
