/*
 * Lists system messages as RecyclerView rows with an image, a title, a formatted time and body
 * text. Creating and binding rows go through the public inflateViewHolder and bindItem. No click
 * handling is wired, so rows are display-only. Before the body text is shown, any literal
 * backslash-n sequences in it become real line breaks.
 */
package com.belderen.privateboard.im.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.model.SystemMessageModel;
import com.belderen.privateboard.utils.TimeFormatter;

import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<SystemMessageModel.DataBean.ItemsBean> items;

    public SystemMessageAdapter(List<SystemMessageModel.DataBean.ItemsBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SystemMessageViewHolder
        // instances.
        bindItem((SystemMessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SystemMessageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getAppContext());
        View view = inflater.inflate(R.layout.layout_system_message_item, parent, false);
        return new SystemMessageViewHolder(view);
    }

    public class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout container;
        private View divider;

        private SimpleDraweeView avatar;
        private TextView title;
        private TextView time;
        private TextView content;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.rv_audio_item);
            divider = itemView.findViewById(R.id.view_item_divider);

            avatar = (SimpleDraweeView) itemView.findViewById(R.id.iv_avatar);
            title = (TextView) itemView.findViewById(R.id.tv_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public void bindItem(final SystemMessageViewHolder holder, final int position) {
        SystemMessageModel.DataBean.ItemsBean item = items.get(position);
        holder.avatar.setImageURI(item.getImgURL());
        holder.title.setText(item.getTitle());

        // Long.parseLong needs a decimal string and throws NumberFormatException for anything
        // else, including null.
        holder.time.setText(TimeFormatter.formatDate(Long.parseLong(item.getInsertTime())));

        try {
            // Every two-character sequence of a backslash followed by n becomes a newline. For
            // example, the stored text a\nb, with a real backslash, is shown on two lines as a and
            // b.
            String content = item.getContent().replace("\\n", "\n");
            holder.content.setText(content);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
