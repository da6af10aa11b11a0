// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.widget.adapter.ConversationListAdapter): the rows
// of the conversation list: portrait, title (rc_conversation_title) with a type label
// (rc_group_type, hidden), time, summary of the latest message and unread count.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.privateboard.R;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.model.UIConversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    public interface OnPortraitItemClick {
        void onPortraitItemClick(View view, UIConversation data);

        boolean onPortraitItemLongClick(View view, UIConversation data);
    }

    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();
    private OnPortraitItemClick portraitItemClick;

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setConversations(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    public void setOnPortraitItemClick(OnPortraitItemClick listener) {
        portraitItemClick = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    private static class ViewHolder {
        ImageView portrait;
        TextView title;
        TextView time;
        TextView content;
        TextView unread;
    }

    /**
     * This stub builds the row in code. The SDK's adapter inflates its conversation item layout,
     * so only the title and group type views here carry the SDK's ids.
     */
    protected View newView(Context context, int position, ViewGroup group) {
        float density = context.getResources().getDisplayMetrics().density;
        ViewHolder holder = new ViewHolder();
        LinearLayout row = new LinearLayout(context);
        row.setPadding((int) (12 * density), (int) (10 * density), (int) (12 * density), (int) (10 * density));
        holder.portrait = new ImageView(context);
        holder.portrait.setBackgroundColor(Color.LTGRAY);
        holder.portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = (int) (48 * density);
        row.addView(holder.portrait, new LinearLayout.LayoutParams(size, size));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding((int) (10 * density), 0, 0, 0);
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout titleRow = new LinearLayout(context);
        holder.title = line(context, 16, Color.BLACK);
        holder.title.setId(R.id.rc_conversation_title);
        titleRow.addView(holder.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView groupType = line(context, 11, Color.WHITE);
        groupType.setId(R.id.rc_group_type);
        groupType.setBackgroundColor(Color.rgb(0xF0, 0x9A, 0x37));
        groupType.setVisibility(View.GONE);
        titleRow.addView(groupType);
        holder.time = line(context, 12, Color.GRAY);
        titleRow.addView(holder.time);
        column.addView(titleRow);
        LinearLayout contentRow = new LinearLayout(context);
        holder.content = line(context, 14, Color.DKGRAY);
        contentRow.addView(holder.content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        holder.unread = line(context, 12, Color.WHITE);
        holder.unread.setBackgroundColor(Color.RED);
        holder.unread.setGravity(Gravity.CENTER);
        contentRow.addView(holder.unread);
        column.addView(contentRow);
        row.setTag(holder);
        return row;
    }

    private static TextView line(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(4, 0, 4, 0);
        return view;
    }

    protected void bindView(View v, int position, final UIConversation data) {
        ViewHolder holder = (ViewHolder) v.getTag();
        v.setBackgroundColor(data.isTop() ? Color.rgb(0xF2, 0xF2, 0xF2) : Color.WHITE);
        holder.title.setText(data.getUIConversationTitle());
        ImageLoader.getInstance().displayImage(data.getIconUrl() == null ? null : data.getIconUrl().toString(),
                holder.portrait);
        holder.time.setText(data.getUIConversationTime() == 0 ? ""
                : DateUtils.formatDateTime(context, data.getUIConversationTime(),
                DateUtils.isToday(data.getUIConversationTime()) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE));
        holder.content.setText(data.getConversationContent());
        int unread = data.getUnReadMessageCount();
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        holder.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (portraitItemClick != null) {
                    portraitItemClick.onPortraitItemClick(view, data);
                }
            }
        });
        holder.portrait.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return portraitItemClick != null && portraitItemClick.onPortraitItemLongClick(view, data);
            }
        });
    }

    /**
     * Only rc_conversation_title and rc_group_type are set on views in this stub, so other SDK
     * item ids are not found here and give null.
     */
    protected View findViewById(View view, int id) {
        return view.findViewById(id);
    }
}
