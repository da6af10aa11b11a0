/*
 * Feeds a list of balance transaction records to a list view. Each row gets a background by
 * position, a label for the record's type code, its time as text and its amount with two decimals.
 * Row views are recycled through a holder kept in each view's tag. The adapter keeps the caller's
 * list by reference, and a null list shows no rows.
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
import com.belderen.privateboard.model.ConsumerModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ConsumerAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private List<ConsumerModel.DataBean.ItemsBean> items;

    public ConsumerAdapter(Context context,List<ConsumerModel.DataBean.ItemsBean> items){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be set before the data arrives.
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
        ConsumerViewHolder holder = null;
        if(convertView == null){
            holder = new ConsumerViewHolder();
            convertView = inflater.inflate(R.layout.item_consumer_detail,parent,false);
            holder.type = convertView.findViewById(R.id.type);
            holder.layout = convertView.findViewById(R.id.layout);
            holder.date = convertView.findViewById(R.id.date);
            holder.coin = convertView.findViewById(R.id.coin);
            convertView.setTag(holder);
        }
        if(holder == null) holder = (ConsumerViewHolder) convertView.getTag();

        // Rows alternate so they are easy to tell apart: position 0 is white, position 1 is light
        // gray, position 2 is white again, and so on.
        holder.layout.setBackgroundColor(position % 2 == 0 ? Color.WHITE : Color.parseColor("#eeeeee"));
        ConsumerModel.DataBean.ItemsBean item = (ConsumerModel.DataBean.ItemsBean) getItem(position);
        // String cases match exactly and are case-sensitive, so "newOam_ceshi" must arrive in that
        // mixed case. A null type throws NullPointerException here.
        switch (item.type){
            case "TOPUP":
                holder.type.setText("充值");
                break;
            case "WITHDRAW":
                holder.type.setText("提取现金");
                break;
            case "FENDA":
                holder.type.setText("支付想问提问");
                break;
            case "BEFENDA":
                holder.type.setText("解答想问提问");
                break;
            case "FENDAREFUND":
                holder.type.setText("想问退款");
                break;
            case "OVERHEAR":
                holder.type.setText("支付偷听");
                break;
            case "BEOVERHEARED":
                holder.type.setText("您的提问被偷听");
                break;
            case "FROMPOINT":
                holder.type.setText("提现积分");
                break;
            case "LIVE_BEPRESENTED":
                holder.type.setText("收到礼物");
                break;
            case "LIVE_PRESENT":
                holder.type.setText("购买礼物");
                break;
            case "AUDIO":
                holder.type.setText("购买音频");
                break;
            case "REDPACKETS":
                holder.type.setText("发红包");
                break;
            case "REFUNDREDPACKETS":
                holder.type.setText("红包过期退还");
                break;
            case "GETREDPACKETS":
                holder.type.setText("红包领取");
                break;
            case "newOam_ceshi":
                holder.type.setText("平台增加");
                break;
            case "BEREWARD":
                holder.type.setText("求助奖励");
                break;
            case "REWARD":
                holder.type.setText("发布紧急求助");
                break;
            case "XJCJ":
                holder.type.setText("每日夺宝");
                break;
            case "WITHDRAW_CHARGE":
                holder.type.setText("提现手续费");
                break;
            // Both gift codes, spending and income, share one label. The amount is then the only
            // thing on the row that tells them apart.
            case "LIVEGIFT_EXPEND":
            case "LIVEGIFT_INCOME":
                holder.type.setText("直播礼物");
                break;
            case "MAINTAIN":
                holder.type.setText("系统");
                break;
            case "WITHDRAW_FAILURE":
                holder.type.setText("提现失败返回");
                break;
            case "WITHDRAW_SUCCESS":
                holder.type.setText("提现成功");
                break;
            case "REQUEST_WITHDRAW":
                holder.type.setText("申请提现");
                break;
            case "VIPLEVEL":
                holder.type.setText("成为白金会员");
                break;
            // Any code not listed above, including new codes the server may add later, is shown
            // with the generic payment label.
            default:
                holder.type.setText("支付");
                break;
        }
        // A new formatter is made for each row, and it uses the device's default time zone.
        holder.date.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(item.insertTime));
        // Two decimals with the coin suffix, so an amount of 12.5 shows as 12.50 followed by that
        // suffix.
        holder.coin.setText(String.format(Locale.CHINESE,"%.2f币",item.amount));
        return convertView;
    }

    private class ConsumerViewHolder{
        TextView type;
        TextView date;
        TextView coin;
        View layout;
    }
}
