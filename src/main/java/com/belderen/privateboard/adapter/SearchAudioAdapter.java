/*
 * Shows audio-series search results in one of two modes fixed at construction. One mode shows the
 * audio lists from the combined search page, capped at three rows; the other shows the full list
 * from a series-only search. The isSeries flag decides which list getCount, getItem and getView
 * read, and the list belonging to the other mode stays null. Each row shows the series banner,
 * with the keyword highlighted in the master name and in the series title.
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
import com.belderen.privateboard.model.SearchAudioSeriesModel;

import java.util.List;

public class SearchAudioAdapter extends TemplateListAdapter {
    private List<SearchAllModel.DataBean.AudioListBean> audioList;
    private String keyword;
    private PinyinHelper pinyinHelper;
    private List<SearchAudioSeriesModel.DataBean.AudioListBean> seriesList;
    /**
     * Only the second constructor sets this; if false is passed there, audioList is null and the
     * adapter has no rows.
     */
    private boolean isSeries;
    public SearchAudioAdapter(String keyword, List<SearchAllModel.DataBean.AudioListBean> audios){
        this.keyword = keyword;
        this.audioList = audios;
        pinyinHelper = PinyinHelper.getInstance();
    }
    public SearchAudioAdapter(String keyword, List<SearchAudioSeriesModel.DataBean.AudioListBean> audios, boolean isSeries){
        this.keyword = keyword;
        this.seriesList = audios;
        pinyinHelper = PinyinHelper.getInstance();
        this.isSeries = isSeries;
    }

    @Override
    public int getCount() {
        int count = 0;
        if(isSeries){
            if(seriesList != null){
                count = seriesList.size();
            }
        }else{
            if(audioList != null){
                // The combined-search preview is capped at three, so 8 results give 3 rows.
                count = audioList.size() > 3 ? 3 : audioList.size();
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
        if(isSeries){
            // Positions beyond the chosen list return null.
            if(seriesList != null && position < seriesList.size()){
                obj = seriesList.get(position);
            }
        }else{
            if(audioList != null && position < audioList.size()){
                obj = audioList.get(position);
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
            convertView = View.inflate(MyApplication.getAppContext(),R.layout.item_filter_online_list, null);
            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // The banner image goes into the avatar view, while the name and intro views hold the
        // master name and the series title.
        if(isSeries){
            SearchAudioSeriesModel.DataBean.AudioListBean series = seriesList.get(position);
            holder.avatar.setImageURI(series.getAudioListBanner());
            holder.name.setText(pinyinHelper.highlight(keyword,series.getMasterName()));
            holder.intro.setText(pinyinHelper.highlight(keyword,series.getAudioListTitle()));
        }else{
            SearchAllModel.DataBean.AudioListBean series = audioList.get(position);
            holder.avatar.setImageURI(series.getAudioListBanner());
            holder.name.setText(pinyinHelper.highlight(keyword,series.getMasterName()));
            holder.intro.setText(pinyinHelper.highlight(keyword,series.getAudioListTitle()));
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
