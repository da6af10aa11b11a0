/*
 * Shows search result items from one of two lists as rows with an avatar, the master name and the
 * content, with both texts highlighted against the keyword. One constructor takes the
 * combined-search list and shows at most three items. The other takes the help-search list with a
 * helpMode flag, and shows every item when that flag is true. getCount, getItem and getView each
 * branch on helpMode to read the matching list.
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
import com.belderen.privateboard.model.SearchHelpModel;

import java.util.List;

public class SearchKnowAdapter extends TemplateListAdapter {
    private String keyword;
    private PinyinHelper pinyinHelper;
    private List<SearchAllModel.DataBean.KnowBean> allKnows;
    private List<SearchHelpModel.DataBean.KnowBean> helpKnows;
    /**
     * Chooses which list is read. The first constructor never assigns it, so it is false there.
     */
    private boolean helpMode;

    /**
     * With helpMode left false, this list drives the rows, capped at three.
     */
    public SearchKnowAdapter(String keyword, List<SearchAllModel.DataBean.KnowBean> knows) {
        this.keyword = keyword;
        this.allKnows = knows;
        pinyinHelper = PinyinHelper.getInstance();
    }

    /**
     * Passing false here leaves allKnows null, so getCount returns 0 and no rows show.
     */
    public SearchKnowAdapter(String keyword, List<SearchHelpModel.DataBean.KnowBean> knows, boolean helpMode) {
        this.keyword = keyword;
        this.helpKnows = knows;
        pinyinHelper = PinyinHelper.getInstance();
        this.helpMode = helpMode;
    }

    @Override
    protected View createView(Context context, int positionId, ViewGroup container) {
        return null;
    }

    @Override
    protected void bindView(View view, int positionId, Object object) {

    }

    @Override
    public int getCount() {
        int count = 0;
        // Help mode shows every item. The other mode caps at three, so 5 items give 3 rows and 2
        // items give 2.
        if (helpMode) {
            if (helpKnows != null) {
                count = helpKnows.size();
            }
        } else {
            if (allKnows != null) {
                if (allKnows.size() <= 3) {
                    count = allKnows.size();
                } else {
                    count = 3;
                }
            }
        }
        return count;
    }

    /**
     * Reads the list chosen by helpMode. getView does not depend on it.
     */
    @Override
    public Object getItem(int position) {
        if (helpMode) {
            return helpKnows != null && position < helpKnows.size() ? helpKnows.get(position) : null;
        }
        if (allKnows != null && position < allKnows.size()) {
            return allKnows.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchKnowHolder holder;
        if (convertView == null) {
            holder = new SearchKnowHolder();
            // A new row inflates the layout once and stores its three child views in a holder on
            // the tag; recycled rows take that holder back.
            convertView = View.inflate(MyApplication.getAppContext(), R.layout.item_filter_wantask_list, null);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.introText = (TextView) convertView.findViewById(R.id.tv_intro);
            convertView.setTag(holder);
        } else {
            holder = (SearchKnowHolder) convertView.getTag();
        }
        // Both branches fill the row the same way and differ only in the item type read. Indexing
        // the list directly stays in range because getCount never exceeds the chosen list's size.
        if (helpMode) {
            SearchHelpModel.DataBean.KnowBean knowBean = helpKnows.get(position);
            holder.avatarView.setImageURI(knowBean.getQuestionAvatar());
            holder.nameText.setText(pinyinHelper.highlightText(keyword, knowBean.getMasterName()));
            holder.introText.setText(pinyinHelper.highlightText(keyword, knowBean.getContent()));
        } else {
            SearchAllModel.DataBean.KnowBean knowBean = allKnows.get(position);
            holder.avatarView.setImageURI(knowBean.getQuestionAvatar());
            holder.nameText.setText(pinyinHelper.highlightText(keyword, knowBean.getMasterName()));
            holder.introText.setText(pinyinHelper.highlightText(keyword, knowBean.getContent()));
        }
        return convertView;
    }

    /**
     * Caches the three child views of a row.
     */
    class SearchKnowHolder {
        SimpleDraweeView avatarView;
        TextView nameText;
        TextView introText;
    }
}
