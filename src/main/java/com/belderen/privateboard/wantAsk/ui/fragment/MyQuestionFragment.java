/*
 * Lists the user's own questions page by page, following the same request and adapter pattern as
 * the overheard list. `loadQuestions(true)` from `onStart` or pull-to-refresh starts at the first
 * page. `loadQuestions(false)` from the scroll listener appends the next page, keyed by
 * `lastRowId`. The `loading` and `noMore` flags gate requests, and `items` is mutated in place for
 * `QuestionListAdapter`. An empty first page shows a panel whose button opens `ClassifyActivity`.
 */
package com.belderen.privateboard.wantAsk.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentMyQuestionBinding;
import com.belderen.privateboard.me.model.FenDaQuestionsModel;
import com.belderen.privateboard.me.model.FenDaQuestionsRequestModel;
import com.belderen.privateboard.tutorExpert.ui.activity.ClassifyActivity;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.adapter.QuestionListAdapter;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyQuestionFragment extends BaseFragment {
    private FragmentMyQuestionBinding binding;
    private WantAskRequest request;
    private int pageSize = 20;
    /**
     * Continuation id of the last loaded question. Null means "first page", and the empty-state
     * check below relies on that.
     */
    private String lastRowId;
    /**
     * Single-request guard, set before sending and cleared in both callbacks.
     */
    private boolean loading = false;
    private boolean noMore = false;
    /**
     * Shared by reference with the adapter, so only in-place changes reach the list.
     */
    private List<FenDaQuestionsModel.DataBean> items = new ArrayList<>();
    private QuestionListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_question, viewGroup,false);
        request = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);
        // Tapping a question opens its details using the answer id, the same extra key the other
        // list screens use.
        adapter = new QuestionListAdapter(getActivity(), items, new QuestionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, FenDaQuestionsModel.DataBean data) {
                Intent intent = new Intent(getActivity(), WantAskDetailsActivity.class);
                intent.putExtra("answerId",data.getAnswerId());
                startActivity(intent);
            }
        });
        binding.listView.setAdapter(adapter);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int currentItemCount) {
                // Loads more only once at least `pageSize` rows are present and the last visible
                // row reaches the end. With 20 rows, first visible 15 and 5 visible, 15 + 5 >= 20
                // triggers a request; `loading` suppresses repeats while it runs.
                if(currentItemCount >=Integer.valueOf(pageSize) && !noMore && !binding.swipeRefreshLayout.isRefreshing()){
                    if (i + i1 >= currentItemCount) {
                        loadQuestions(false);
                    }
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts paging. While another load is running the call is dropped, and
                // that load ends the spinner.
                loadQuestions(true);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads from scratch each `onStart`.
        loadQuestions(true);
    }

    private void loadQuestions(final boolean toFirst){
        if(!loading) {
            loading = true;
            if(toFirst) {
                // Null marks a first-page request here, unlike the empty string the overheard list
                // uses. The empty check in `onResponse` tests for null accordingly.
                lastRowId = null;
            }
            FenDaQuestionsRequestModel model = new FenDaQuestionsRequestModel();
            model.pageSize = pageSize;
            model.lastRowId = lastRowId;
            request.fenDaQuestions(model).enqueue(new Callback<FenDaQuestionsModel>() {
                @Override
                public void onResponse(Call<FenDaQuestionsModel> call, Response<FenDaQuestionsModel> response) {
                    // Reset before parsing so a failed parse does not block every later load.
                    loading = false;
                    if(binding.swipeRefreshLayout.isRefreshing()){
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                    try {
                        RetrofitClient.checkResponse(getActivity(),response);
                        // Only an empty response to a first-page request shows the empty panel. An
                        // empty later page falls through to the else branch and sets `noMore`.
                        if(response.body().getData().isEmpty() && lastRowId == null){
                            binding.listView.setVisibility(View.GONE);
                            binding.llListEmpty.setVisibility(View.VISIBLE);
                            binding.tvHint.setText("您还没有提问哟！");
                            binding.tvAskQuestions.setText("去提问");
                            binding.tvAskQuestions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getContext(), ClassifyActivity.class);
                                    // Opens category selection with `isMaster` set to false.
                                    intent.putExtra("isMaster",false);
                                    startActivity(intent);
                                }
                            });
                        }else{
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.llListEmpty.setVisibility(View.GONE);
                            List<FenDaQuestionsModel.DataBean> itemsBean = response.body().getData();
                            if(toFirst){
                                // Rows are cleared only when the refreshed page arrives, so the
                                // old list stays visible during the request.
                                items.clear();
                            }
                            items.addAll(itemsBean);
                            // Any non-empty page, even a short one, keeps paging enabled.
                            noMore = response.body().getData().size() == 0;
                            // The last accumulated item's id becomes the next request's
                            // continuation id. It is non-null from then on until a refresh resets
                            // it.
                            lastRowId = items.get(items.size() - 1).getFendaId() + "";
                            adapter.notifyDataSetChanged();
                        }
                    }catch (RuntimeException e){
                        // Catches `RuntimeException`s from the block above, such as a null body. A
                        // toast appears only when `helper` exists.
                        if(helper != null){
                            helper.showToast(getActivity().getApplication(),0,e.getMessage());
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FenDaQuestionsModel> call, Throwable throwable) {
                    throwable.printStackTrace();
                    if(binding.swipeRefreshLayout.isRefreshing()){
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                    // Releases the guard so scrolling or pulling can retry after a network
                    // failure.
                    loading =false;
                }
            });
        }
    }
}
