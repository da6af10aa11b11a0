/*
 * Renders the top-level entries of the area list, one name per row in the shared locality layout,
 * and passes taps on as adapter positions; the listener looks the entry up in the same list it
 * gave the adapter.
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
 * 地区选择第一级：国家列表，点击的位置交给监听者。
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself, not a copy; it may be null, which gives zero rows.
     */
    private List<CityListEntity.DataBean> items;
    /**
     * Null until setOnProvinceClickListener is called, and taps are ignored until then.
     */
    private OnProvinceClickListener listener;

    public ProvinceAdapter(Context context, List<CityListEntity.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnProvinceClickListener(OnProvinceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.i12_item_locality, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getName());
        // 第一行上面不要分割线
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Holders are reused, so the listener is replaced on each bind. getAdapterPosition is read
        // when the tap happens rather than captured at bind time, so the reported index matches
        // the current list and can be RecyclerView.NO_POSITION during a removal.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onProvinceClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnProvinceClickListener {
        void onProvinceClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private View divider;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            // Views are looked up once per inflated row and reused across binds.
            divider = itemView.findViewById(R.id.view_item_divider);
        }
    }
}
