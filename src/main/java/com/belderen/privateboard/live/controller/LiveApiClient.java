/*
 * Wraps calls of the LiveRequest Retrofit interface in asynchronous methods that sort each outcome
 * into three callback channels. The constructor builds the LiveRequest implementation once from
 * RetrofitClient.getJsonRetrofit. Each request method then enqueues one call on that shared
 * instance and returns at once. When a response arrives, RetrofitClient.checkResponse vets it
 * first, and only if it throws nothing is the body's data handed to onSuccess; any
 * RuntimeException on that path goes to onError instead. Failures that Retrofit reports without a
 * response go straight to onFailure and never pass through checkResponse.
 */
package com.belderen.privateboard.live.controller;

import android.content.Context;

import com.belderen.privateboard.live.model.ApplyToBecomePusherModel;
import com.belderen.privateboard.live.model.CloseLiveModel;
import com.belderen.privateboard.live.model.CloseLiveRequest;
import com.belderen.privateboard.live.model.GetRewardGiftRequest;
import com.belderen.privateboard.live.model.GiftListModel;
import com.belderen.privateboard.live.model.GiftListRequest;
import com.belderen.privateboard.live.model.LiveBannedModel;
import com.belderen.privateboard.live.model.LiveBannedRequest;
import com.belderen.privateboard.live.model.LiveDetailModel;
import com.belderen.privateboard.live.model.LiveDetailRequest;
import com.belderen.privateboard.live.model.LiveFinishRequest;
import com.belderen.privateboard.live.model.LiveFinishedModel;
import com.belderen.privateboard.live.model.LiveInfoBean;
import com.belderen.privateboard.live.model.LiveListModel;
import com.belderen.privateboard.live.model.LiveListRequest;
import com.belderen.privateboard.live.model.LiveNoticCloseRequest;
import com.belderen.privateboard.live.model.LiveNoticeModel;
import com.belderen.privateboard.live.model.LiveNoticeRequest;
import com.belderen.privateboard.live.model.LiveStartModel;
import com.belderen.privateboard.live.model.LiveStartRequest;
import com.belderen.privateboard.live.model.NoticeDetailModel;
import com.belderen.privateboard.live.model.PusherDetailModel;
import com.belderen.privateboard.live.model.RewardGiftListModel;
import com.belderen.privateboard.live.model.RewardGiftModel;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 把retrofit请求包装了一层<i><b>service</b></i>使得每一次都只用关心成功与失败。
 */
public class LiveApiClient {

	/**
	 * Held from construction; the constructor passes it to RetrofitClient when it builds api.
	 */
	private Context context;
	/**
	 * Retrofit-generated implementation that every request method uses; it is created once in the
	 * constructor, so all calls share the same Retrofit setup.
	 */
	private LiveRequest api;

	/**
	 * Every callback interface below has the same three channels. onSuccess gets the unwrapped
	 * data of the response body. onError gets a RuntimeException raised while vetting or
	 * unwrapping a delivered response. onFailure gets the Throwable that Retrofit reports when no
	 * response was obtained.
	 */
	public interface GiftListCallback {
		void onSuccess(List<GiftListModel.DataBean> data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface LiveListCallback {
		void onSuccess(List<LiveInfoBean> data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	/**
	 * Receives a LiveInfoBean directly because LiveDetailModel.getData() returns that type;
	 * LiveStartCallback does the same for LiveStartModel.
	 */
	public interface LiveDetailCallback {
		void onSuccess(LiveInfoBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface PusherDetailCallback {
		void onSuccess(PusherDetailModel.DataBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface ApplyPusherCallback {
		void onSuccess(ApplyToBecomePusherModel.DataBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface LiveNoticeCallback {
		void onSuccess(LiveNoticeModel.DataBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface LiveStartCallback {
		void onSuccess(LiveInfoBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface CloseLiveCallback {
		void onSuccess(CloseLiveModel.DataBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface LiveFinishedCallback {
		void onSuccess(LiveFinishedModel.DataBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface CloseNoticeCallback {
		void onSuccess(NormalResponseModel.DataBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface NoticeDetailCallback {
		void onSuccess(NoticeDetailModel.DataBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	/**
	 * onSuccess carries no data, because liveBanned only needs checkResponse to pass and never
	 * reads the response body.
	 */
	public interface LiveBannedCallback {
		void onSuccess();
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface RewardGiftListCallback {
		void onSuccess(List<RewardGiftListModel.DataBean> data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	public interface RewardGiftCallback {
		void onSuccess(RewardGiftModel.DataBean data);
		void onError(RuntimeException e);
		void onFailure(Throwable t);
	}

	/**
	 * api is assigned here before any request method can run, and every method relies on it being
	 * non-null; the context must be one that RetrofitClient.getJsonRetrofit can use.
	 */
	public LiveApiClient(Context context) {
		this.context = context;
		api = RetrofitClient.getJsonRetrofit(context)
				.create(LiveRequest.class);
	}

	public void fetchGiftList(final GiftListCallback callback) {
		// The request body is always a GiftListRequest built from the fixed string "0", so callers
		// cannot pick another value.
		api.getGiftList(new GiftListRequest("0"))
				.enqueue(new Callback<GiftListModel>() {
					@Override
					public void onResponse(Call<GiftListModel> call, Response<GiftListModel> response) {
						try {
							// The first argument is passed as null. If checkResponse throws a
							// RuntimeException, onSuccess is skipped and the catch below forwards
							// the exception to onError.
							RetrofitClient.checkResponse(null, response);
							// response.body() is used without a null check, so an empty body that
							// checkResponse lets through reaches onError as a NullPointerException
							// rather than onSuccess(null). A RuntimeException thrown inside the
							// caller's own onSuccess is caught here too, so onError can run after
							// onSuccess has partly run.
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							// The stack trace is printed before forwarding, so the error is logged
							// even if the callback ignores it.
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<GiftListModel> call, Throwable t) {
						// Retrofit calls this instead of onResponse for network errors or for
						// exceptions while creating the request or processing the response; the
						// Throwable is forwarded unchanged.
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Same flow as fetchGiftList, but the caller supplies the LiveListRequest body and onSuccess
	 * receives the list from LiveListModel.getData().
	 */
	public void fetchLiveList(LiveListRequest request, final LiveListCallback callback) {
		api.getLiveList(request)
				.enqueue(new Callback<LiveListModel>() {
					@Override
					public void onResponse(Call<LiveListModel> call, Response<LiveListModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<LiveListModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Posts the caller's LiveDetailRequest and delivers the single LiveInfoBean held in the body's
	 * data.
	 */
	public void fetchLiveDetails(LiveDetailRequest request, final LiveDetailCallback callback) {
		api.getLiveDetails(request)
				.enqueue(new Callback<LiveDetailModel>() {
					@Override
					public void onResponse(Call<LiveDetailModel> call, Response<LiveDetailModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<LiveDetailModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Takes no request argument because getPusherDetails posts without a body.
	 */
	public void fetchPusherDetails(final PusherDetailCallback callback) {
		api.getPusherDetails()
				.enqueue(new Callback<PusherDetailModel>() {
					@Override
					public void onResponse(Call<PusherDetailModel> call, Response<PusherDetailModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<PusherDetailModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Also posts without a body; the ApplyToBecomePusherModel data is passed through as is.
	 */
	public void applyToBecomePusher(final ApplyPusherCallback callback) {
		api.applyToBecomePusher()
				.enqueue(new Callback<ApplyToBecomePusherModel>() {
					@Override
					public void onResponse(Call<ApplyToBecomePusherModel> call, Response<ApplyToBecomePusherModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<ApplyToBecomePusherModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Posts the caller's LiveNoticeRequest and delivers the LiveNoticeModel data.
	 */
	public void sendLiveNotice(LiveNoticeRequest request, final LiveNoticeCallback callback) {
		api.sendLiveNotice(request)
				.enqueue(new Callback<LiveNoticeModel>() {
					@Override
					public void onResponse(Call<LiveNoticeModel> call, Response<LiveNoticeModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<LiveNoticeModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * onSuccess receives a LiveInfoBean from LiveStartModel, the same type that fetchLiveDetails
	 * delivers.
	 */
	public void startLivePush(LiveStartRequest request, final LiveStartCallback callback) {
		api.startLivePush(request)
				.enqueue(new Callback<LiveStartModel>() {
					@Override
					public void onResponse(Call<LiveStartModel> call, Response<LiveStartModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<LiveStartModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Posts the caller's CloseLiveRequest and delivers the CloseLiveModel data.
	 */
	public void closeLive(CloseLiveRequest request, final CloseLiveCallback callback) {
		api.closeLive(request)
				.enqueue(new Callback<CloseLiveModel>() {
					@Override
					public void onResponse(Call<CloseLiveModel> call, Response<CloseLiveModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<CloseLiveModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Posts the caller's LiveFinishRequest and delivers the LiveFinishedModel data.
	 */
	public void fetchLiveFinishedInfo(LiveFinishRequest request, final LiveFinishedCallback callback) {
		api.getLiveFinishedInfo(request)
				.enqueue(new Callback<LiveFinishedModel>() {
					@Override
					public void onResponse(Call<LiveFinishedModel> call, Response<LiveFinishedModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<LiveFinishedModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * The response type is NormalResponseModel from the me package, not a live-specific model.
	 */
	public void closeNotice(LiveNoticCloseRequest request, final CloseNoticeCallback callback) {
		api.closeNotice(request)
				.enqueue(new Callback<NormalResponseModel>() {
					@Override
					public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<NormalResponseModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Takes no request argument because getNoticeDetails posts without a body.
	 */
	public void fetchNoticeDetails(final NoticeDetailCallback callback) {
		api.getNoticeDetails()
				.enqueue(new Callback<NoticeDetailModel>() {
					@Override
					public void onResponse(Call<NoticeDetailModel> call, Response<NoticeDetailModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<NoticeDetailModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Unlike the other methods, this never unwraps the body. Success means only that checkResponse
	 * returned without throwing, so a null body does not by itself send the call to onError here.
	 */
	public void liveBanned(LiveBannedRequest request, final LiveBannedCallback callback) {
		api.liveBanned(request)
				.enqueue(new Callback<LiveBannedModel>() {
					@Override
					public void onResponse(Call<LiveBannedModel> call, Response<LiveBannedModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess();
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<LiveBannedModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * Takes no request argument; the whole list from RewardGiftListModel.getData() is delivered.
	 */
	public void fetchRewardGiftList(final RewardGiftListCallback callback) {
		api.rewardGiftList()
				.enqueue(new Callback<RewardGiftListModel>() {
					@Override
					public void onResponse(Call<RewardGiftListModel> call, Response<RewardGiftListModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<RewardGiftListModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

	/**
	 * The callback comes first and the request second, the reverse of the other methods that take
	 * a request, so callers must pass them in this order.
	 */
	public void fetchRewardGift(final RewardGiftCallback callback, GetRewardGiftRequest request) {
		api.getRewardGift(request)
				.enqueue(new Callback<RewardGiftModel>() {
					@Override
					public void onResponse(Call<RewardGiftModel> call, Response<RewardGiftModel> response) {
						try {
							RetrofitClient.checkResponse(null, response);
							callback.onSuccess(response.body().getData());
						} catch (RuntimeException e) {
							e.printStackTrace();
							callback.onError(e);
						}
					}

					@Override
					public void onFailure(Call<RewardGiftModel> call, Throwable t) {
						callback.onFailure(t);
					}
				});
	}

}
