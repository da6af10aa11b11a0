/*
 * Backs an AdapterView with tab labels from RoadshowDetailModel item beans, showing at most the
 * first eight. getView reuses convertView with a holder stored in its tag. It sets each label's
 * text from getName and its selected state from isSelected, so the bean's flag decides which tabs
 * show as selected.
 */
package com.belderen.privateboard.roadshow.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.roadshow.model.RoadshowDetailModel;

import java.util.List;

/**
 * @ClassName: RoadshowTabAdapter
 * @Package: com.belderen.privateboard.roadshow.ui.adapter
 * @Description: ${路演TAB分类数据适配器}
 */

public class RoadshowTabAdapter extends BaseAdapter {
    private List<RoadshowDetailModel.DataBean.ItemsBean> items;

    public RoadshowTabAdapter(List<RoadshowDetailModel.DataBean.ItemsBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null) return 0;
        // Caps the tab count at 8: a list of 12 gives 8 tabs, a list of 5 gives 5. Positions past
        // 7 are never requested.
        return items.size() > 8 ? 8 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row id is the bean's own id.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TabViewHolder holder;
        if (convertView == null) {
            holder = new TabViewHolder();
            // Inflated with a null parent, so layout_* attributes on the item layout's root view
            // are not applied.
            convertView = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_roadshow_project_tab_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tab_title);
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }
        RoadshowDetailModel.DataBean.ItemsBean item = items.get(position);
        holder.titleText.setText(item.getName());
        // Selected state is set on every call so a reused view does not keep another tab's
        // selection.
        holder.titleText.setSelected(item.isSelected());
        return convertView;
    }

    class TabViewHolder {
        public TextView titleText;
    }
}
