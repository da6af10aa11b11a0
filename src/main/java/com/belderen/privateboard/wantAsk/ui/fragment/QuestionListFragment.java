package com.belderen.privateboard.wantAsk.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.adapter.AnswerQuestionAdapter;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.im.model.RefuseDayiRequest;
import com.belderen.privateboard.me.model.AnswerQuestionListModel;
import com.belderen.privateboard.me.model.AskerAndAnswererRequestModel;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.RefuseAnswerDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged list of questions for one role; type "answerer" shows the asker side of each chat and
 * enables refusing.
 */
public class QuestionListFragment extends BaseFragment {
    private static final String TYPE_KEY = "type";

    private AnswerQuestionAdapter adapter;
    private String type;
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private LinearLayout emptyLayout;
    private TutorExpertRequest tutorExpertRequest;
    private final int pageSize = 10;
    private String lastAnsweringId;
    private List<AnswerQuestionListModel.DataBean.ItemsBean> items = new ArrayList<>();
    /**
     * True means the next load starts from the first page and replaces the list.
     */
    private boolean refreshing = true;
    /**
     * Guards against overlapping requests from scroll and refresh callbacks.
     */
    private volatile boolean loading = false;
    /**
     * Set when a page comes back empty or a request fails; only a refresh clears it.
     */
    private boolean noMore = false;

    public static QuestionListFragment newInstance(String type) {
        QuestionListFragment fragment = new QuestionListFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asker2, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_list_empty);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        tutorExpertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);

        // Throws if the fragment was not created through newInstance, since type is then null.
        final boolean isAnswerer = type.equals("answerer");
        adapter = new AnswerQuestionAdapter(context, items, isAnswerer,new AnswerQuestionAdapter.OnItemActionListener() {
            @Override
            public void onItemJump(int position, AnswerQuestionListModel.DataBean.ItemsBean bean) {
                if(isAnswerer) {
                    RongIM.getInstance().startPrivateChat(context, bean.getPupilUserId(), bean.getPupilNickname());
                } else {
                    RongIM.getInstance().startPrivateChat(context, bean.getMasterUserId(), bean.getMasterNickname());
                }
            }

            @Override
            public void onItemRefuse(int position, AnswerQuestionListModel.DataBean.ItemsBean item) {
                refuseAnswer(position, item);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Nothing is asked while a load is pending, so a reload from onStart keeps its flag.
                if (!noMore && !loading) {
                    // Loads when within five rows of the end, and only once the list holds at
                    // least one full page, so a short first page never triggers paging.
                    if (totalItemCount >= pageSize && (firstVisibleItem + visibleItemCount + 5) >= totalItemCount) {
                        // Paging must not clear the list or reset the cursor.
                        refreshing = false;
                        loadAnswers();
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadAnswers();
            }
        });
        return view;
    }

    private void refuseAnswer(final int position, final AnswerQuestionListModel.DataBean.ItemsBean item) {
        RefuseAnswerDialog.getInstance(context).setListener(new RefuseAnswerDialog.RefuseListener() {
            @Override
            public void onConfirm(View view, String message) {
                IMRequest IMRequest = RetrofitClient.getJsonRetrofit(context).create(IMRequest.class);
                IMRequest.tutorRefuse(new RefuseDayiRequest(item.getAnsweringId(), message)).enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            // Changed by position, which points at another row if the list was
                            // reloaded while the dialog was open.
                            items.get(position).setStatus("REFUSED");
                            adapter.notifyDataSetChanged();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            helper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        handleRequestFailure();
                    }
                });
            }
        }).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the screen reloads from the first page.
        refreshing = true;
        loadAnswers();
    }

    private void loadAnswers() {
        // A refresh arriving during a page load is dropped, not queued.
        if (loading) return;
        loading = true;
        if (refreshing) {
            refreshLayout.setRefreshing(true);
            // Dropping the cursor asks the server for the first page.
            lastAnsweringId = null;
            noMore = false;
        }
        AskerAndAnswererRequestModel requestModel =
                new AskerAndAnswererRequestModel(type, 10, lastAnsweringId);
        tutorExpertRequest.answerQuestionList(requestModel)
                .enqueue(new Callback<AnswerQuestionListModel>() {
                    @Override
                    public void onResponse(Call<AnswerQuestionListModel> call, Response<AnswerQuestionListModel> response) {
                        refreshLayout.setRefreshing(false);
                        // Cleared before parsing so an error in the response does not block later
                        // loads.
                        loading = false;
                        try {
                            RetrofitClient.checkResponse(null, response);
                            if (refreshing) {
                                items.clear();
                            }
                            List<AnswerQuestionListModel.DataBean.ItemsBean> askerList =
                                    response.body().getData().getItems();
                            if (askerList == null || askerList.isEmpty()) {
                                // An empty or missing page ends paging.
                                noMore = true;
                            }
                            if (askerList != null) {
                                items.addAll(askerList);
                            }
                            if (!items.isEmpty()) {
                                lastAnsweringId = items.get(items.size() - 1).getAnsweringId();
                                listView.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            } else {
                                listView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            helper.showMessage(getContext(), 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AnswerQuestionListModel> call, Throwable t) {
                        refreshLayout.setRefreshing(false);
                        loading = false;
                        // A network failure also stops paging until the next refresh.
                        noMore = true;
                        handleRequestFailure();
                        t.printStackTrace();
                    }
                });
    }

}
