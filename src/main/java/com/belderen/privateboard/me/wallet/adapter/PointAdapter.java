/*
 * Feeds a list of points records to a list view. It follows the same row pattern as
 * ConsumerAdapter: alternating backgrounds, a label for each type code, the insert time and the
 * amount. Row views are recycled through a holder kept in each view's tag. Amounts are shown as
 * whole numbers with no suffix. The adapter keeps the caller's list by reference, and a null list
 * shows no rows.
 */
package com.belderen.privateboard.me.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.model.PointListModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class PointAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<PointListModel.DataBean.ItemsBean> items;

    public PointAdapter(Context context,List<PointListModel.DataBean.ItemsBean> items){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointViewHolder holder = null;
        if(convertView == null){
            holder = new PointViewHolder();
            convertView = inflater.inflate(R.layout.item_point_list_records, parent, false);
            holder.type = convertView.findViewById(R.id.type);
            holder.date = convertView.findViewById(R.id.date);
            holder.coin = convertView.findViewById(R.id.coin);
            holder.layout = convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        }
        if(holder == null) holder = (PointViewHolder) convertView.getTag();

        // Even positions are white and odd positions light gray, so position 3 is gray.
        holder.layout.setBackgroundColor(position % 2 == 0 ? Color.WHITE : Color.parseColor("#eeeeee"));

        PointListModel.DataBean.ItemsBean item = (PointListModel.DataBean.ItemsBean) getItem(position);
        //ANSWERINGREFUND 退款 ||BEANSWERED 收款 ANSWERING 支付 QD 签到 FX 分享
        switch (item.type){
            // There is no default branch, so a code not listed here sets no text on the label. A
            // null type throws NullPointerException from the string switch.
            case "ANSWERINGREFUND":
                holder.type.setText("答疑退款");
                break;
            case "BEANSWERED":
                holder.type.setText("答疑收款");
                break;
            case "ANSWERING":
                holder.type.setText("答疑支付");
                break;
            case "QD":
                holder.type.setText("每日签到");
                break;
            case "FX":
                holder.type.setText("每日分享");
                break;
            // The same code, LIVE_PRESENT, gets a different label here than in ConsumerAdapter.
            // Each adapter maps codes on its own.
            case "LIVE_PRESENT":
                holder.type.setText("直播礼物");
                break;
            case "MAINTAIN":
                holder.type.setText("人工处理");
                break;
            case "TOBALANCE":
                holder.type.setText("转到余额");
                break;
            case "VIPLEVEL":
                holder.type.setText("升级VIP");
                break;
            case "JJQZ":
                holder.type.setText("紧急求助");
                break;
            case "GKZB":
                holder.type.setText("观看直播");
                break;
            case "GKDB":
                holder.type.setText("观看点播");
                break;
            case "FBXX":
                holder.type.setText("发布信息");
                break;
            case "FBPL":
                holder.type.setText("发布评论");
                break;
            case "KQZB":
                holder.type.setText("开启直播");
                break;
            case "SCMP":
                holder.type.setText("上传名片");
                break;
            case "SMRZ":
                holder.type.setText("实名认证");
                break;
        }
        // The time is formatted with a new formatter per row, in the device's default time zone.
        holder.date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(item.insertTime));
        // %d needs an integer type for amount. A value of 30 shows as plain 30, without decimals
        // or the coin suffix ConsumerAdapter adds.
        holder.coin.setText(String.format(Locale.CHINESE,"%d",item.amount));
        return convertView;
    }

    private class PointViewHolder{
        TextView type;
        TextView date;
        TextView coin;
        View layout;
    }
}
