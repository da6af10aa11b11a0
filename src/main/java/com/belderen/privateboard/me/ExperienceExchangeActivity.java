/*
 * Lists the membership levels that experience points can buy and sends the chosen one to the
 * server. The title shows the experience count saved in preferences, but the screen never compares
 * it with a level's cost; it only posts the level code. On success it shows a message, reloads the
 * user info, posts an updateUserInfo event and closes. A failure at either step shows an error and
 * leaves the screen open.
 */
package com.belderen.privateboard.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityExperienceExchangeBinding;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.request.ExepirenceBillEVRequest;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.UserInfoLoader;
import com.belderen.privateboard.widget.LoadingDialog2;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经验值兑换会员：列出各会员等级和它在经验条上的经验值，点击“兑换”向服务器申请，
 * 是否够兑换由服务器判断；成功后刷新用户信息。
 */
public class ExperienceExchangeActivity extends BaseActivity {

    // 与“我的”页面经验条上的等级刻度一致
    private static final String[] LEVELS = {"SILVER", "GOLD", "PLATINUM", "ALWAYS"};
    /**
     * LEVELS, LEVEL_NAMES and LEVEL_EXPERIENCE are parallel by index, and the adapter sizes itself
     * from LEVELS, so all three must keep the same length and order.
     */
    private static final String[] LEVEL_NAMES = {"白银会员", "黄金会员", "铂金会员", "终身会员"};
    /**
     * Shown as text only; these values are not sent or checked here.
     */
    private static final int[] LEVEL_EXPERIENCE = {2900, 30000, 168000, 980000};

    private ActivityExperienceExchangeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_experience_exchange);
        setupTopBar(binding.topBar);

        // The key is spelled exepirence and must match the key used when the value is stored; the
        // stored value must be an Integer for this cast, and with nothing saved 0 is shown.
        int experience = (int) PreferenceUtils.getPreference(context, "exepirence", 0);
        binding.topBar.tvTitle.setText("经验值兑换（现有" + experience + "）");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new LevelAdapter());
    }

    private void exchange(String vipLevel) {
        // The dialog is dismissed on both the response path and the failure path, so every outcome
        // of the call closes it.
        LoadingDialog2.getInstance(context).show();
        RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class)
                .exepirenceBillEV(new ExepirenceBillEVRequest(vipLevel))
                .enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        LoadingDialog2.getInstance(context).dismiss();
                        try {
                            // A RuntimeException from this check skips the success message and the
                            // refresh, and its message is shown instead.
                            RetrofitClient.checkResponse(ExperienceExchangeActivity.this, response);
                            messageHelper.showSuccess(context, "兑换成功");
                            refreshUserInfo();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        t.printStackTrace();
                        LoadingDialog2.getInstance(context).dismiss();
                        showNetworkError();
                    }
                });
    }

    // 兑换后的会员等级和经验值以服务器为准
    private void refreshUserInfo() {
        UserInfoLoader.fetchUserInfo(context, new UserInfoLoader.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo.DataBean userInfo) {
                // Posted before finish, so screens that are still open learn that the level and
                // experience changed.
                EventBus.getDefault().post(new EventMessage("updateUserInfo"));
                finish();
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                // On errors the screen stays open rather than finishing.
                messageHelper.showError(context, e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                showNetworkError();
            }
        });
    }

    private class LevelAdapter extends RecyclerView.Adapter<LevelViewHolder> {

        @Override
        public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i21_item_experience_level, parent, false);
            return new LevelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LevelViewHolder holder, final int position) {
            // position picks the same index in all three arrays: position 2 shows 铂金会员, needs
            // 168000 and sends PLATINUM.
            holder.nameView.setText(LEVEL_NAMES[position]);
            holder.needView.setText("需要" + LEVEL_EXPERIENCE[position] + "经验值");
            // The captured position is fixed for this binding; the list never changes, so it stays
            // correct.
            holder.exchangeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchange(LEVELS[position]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return LEVELS.length;
        }
    }

    private static class LevelViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView needView;
        TextView exchangeView;

        LevelViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder and reused on every bind.
            nameView = (TextView) itemView.findViewById(R.id.i21_tv_level_name);
            needView = (TextView) itemView.findViewById(R.id.i21_tv_level_need);
            exchangeView = (TextView) itemView.findViewById(R.id.i21_tv_level_exchange);
        }
    }
}
