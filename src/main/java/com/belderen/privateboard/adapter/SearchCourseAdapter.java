/*
 * Lists online course search results from one of two sources, chosen by which constructor is used.
 * In combined mode a few SearchAllModel course rows are shown; in filter mode every row of the
 * SearchOnlineCourseModel result is shown. Each row shows the cover, plus the title and
 * description with the keyword highlighted by the shared PinyinHelper instance. Rows are built in
 * getView, with their child views cached in a ViewHolder tag.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.im.service.pinyin.PinyinHelper;
import com.belderen.privateboard.model.SearchAllModel;
import com.belderen.privateboard.model.SearchOnlineCourseModel;

import java.util.List;

public class SearchCourseAdapter extends TemplateListAdapter{

    /**
     * Only the list passed to the constructor that ran is set; the other stays null.
     */
    private List<SearchAllModel.DataBean.OnlineBean> allItems;
    private List<SearchOnlineCourseModel.DataBean.OnlineBean> filterItems;
    private String keyword;
    private PinyinHelper pinyinHelper;
    /**
     * Stays false with the two-argument constructor. With the three-argument form, passing false
     * selects the null allItems, which yields zero rows.
     */
    private boolean filterMode;

    public SearchCourseAdapter(String keyword, List<SearchAllModel.DataBean.OnlineBean> items) {
        this.keyword = keyword;
        this.allItems = items;
        pinyinHelper = PinyinHelper.getInstance();
    }

    public SearchCourseAdapter(String keyword, List<SearchOnlineCourseModel.DataBean.OnlineBean> items, boolean filterMode) {
        this.keyword = keyword;
        this.filterItems = items;
        pinyinHelper = PinyinHelper.getInstance();
        this.filterMode = filterMode;
    }

    @Override
    protected View createView(Context context, int position, ViewGroup parent) {
        return null;
    }

    @Override
    protected void bindView(View view, int position, Object item) {

    }

    /**
     * For example, seven combined results give 3 rows and a null list gives 0. Filter results are
     * never trimmed.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (filterMode) {
            if(filterItems != null){
                count = filterItems.size();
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
     * Returns null for a position past the end of the list or when the selected list is null.
     */
    @Override
    public Object getItem(int position) {
        Object obj = null;
        if(filterMode){
            if(filterItems != null && position < filterItems.size()){
                obj = filterItems.get(position);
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
            // View.inflate is given a null parent, so the row gets no layout params from the list.
            convertView = View.inflate(MyApplication.getAppContext(), R.layout.item_filter_online_list, null);
            viewHolder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.introView = (TextView) convertView.findViewById(R.id.tv_intro);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Indexes the selected list directly, so the position must come from within getCount's
        // range.
        if(filterMode){
            SearchOnlineCourseModel.DataBean.OnlineBean item = filterItems.get(position);
            viewHolder.avatar.setImageURI(item.getCover());
            viewHolder.titleView.setText(pinyinHelper.highlight(keyword, item.getTitle()));
            // The description passes through highlight as well, so a keyword match is marked in
            // both the title and the description.
            viewHolder.introView.setText(pinyinHelper.highlight(keyword, item.getDescription()));
        }else{
            SearchAllModel.DataBean.OnlineBean item = allItems.get(position);
            viewHolder.avatar.setImageURI(item.getCover());
            viewHolder.titleView.setText(pinyinHelper.highlight(keyword, item.getTitle()));
            viewHolder.introView.setText(pinyinHelper.highlight(keyword, item.getDescription()));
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
