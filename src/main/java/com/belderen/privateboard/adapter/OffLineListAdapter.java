/*
 * Fills a ListView row for each offline event: cover image, formatted start time, enrolment count,
 * and a colored status label. A row view is reused when the list hands one back, and its cached
 * holder, stored in the view's tag, saves looking up the child views again. The items come from
 * the list given to the ArrayAdapter superclass and are read with getItem.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.OffLineListModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OffLineListAdapter extends ArrayAdapter<OffLineListModel.DataBean> {

    /**
     * The same layout id is passed to the superclass and inflated for new rows.
     */
    private static int itemLayoutRes = R.layout.item_list_off_line;

    /**
     * Cached on each row view through setTag, so recycled rows skip findViewById.
     */
    private class OffLineViewHolder {
        SimpleDraweeView cover;
        TextView dateText;
        TextView viewershipText;
        TextView labelText;
    }

    public OffLineListAdapter(Context ctx, List<OffLineListModel.DataBean> list) {
        super(ctx, itemLayoutRes, list);
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        OffLineViewHolder holder;
        // A recycled view already carries its holder from the branch below.
        if (view != null) {
            holder = (OffLineViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(itemLayoutRes, parent, false);
            holder = new OffLineViewHolder();
            holder.cover = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
            holder.dateText = (TextView) view.findViewById(R.id.date);
            holder.viewershipText = (TextView) view.findViewById(R.id.viewership);
            holder.labelText = (TextView) view.findViewById(R.id.label);
            view.setTag(holder);
        }

        OffLineListModel.DataBean item = getItem(position);

        // Java only checks assert statements when assertions are enabled.
        assert item != null;

        holder.cover.setImageURI(item.getCover());

        // The insert time is taken as milliseconds since the epoch. For example, 0 prints as
        // 1970-01-01 08:00 when the default time zone is UTC+8.
        Long dateTime = Long.valueOf(item.getInsertTime());
        // A new formatter is made for each row. The Locale argument affects only how text is
        // formatted, not the time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateTime);
        holder.dateText.setText(simpleDateFormat.format(c.getTime()));
        // Formatting with %s turns the count into text, whatever its type.
        holder.viewershipText.setText(String.format("%s", item.getEnrollCount()));

        // START and NOTICE each get their own label and color. END, and any other value, falls
        // through to the ended label.
        switch (item.getStatus()) {
            case "START":
                holder.labelText.setText("进行中");
                holder.labelText.setBackgroundColor(Color.parseColor("#9fd902"));
                break;
            case "NOTICE":
                holder.labelText.setText("预告");
                holder.labelText.setBackgroundColor(Color.parseColor("#0295d9"));
                break;
            case "END":
            default: {
                holder.labelText.setText("已结束");
                holder.labelText.setBackgroundColor(Color.parseColor("#f2ae01"));
            }
            break;
        }

        return view;
    }
}
