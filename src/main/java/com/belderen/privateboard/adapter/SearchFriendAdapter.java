/*
 * Backs a RecyclerView of friend search results. Each bound row shows the avatar, the name and an
 * add button whose look depends on the item's status. Button and row clicks are forwarded, with
 * the row position, to the SearchFriendCallback registered through setItemClickListener. The first
 * row also shows the result header text and hides its divider, and every later row does the
 * opposite.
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
import com.belderen.privateboard.model.SearchFirendModel;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.LogUtils;

import java.util.List;

/**
 * 搜索好友adapter
 */

public class SearchFriendAdapter extends RecyclerView.Adapter<SearchFriendAdapter.SearchFriendHolder>{

    /**
     * Application context, used to convert the button padding from dp to pixels.
     */
    private Context context;

    /**
     * Result items in display order, held as passed in; a null list means no rows.
     */
    private List<SearchFirendModel.DataBean.ItemsBean> searchFriends;

    /**
     * Receives row and add-button clicks. It stays null until setItemClickListener is called, and
     * clicks are ignored while it is null.
     */
    private SearchFriendCallback listener;

    public SearchFriendAdapter(List<SearchFirendModel.DataBean.ItemsBean> searchList){
        this.context = MyApplication.getAppContext();
        this.searchFriends = searchList;
    }

    @Override
    public SearchFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while still
        // applying the parent's layout params.
        Context context = MyApplication.getAppContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_im_search_friends, parent, false);
        return new SearchFriendHolder(root);
    }

    @Override
    public void onBindViewHolder(SearchFriendHolder holder, final int position) {
            // This local shadows the list field of the same name and holds the single item for
            // this row.
            SearchFirendModel.DataBean.ItemsBean searchFriends = this.searchFriends.get(position);
            holder.avatar.setImageURI(searchFriends.getPortraitUri());
            holder.nameText.setText(searchFriends.getName());
            // Status 20 shows the added state. getStatus() must not be null here, because equals
            // is called on its result.
            if(searchFriends.getStatus().equals("20")){
                holder.addButton.setSelected(true);
                // The added state drops the horizontal padding, and the other branch sets 15 dp on
                // each side, so a recycled holder gets the padding matching its new item.
                holder.addButton.setPadding(0, 0, 0, 0);
                holder.addButton.setText(MyApplication.getAppContext().getString(R.string.added));
            }else{
                holder.addButton.setSelected(false);
                holder.addButton.setPadding(DensityUtils.dpToPx(context, 15.0), 0, DensityUtils.dpToPx(context, 15.0), 0);
                holder.addButton.setText(MyApplication.getAppContext().getString(R.string.add));
                // The add callback is wired only for items not in the added state, and it receives
                // the position captured when the row was bound.
                holder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick(v, position);
                        }
                    }
                });
            }
            // Row clicks are forwarded for every item, whatever its status.
            holder.recommendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            // Only the first row carries the result header; every later row shows a divider above
            // it instead.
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
        // Logs the size on every call, and RecyclerView calls this often.
        LogUtils.e("TAG","searchFirendList.size()==="+(searchFriends == null ? 0 : searchFriends.size()));
        return searchFriends == null ? 0 : searchFriends.size();
    }

    public void setItemClickListener(SearchFriendCallback listener) {
        this.listener = listener;
    }
    public class SearchFriendHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView avatar;
        private TextView nameText;

        private TextView resultText;
        private TextView addButton;
        private View divider;
        private LinearLayout recommendLayout;

        public SearchFriendHolder(View itemView) {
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
    public interface SearchFriendCallback {
        void onItemClick(View view, int position);

        void onAddClick(View view, int position);
    }

}
