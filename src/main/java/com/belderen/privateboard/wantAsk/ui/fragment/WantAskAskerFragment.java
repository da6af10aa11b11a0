/*
 * Shows one identity's want-ask items as a list that pages in more items on scroll and reloads on
 * a pull-down. onCreateView builds the Retrofit request, subscribes to EventBus, sets up the views
 * and loads the first page. loadAnswers sends identity, cursor and page size; each successful
 * response appends items and moves the cursor to the last item's id. The refreshing flag and the
 * cursor pair are shared by the scroll listener, the pull-down listener, the EventBus handler and
 * the response callback.
 */
package com.belderen.privateboard.wantAsk.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentAskerBinding;
import com.belderen.privateboard.event.NameHolder;
import com.belderen.privateboard.utils.RecyclerUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.model.MyWantAskModel;
import com.belderen.privateboard.wantAsk.request.MyWantAskRequest;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskAnswerActivity;
import com.belderen.privateboard.wantAsk.ui.activity.WantAskDetailsActivity;
import com.belderen.privateboard.wantAsk.ui.adapter.WantAskNotifyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p/>Lists the user's want-ask items for the given identity, paged by cursor.
 */

@SuppressLint("ValidFragment")
public class WantAskAskerFragment extends BaseFragment {

    private FragmentAskerBinding binding;
    private List<MyWantAskModel.DataBean> answers;
    private WantAskNotifyAdapter adapter;
    /**
     * Paging cursor: an empty string asks for the first page, and otherwise it holds the id of the
     * last loaded item.
     */
    private String cursor;
    private int pageSize = 10;
    private WantAskRequest request;
    /**
     * Set before a reload so the next successful response replaces the list instead of appending
     * to it.
     */
    private boolean refreshing;
    private String identity;
    /**
     * Cursor value already requested by the scroll listener; it is reset to null so that any
     * cursor differs from it.
     */
    private String lastCursor;

    /**
     * The identity goes to both the request and the adapter, so rows and data are for the same
     * side.
     */
    public WantAskAskerFragment(String identity) {
        this.identity = identity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_asker, container, false);
        request = RetrofitClient.getJsonRetrofit(context).create(WantAskRequest.class);
        // Paired with the unregister call in onDestroy so the bus drops this fragment when it is
        // destroyed.
        EventBus.getDefault().register(this);
        setupViews();
        loadAnswers();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void EventBusEavesdropAction(NameHolder nameHolder) {//Receives EventBus events
        switch (nameHolder.getName()) {
            case "UPDATE_NET_DATA"://Update data
                // An answered or refused question changes a row already shown, so the list is
                // loaded again from the first page.
                refreshing = true;
                cursor = "";
                lastCursor = null;
                loadAnswers();
                break;
        }
    }

    //Set initial view
    private void setupViews() {
        // The spinner stays on until the first response; both callbacks turn it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        // The list starts empty, so the first load appends and needs no clear.
        refreshing = false;
        cursor = "";
        answers = new ArrayList<>();
        adapter = new WantAskNotifyAdapter(
                answers, identity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnNotifyClickListener(new WantAskNotifyAdapter.OnNotifyClickListener() {
            @Override
            public void onDetailClick(View view, int position) {
                //View details
                Intent intent = new Intent(context, WantAskAnswerActivity.class);
                // position indexes the same answers list the adapter shows.
                intent.putExtra("answerId", answers.get(position).getAnswerId());
                intent.putExtra("isNotify", true);
                intent.putExtra("myIdentity", identity);
                intent.putExtra("status", answers.get(position).getStatus());
                intent.putExtra("refuseReason", answers.get(position).getRefuseReason());
                startActivity(intent);
            }

            @Override
            public void onActionClick(View view, int position) {
                Intent intent = new Intent(context, WantAskDetailsActivity.class);
                intent.putExtra("answerId", answers.get(position).getAnswerId());
                startActivity(intent);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: a page whose last item has id X sets cursor to X. The first bottom
                // scroll then loads and sets lastCursor to X, and later scroll events skip until a
                // new page moves the cursor. An empty page leaves the cursor unchanged, so loading
                // stops there.
                if (!cursor.equals(lastCursor)) {
                    if (RecyclerUtils.isScrolledToBottom(recyclerView)) {
                        //If scrolled to the bottom
                        lastCursor = cursor;
                        loadAnswers();
                    }
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Swipe the refresh
                refreshing = true;
                cursor = "";
                lastCursor = null;
                loadAnswers();
            }
        });
    }

    //Request and refresh data
    private void loadAnswers() {
        request.myWantAsk(new MyWantAskRequest(identity, cursor, pageSize)).enqueue(new Callback<MyWantAskModel>() {
            @Override
            public void onResponse(Call<MyWantAskModel> call, Response<MyWantAskModel> response) {
                // The spinner is hidden before parsing, so it also stops when the check below
                // throws.
                binding.swipeRefreshLayout.setRefreshing(false);
                try {
                    // A RuntimeException here goes to the catch block before any change, so the
                    // list, cursor and refreshing flag stay as they were.
                    RetrofitClient.checkResponse(null, response);
                    if (refreshing) {
                        refreshing = false;
                        // The clear runs only after the check passes, so a failed refresh still
                        // shows the old rows.
                        answers.clear();//Clear data
                    }
                    answers.addAll(response.body().getData()); //Add new data
                    // When the list is empty, the empty view keeps its state and the cursor is not
                    // moved.
                    if (!answers.isEmpty()) {
                        binding.emptyView.setVisibility(View.GONE);//Hide the empty view
                        // Example: loaded items with ids A, B and C give cursor C, and the next
                        // request asks for items after C.
                        cursor = answers.get(answers.size() - 1).getFendaId(); //Last item's id is the next page cursor
                    }
                    adapter.notifyDataSetChanged(); //Refresh data
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    showDataError();
                }
            }

            @Override
            public void onFailure(Call<MyWantAskModel> call, Throwable t) {
                binding.swipeRefreshLayout.setRefreshing(false);
                // refreshing is left as it is, so a pending reload still clears the list on its
                // next success.
                handleRequestFailure();
            }
        });
    }

}
