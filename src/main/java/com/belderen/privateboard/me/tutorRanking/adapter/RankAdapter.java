/*
 * The outer ranking list, with at most two rows: a header showing the top entry and a row holding
 * a nested RecyclerView that OtherRankAdapter fills with the rest. It holds the list owned by
 * RankingFragment, so a refresh there followed by notifyDataSetChanged rebinds both rows from the
 * new contents. The follow button on the header sends the same collect request as the nested rows
 * and swaps its icons on success.
 */
package com.belderen.privateboard.me.tutorRanking.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.ExpertRankingModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.tutorExpert.ui.activity.ExpertDetailActivity;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ToastHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankAdapter extends RecyclerView.Adapter {

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_LIST = 1;
    /**
     * Scratch state written by getItemViewType; only positions 0 and 1 occur, so it never keeps a
     * stale value.
     */
    public int viewType = 0;
    private final Context context;
    private List<ExpertRankingModel.DataBean> items;

    LayoutInflater inflater;

    private final CommonRequest request;

    public RankAdapter(Context context, List<ExpertRankingModel.DataBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.request = RetrofitClient.getJsonRetrofit(context).create(CommonRequest.class);
    }

    @Override
    public int getItemCount() {
        // Any nonempty list gives two rows: with 1 entry the second row holds an empty nested
        // list, and with 10 entries it holds 9.
        if (items.size() == 0) {
            return 0;
        }
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and position 1 is the nested list.
        if (position == 0) {
            viewType = TYPE_FIRST;
        } else if (position == 1) {
            viewType = TYPE_LIST;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type yields null, but getItemViewType only produces these two.
        return viewType == TYPE_FIRST ?
                new FirstItemViewHolder(inflater
                        .inflate(R.layout.item_rank_first, null))
                : viewType == TYPE_LIST ? new NestedListViewHolder(inflater
                .inflate(R.layout.item_rank_other_list, null)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the holder that onCreateViewHolder built for the same type.
        if (getItemViewType(position) == TYPE_FIRST) {
            ((FirstItemViewHolder) holder).bindData();
        } else if (getItemViewType(position) == TYPE_LIST) {
            ((NestedListViewHolder) holder).bindList();
        }
    }

    private class FirstItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private TextView answerView;
        private ImageView addAttentionView;
        private ImageView hasAttentionView;

        public FirstItemViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_ranking_item);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.simpleDraweeView);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            answerView = (TextView) view.findViewById(R.id.tv_answer_nums);
            addAttentionView = (ImageView) view.findViewById(R.id.iv_add_attention);
            hasAttentionView = (ImageView) view.findViewById(R.id.iv_has_attention);
        }


        /**
         * Reads only index 0; this row exists only when getItemCount returns 2, which requires a
         * nonempty list.
         */
        public void bindData() {
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ExpertDetailActivity.class);
                    intent.putExtra("masterUserId", items.get(0).getUserId());
                    context.startActivity(intent);
                }
            });
            avatarView.setImageURI(items.get(0).getAvatar());
            nameView.setText(items.get(0).getRealname());
            answerView.setText("回答问题" + items.get(0).getNumber());
            // An isFavor of 0 shows the follow button; any other value shows the followed icon.
            if (items.get(0).getIsFavor() == 0) {
                addAttentionView.setVisibility(View.VISIBLE);
                hasAttentionView.setVisibility(View.GONE);
                addAttentionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        collect(items.get(0).getUserId(), addAttentionView, hasAttentionView);
                    }
                });
            } else {
                addAttentionView.setVisibility(View.GONE);
                hasAttentionView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 列表
     */
    private class NestedListViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        public NestedListViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            recyclerView.setFocusable(false);
            // The nested list gets its own vertical layout manager, separate from the outer one.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        public void bindList() {
            // A new OtherRankAdapter is built on each bind because it copies the entries when
            // constructed; reusing an old one would keep showing the previous ranking after a
            // refresh.
            OtherRankAdapter adapter = new OtherRankAdapter(context, items);
            recyclerView.setAdapter(adapter);

        }
    }

    //关注
    private void collect(String masterUserId, final ImageView addAttentionView,
                         final ImageView hasAttentionView) {
        request.collect("EXPERT", masterUserId)
                .enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        try {
                            // As in OtherRankAdapter, a context that is not an Activity makes this
                            // cast throw, and the catch shows the message as a toast.
                            RetrofitClient.checkResponse((Activity) context, response);
                            new ToastHelper().showToast(context, 1, "成功关注!");
                            addAttentionView.setVisibility(View.GONE);
                            hasAttentionView.setVisibility(View.VISIBLE);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            new ToastHelper().showToast(context, 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectedModel> call, Throwable t) {
                        // Transport failures are only logged, leaving the follow button in place.
                        t.printStackTrace();
                    }
                });
    }

}
