/*
 * Lists the full roadshow ranking passed in by the caller and opens a roadshow's detail screen
 * when a row is tapped. onCreate first runs initViews, which sets the title, the back button, the
 * explain icon and a vertical layout manager. initAdapter then reads the "rankings" list from the
 * intent and attaches the adapter. No network request is made, so the screen shows only what the
 * intent carried.
 */
package com.belderen.privateboard.roadshow.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityRoadshowTotalRankingsBinding;
import com.belderen.privateboard.roadshow.model.RoadshowItemsBean;
import com.belderen.privateboard.roadshow.ui.adapter.VerticalRankingAdapter;
import com.belderen.privateboard.roadshow.ui.widget.RankingsExplainDialog;

import java.util.List;

/**
 * Description: 路演详情总排行页面
 */

public class RoadshowTotalRankingsActivity extends BaseActivity {

    private ActivityRoadshowTotalRankingsBinding binding;

    private List<RoadshowItemsBean> rankings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_roadshow_total_rankings);
        setupTopBar(binding.topBar);
        initViews();
        initAdapter();
    }

    private void initAdapter() {
        // The same list instance backs the adapter and the click handler, so a tapped position
        // indexes the row that was shown.
        rankings = getIntent().getParcelableArrayListExtra("rankings");
        VerticalRankingAdapter adapter = new VerticalRankingAdapter(rankings);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new VerticalRankingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, RoadshowDetailActivity.class);
                // Only the tapped item's showId is passed to the detail screen.
                intent.putExtra("showId", rankings.get(position).getShowId());
                startActivity(intent);
            }
        });
    }

    private void initViews() {
        binding.topBar.tvTitle.setText("排行榜");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //给排行榜添加quest图标，点击弹出排行说明
        binding.topBar.ivRight.setVisibility(View.VISIBLE);
        binding.topBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingsExplainDialog.getInstance(context).show();
            }
        });

        // Rows are laid out in a single vertical column.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

    }
}
