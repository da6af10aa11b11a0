/*
 * Shows one first-level category: its title, intro and trait text from the launching intent, a
 * four-column grid of second-level categories, and a recommendation list. That list holds tutors
 * when the "isMaster" extra is true and experts otherwise. onCreate sets things up in a fixed
 * order: first the views and layout managers, then the Retrofit services and intent extras, then
 * the asynchronous recommendation request. Tapping a grid cell opens TutorExpertListActivity for
 * that subcategory, and tapping a recommended person opens their detail page. The follow button
 * calls collect or cancelCollect, and the row's favor flag, favorite id and selected state change
 * only after a response passes the check.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivitySecondClassifyBinding;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.model.CollectedModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.tutorExpert.model.ClassifyCommendExpertModel;
import com.belderen.privateboard.tutorExpert.model.ClassifyCommendTutorModel;
import com.belderen.privateboard.tutorExpert.model.RecommendFirstClassifyListBean;
import com.belderen.privateboard.tutorExpert.request.ClassifyCommendRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.ui.adapter.ClassifyExpertAdapter;
import com.belderen.privateboard.tutorExpert.ui.adapter.ClassifyTutorAdapter;
import com.belderen.privateboard.tutorExpert.ui.adapter.SecondClassifyAdapter;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondClassifyActivity extends BaseActivity {

    /**
     * Form-encoded service used only for follow and unfollow calls. It is created in
     * loadClassifyData next to the JSON-based tutorExpertRequest.
     */
    private CommonRequest commonRequest;

    /**
     * Receives the favorite id the server gives a new follow, which is needed later to unfollow.
     */
    private interface CollectCallback {
        void onCollected(int favoriteId);
    }

    /**
     * Called only after an unfollow response passes the check, so list state is reset only then.
     */
    private interface CancelCollectCallback {
        void onCancelled();
    }

    private ActivitySecondClassifyBinding binding;
    /**
     * Read from the intent. It picks tutors or experts for the recommendation list and decides the
     * "MASTER" or "EXPERT" type that collect sends.
     */
    private boolean isMaster;
    private RecommendFirstClassifyListBean firstClassifyBean;
    private TutorExpertRequest tutorExpertRequest;
    /**
     * Kept as fields so the click handlers index into the same list the adapter was built from.
     * Only one of the two is filled, depending on isMaster.
     */
    private List<ClassifyCommendTutorModel.DataBean> tutorList;
    private List<ClassifyCommendExpertModel.DataBean> expertList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupTopBar and the list setup below, which reach every
        // view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_second_classify);
        super.setupTopBar(binding.topBar);
        setupListeners();
        // Runs after setupListeners, so both RecyclerViews already have layout managers when their
        // adapters are attached.
        loadClassifyData();
    }

    private void setupListeners() {
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.secondaryList.setNestedScrollingEnabled(false);
        // Subcategories are laid out four per row; for example, six subcategories fill one full
        // row and two cells of a second.
        binding.secondaryList.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recommendList.setNestedScrollingEnabled(false);
        binding.recommendList.setLayoutManager(new LinearLayoutManager(context));
    }

    private void loadClassifyData() {
        // Both services must be created before loadTutors or loadExperts runs, because those
        // methods use tutorExpertRequest at once.
        tutorExpertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);
        commonRequest = RetrofitClient.getFormRetrofit(context).create(CommonRequest.class);
        Intent intent = getIntent();
        // Assigned before the branch below because both load methods read its first classify id to
        // build their request.
        firstClassifyBean = intent.getParcelableExtra("FirstClassifyListBean");
        isMaster = intent.getBooleanExtra("isMaster", false);
        // Only the label text is set here. Its visibility is decided later in the response
        // handler, which hides it for an empty, failed or rejected result.
        if (isMaster) {
            binding.recommendLabel.setText("推荐导师");
            loadTutors();
        } else {
            binding.recommendLabel.setText("推荐专家");
            loadExperts();
        }
        // These header reads run synchronously while the recommendation request is still in
        // flight.
        binding.topBar.tvTitle.setText(firstClassifyBean.getFirstClassifyName());
        binding.classifyIntro.setText(firstClassifyBean.getFirstClassifyIntro());
        binding.classifyTag.setText(firstClassifyBean.getFirstClassifyTrait());
        // Declared final so the click listener can index into it; adapter positions map straight
        // to this list.
        final List<RecommendSecondClassifyListBean> classifyList = intent.getParcelableArrayListExtra("ClassifyList");
        SecondClassifyAdapter adapter = new SecondClassifyAdapter(classifyList);
        adapter.setOnSecondClassifyItemListener(new SecondClassifyAdapter.OnSecondClassifyItemListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Passes the current tutor/expert mode on, so the subcategory list shows the same
                // kind of people as this screen.
                Intent intent = new Intent(context, TutorExpertListActivity.class);
                intent.putExtra("isMaster", isMaster);
                intent.putExtra("ClassifyId", classifyList.get(position).getSecondClassifyId());
                intent.putExtra("ClassifyName", classifyList.get(position).getSecondClassifyName());
                startActivity(intent);
            }
        });
        binding.secondaryList.setAdapter(adapter);
    }

    /**
     * 加载专家列表
     */
    private void loadExperts() {
        // Shown here and dismissed at the top of both onResponse and onFailure, so it closes
        // whatever the outcome.
        LoadingDialog2.getInstance(context).show();
        tutorExpertRequest.getClassifyCommendExpert(new ClassifyCommendRequest(firstClassifyBean.getFirstClassifyId()))
                .enqueue(new Callback<ClassifyCommendExpertModel>() {
                    @Override
                    public void onResponse(Call<ClassifyCommendExpertModel> call, Response<ClassifyCommendExpertModel> response) {
                        LoadingDialog2.getInstance(context).dismiss();
                        try {
                            // Any RuntimeException from this check, or from reading a null body
                            // below, is caught further down and hides the heading instead of
                            // escaping the callback.
                            RetrofitClient.checkResponse(null, response);
                            expertList = response.body().getData();
                            // A null or empty list hides the heading, and recommendList gets no
                            // adapter, so nothing appears under it.
                            if (expertList == null || expertList.isEmpty()) {
                                binding.recommendLabel.setVisibility(View.GONE);
                            } else {
                                binding.recommendLabel.setVisibility(View.VISIBLE);
                                // Built over the field expertList, so the positions passed to the
                                // click callbacks match indexes into that list.
                                final ClassifyExpertAdapter adapter = new ClassifyExpertAdapter(expertList);
                                binding.recommendList.setAdapter(adapter);
                                adapter.setOnExpertClickListener(new ClassifyExpertAdapter.OnExpertClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        Intent intent = new Intent(context, ExpertDetailActivity.class);
                                        intent.putExtra("masterUserId", expertList.get(position).getUserId());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onFollowClick(final View followView, int position) {
                                        // The follow toggle goes on only when checkLogin(false)
                                        // returns true; otherwise this tap does nothing here.
                                        if (checkLogin(false)) {
                                            final ClassifyCommendExpertModel.DataBean expertBean = expertList.get(position);
                                            // A favor flag of 0 means not yet followed, so the tap
                                            // follows. Any other value unfollows using the stored
                                            // favorite id.
                                            if (expertBean.getIsFavor() == 0) {
                                                collect(expertBean.getUserId(), new CollectCallback() {
                                                    @Override
                                                    public void onCollected(int id) {
                                                        expertBean.setIsFavor(1);
                                                        expertBean.setFavoriteId(id);
                                                        followView.setSelected(true);
                                                    }
                                                });
                                            } else {
                                                cancelCollect(expertBean.getFavoriteId(), new CancelCollectCallback() {
                                                    @Override
                                                    public void onCancelled() {
                                                        // Resetting the favorite id to 0 matches the
                                                        // not-followed state, so the next tap follows again.
                                                        expertBean.setIsFavor(0);
                                                        expertBean.setFavoriteId(0);
                                                        followView.setSelected(false);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (RuntimeException e) {
                            // The dialog was already dismissed above, so a failure here only hides
                            // the heading.
                            e.printStackTrace();
                            binding.recommendLabel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassifyCommendExpertModel> call, Throwable t) {
                        LoadingDialog2.getInstance(context).dismiss();
                        // A transport failure also hides the heading; this handler shows no error
                        // message.
                        binding.recommendLabel.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 加载导师列表
     */
    private void loadTutors() {
        // Mirrors loadExperts but calls the tutor endpoint and opens TutorDetailActivity on tap.
        // The dialog, empty-list and error handling are the same.
        LoadingDialog2.getInstance(context).show();
        tutorExpertRequest.getClassifyCommendTutor(new ClassifyCommendRequest(firstClassifyBean.getFirstClassifyId()))
                .enqueue(new Callback<ClassifyCommendTutorModel>() {
                    @Override
                    public void onResponse(Call<ClassifyCommendTutorModel> call, Response<ClassifyCommendTutorModel> response) {
                        LoadingDialog2.getInstance(context).dismiss();
                        try {
                            RetrofitClient.checkResponse(null, response);
                            // Stored in the field so the tutor click handlers below read the same
                            // list the adapter displays.
                            tutorList = response.body().getData();
                            if (tutorList == null || tutorList.isEmpty()) {
                                binding.recommendLabel.setVisibility(View.GONE);
                            } else {
                                binding.recommendLabel.setVisibility(View.VISIBLE);
                                final ClassifyTutorAdapter adapter = new ClassifyTutorAdapter(tutorList);
                                binding.recommendList.setAdapter(adapter);
                                adapter.setOnTutorClickListener(new ClassifyTutorAdapter.OnTutorClickListener() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        Intent intent = new Intent(context, TutorDetailActivity.class);
                                        intent.putExtra("masterUserId", tutorList.get(position).getUserId());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onFollowClick(final View followView, int position) {
                                        if (checkLogin(false)) {
                                            // The bean is captured as final, so the asynchronous
                                            // callbacks update this exact item even if other rows
                                            // are tapped meanwhile.
                                            final ClassifyCommendTutorModel.DataBean tutorBean = tutorList.get(position);
                                            if (tutorBean.getIsFavor() == 0) {
                                                collect(tutorBean.getUserId(), new CollectCallback() {
                                                    @Override
                                                    public void onCollected(int id) {
                                                        tutorBean.setIsFavor(1);
                                                        tutorBean.setFavoriteId(id);
                                                        followView.setSelected(true);
                                                    }
                                                });
                                            } else {
                                                cancelCollect(tutorBean.getFavoriteId(), new CancelCollectCallback() {
                                                    @Override
                                                    public void onCancelled() {
                                                        tutorBean.setIsFavor(0);
                                                        tutorBean.setFavoriteId(0);
                                                        followView.setSelected(false);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                            }

                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            binding.recommendLabel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassifyCommendTutorModel> call, Throwable t) {
                        LoadingDialog2.getInstance(context).dismiss();
                        binding.recommendLabel.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 收藏
     */
    private void collect(String masterUserId, final CollectCallback callback) {
        // The type string follows isMaster, so one method serves both tutors and experts. On
        // success the callback gets the new favorite's id from the response body.
        commonRequest.collect(isMaster ? "MASTER" : "EXPERT", masterUserId)
                .enqueue(new Callback<CollectedModel>() {
                    @Override
                    public void onResponse(Call<CollectedModel> call, Response<CollectedModel> response) {
                        // A RuntimeException from the check, a null body or null data skips the
                        // callback and shows the exception's message, leaving the row unchanged.
                        try {
                            RetrofitClient.checkResponse(null, response);
                            messageHelper.showSuccess(context, "已关注");
                            CollectedModel.DataBean dataBean = response.body().getData();
                            callback.onCollected(dataBean.getId());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectedModel> call, Throwable t) {
                        t.printStackTrace();
                        // Transport failures show the shared network error and never call the
                        // callback.
                        showNetworkError();
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(int favoriteId, final CancelCollectCallback callback) {
        // The numeric favorite id is sent as text; for example, 42 becomes "42".
        commonRequest.cancelCollect("" + favoriteId).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    messageHelper.showSuccess(context, "已取消关注");
                    // Runs after the success message and only when the check passes. On any
                    // exception the row stays marked as followed.
                    callback.onCancelled();
                } catch (RuntimeException e) {
                    messageHelper.showError(context, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                t.printStackTrace();
                showNetworkError();
            }
        });
    }
}
