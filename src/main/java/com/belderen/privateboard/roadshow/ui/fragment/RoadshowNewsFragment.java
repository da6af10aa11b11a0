/*
 * Lists the news items of one show and opens a tapped item's URL in WebViewActivity. onCreateView
 * sets up the layout manager and the adapter before loadNews starts. The callback can then append
 * to newsList, the list object the adapter was built on, and only call notifyDataSetChanged. The
 * server sends the news as a JSON string inside the data object, which is parsed into NewsDataBean
 * items. An empty string or an empty parse result leaves the list as it was.
 */
package com.belderen.privateboard.roadshow.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.WebViewActivity;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentRoadshowNewsBinding;
import com.belderen.privateboard.im.service.network.http.HttpException;
import com.belderen.privateboard.roadshow.model.NewsDataBean;
import com.belderen.privateboard.roadshow.model.NewsModel;
import com.belderen.privateboard.roadshow.request.RoadshowDetailRequest;
import com.belderen.privateboard.roadshow.request.RoadshowRequest;
import com.belderen.privateboard.roadshow.ui.adapter.NewsListAdapter;
import com.belderen.privateboard.utils.JsonUtil;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class RoadshowNewsFragment extends BaseFragment {
    private FragmentRoadshowNewsBinding binding;
    private RoadshowRequest request;
    private String showId;
    /**
     * Shared with the adapter by reference, so it is changed in place and assigned only once, in
     * setupAdapter. A new list object would not be seen by the adapter.
     */
    private List<NewsDataBean> newsList;
    private NewsListAdapter adapter;

    public RoadshowNewsFragment(String showId) {
        this.showId = showId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_news, container, false);
        request = RetrofitClient.getJsonRetrofit(context).create(RoadshowRequest.class);
        setupRecyclerView();
        setupAdapter();
        loadNews();
        return binding.getRoot();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setFocusable(false);
    }

    private void setupAdapter() {
        newsList = new ArrayList<>();
        adapter = new NewsListAdapter(newsList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes newsList directly, which works because the adapter displays
                // this same list.
                openWebPage(newsList.get(position).getUrl());
            }
        });
    }

    private void openWebPage(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The web page opens with an empty title, and the item's URL is passed under the key url.
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void loadNews() {
        request.showNews(new RoadshowDetailRequest(showId)).enqueue(new Callback<NewsModel>() {
            @Override
            public void onResponse(Call<NewsModel> call, Response<NewsModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    // The news arrives as a string field holding JSON, not as a structured list,
                    // so it needs the second parse below.
                    String newsJson = response.body().getData().getNews();
                    if (!TextUtils.isEmpty(newsJson)) {
                        // The local variable has the same name as the field and hides it. That is
                        // why the next step reaches the field through RoadshowNewsFragment.this.
                        List<NewsDataBean> newsList = JsonUtil.parseArray(newsJson, NewsDataBean.class);
                        if (newsList != null && !newsList.isEmpty()) {
                            // Parsed items are appended after whatever the list already holds. The
                            // adapter is told to redraw only when at least one item was parsed.
                            RoadshowNewsFragment.this.newsList.addAll(newsList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                catch (RuntimeException e) {
                    e.printStackTrace();
                    // A RuntimeException is logged and its message is shown to the user. An
                    // HttpException in the next catch is only printed, so the user sees nothing
                    // for it.
                    LogUtils.e("TAG","ShowNewsFragment Exception=========="+e.getMessage());
                    helper.showError(e.getMessage());
                }catch (HttpException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NewsModel> call, Throwable t) {
                // Transport failures go to the shared handler in BaseFragment, and the list stays
                // unchanged.
                handleRequestFailure();
            }
        });
    }
}
