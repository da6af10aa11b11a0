/*
 * Backs a list of question requests, inflating one row per item and filling it from a list of
 * AnswerQuestionListModel items held by reference. The isPupilMode flag is fixed at construction
 * and picks whose avatar and nickname each row shows and which set of status labels the action
 * button gets. In pupil mode, a PAYED item also shows a refuse button. Taps on either button go to
 * the OnItemActionListener with the row's position and item. Rows are recycled through a
 * ViewHolder kept in the view's tag, so a recycled row keeps its old state unless getView sets
 * that state again.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.AnswerQuestionListModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AnswerQuestionAdapter extends BaseAdapter {
    /**
     * This is the caller's list, not a copy, and getCount calls size() on it directly, so it must
     * be non-null.
     */
    private List<AnswerQuestionListModel.DataBean.ItemsBean> items;
    private LayoutInflater inflater;
    private OnItemActionListener listener;
    /**
     * When true, rows show the pupil's avatar and nickname and the pupil labels, with a refuse
     * option on PAYED items. When false, rows show the master's avatar, nickname and labels.
     */
    private boolean isPupilMode;

    /**
     * Both callbacks receive the adapter position and the item bound to the row that was tapped.
     */
    public interface OnItemActionListener {
        void onItemJump(int position, AnswerQuestionListModel.DataBean.ItemsBean itemsBean);

        void onItemRefuse(int position, AnswerQuestionListModel.DataBean.ItemsBean itemsBean);
    }

    /**
     * The inflater is built once from the context. The listener must be non-null, because both
     * click handlers call it without a null check.
     */
    public AnswerQuestionAdapter(Context context, List<AnswerQuestionListModel.DataBean.ItemsBean> items, boolean isPupilMode, OnItemActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
        this.isPupilMode = isPupilMode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the item, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated against parent without being attached, so the parent's layout
        // params apply. Its child views are looked up once and cached in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_asker_answerer, parent, false);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.actionButton = (TextView) convertView.findViewById(R.id.jumpNext);
            holder.refuseButton = (TextView) convertView.findViewById(R.id.refuse);
            holder.realName = (TextView) convertView.findViewById(R.id.realName);
            holder.unreadDot = convertView.findViewById(R.id.unread);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AnswerQuestionListModel.DataBean.ItemsBean item = (AnswerQuestionListModel.DataBean.ItemsBean) getItem(position);

        // Every bind sets the avatar and name again, so a recycled row never keeps the previous
        // person.
        if (isPupilMode) {
            holder.avatar.setImageURI(item.getPupilAvatar());
            holder.realName.setText(item.getPupilNickname());
        } else {
            holder.avatar.setImageURI(item.getMasterAvatar());
            holder.realName.setText(item.getMasterNickname());
        }

        // A new formatter is made on every bind. The request time is converted to a long, divided
        // by 1000 and formatted as a millisecond count; for example, 1500000000000000 becomes
        // 1500000000000.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
        String formatDate = format.format(Long.valueOf(Long.valueOf(item.getRequestTime()) / 1000));
        holder.date.setText(formatDate);
        holder.content.setText(item.getContent());

        // A new listener is set on every bind and captures this row's position and item, so a
        // recycled view reports the item it currently shows. onItemSelected runs before the
        // listener callback.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelected(item);
                listener.onItemJump(position, item);
            }
        });

        // now is in milliseconds, while each deadline is divided by 1000 before the comparison. A
        // null deadline drops out of the test, so if both deadlines are null the button is hidden.
        long now = System.currentTimeMillis();
        // the action button is shown only while the question has not yet finished or expired
        if ((item.getFinishTime() != null && now < Long.valueOf(item.getFinishTime()) / 1000) || (item.getExpireTime() != null && now < Long.valueOf(item.getExpireTime()) / 1000)) {
            // Visibility is changed only when it differs from the wanted state.
            if (holder.actionButton.getVisibility() != View.VISIBLE) {
                holder.actionButton.setVisibility(View.VISIBLE);
            }
            // In pupil mode the refuse button is hidden first, and only the PAYED case shows it
            // again. This clears a refuse button left visible by a recycled row.
            if (isPupilMode) {
                holder.refuseButton.setVisibility(View.GONE);
                // getStatus() must not be null, because a switch on a null String throws
                // NullPointerException. A status that is not listed keeps the text the recycled
                // view already had.
                switch (item.getStatus()) {
                    case "REFUNDED":
                        holder.actionButton.setText("已结束");
                        break;
                    case "REFUSED":
                        holder.actionButton.setText("已拒绝");
                        break;
                    case "FINISHED":
                        holder.actionButton.setText("已结束");
                        break;
                    case "REMITTED":
                        holder.actionButton.setText("已结束");
                        break;
                    case "STARTED":
                        holder.actionButton.setText("答疑中");
                        break;
                    // PAYED is the only pupil status that offers refusal. The refuse listener
                    // captures this row's position and item.
                    case "PAYED":
                        holder.actionButton.setText("前往解答");
                        holder.refuseButton.setVisibility(View.VISIBLE);
                        holder.refuseButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemRefuse(position, item);
                            }
                        });
                        break;
                    case "EXPIRED":
                        holder.actionButton.setText("已过期");
                        break;
                }
            } else {
                // This branch never changes the refuse button. It differs from the pupil labels
                // for REFUNDED, REFUSED and PAYED.
                switch (item.getStatus()) {
                    case "REFUNDED":
                        holder.actionButton.setText("已退款");
                        break;
                    case "REFUSED":
                        holder.actionButton.setText("被导师拒绝");
                        break;
                    case "FINISHED":
                        holder.actionButton.setText("已结束");
                        break;
                    case "REMITTED":
                        holder.actionButton.setText("已结束");
                        break;
                    case "STARTED":
                        holder.actionButton.setText("答疑中");
                        break;
                    case "PAYED":
                        holder.actionButton.setText("前往咨询");
                        break;
                    case "EXPIRED":
                        holder.actionButton.setText("已过期");
                        break;
                }
            }
        } else {
            // A row past both deadlines hides the action button. In pupil mode the refuse button
            // is hidden too, so a recycled PAYED row does not keep it.
            if (holder.actionButton.getVisibility() != View.GONE) {
                holder.actionButton.setVisibility(View.GONE);
            }
            if (isPupilMode) {
                holder.refuseButton.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private void onItemSelected(AnswerQuestionListModel.DataBean.ItemsBean item) {
    }

    /**
     * Holds the row's child views so that findViewById runs only when a row is inflated.
     */
    private class ViewHolder {
        TextView date, content, actionButton, refuseButton, realName;
        View unreadDot;
        SimpleDraweeView avatar;
    }
}
