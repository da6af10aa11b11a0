/*
 * Lists replies to an emergency item with avatar, name, relative time and content, plus an accept
 * button shown only while acceptEnabled is true. Tapping accept posts acceptAnswer for that reply
 * through Retrofit. On success it calls the AcceptListener, sets acceptEnabled to false and
 * refreshes, so every row hides its button. acceptEnabled is one flag for the whole adapter, so
 * after one accepted reply no other can be accepted through this adapter.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.QueryReplyListModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.utils.ToastHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EmergencyReplyAdapter extends ArrayAdapter<QueryReplyListModel.DataBean.ItemsBean> {

    private AcceptListener listener;
    /**
     * Adapter-wide, not per row. Set from the constructor and switched to false after an accept
     * succeeds; nothing shown here sets it back to true.
     */
    private boolean acceptEnabled;

    public EmergencyReplyAdapter(Context context, List<QueryReplyListModel.DataBean.ItemsBean> objects,
                                 boolean acceptEnabled, AcceptListener listener) {
        super(context, R.layout.item_list_energency_reply, objects);
        this.acceptEnabled = acceptEnabled;
        this.listener = listener;
    }

    /**
     * Re-applies the accept button's visibility on every bind, because a recycled row keeps
     * whatever visibility the previous bind left.
     */
    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ReplyViewHolder holder;
        if (convertView != null) {
            holder = (ReplyViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_energency_reply, parent, false);
            holder = new ReplyViewHolder();
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            holder.acceptButton = (TextView) convertView.findViewById(R.id.accept);
            convertView.setTag(holder);
        }
        // The two checks together cover both flag values; each only touches the view when its
        // visibility actually differs.
        if (acceptEnabled && holder.acceptButton.getVisibility() != View.VISIBLE) {
            holder.acceptButton.setVisibility(View.VISIBLE);
        }
        if (!acceptEnabled && holder.acceptButton.getVisibility() != View.GONE) {
            holder.acceptButton.setVisibility(View.GONE);
        }

        final QueryReplyListModel.DataBean.ItemsBean item = getItem(position);
        holder.nameText.setText(item.realname);

        // Loads the thumbnail avatar through RetrofitClient's helper rather than setImageURI.
        RetrofitClient.loadImage(item.avatarThumb, holder.avatarView);
        holder.dateText.setText(TimeFormatter.formatRelativeTime(Long.valueOf(item.insertTime)));
        holder.contentText.setText(item.content);
        // The listener is replaced on every bind, so the captured item always matches the reply
        // now shown in this row.
        holder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Retrofit data = RetrofitClient.getFormRetrofit(getContext());
                CommonRequest request = data.create(CommonRequest.class);
                // The reply id is sent as a string.
                request.acceptAnswer(item.id + "").enqueue(new Callback<ResponseBaseModel>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                        // The host is notified before the flag is cleared and the list refreshed.
                        // If checkResponse or the listener throws a RuntimeException, the flag
                        // stays true and the message is shown as a toast.
                        try {
                            RetrofitClient.checkResponse(null, response);
                            listener.onAccept();
                            acceptEnabled = false;
                            notifyDataSetChanged();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            ToastHelper.getInstance().showToast(getContext(), Toast.LENGTH_SHORT, e.getMessage());
                        }
                    }

                    // Network failures are only logged; the buttons stay visible, so the accept
                    // can be tapped again.
                    @Override
                    public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        });
        return convertView;
    }

    public interface AcceptListener {
        void onAccept();
    }

    private class ReplyViewHolder {
        public SimpleDraweeView avatarView;
        TextView nameText;
        TextView dateText;
        TextView contentText;
        TextView acceptButton;
    }
}
