/*
 * Binds a list of city entries to rows that show each name, and reports taps to an optional
 * listener by adapter position. The owner supplies the list once in the constructor and sets the
 * listener separately, so the listener can be attached at any time before a tap.
 */
package com.belderen.privateboard.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.model.CityListEntity;

import java.util.List;

/**
 * 地区选择第三级：一个省份下的城市列表，点击的位置交给监听者。
 */
public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    private Context context;
    private List<CityListEntity.DataBean.ChildrenBeanX.ChildrenBean> items;
    private OnAreaClickListener listener;

    public AreaAdapter(Context context, List<CityListEntity.DataBean.ChildrenBeanX.ChildrenBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's Context rather than the parent's, but still
        // against parent for their layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.i12_item_locality, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        // 第一行上面不要分割线
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap with no listener set does nothing.
                if (listener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right if rows move after binding.
                    listener.onAreaClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    public interface OnAreaClickListener {
        void onAreaClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private View divider;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            divider = itemView.findViewById(R.id.view_item_divider);
        }
    }
}
