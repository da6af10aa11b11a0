/*
 * Shows the user's bank cards fetched through MeRequest.getBankCard, and fetches them again on
 * every onStart so returning from the add screen refreshes the list. Tapping a row returns that
 * card as the "bankInfo" extra with RESULT_OK. The "管理" label toggles the adapter's edit mode and
 * hides the add-card footer while editing. In edit mode, the adapter's delete callback sends
 * deleteBankCard and drops the card from the local list once the response is accepted. bankCards
 * and adapter are replaced on every successful load and shared by the click, manage and delete
 * handlers.
 */
package com.belderen.privateboard.me.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityBankCardListBinding;
import com.belderen.privateboard.me.model.DeleteBankCardModel;
import com.belderen.privateboard.me.model.GetBankCarModel;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.wallet.adapter.BankCardAdapter;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的银行卡界面
 */
public class BankCardListActivity extends BaseActivity {

    private ActivityBankCardListBinding binding;
    /**
     * Null until the first successful load, then replaced by each load's items list; the
     * item-click, manage and delete handlers all read it.
     */
    private List<GetBankCarModel.DataBean.ItemsBean> bankCards;
    /**
     * Created only when a load returns at least one card, so it stays null until then and
     * onManageClick changes nothing.
     */
    private BankCardAdapter adapter;
    /**
     * Footer row that opens the add-card screen; hidden while managing so new cards can't be added
     * in edit mode.
     */
    private View footerView;
    private boolean managing = false; //标识是否处于管理状态
    private MeRequest meRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_card_list);

        setupTopBar(binding.commonTopBar);
        // Built once and reused by the list load and every delete request.
        meRequest = RetrofitClient.getJsonRetrofit(getApplicationContext()).create(MeRequest.class);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        binding.commonTopBar.tvTitle.setText("我的银行卡");
        binding.commonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.commonTopBar.tvRight.setVisibility(View.VISIBLE);
        binding.commonTopBar.tvRight.setText("管理");
        binding.commonTopBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManageClick(v);
            }
        });

        footerView = LayoutInflater.from(context)
                .inflate(R.layout.item_bank_bottom, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpAddBankCard();
            }
        });
        // The footer is added here, before loadBankCards sets any adapter, because older ListView
        // versions refuse addFooterView after setAdapter.
        binding.listView.addFooterView(footerView);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list has no header rows, so position i indexes bankCards directly.
                Intent data = getIntent();
                data.putExtra("bankInfo", bankCards.get(i));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * 跳转到添加银行卡界面
     */
    private void jumpAddBankCard() {
        // Started without a request code, so no result comes back here; the onStart reload shows
        // the new card instead.
        startActivity(new Intent(getApplication(), AddBankCardActivity1.class));
    }

    /**
     * 执行管理操作
     */
    private void onManageClick(View v) {
        // Covers both the time before the first load finishes (null) and the state after every
        // card has been deleted (empty).
        if (bankCards == null || bankCards.isEmpty()) {
            messageHelper.showToast(getApplication(), 0, "需要先添加银行卡！");
            return;
        }

        if (adapter != null) {
            // When managing is true, the tap leaves edit mode: the label returns to "管理" and the
            // footer comes back.
            if (managing) {
                ((TextView) v).setText("管理");
                footerView.setVisibility(View.VISIBLE);
                adapter.setEditMode(false);
            } else {
                adapter.setEditMode(true);
                ((TextView) v).setText("完成");
                footerView.setVisibility(View.GONE);
            }
            // The flag flips only when an adapter exists, so the label and the managing state stay
            // in step.
            managing = !managing;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate makes the list refresh each time the screen comes
        // back to the front, for example after adding a card.
        loadBankCards();
    }

    /**
     * 加载银行卡列表
     */
    private void loadBankCards() {

        Call<GetBankCarModel> call = meRequest.getBankCard();

        call.enqueue(new Callback<GetBankCarModel>() {
            @Override
            public void onResponse(Call<GetBankCarModel> call, Response<GetBankCarModel> response) {
                try {
                    RetrofitClient.checkResponse(BankCardListActivity.this, response);//检查响应

                    // Replaces the previous list. A missing body, data or items value throws a
                    // NullPointerException, which the outer catch turns into a toast.
                    bankCards = response.body().data.items;
                    // An empty result only hides the list and its header text; any adapter from an
                    // earlier load is left in place.
                    if (bankCards.size() == 0) {
                        binding.listView.setVisibility(View.GONE);
                        binding.headText.setVisibility(View.GONE);
                    } else {
                        // The views are shown again only if an earlier empty result or the last
                        // delete had hidden them.
                        if (binding.listView.getVisibility() == View.GONE) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.headText.setVisibility(View.VISIBLE);
                        }
                        // Each load builds a new adapter over the new list, so the delete callback
                        // and the adapter always refer to the same list instance.
                        adapter = new BankCardAdapter(getApplication(), bankCards, new BankCardAdapter.OnDeleteListener() {
                            @Override
                            public void onDelete(final int position) {
                                // The card is read when the tap happens; the response later
                                // removes that same card.
                                final GetBankCarModel.DataBean.ItemsBean card = bankCards.get(position);
                                // The request identifies the card by its cardId.
                                Call<ResponseBaseModel> callDeleteBankCard = meRequest.deleteBankCard(new DeleteBankCardModel(card.cardId));
                                callDeleteBankCard.enqueue(new Callback<ResponseBaseModel>() {
                                    @Override
                                    public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                                        try {
                                            RetrofitClient.checkResponse(BankCardListActivity.this, response);//检查响应

                                            bankCards.remove(card);
                                            // Refreshes the rows after the local removal; the
                                            // server list is not fetched again.
                                            adapter.notifyDataSetChanged();

                                            // Removing the last card hides the list the same way
                                            // an empty load does.
                                            if (bankCards.isEmpty()) {
                                                binding.listView.setVisibility(View.GONE);
                                                binding.headText.setVisibility(View.GONE);
                                            }
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            messageHelper.showToast(getApplication(), 0, e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                                        // On a network failure the card stays in the list and
                                        // nothing is shown to the user.
                                        t.printStackTrace();
                                    }
                                });
                            }
                        });
                        binding.listView.setAdapter(adapter);
                    }
                } catch (RuntimeException e) {
                    messageHelper.showToast(getApplication(), 0, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetBankCarModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
