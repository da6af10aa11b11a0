/*
 * Lists questions the user has overheard, in pages of `pageSize`, using `lastRowId` as the
 * continuation id. `loadOverhears(true)` restarts from the top: it runs in `onStart` and on
 * pull-to-refresh. `loadOverhears(false)` runs from the scroll listener to append the next page.
 * `items` is shared by reference with `MyOverhearAdapter`, so responses update it in place and
 * then notify the adapter. The `loading` flag allows one request in flight; `noMore` stops
 * scroll-driven paging once a page comes back empty.
 */
package com.belderen.privateboard.wantAsk.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.MainActivity;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentMyQuestionBinding;
import com.belderen.privateboard.me.model.FenDaOverhearsModel;
import com.belderen.privateboard.me.model.FenDaQuestionsRequestModel;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.wantAsk.ui.adapter.MyOverhearAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOverheardFragment extends BaseFragment {
    /**
     * Factory returning a plain instance with no arguments.
     */
    public static MyOverheardFragment newInstance(){
        return new MyOverheardFragment();
    }
    private FragmentMyQuestionBinding binding;

    private WantAskRequest request;
    private final int pageSize = 20;
    /**
     * Id of the last loaded item, sent so the server returns the rows after it. It is reset to ""
     * for the first page.
     */
    private String lastRowId;
    /**
     * True while a request is in flight. `onScroll` fires many times per gesture, and this flag
     * stops it from sending duplicate page requests.
     */
    private boolean loading = false;
    /**
     * Set when a non-first page comes back empty, and cleared again by any non-empty page.
     */
    private boolean noMore = false;
    /**
     * Backing list handed to the adapter by reference. It must be modified in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<FenDaOverhearsModel.DataBean> items = new ArrayList<>();
    private MyOverhearAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_question,viewGroup,false);
        request = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);

        adapter = new MyOverhearAdapter(getActivity(), items, new MyOverhearAdapter.OnOverhearClickListener() {
            @Override
            public void onOverhearSelected(int position, FenDaOverhearsModel.DataBean data) {
                Intent intent = new Intent(getActivity(), WantAskDetailsActivity.class);
                intent.putExtra("answerId",data.getAnswerId());
                startActivity(intent);
            }
        });
        binding.listView.setAdapter(adapter);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int currentItemCount) {
                // The third argument is the total item count. Paging starts only when at least one
                // full page is loaded, more may exist, and no refresh is running. Example: 20
                // items with first visible index 14 and 6 visible gives 14 + 6 >= 20, so the next
                // page is requested.
                if(currentItemCount >=Integer.valueOf(pageSize) && !noMore && !binding.swipeRefreshLayout.isRefreshing()){
                    if (i + i1 >= currentItemCount) {
                        loadOverhears(false);
                    }
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page. It is ignored if a load is already
                // running, and that load's response clears the spinner.
                loadOverhears(true);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Every `onStart` reloads from the top, replacing the list contents once the response
        // arrives.
        loadOverhears(true);
    }

    private void loadOverhears(final boolean toFirst){
        // Drops the call entirely while another request is outstanding, so a refresh during a page
        // load is lost rather than queued.
        if(!loading) {
            loading = true;
            if(toFirst) {
                lastRowId = "";
            }
            FenDaQuestionsRequestModel model = new FenDaQuestionsRequestModel();
            model.pageSize = pageSize;
            model.lastRowId = lastRowId;
            request.fenDaOverhears(model).enqueue(new Callback<FenDaOverhearsModel>() {
                @Override
                public void onResponse(Call<FenDaOverhearsModel> call, Response<FenDaOverhearsModel> response) {
                    // The flag is cleared before parsing, so an exception thrown below still lets
                    // the next scroll or refresh send a request.
                    loading = false;
                    if(binding.swipeRefreshLayout.isRefreshing()){
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                    try {
                        RetrofitClient.checkResponse(getActivity(),response);
                        // lastRowId is reset to "" on refresh, so an empty first page has an empty id
                        if(response.body().getData().isEmpty() && TextUtils.isEmpty(lastRowId)){
                            binding.listView.setVisibility(View.GONE);
                            binding.llListEmpty.setVisibility(View.VISIBLE);
                            binding.tvHint.setText("您还没有偷听哟！");
                            binding.tvAskQuestions.setText("去偷听");
                            binding.tvAskQuestions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Sends the user to `MainActivity` with a position extra of 3
                                    // from the empty-state button.
                                    Intent intent = new Intent(getContext(), MainActivity.class);
                                    intent.putExtra("position",3);
                                    startActivity(intent);
                                }
                            });
                        }else{
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.llListEmpty.setVisibility(View.GONE);
                            List<FenDaOverhearsModel.DataBean> itemsBean = response.body().getData();
                            if(toFirst){
                                // On a refresh, old rows are dropped only after the new page
                                // arrives, so the list is never blank while waiting.
                                items.clear();
                            }
                            items.addAll(itemsBean);
                            // Only an empty page sets this. A short but non-empty page leaves
                            // paging enabled, and the next scroll sends one more request.
                            noMore = response.body().getData().size() == 0;
                            // The next continuation id is the last accumulated item's id turned
                            // into a string. Example: items with ids 41, 40 and 39 give "39".
                            // After an empty later page this simply stays at the same last item.
                            lastRowId = items.get(items.size() - 1).getFendaId() + "";
                            adapter.notifyDataSetChanged();
                        }
                    }catch (RuntimeException e){
                        helper.showToast(getContext(),0,e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FenDaOverhearsModel> call, Throwable throwable) {
                    throwable.printStackTrace();
                    if(binding.swipeRefreshLayout.isRefreshing()){
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                    // Cleared on failure as well, so the user can retry by scrolling or pulling.
                    loading =false;
                }
            });
        }
    }
}
