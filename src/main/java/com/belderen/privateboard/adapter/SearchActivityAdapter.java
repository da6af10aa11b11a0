/*
 * Lists activity search results from one of two sources, chosen by which constructor is used. One
 * source is the combined search model, trimmed to a few rows; the other is the offline activity
 * model, shown in full. Each row shows the cover image, the title with the keyword highlighted by
 * the shared PinyinHelper instance, and the insert time formatted as a date string, which also
 * goes through highlight. Rows are inflated and bound in getView, with their views cached in a
 * ViewHolder tag.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.model.SearchAllModel;
import com.belderen.privateboard.model.SearchOfflineActivityModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SearchActivityAdapter extends TemplateListAdapter {

    /**
     * Only one of the two lists is set, by whichever constructor ran; the other stays null.
     */
    private List<SearchAllModel.DataBean.ActivityBean> allItems;
    private List<SearchOfflineActivityModel.DataBean.ActivityBean> offlineItems;
    private String keyword;
    private PinyinHelper pinyinHelper;
    /**
     * Stays false with the two-argument constructor, so that form reads allItems. The
     * three-argument form takes the flag as given; passing false there points the adapter at the
     * null allItems, which getCount treats as zero rows.
     */
    private boolean offlineMode;

    public SearchActivityAdapter(String keyword, List<SearchAllModel.DataBean.ActivityBean> items) {
        this.keyword = keyword;
        this.allItems = items;
        pinyinHelper = PinyinHelper.getInstance();
    }

    public SearchActivityAdapter(String keyword, List<SearchOfflineActivityModel.DataBean.ActivityBean> items, boolean offlineMode) {
        this.keyword = keyword;
        this.offlineItems = items;
        pinyinHelper = PinyinHelper.getInstance();
        this.offlineMode = offlineMode;
    }

    @Override
    protected View createView(Context context, int position, ViewGroup parent) {
        return null;
    }

    @Override
    protected void bindView(View view, int position, Object item) {

    }

    /**
     * For example, five combined results give 3 rows, two give 2, and a null list gives 0. Offline
     * results are never trimmed.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (offlineMode) {
            if(offlineItems != null){
                count = offlineItems.size();
            }
        }else{
            // the combined search shows at most three results
            if(allItems != null){
                count = allItems.size() > 3 ? 3 : allItems.size();
            }
        }
        return count;
    }

    /**
     * Returns null, rather than throwing, when the position is past the end of the list or the
     * selected list is null.
     */
    @Override
    public Object getItem(int position) {
        Object obj = null;
        if(offlineMode){
            if(offlineItems != null && position < offlineItems.size()){
                obj = offlineItems.get(position);
            }
        }else{
            if(allItems != null && position < allItems.size()){
                obj = allItems.get(position);
            }
        }
        return obj;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if(null == convertView){

            viewHolder = new ViewHolder();
            // View.inflate is given a null parent and the application context, so the row is built
            // with no layout params taken from the list.
            convertView = View.inflate(MyApplication.getAppContext(), R.layout.item_filter_online_list, null);
            viewHolder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.introView = (TextView) convertView.findViewById(R.id.tv_intro);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(offlineMode){
            // Indexes offlineItems directly; the position must stay below its size, and getCount
            // keeps list positions within that bound.
            SearchOfflineActivityModel.DataBean.ActivityBean item = offlineItems.get(position);
            viewHolder.avatar.setImageURI(item.getCover());
            viewHolder.titleView.setText(pinyinHelper.highlight(keyword, item.getTitle()));
            // The insert time is turned into a string and parsed back into a Long, then used as
            // milliseconds since the epoch. A non-numeric value throws NumberFormatException.
            String insertTimeStr = String.valueOf(item.getInsertTime());
            Long insertTime = Long.valueOf(insertTimeStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(insertTime);
            // The formatted date is passed through highlight in the same way as the title.
            viewHolder.introView.setText(pinyinHelper.highlight(keyword, sdf.format(calendar.getTime())));
        }else{
            SearchAllModel.DataBean.ActivityBean item = allItems.get(position);
            viewHolder.avatar.setImageURI(item.getCover());
            viewHolder.titleView.setText(pinyinHelper.highlight(keyword, item.getTitle()));
            // An empty or null insert time skips the date, so a recycled row keeps the date text
            // of its previous item.
            if(!TextUtils.isEmpty(item.getInsertTime())){
                String insertTimeStr = String.valueOf(item.getInsertTime());
                Long insertTime = Long.valueOf(insertTimeStr);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(insertTime);
                viewHolder.introView.setText(pinyinHelper.highlight(keyword, sdf.format(calendar.getTime())));
            }
        }

        return convertView;
    }

    /**
     * Holds the row's child views so that findViewById runs only when a row is inflated.
     */
    class ViewHolder{
        SimpleDraweeView avatar;
        TextView titleView, introView;
    }
}
