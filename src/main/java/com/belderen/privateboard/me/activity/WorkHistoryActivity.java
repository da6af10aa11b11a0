/*
 * Lists the user's work-history entries from the server and routes to EditWorkHistoryActivity for
 * changes. The list is fetched in onStart rather than onCreate. That way it loads on first show
 * and again whenever the user returns from the edit screen, picking up any save or delete. Tapping
 * an entry passes it under "work_data" for edit mode. The footer's add link opens the editor with
 * no entry, which puts it in insert mode.
 */
package com.belderen.privateboard.me.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityWorkHistoryBinding;
import com.belderen.privateboard.me.adapter.WorkHistoryAdapter;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.model.WorkHistoryEntity;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkHistoryActivity extends BaseActivity {

    private ActivityWorkHistoryBinding binding;
    private WorkHistoryAdapter workHistoryAdapter;
    /**
     * Handed to the adapter once, so it is refilled in place and the adapter notified rather than
     * being replaced.
     */
    private List<WorkHistoryEntity.DataBean> workHistories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_history);

        workHistoryAdapter = new WorkHistoryAdapter(this, workHistories);
        binding.workHistoryList.setLayoutManager(new LinearLayoutManager(this));
        binding.workHistoryList.setAdapter(workHistoryAdapter);
        workHistoryAdapter.setOnWorkHistoryClickListener(new WorkHistoryAdapter.OnWorkHistoryClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WorkHistoryActivity.this, EditWorkHistoryActivity.class);
                // Changes made in the editor reach this list only through the reload in onStart
                // when the user comes back.
                intent.putExtra("work_data", workHistories.get(position));
                startActivity(intent);
            }
        });
        // footview, 添加更多
        View foot = View.inflate(this, R.layout.item_add_work_history_layout, null);
        TextView addMore = (TextView) foot.findViewById(R.id.tv_add_work_history);
        addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkHistoryActivity.this, EditWorkHistoryActivity.class);
                startActivity(intent);
            }
        });
        workHistoryAdapter.addFooterView(foot);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs after onCreate and again on every return to this screen, so each visit
        // re-fetches the list.
        loadWorkHistories();
    }

    private void loadWorkHistories() {
        MeRequest meRequest = RetrofitClient.getJsonRetrofit(this).create(MeRequest.class);
        Call<WorkHistoryEntity> call = meRequest.workHistoryShow();
        call.enqueue(new Callback<WorkHistoryEntity>() {
            @Override
            public void onResponse(Call<WorkHistoryEntity> call, Response<WorkHistoryEntity> response) {
                try {
                    RetrofitClient.checkResponse(WorkHistoryActivity.this, response);
                    // clear runs only after the response check passes, so a failed check leaves
                    // the previous entries showing. If getData returns null, addAll throws after
                    // clear, and the catch shows an empty list with the error toast.
                    workHistories.clear();
                    workHistories.addAll(response.body().getData());
                    workHistoryAdapter.notifyDataSetChanged();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException========" + e.getMessage());
                    workHistoryAdapter.notifyDataSetChanged();
                    messageHelper.showToast(WorkHistoryActivity.this.getApplicationContext(), 0, "获取工作信息失败");
                }
            }

            @Override
            public void onFailure(Call<WorkHistoryEntity> call, Throwable t) {
                // A network failure leaves the list as it was and only shows the toast.
                messageHelper.showToast(WorkHistoryActivity.this.getApplicationContext(), 0, "获取工作信息失败");
            }
        });
    }
}
