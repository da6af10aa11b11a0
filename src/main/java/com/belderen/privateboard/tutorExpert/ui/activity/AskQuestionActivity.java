/*
 * Composes a question to one expert, whose id, name, price and categories arrive as intent extras,
 * and submits it. A switch chooses public or private: a public question needs an eavesdrop price
 * picked from a list, and a private one forces that price to 0. The category picker offers the
 * expert's categories plus "其他" if it is absent, and the chosen position is mapped to an id. After
 * the server accepts, a free question finishes at once; a paid one opens a payment dialog and
 * finishes only when payment succeeds.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityAskQuestionBinding;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.pickerview.AreaPickerDialog;
import com.belderen.privateboard.wantAsk.model.AskQuestionOrderInfoModel;
import com.belderen.privateboard.wantAsk.request.AskRequest;
import com.belderen.privateboard.wantAsk.request.WantAskRequest;
import com.belderen.privateboard.widget.PayDialogHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 提问
public class AskQuestionActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAskQuestionBinding binding;
    private String masterUserId; // 专家ID
    private String masterName;  // 专家昵称
    /**
     * Defaults to 0 when the extra is missing; 0 means free, which decides whether the payment
     * dialog follows submission.
     */
    private double askPrice; // 提问价格
    private String questionText; // 问题内容
    /**
     * 0 for public, 1 for private; only the switch listener changes it.
     */
    private int askType; // 提问类型
    private List<RecommendSecondClassifyListBean> expertClassifyList;// 专家擅长列表
    private String classifyId; // 提问分类
    /**
     * Follows the order of expertClassifyList, with one trailing "其他" when the expert had none, so
     * a picker position indexes both lists except for that extra entry.
     */
    private ArrayList<String> classifyNames;

    /**
     * A pick's position is used directly as the price: "免费" is 0 and "3币" is 3.
     */
    String[] priceOptions = {"免费","1币", "2币", "3币", "4币", "5币"};
    /**
     * -1 means no price has been picked yet; submission blocks a public question until one is set.
     */
    private int listenPrice = -1; // 偷听费用
    private final String otherClassifyName = "其他";
    /**
     * Sent whenever "其他" is picked, whether it was appended here or was already in the expert's
     * list.
     */
    private final String otherClassifyId = "280";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_question);
        if(checkLogin(true)){
            // initViews runs first and only wires views; loadIntentData then fills the fields the
            // listeners read later.
            initViews();
            loadIntentData();
        }
    }

    private void loadIntentData() {
        masterUserId = getIntent().getStringExtra("masterUserId");
        masterName = getIntent().getStringExtra("masterName");
        askPrice = getIntent().getDoubleExtra("askPrice", 0);
        expertClassifyList = getIntent().getParcelableArrayListExtra("expertClassify");

        binding.tvTitle.setText("向" + masterName + "提问");

        classifyNames = new ArrayList<>();
        boolean hasOther = false;
        // The names are added in the same order as the beans, which keeps picker positions aligned
        // with expertClassifyList.
        for (RecommendSecondClassifyListBean bean : expertClassifyList) {
            classifyNames.add(bean.getSecondClassifyName());
            if(bean.getSecondClassifyName().equals(otherClassifyName)){
                hasOther = true;
            }
        }
        if(!hasOther){// 如果列表没有“其他”分类，手动添加一个“其他”分类
            classifyNames.add(otherClassifyName);
        }
    }

    private void initViews() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvAffirm.setOnClickListener(this);
        // Submit starts disabled; the question watcher enables it once the text is not empty.
        binding.tvAffirm.setEnabled(false);

        binding.switchPublic.setTintColor(ContextCompat.getColor(context,R.color.pcolor));
        binding.switchPublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Going private sets listenPrice to 0, so switching back to public keeps 0 instead
                // of -1 and passes the price check without a new pick.
                if(b){
                    askType = 0;// 公开提问
                    binding.llSelectMoney.setVisibility(View.VISIBLE);
                }else{
                    askType = 1;// 私密提问
                    binding.llSelectMoney.setVisibility(View.GONE);
                    setListenPrice(0);
                }
            }
        });
        // Starts public; if the switch was unchecked, this fires the listener and sets askType 0
        // with the price row visible.
        binding.switchPublic.setChecked(true);
        binding.llSelectMoney.setOnClickListener(this);
        binding.llSelectClassfy.setOnClickListener(this);
        binding.tvAskHint.setOnClickListener(this);
        binding.etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                questionText = s.toString();
                if(TextUtils.isEmpty(questionText)){
                    binding.tvAffirm.setSelected(false);
                    binding.tvAffirm.setEnabled(false);
                }else{
                    binding.tvAffirm.setSelected(true);
                    binding.tvAffirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Asks for confirmation only when something has been typed; an empty question
                // closes at once.
                if (binding.etQuestion.getText().toString().isEmpty()) {
                    finish();
                } else {
                    DialogUtils.showConfirmDialog(this, "提示", "确定取消提问吗？", new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm(String value) {
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
                break;
            case R.id.tv_affirm:
                // Private questions skip this check because their listenPrice is already 0.
                if(askType == 0 && listenPrice < 0){
                    messageHelper.showHint("请选择偷听金额");
                    break;
                }
                if(TextUtils.isEmpty(classifyId)){
                    messageHelper.showHint("请选择想问分类");
                    break;
                }
                submitQuestion();
                break;
            case R.id.ll_select_money:
                selectMoney(view);
                break;
            case R.id.ll_select_classfy:
                selectClassify(view);
                break;
            case R.id.tv_ask_hint:
                DialogUtils.showHintDialog(AskQuestionActivity.this, null).show();
                break;
            default:
                break;
        }
    }

    // 提问
    private void submitQuestion() {
        RetrofitClient.getJsonRetrofit(context)
                .create(WantAskRequest.class)
                .ask(new AskRequest(masterUserId, listenPrice, questionText, classifyId, askType))
                .enqueue(new Callback<AskQuestionOrderInfoModel>() {
            @Override
            public void onResponse(Call<AskQuestionOrderInfoModel> call, Response<AskQuestionOrderInfoModel> response) {
                // Any RuntimeException in this block, whether from checkResponse or from reading
                // the body, shows a failure and leaves the screen open.
                try {
                    RetrofitClient.checkResponse(null, response);
                    // 提问成功
                    if(askPrice == 0){
                        onAskSuccess();
                    }else{
                        // 若是付费提问，弹出支付对话框
                        String fendaId = response.body().getData().getFendaId();
                        String title = "向" + masterName + "提问";
                        PayDialogHelper.getInstance().showPayDialog(AskQuestionActivity.this,
                                fendaId,
                                "想问支付",
                                title,
                                askPrice,
                                new PayDialogHelper.PaySuccessListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        onAskSuccess();
                                    }
                                }).show();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showFailure(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AskQuestionOrderInfoModel> call, Throwable t) {
                showNetworkError();
            }
        });
    }

    // 提问成功
    private void onAskSuccess() {
        messageHelper.showSuccess(context, "提交成功，等待专家回复");
        finish();
    }

    public void selectMoney(View view) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (String item : priceOptions) {
            stringArrayList.add(item);
        }
        // Hides the keyboard so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        AreaPickerDialog.show(AskQuestionActivity.this, "请选择偷听价格", false, stringArrayList, new AreaPickerDialog.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setListenPrice(position);
            }
        });
    }

    private void setListenPrice(int position) {
        listenPrice = position;
        // Shows the number, not the label: picking "2币" displays "2".
        binding.tvMoney.setText(String.valueOf(listenPrice));
    }

    public void selectClassify(View view) {
        if (classifyNames.isEmpty()) {
            // 暂时没有提问分类
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            AreaPickerDialog.show(AskQuestionActivity.this, "请选择想问分类", false, classifyNames, new AreaPickerDialog.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String name = classifyNames.get(position);
                    // The name is checked before indexing because the appended "其他" lies past the
                    // end of expertClassifyList. With two expert categories, position 2 maps to
                    // "280" instead of calling get(2).
                    if(name.equals(otherClassifyName)){
                        classifyId = otherClassifyId;
                    }else{
                        classifyId = expertClassifyList.get(position).getSecondClassifyId();
                    }
                    binding.tvClassify.setText(name);
                }
            });
        }
    }

    @Override
    public void finish() {
        // Every way of closing, including the cancel confirmation and a successful submission,
        // gets this slide-out animation.
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
