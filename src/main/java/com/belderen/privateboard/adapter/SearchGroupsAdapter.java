/*
 * Backs a RecyclerView of group search results, reusing the friend-search row layout and its view
 * ids. Each bound row shows the group image, the title and a button that reflects whether isjoin
 * is 1. Button clicks on unjoined groups and row clicks on joined groups go, with the row
 * position, to the SearchGroupsCallback set through setItemClickListener. The first row shows the
 * result header and hides its divider.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.SearchGroupsModel;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;

import java.util.List;

/**
 * 搜索群adapter
 */

public class SearchGroupsAdapter extends RecyclerView.Adapter<SearchGroupsAdapter.SearchGroupHolder>{

    /**
     * Application context, used for the dp-to-pixel padding conversion.
     */
    private Context context;

    /**
     * Search results in display order, held as passed in; null means no rows.
     */
    private List<SearchGroupsModel.DataBean.ItemsBean> searchGroups;

    /**
     * Receives clicks once it is set through setItemClickListener, and stays null until then.
     */
    private SearchGroupsCallback listener;

    public SearchGroupsAdapter(List<SearchGroupsModel.DataBean.ItemsBean> searchList){
        this.context = MyApplication.getAppContext();
        this.searchGroups = searchList;
    }

    @Override
    public SearchGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = MyApplication.getAppContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Uses the same layout as the friend search list, so the holder looks up the same view
        // ids.
        View root = inflater.inflate(R.layout.item_im_search_friends, parent, false);
        return new SearchGroupHolder(root);
    }

    @Override
    public void onBindViewHolder(SearchGroupHolder holder, final int position) {
            SearchGroupsModel.DataBean.ItemsBean searchGroup = searchGroups.get(position);
            // Declared final so the row click listener can test it when a click happens.
            final int isjoin = searchGroup.getIsjoin();
            holder.avatar.setImageURI(searchGroup.getHeadImg());
            holder.nameText.setText(searchGroup.getTitle());
            if(isjoin == 1){
                //表示已经加入群
                holder.addButton.setSelected(true);
                // Joined rows drop the horizontal padding, while unjoined rows get 15 dp on each
                // side. Setting it in both branches keeps recycled holders consistent with their
                // new item.
                holder.addButton.setPadding(0, 0, 0, 0);
                holder.addButton.setText(MyApplication.getAppContext().getString(R.string.joined));
            }else{
                //表示未加入群
                holder.addButton.setSelected(false);
                holder.addButton.setPadding(DensityUtils.dpToPx(context, 15.0), 0, DensityUtils.dpToPx(context, 15.0), 0);
                holder.addButton.setText(MyApplication.getAppContext().getString(R.string.add));
                // Only unjoined groups get an add listener, and the callback receives the
                // bind-time position.
                holder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick(v, position);
                        }
                    }
                });
            }

            // A row click reaches the callback only when a listener is set and isjoin is 1; for
            // any other isjoin value the click does nothing.
            holder.recommendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //当前已加入群
                    if (listener != null & isjoin == 1) {
                        listener.onItemClick(v, position);
                    }
                }
            });

            // Only the first row shows the result header; later rows show the divider instead.
            if (position == 0) {
                holder.resultText.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.resultText.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public int getItemCount() {
        // Logs the size on each call.
        LogUtils.e("TAG","searchGroupsList.size()==="+(searchGroups == null ? 0 : searchGroups.size()));
        return searchGroups == null ? 0 : searchGroups.size();
    }

    public void setItemClickListener(SearchGroupsCallback listener) {
        this.listener = listener;
    }
    public class SearchGroupHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView avatar;
        private TextView nameText;

        private TextView resultText;
        private TextView addButton;
        private View divider;
        private LinearLayout recommendLayout;

        public SearchGroupHolder(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            resultText = (TextView) itemView.findViewById(R.id.tv_search_result);
            addButton = (TextView) itemView.findViewById(R.id.tv_add);
            divider = itemView.findViewById(R.id.view_item_divider);
            recommendLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_recommend_friend);

        }
    }

    /**
     * Both methods receive the clicked view and the row position captured at bind time.
     */
    public interface SearchGroupsCallback {
        void onItemClick(View view, int position);

        void onAddClick(View view, int position);
    }

}
