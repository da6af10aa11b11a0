/*
 * Shows one expert ranking in a pull-to-refresh RecyclerView, fetching it over Retrofit and
 * handing the rows to RankAdapter. onCreateView reads the rank type from the arguments, then wires
 * the views and builds the request service and the list shared with the adapter. onStart and the
 * refresh gesture both go through loadRanking, which the loading flag limits to one request at a
 * time. Each reply rewrites the shared list in place and notifies the adapter, so the list object
 * handed to the adapter must never be replaced.
 */
package com.belderen.privateboard.me.tutorRanking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.me.model.ExpertRanking;
import com.belderen.privateboard.me.model.ExpertRankingModel;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.tutorRanking.adapter.RankAdapter;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lint suppression is needed because of the non-default constructor below; it also keeps
 * rankType in the arguments, so a fragment the system rebuilds shows the same ranking.
 */
@SuppressLint("ValidFragment")
public class RankingFragment extends Fragment {

    private int rankType;  //0,日榜  1,周榜  2,月榜
    private SwipeRefreshLayout refreshLayout;
    /**
     * This is the same list instance RankAdapter holds, so replies change its contents rather than
     * assigning a new list.
     */
    private List<ExpertRankingModel.DataBean> rankings;
    private RankAdapter adapter;
    private RecyclerView recyclerView;
    private MeRequest request;
    /**
     * Guards against overlapping requests from onStart and pull-to-refresh; every reply resets it.
     */
    private boolean loading = false;

    /**
     * The framework needs a public no-argument constructor to rebuild the fragment; rankType then
     * comes back from the arguments kept by the constructor below.
     */
    public RankingFragment() {
    }

    public RankingFragment(int rankType) {
        this.rankType = rankType;
        Bundle arguments = new Bundle();
        arguments.putInt("rankType", rankType);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reading rankType from the arguments rather than the field lets a fragment built through
        // the no-argument constructor still get the value.
        rankType = getArguments().getInt("rankType");
        View view = inflater.inflate(R.layout.fragment_ranking, null);
        // initViews has to run first because initAdapter attaches the adapter to the RecyclerView
        // found there.
        initViews(view);
        initAdapter();
        return view;
    }

    private void initAdapter() {
        request = RetrofitClient.getJsonRetrofit(getContext()).create(MeRequest.class);
        rankings = new ArrayList<>();
        adapter = new RankAdapter(getContext(), rankings);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen reloads the ranking.
        loadRanking();
    }

    private void initViews(View view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRanking();
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    private void loadRanking() {
        // A call made while a request is pending does nothing; the pending reply clears the
        // spinner that the refresh gesture turned on.
        if (!loading) {
            loading = true;
            refreshLayout.setRefreshing(true);
            // The type is sent as text, so a rankType of 1 becomes "1".
            request.getExpertRanking(new ExpertRanking(rankType + ""))
                    .enqueue(new Callback<ExpertRankingModel>() {
                        @Override
                        public void onResponse(Call<ExpertRankingModel> call, Response<ExpertRankingModel> response) {
                            try {
                                // Anything this check or the steps after it throw lands in the
                                // catch below, which resets the flag and spinner the same way.
                                RetrofitClient.checkResponse(getActivity(), response);
                                loading = false;
                                if (refreshLayout.isRefreshing())
                                    refreshLayout.setRefreshing(false);
                                if (response != null && response.body() != null) {
                                    if (response.body().getData() != null) {
                                        // A missing or empty data list leaves the rows already
                                        // shown untouched, so a refresh that returns nothing does
                                        // not blank the screen.
                                        if (!response.body().getData().isEmpty()) {
                                            // Clearing and refilling in place keeps the adapter's
                                            // reference to this list valid.
                                            rankings.clear();
                                            rankings.addAll(response.body().getData());
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                loading = false;
                                if (refreshLayout.isRefreshing())
                                  refreshLayout.setRefreshing(false);
                                // The host may be gone by the time the reply arrives, as in onFailure.
                                if (getActivity() != null)
                                    new ToastHelper().showToast(getActivity().getApplication(), 0, e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ExpertRankingModel> call, Throwable t) {
                            // Transport failures reset the flag and spinner just as a reply does,
                            // so the next pull can start a new request.
                            Log.e("TAG", "Throwable============" + t.getMessage());
                            loading = false;
                            if (refreshLayout.isRefreshing())
                              refreshLayout.setRefreshing(false);
                            if (getActivity() != null)
                               new ToastHelper().showToast(getActivity().getApplication(), 0, "连接服务器出错！");
                        }
                    });
        }
    }
}
