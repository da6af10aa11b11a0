/*
 * Shows the signed-in user's own answers in a list, built by `FragmentMyQuestionBinding`. Each
 * `onStart` sends one `fenDaAnswer` request through a `WantAskRequest` proxy made in
 * `onCreateView`. The reply then either shows the empty-state panel or installs a fresh
 * `MyAnswerAdapter` on the list. Tapping a row opens `WantAskDetailsActivity` with that item's
 * answer id. `onCreateView` must run before `onStart` because the load uses `request` and
 * `binding`.
 */
package com.belderen.privateboard.wantAsk.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentMyQuestionBinding;
import com.belderen.privateboard.me.model.FenDaAnswerModel;
import com.belderen.privateboard.me.model.FenDaAnswerRequestModel;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.wantAsk.ui.adapter.MyAnswerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAnsweredFragment extends BaseFragment {
    private FragmentMyQuestionBinding binding;
    private WantAskRequest request;
    /**
     * Page size sent with the request. No continuation id is sent and there is no scroll listener,
     * so each load asks for a single page.
     */
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_question,viewGroup,false);
        request = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);
        initRefresh();
        return binding.getRoot();
    }

    private void initRefresh(){
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh here only stops the spinner and sends no request. The list is
                // reloaded only when `onStart` runs again.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every `onStart`, so coming back from the details screen rebuilds the list
        // from the server.
        loadAnswers();
    }

    private void loadAnswers(){
        FenDaAnswerRequestModel model = new FenDaAnswerRequestModel();
        model.pageSize = pageSize;
        // The identity string is sent exactly as written. The same request model type can carry
        // other identities.
        model.myIdentity="answerer";
        request.fenDaAnswer(model).enqueue(new Callback<FenDaAnswerModel>() {
            @Override
            public void onResponse(Call<FenDaAnswerModel> call, Response<FenDaAnswerModel> response) {
                try {
                    RetrofitClient.checkResponse(getActivity(),response);

                    // An empty item list hides the list and shows the empty panel with a hint. The
                    // "ask" button in that panel is hidden rather than wired to an action.
                    if(response.body().getData().getItems().isEmpty()){
                        binding.listView.setVisibility(View.GONE);
                        binding.llListEmpty.setVisibility(View.VISIBLE);
                        binding.tvHint.setText("您还没有回答过问题哦！");
                        binding.tvAskQuestions.setVisibility(View.GONE);
                    }else{
                        binding.llListEmpty.setVisibility(View.GONE);
                        binding.listView.setVisibility(View.VISIBLE);

                        // A new adapter is built from the response's item list on every load. Old
                        // rows are replaced outright instead of merged.
                        MyAnswerAdapter adapter = new MyAnswerAdapter(getActivity(), response.body().getData().getItems(), new MyAnswerAdapter.OnAnswerSelectListener() {
                            @Override
                            public void onAnswerSelected(int position, FenDaAnswerModel.DataBean.ItemsBean data) {
                                Intent intent = new Intent(getActivity(), WantAskDetailsActivity.class);
                                intent.putExtra("answerId",data.getAnswerId());
                                startActivity(intent);
                            }
                        });
                        binding.listView.setAdapter(adapter);
                    }
                }catch (RuntimeException e){
                    // Any `RuntimeException` from the try block lands here, including a
                    // `NullPointerException` from a null body or data. The toast is skipped when
                    // `helper` is null.
                    if(helper != null){
                        helper.showToast(getActivity().getApplication(),0,e.getMessage());
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FenDaAnswerModel> call, Throwable throwable) {
                // Network failures are only logged, and whatever the list showed before stays on
                // screen.
                throwable.printStackTrace();
            }
        });
    }
}
