/*
 * Loads the followed people in one unpaged request through IMRequest and shows them in a ListView,
 * or an empty view when none come back. onCreate starts the spinner, creates the service, wires
 * the back button, row taps and pull-to-refresh, then loads. Each successful response replaces the
 * friends field and installs a new FriendListAdapter, which reads that field directly instead of
 * holding its own copy. Tapping a row opens IMFriendDetailsActivity for that person.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityAttentionFriendListBinding;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.ui.activity.IMFriendDetailsActivity;
import com.belderen.privateboard.model.AttentionFriendListModel;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttentionFriendListActivity extends BaseActivity {
    private ActivityAttentionFriendListBinding binding;
    /**
     * Null until the first successful response, then replaced wholesale by each one; the adapter
     * and the row click listener both read this field.
     */
    private List<AttentionFriendListModel.DataBean> friends;

    private IMRequest imRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attention_friend_list);
        setupTopBar(binding.titleBar);

        // The spinner is turned on by hand because the first load is not started by a swipe, which
        // would show it on its own.
        binding.swipeRefreshLayout.setRefreshing(true);
        imRequest = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);

        setupViews();
        loadFriends();
    }

    private void loadFriends() {
        imRequest.attentionFriendList().enqueue(new Callback<AttentionFriendListModel>() {
            @Override
            public void onResponse(Call<AttentionFriendListModel> call, Response<AttentionFriendListModel> response) {
                // Stopped before parsing so the spinner also ends when checkResponse or the body
                // access throws.
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    RetrofitClient.checkResponse(null, response);
                    AttentionFriendListModel model = response.body();
                    // A refresh replaces the whole list instead of appending, so no cursor or
                    // reset flag is needed.
                    friends = model.getData();
                    if (friends == null || friends.isEmpty()) {
                        binding.listView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                    } else {

                        // A new adapter is set on every non-empty response, so the ListView
                        // redraws from the replaced friends list.
                        binding.listView.setAdapter(new FriendListAdapter());
                        binding.listView.setVisibility(View.VISIBLE);
                        binding.emptyView.setVisibility(View.GONE);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    toastHelper.showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AttentionFriendListModel> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
                showNetworkError();
            }
        });
    }

    private void setupViews() {
        binding.titleBar.tvTitle.setText("关注的人");
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!friends.isEmpty()) {
                    Intent intent = new Intent(context, IMFriendDetailsActivity.class);
                    // The detail screen receives the row's fuserId under the key userId.
                    intent.putExtra("userId", friends.get(position).getFuserId());
                    startActivity(intent);
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh just repeats the full request, since each response replaces the
                // list.
                loadFriends();
            }
        });
    }

    private class FriendListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports no rows while friends is still null, so the ListView can ask before any data
            // has arrived.
            return friends != null ? friends.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for positions beyond the current list instead of throwing.
            return friends != null && position < friends.size() ? friends.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, as rows have no other stable key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FriendViewHolder holder;
            AttentionFriendListModel.DataBean myFriendList = friends.get(position);
            // A new row is inflated only when there is no recycled view; its child views are
            // looked up once and cached in the holder stored as the view's tag.
            if (convertView == null) {
                holder = new FriendViewHolder();
                convertView = View.inflate(context, R.layout.layout_firiend_list_item, null);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_item);
                holder.divider = convertView.findViewById(R.id.view_divider);
                holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
                holder.indexText = (TextView) convertView.findViewById(R.id.tv_index);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                // A recycled row reuses the cached holder, so findViewById is not repeated while
                // scrolling.
                holder = (FriendViewHolder) convertView.getTag();
            }
            // The index label and divider are hidden on every row, leaving only the name and
            // avatar.
            if (myFriendList != null) {
                holder.nameText.setText(friends.get(position).getName());
                holder.avatar.setImageURI(friends.get(position).getPortraitUri());
                holder.indexText.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    class FriendViewHolder {
        RelativeLayout itemLayout;
        View divider;
        SimpleDraweeView avatar;
        TextView indexText;
        TextView nameText;
    }
}
