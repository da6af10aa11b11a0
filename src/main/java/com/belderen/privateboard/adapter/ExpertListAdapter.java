/*
 * Shows expert search results in one of two modes fixed at construction. One mode shows the
 * experts from the combined search page, capped at three rows; the other shows the full list from
 * an expert-only search. The isSearchExpert flag picks which list getCount, getItem and getView
 * read, and the list belonging to the other mode stays null. Each row shows the avatar, plus the
 * nickname and introduction with the keyword highlighted.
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
import com.belderen.privateboard.model.SearchExpertModel;

import java.util.List;

public class ExpertListAdapter extends TemplateListAdapter {
    private List<SearchAllModel.DataBean.ExpertBean> experts;
    private String keyword;
    private PinyinHelper pinyinHelper;
    private List<SearchExpertModel.DataBean.ExpertBean> expertSearchList;
    /**
     * Stays false with the first constructor, so a combined-search adapter never reads
     * expertSearchList.
     */
    private boolean isSearchExpert;
    public ExpertListAdapter(String keyword, List<SearchAllModel.DataBean.ExpertBean> experts) {
        this.keyword = keyword;
        this.experts = experts;
        pinyinHelper = PinyinHelper.getInstance();
    }

    /**
     * Passing false here selects the capped experts list, which this constructor leaves null, so
     * the adapter then shows no rows.
     */
    public ExpertListAdapter(String keyword, List<SearchExpertModel.DataBean.ExpertBean> expertSearchList, boolean isSearchExpert) {
        this.keyword = keyword;
        this.expertSearchList = expertSearchList;
        pinyinHelper = PinyinHelper.getInstance();
        this.isSearchExpert = isSearchExpert;
    }

    @Override
    public int getCount() {
        int count = 0;
        if(isSearchExpert){
            if(expertSearchList != null){
                count = expertSearchList.size();
            }
        }else{
            if(experts != null){
                // Combined-search preview: 5 experts give 3 rows, 2 experts give 2.
                count = experts.size() > 3 ? 3 : experts.size();
            }
        }
        return count;
    }

    @Override
    protected View createView(Context context, int position, ViewGroup parent) {
        return null;
    }

    @Override
    public Object getItem(int position) {
        Object obj = null;
        if(isSearchExpert){
            // Positions beyond the chosen list return null rather than throwing.
            if(expertSearchList != null && position < expertSearchList.size()){
                obj = expertSearchList.get(position);
            }
        }else{
            if(experts != null && position < experts.size()){
                obj = experts.get(position);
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
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(MyApplication.getAppContext(),R.layout.item_filter_tutor_list, null);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Both model types expose the same getters, so the two branches differ only in which list
        // they read.
        if(isSearchExpert){
            SearchExpertModel.DataBean.ExpertBean expert = expertSearchList.get(position);
            holder.avatar.setImageURI(expert.getAvatar());
            holder.name.setText(pinyinHelper.highlight(keyword,expert.getNickname()));
            holder.intro.setText(pinyinHelper.highlight(keyword,expert.getIntroduction()));
        }else{
            SearchAllModel.DataBean.ExpertBean expert = experts.get(position);
            holder.avatar.setImageURI(expert.getAvatar());
            holder.name.setText(pinyinHelper.highlight(keyword,expert.getNickname()));
            holder.intro.setText(pinyinHelper.highlight(keyword,expert.getIntroduction()));
        }
        return convertView;
    }

    @Override
    protected void bindView(View view, int position, Object object) {

    }

    class ViewHolder{
        SimpleDraweeView avatar;
        TextView name;
        TextView intro;
    }
}
