/*
 * Lists every ranking entry after the first one, as the nested list under the top entry in
 * RankAdapter. The constructor copies entries from index 1 onward into its own list, so row
 * position p shows rank p + 2. Each row opens the expert detail page on tap and, when the entry is
 * not followed, shows a follow button that sends a collect request and swaps to the followed icon
 * on success. Because the entries are copied, later changes to the caller's list are not seen;
 * RankAdapter builds a new instance on each bind instead.
 */
package com.belderen.privateboard.me.tutorRanking.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherRankAdapter extends RecyclerView.Adapter<OtherRankAdapter.OtherRankViewHolder> {

    private Context context;
    /**
     * A private copy, filled once in the constructor.
     */
    private List<ExpertRankingModel.DataBean> items = new ArrayList<>();
    LayoutInflater inflater;

    private final CommonRequest request;

    public OtherRankAdapter(Context context, List<ExpertRankingModel.DataBean> items) {
        this.context = context;
        // Starting at 1 skips the top entry: with 4 entries this adapter shows 3 rows, and with 0
        // or 1 entries it shows none.
        for (int i = 1, size = items.size(); i < size; i++) {
            this.items.add(items.get(i));
        }
        inflater = LayoutInflater.from(context);
        this.request = RetrofitClient.getJsonRetrofit(context).create(CommonRequest.class);
    }

    @Override
    public OtherRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOtherViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(OtherRankViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OtherRankViewHolder createOtherViewHolder(ViewGroup parent, int viewType) {
        OtherRankViewHolder viewHolder = new OtherRankViewHolder(inflater.inflate(R.layout.item_rank_other, null));
        return viewHolder;
    }

    public void bindItem(final OtherRankViewHolder holder, final int position) {
        // The listener is set again on every bind and captures this position, so a recycled row
        // opens the entry it now shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ExpertDetailActivity.class);
                intent.putExtra("masterUserId", items.get(position).getUserId());
                context.startActivity(intent);
            }
        });
        // Position 0 here is the second entry overall, so it is labeled "2".
        holder.indexView.setText((position + 2) + "");
        holder.avatarView.setImageURI(items.get(position).getAvatar());
        holder.nameView.setText(items.get(position).getRealname());
        holder.answerView.setText("回答问题" + items.get(position).getNumber());
        // An isFavor of 0 shows the follow button; any other value shows the followed icon.
        if (items.get(position).getIsFavor() == 0) {
            holder.addAttentionView.setVisibility(View.VISIBLE);
            holder.hasAttentionView.setVisibility(View.GONE);
            holder.addAttentionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The user id is read when the button is tapped, from the entry at the
                    // captured position.
                    collect(items.get(position).getUserId(), holder.addAttentionView, holder.hasAttentionView);
                }
            });
        } else {
            holder.addAttentionView.setVisibility(View.GONE);
            holder.hasAttentionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the row's views once so binding does not look them up again.
     */
    class OtherRankViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView indexView;
        private SimpleDraweeView avatarView;
        private TextView nameView;
        private TextView answerView;
        private ImageView addAttentionView;
        private ImageView hasAttentionView;

        public OtherRankViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ranking_item);
            indexView = (TextView) itemView.findViewById(R.id.tv_index);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.simpleDraweeView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            answerView = (TextView) itemView.findViewById(R.id.tv_answer_nums);
            addAttentionView = (ImageView) itemView.findViewById(R.id.iv_add_attention);
            hasAttentionView = (ImageView) itemView.findViewById(R.id.iv_has_attention);
        }
    }

    //关注
    private void collect(String masterUserId, final ImageView addAttentionView,
                         final ImageView hasAttentionView) {
        // Follows the expert, sending the type "EXPERT" with the user id; on success only these
        // two views change.
        request.collect("EXPERT", masterUserId)
                .enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        try {
                            // The context must be an Activity here; otherwise the cast throws a
                            // ClassCastException, which the catch below turns into a toast.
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
                        // Transport failures are only logged, so the follow button stays visible
                        // and can be tapped again.
                        t.printStackTrace();
                    }
                });
    }

}
