/*
 * Builds a fixed list of menu labels once, from the user type given to the constructor, and shows
 * one label per grid cell. A tap hands the tapped label's text to the listener, so the labels
 * double as the commands the listener dispatches on.
 */
package com.belderen.privateboard.me.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * “我的”页面的功能入口格子。入口随用户身份不同：
 * 0 普通用户，1 想问专家，2 教学大师，3 是想问专家的教学大师，4 终身会员，5 是想问专家的终身会员。
 * 专家看到“专家中心”，其他人看到“认证专家”；教学大师和终身会员没有“会员升级”。
 * 点击时把入口的文字交给监听器，由 MeFragment 按文字打开对应页面。
 */
public class MeItemAdapter extends RecyclerView.Adapter<MeItemAdapter.MeItemViewHolder> {

    private Context context;
    /**
     * Filled only by the constructor and never changed later, so a different user type needs a new
     * adapter.
     */
    private List<String> items = new ArrayList<>();
    private OnMeItemClickListener listener;

    public MeItemAdapter(Context context, int type) {
        this.context = context;
        // Example: type 3 gives isExpert true and canUpgrade false, so 13 labels with 专家中心 at
        // index 11. Type 0 gives 14 labels, with 会员升级 at index 3 and 认证专家 at index 12. Any other
        // value, such as 7, counts as neither expert nor upgradable.
        boolean isExpert = type == 1 || type == 3 || type == 5;
        boolean canUpgrade = type == 0 || type == 1;

        items.addAll(Arrays.asList("个人主页", "我的钱包", "我的积分"));
        if (canUpgrade) {
            items.add("会员升级");
        }
        items.addAll(Arrays.asList("每日任务", "我的想问", "紧急求助", "我的关注",
                "导师排行", "我的邀请", "我的二维码", "每日夺宝"));
        items.add(isExpert ? "专家中心" : "认证专家");
        items.add("客服热线");
    }

    @Override
    public MeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.i21_item_me_menu, parent, false);
        return new MeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MeItemViewHolder holder, int position) {
        // The label, not the position, goes to the listener, so adding a label cannot shift what a
        // tap opens; renaming a label must be matched wherever the text is compared.
        final String itemText = items.get(position);
        holder.nameView.setText(itemText);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, itemText);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnMeItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMeItemClickListener {
        void onItemClick(View view, String itemText);
    }

    static class MeItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        MeItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.i21_tv_me_item);
        }
    }
}
