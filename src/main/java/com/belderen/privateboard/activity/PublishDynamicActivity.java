/*
 * Publishes a post made of text and the photos picked in the sortable grid. Publishing checks the
 * text, shows the loading dialog and then uploads the photos one at a time: each successful upload
 * starts the next, so the URLs keep the order of the grid. When all are uploaded, the URLs go into
 * the request as separate arguments and the request is sent. The dialog is closed on every
 * outcome, and the screen closes only when the server accepts the post.
 */
package com.belderen.privateboard.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityDynamicPublishBinding;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.request.PublishDynamicRequest;
import com.belderen.privateboard.utils.QiniuUploader;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发布动态：文字（必填）和最多 6 张图片；图片先逐张上传到七牛，再按选择的顺序作为 pic0..pic5 提交
 */
public class PublishDynamicActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    // 动态最多 6 张图片（PublishDynamicRequest 只有 pic0..pic5）
    private static final int MAX_PHOTO_COUNT = 6;
    // request code
    private static final int REQUEST_CHOOSE_PHOTO = 5001;
    /**
     * Separates the picker's result from the preview's result in onActivityResult.
     */
    private static final int REQUEST_PHOTO_PREVIEW = 5002;

    private ActivityDynamicPublishBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_publish);
        setupTopBar(binding.layoutCommonTopBar);

        binding.layoutCommonTopBar.tvTitle.setText("发布动态");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand text of the shared top bar is shown here and used as the publish button.
        binding.layoutCommonTopBar.tvRight.setVisibility(View.VISIBLE);
        binding.layoutCommonTopBar.tvRight.setText("发布");
        binding.layoutCommonTopBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });

        // Caps the grid at six photos; the picker below is also limited to the room that is left.
        binding.addPhotosLayout.setMaxItemCount(MAX_PHOTO_COUNT);
        binding.addPhotosLayout.setDelegate(this);
    }

    /**
     * The picker may add only the remaining slots. For example, with 4 of 6 photos chosen it
     * allows 2 more.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // 只从图库选图（不传拍照目录）
        Intent intent = BGAPhotoPickerActivity.newIntent(this, null,
                sortableNinePhotoLayout.getMaxItemCount() - sortableNinePhotoLayout.getItemCount(), null, false);
        startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        binding.addPhotosLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Passes the grid's list as both the preview list and the selected list, and opens the
        // preview at the photo that was tapped.
        Intent intent = BGAPhotoPickerPreviewActivity.newIntent(this, sortableNinePhotoLayout.getMaxItemCount(), models, models, position, false);
        startActivityForResult(intent, REQUEST_PHOTO_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview, or one that returned no data, leaves the grid as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CHOOSE_PHOTO) {
            // Appends to the photos already in the grid.
            binding.addPhotosLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_PHOTO_PREVIEW) {
            // 预览页里取消勾选的图片被去掉
            binding.addPhotosLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    private void publish() {
        // Trimmed, so text made only of whitespace is treated as empty.
        String content = binding.editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            messageHelper.showWarning("请输入动态内容");
            return;
        }
        hideKeyboard();
        LoadingDialog2.getInstance(context).show();
        // Starts with an empty URL list. Each tap of publish begins again from the first photo, so
        // URLs from a failed earlier attempt are never reused.
        uploadPhotos(new PublishDynamicRequest(content), binding.addPhotosLayout.getData(), new ArrayList<String>());
    }

    /**
     * 按顺序逐张上传，全部上传后提交；任何一张失败都停止发布
     */
    private void uploadPhotos(final PublishDynamicRequest request, final List<String> paths, final List<String> urls) {
        // Base case: when every path has a URL, the request is sent. With no photos at all this is
        // true at once and the text is sent without pictures.
        if (urls.size() == paths.size()) {
            setPictures(request, urls);
            submit(request);
            return;
        }
        // The number of URLs so far is the index of the next path. For example, after two
        // successes the third photo (index 2) is uploaded.
        QiniuUploader.getInstance().uploadFile(this, paths.get(urls.size()), new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                urls.add(url);
                uploadPhotos(request, paths, urls);
            }

            @Override
            public void onError(Throwable t) {
                // Each failure branch closes the dialog and stops the chain; later photos are not
                // uploaded and nothing is sent.
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }

            @Override
            public void onFailure() {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showError("图片上传失败");
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showError(e.getMessage());
            }
        });
    }

    private void setPictures(PublishDynamicRequest request, List<String> urls) {
        // Picks the setPic overload that matches the count. With 0 URLs no case matches and the
        // request keeps no pictures.
        switch (urls.size()) {
            case 1: request.setPic(urls.get(0)); break;
            case 2: request.setPic(urls.get(0), urls.get(1)); break;
            case 3: request.setPic(urls.get(0), urls.get(1), urls.get(2)); break;
            case 4: request.setPic(urls.get(0), urls.get(1), urls.get(2), urls.get(3)); break;
            case 5: request.setPic(urls.get(0), urls.get(1), urls.get(2), urls.get(3), urls.get(4)); break;
            case 6: request.setPic(urls.get(0), urls.get(1), urls.get(2), urls.get(3), urls.get(4), urls.get(5)); break;
        }
    }

    private void submit(PublishDynamicRequest request) {
        RetrofitClient.getJsonRetrofit(context).create(CommonRequest.class).publishDynamic(request)
                .enqueue(new Callback<ResponseBaseModel>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                        // Closed before the response is checked, so it goes away on both success
                        // and error.
                        LoadingDialog2.getInstance(context).dismiss();
                        try {
                            // A RuntimeException thrown here skips the success path; its message
                            // is shown with type 0.
                            RetrofitClient.checkResponse(PublishDynamicActivity.this, response);
                            messageHelper.showMessage(context, 1, "发布成功!");
                            // Closes only after success; on an error the user stays on the screen
                            // and can publish again.
                            finish();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showMessage(context, 0, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                        t.printStackTrace();
                        LoadingDialog2.getInstance(context).dismiss();
                        showNetworkError();
                    }
                });
    }
}
