/*
 * Shows the open records of one red packet as RecyclerView rows with an avatar, a name, the open
 * time, the amount and a marker for the optimum record. Creating and binding rows go through the
 * public inflateViewHolder and bindItem. The packet type given to the constructor stays fixed for
 * the adapter's lifetime. That type, together with each record's optimum flag, decides whether the
 * marker is shown.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.model.RedPacketOpenRecordModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RedPacketRecordAdapter extends RecyclerView.Adapter {

    private List<RedPacketOpenRecordModel.DataBean> records;

    private RedPacketRecordListener listener;

    /**
     * Compared with "RANDOM" on every bind, so the constructor needs a non-null value or binding
     * throws.
     */
    private String packetType;

    public RedPacketRecordAdapter(List<RedPacketOpenRecordModel.DataBean> records, String packetType) {
        this.records = records;
        this.packetType = packetType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RedPacketRecordViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public RedPacketRecordViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getAppContext());
        View view = inflater.inflate(R.layout.item_red_record, parent, false);
        return new RedPacketRecordViewHolder(view);
    }

    public class RedPacketRecordViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView avatar;
        private TextView name;
        private TextView message;
        private TextView gotoMessage;
        private TextView sendTime;
        private TextView amount;
        private TextView optimum;
        private View divider;

        public RedPacketRecordViewHolder(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            message = (TextView) itemView.findViewById(R.id.tv_messsage);
            gotoMessage = (TextView) itemView.findViewById(R.id.tv_goto_messsage);
            sendTime = (TextView) itemView.findViewById(R.id.tv_get_time);
            amount = (TextView) itemView.findViewById(R.id.tv_amount);
            optimum = (TextView) itemView.findViewById(R.id.tv_optimum);
            divider = itemView.findViewById(R.id.view_item_divider);
        }
    }


    public void bindItem(final RedPacketRecordViewHolder holder, int position) {
        RedPacketOpenRecordModel.DataBean item = records.get(position);
        holder.avatar.setImageURI(item.getPortraitUri());
        holder.name.setText(item.getName());

        // A new formatter is built on each bind. The pattern gives a two-digit month and day
        // followed by a 24-hour HH:mm time, using the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        // Long.valueOf turns the insert time into a millisecond count, which Format treats as a
        // date. A non-numeric string throws NumberFormatException.
        holder.sendTime.setText(sdf.format(Long.valueOf(item.getInserttime())));

        // The amount is shown followed by a fixed unit suffix.
        holder.amount.setText(String.valueOf(item.getAmount()) + "币");

        // The marker shows only when both conditions hold. A record with optimum 1 inside a packet
        // of any other type stays hidden. INVISIBLE keeps the marker's space, so text in every row
        // stays in line.
        if (packetType.equals("RANDOM") && item.getOptimum() == 1) {
            holder.optimum.setVisibility(View.VISIBLE);
        } else {
            holder.optimum.setVisibility(View.INVISIBLE);
        }

        // Row 0 hides its divider, so dividers appear only between records.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return records == null ? 0 : records.size();
    }

    public void setListener(RedPacketRecordListener listener) {
        this.listener = listener;
    }

    public interface RedPacketRecordListener {

        void onItemClick(View v, int position);
    }
}
