/*
 * Runs the membership purchase screen. onCreate builds the request service, fills the page from
 * cached preferences and refreshes the dues text from the server in the background. The four level
 * radio buttons, the levels codes and the levelNames labels are parallel arrays indexed by
 * selectedLevel, which a radio tap sets and accept reads. accept sends the chosen code to create
 * an order and opens the pay dialog with that order's id and amount. After a successful payment it
 * reloads the user info, broadcasts an updateUserInfo event and closes.
 */
package com.belderen.privateboard.me.member;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityUpgradeBinding;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.model.UpgradeLevelModel;
import com.belderen.privateboard.me.model.UpgradeLevelRequestModel;
import com.belderen.privateboard.me.model.UpgradeMemberModel;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.UserInfoLoader;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PayDialogHelper;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员升级：显示当前会员等级和会费说明，选择要开通的等级后创建订单，
 * 用钱包余额支付（余额不足时去充值），支付成功后刷新用户信息。
 * 会员等级由服务器在用户信息里给出，这里不改本地的等级。
 */
public class UpgradeActivity extends BaseActivity {

    private ActivityUpgradeBinding binding;
    private MeRequest meRequest;
    /**
     * Ordered silver, gold, platinum, lifetime, the same order as levels and levelNames, so adding
     * a level means extending all three together.
     */
    private RadioButton[] levelRadios;
    private final String[] levels = {"SILVER", "GOLD", "PLATINUM", "ALWAYS"};
    private final String[] levelNames = {"白银会员", "黄金会员", "铂金会员", "终身会员"};
    /**
     * -1 means nothing is chosen yet; any other value indexes the three arrays.
     */
    private int selectedLevel = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade);
        setupTopBar(binding.topBar);
        // Created before loadDues, which uses it right away.
        meRequest = RetrofitClient.getJsonRetrofit(context).create(MeRequest.class);

        setupViews();
        showMemberInfo();
        loadDues();
    }

    private void setupViews() {
        binding.topBar.tvTitle.setText("会员升级");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        levelRadios = new RadioButton[]{binding.silverMemberRadio, binding.goldMemberRadio,
                binding.platinumMemberRadio, binding.longestMemberRadio};
        for (int i = 0; i < levelRadios.length; i++) {
            // A fresh final copy on each pass gives each listener its own index to pass to
            // selectLevel.
            final int level = i;
            levelRadios[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLevel(level);
                }
            });
        }

        setupExpand(binding.silverMemberExpand, binding.silverMemberIcon, binding.silverMemberIntro);
        setupExpand(binding.goldMemberExpand, binding.goldMemberIcon, binding.goldMemberIntro);
        setupExpand(binding.platinumMemberExpand, binding.platinumMemberIcon, binding.platinumMemberIntro);
        setupExpand(binding.longestMemberExpand, binding.longestMemberIcon, binding.longestMemberIntro);

        binding.acceptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accept();
            }
        });
    }

    // 四个等级的单选按钮不在同一个 RadioGroup 里，选中一个时取消其他的
    private void selectLevel(int level) {
        selectedLevel = level;
        for (int i = 0; i < levelRadios.length; i++) {
            // Tapping a radio that is already checked leaves it checked, so a choice can be
            // changed but never cleared.
            levelRadios[i].setChecked(i == level);
        }
    }

    // 等级介绍默认收起为两行，点击“展开”显示全部
    private void setupExpand(final TextView expandView, final ImageView iconView, final TextView introView) {
        introView.setMaxLines(2);
        expandView.setText("展开");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text is the only expand state, and 收起 showing means the intro
                // is open. Example: the first tap sees 展开, so the lines become unlimited, the text
                // becomes 收起 and the icon turns 180 degrees; the next tap reverses all three.
                boolean expanded = "收起".equals(expandView.getText().toString());
                introView.setMaxLines(expanded ? 2 : Integer.MAX_VALUE);
                expandView.setText(expanded ? "展开" : "收起");
                iconView.setRotation(expanded ? 0 : 180);
            }
        };
        expandView.setOnClickListener(listener);
        // The arrow icon shares the listener, so tapping either one toggles the same state.
        iconView.setOnClickListener(listener);
    }

    /**
     * 当前的会员等级和有效期
     */
    private void showMemberInfo() {
        // The cached values are shown as they are; nothing here asks the server, so the header
        // reflects the last saved user info.
        String vipLevel = (String) PreferenceUtils.getPreference(context, "vipLevel", "NONE");
        String vipDueTime = (String) PreferenceUtils.getPreference(context, "vipDueTime", "0");
        binding.vipName.setText(PreferenceUtils.getNickname(context));

        // ALWAYS and unknown levels return early with fixed text; only the three timed levels fall
        // through to the due-date line.
        switch (vipLevel) {
            case "ALWAYS":
                binding.memberLogo.setImageResource(R.mipmap.longest_member);
                binding.memberLevel.setText("终身会员");
                binding.memberCost.setText("永久有效");
                return;
            case "PLATINUM":
                binding.memberLogo.setImageResource(R.mipmap.platinum_member);
                binding.memberLevel.setText("铂金会员");
                break;
            case "GOLD":
                binding.memberLogo.setImageResource(R.mipmap.gold_member);
                binding.memberLevel.setText("黄金会员");
                break;
            case "SILVER":
                binding.memberLogo.setImageResource(R.mipmap.silver_member);
                binding.memberLevel.setText("白银会员");
                break;
            default:
                binding.memberLogo.setImageResource(R.mipmap.regular_member);
                binding.memberLevel.setText("普通会员");
                binding.memberCost.setText("未开通会员");
                return;
        }

        try {
            // 服务器可能带小数，如 "1530000000000.0"
            long dueTime = (long) Double.parseDouble(vipDueTime);
            binding.memberCost.setText("有效期至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(dueTime)));
        } catch (NumberFormatException e) {
            binding.memberCost.setText("");
        }
    }

    /**
     * 会费说明
     */
    private void loadDues() {
        // The cached dues text appears at once, so the page is not empty while the request runs;
        // the server reply then overwrites it and refreshes the cache.
        binding.describeText.setText((String) PreferenceUtils.getPreference(context, "dues", ""));
        meRequest.upgradeMember().enqueue(new Callback<UpgradeMemberModel>() {
            @Override
            public void onResponse(Call<UpgradeMemberModel> call, Response<UpgradeMemberModel> response) {
                // A failed check or missing data is only logged, leaving the cached text in place.
                try {
                    RetrofitClient.checkResponse(UpgradeActivity.this, response);
                    UpgradeMemberModel.DataBean data = response.body().getData();
                    PreferenceUtils.saveUpgradeInfo(context, data);
                    binding.describeText.setText(data.getDues());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UpgradeMemberModel> call, Throwable t) {
                // A network failure is silent and the cached text stays.
                t.printStackTrace();
            }
        });
    }

    private void accept() {
        if (!checkLogin(true)) return;
        if (selectedLevel < 0) {
            messageHelper.showWarning(context, "请选择要开通的会员等级");
            return;
        }

        // Read before the call, so the dialog title uses the level chosen at tap time even if the
        // selection changes while the request runs.
        final String levelName = levelNames[selectedLevel];
        LoadingDialog2.getInstance(context).show();
        meRequest.upgradeLevel(new UpgradeLevelRequestModel(levels[selectedLevel]))
                .enqueue(new Callback<UpgradeLevelModel>() {
                    @Override
                    public void onResponse(Call<UpgradeLevelModel> call, Response<UpgradeLevelModel> response) {
                        // Dismissed first on every path so the spinner never outlives the request.
                        LoadingDialog2.getInstance(context).dismiss();
                        try {
                            RetrofitClient.checkResponse(UpgradeActivity.this, response);
                            UpgradeLevelModel.DataBean order = response.body().data;
                            PayDialogHelper.getInstance().showPayDialog(UpgradeActivity.this, order.orderId,
                                    "会员升级", "开通" + levelName, order.totalFee, new PayDialogHelper.PaySuccessListener() {
                                        @Override
                                        public void onPaySuccess() {
                                            // Invoked from the pay dialog's success callback;
                                            // nothing else triggers the refresh.
                                            refreshUserInfo();
                                        }
                                    }).show();
                        } catch (RuntimeException e) {
                            // An error from the order check or a missing order is shown to the
                            // user, and no pay dialog opens.
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<UpgradeLevelModel> call, Throwable t) {
                        t.printStackTrace();
                        LoadingDialog2.getInstance(context).dismiss();
                        showNetworkError();
                    }
                });
    }

    // 支付成功后从服务器取回新的会员等级，通知“我的”页面刷新
    private void refreshUserInfo() {
        UserInfoLoader.fetchUserInfo(context, new UserInfoLoader.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo.DataBean userInfo) {
                // The event is posted only after the fresh user info has loaded, so listeners that
                // reread it see the new level; the screen closes after posting.
                EventBus.getDefault().post(new EventMessage("updateUserInfo"));
                finish();
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                // On an error the screen stays open so the user can see the message.
                messageHelper.showError(context, e.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {
                showNetworkError();
            }
        });
    }
}
