/*
 * Shows a show's business-plan slides as a swipeable pager, with a download step when they are not
 * on disk yet. If the unzipped image folder for the current BP update time exists, loadImages
 * pages through those images. Otherwise it shows a cover image with a download button. A download
 * fetches the zip while a progress listener drives the progress bar, writes the zip to bp.zip in
 * the show's folder, unzips it into the update-time subfolder, and then calls showImages. The
 * full-screen button passes the image paths and the current page to RoadshowPptActivity, and
 * onActivityResult moves the pager to the page that activity returns.
 */
package com.belderen.privateboard.roadshow.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.base.BaseFragment;
import com.belderen.privateboard.databinding.FragmentRoadshowPptBinding;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.roadshow.model.RoadshowDetailModel;
import com.belderen.privateboard.roadshow.ui.activity.RoadshowPptActivity;
import com.belderen.privateboard.roadshow.ui.adapter.PhotoPagerAdapter;
import com.belderen.privateboard.utils.AspectRatioUtils;
import com.belderen.privateboard.utils.FileUtil;
import com.belderen.privateboard.utils.ImageLoader2;
import com.belderen.privateboard.utils.ProgressResponseBody;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.UnzipTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class RoadshowPptFragment extends BaseFragment {
    private FragmentRoadshowPptBinding binding;
    /**
     * Copied from the detail data in the constructor. bpZipUrl is the download source, and
     * updateTime names the image subfolder.
     */
    private String showName, showId, imageUrl, updateTime, bpZipUrl;
    /**
     * bpDirectory is savePath + showId + separator, and imageDirectory adds updateTime + separator
     * under it. For example, show 42 with update time T gives .../42/ and .../42/T/. A new update
     * time therefore points to a folder that does not exist yet, which starts a fresh download
     * instead of reusing older slides.
     */
    private final String bpDirectory, imageDirectory;
    /**
     * Null until showImages runs. After that it holds the slide paths in display order, and the
     * page indicator and the full-screen launch read it.
     */
    private List<String> images;

    public RoadshowPptFragment(RoadshowDetailModel.DataBean data) {
        showId = data.getShowId();
        showName = data.getName();
        imageUrl = data.getShowImage();
        bpZipUrl = data.getShowBPZipFile();
        updateTime = data.getBpUpdateTime();
        bpDirectory = com.androidyuan.lib.screenshot.AndroidScreenShootHelper.savePath + data.getShowId() + File.separator;
        imageDirectory = com.androidyuan.lib.screenshot.AndroidScreenShootHelper.savePath + data.getShowId() + File.separator + updateTime + File.separator;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_ppt, container, false);
        bindListeners();
        loadImages();
        return binding.getRoot();
    }

    private void bindListeners() {
        // The cover and the pager are both held to 16:9, so switching from one to the other keeps
        // the same shape on screen.
        AspectRatioUtils.setAspectRatio(binding.coverLayout, 16, 9);
        AspectRatioUtils.setAspectRatio(binding.viewPager, 16, 9);

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadBp();
            }
        });
        binding.fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RoadshowPptActivity.class);
                intent.putExtra("showName", showName);
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) images);
                intent.putExtra("position", binding.viewPager.getCurrentItem());
                // Request code 100 is checked in onActivityResult, which restores the page the
                // user reached in full screen.
                startActivityForResult(intent, 100);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator counts from 1. Selecting position 0 of 12 images gives "- 1 • 12
                // -".
                binding.pageIndicator.setText("- " + (position + 1) + " \u2022 " + images.size() + " -");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadImages() {
        // The cache test only checks that the update-time folder exists. If the folder is empty,
        // showImages shows a toast and the cover stays in place.
        if (new File(imageDirectory).exists()) {
            showImages();
        } else {
            ImageLoader2.load(binding.coverImage, imageUrl, 60);
        }
    }

    private void downloadBp() {
        // The button is hidden for the whole download and shown again only by onDownloadFailed. On
        // success the cover layout that holds it is hidden by showImages.
        binding.downloadButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The progress listener is set on RetrofitClient before the request starts. It removes
        // itself once done is reported, so later responses stop moving this bar.
        RetrofitClient.setProgressListener(new ProgressResponseBody.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // The bar's maximum and progress are raw byte counts taken from the response body.
                binding.progressBar.setMax((int) contentLength);
                binding.progressBar.setProgress((int) bytesRead);
                if (done) {
                    RetrofitClient.setProgressListener(null);
                }
            }
        });
        CommonRequest request = RetrofitClient.getJsonRetrofit(context).create(CommonRequest.class);
        request.downloadFileWithUrl(bpZipUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The zip is written inside bpDirectory, one level above imageDirectory.
                    // Deleting bpDirectory in onDownloadFailed therefore removes the zip and any
                    // unzipped images together.
                    File zipFile = new File(bpDirectory + "bp.zip");
                    ResponseBody body = response.body();
                    if (body == null) {
                        onDownloadFailed();
                        return;
                    }
                    // body.bytes() reads the whole zip into memory before it is written to the
                    // file.
                    boolean writeSuccess = FileUtil.writeBytesToFile(body.bytes(), zipFile, true);
                    if (writeSuccess) {
                        UnzipTask task = new UnzipTask(zipFile.getPath(), imageDirectory, context, true);
                        task.execute(new Void[0]);
                        // When unzipping completes, showImages reads the new folder and switches
                        // the view from the cover to the pager.
                        task.setOnUnzipFinishListener(new UnzipTask.OnUnzipFinishListener() {
                            @Override
                            public void onUnzipFinished() {
                                showImages();
                            }
                        });
                    } else {
                        onDownloadFailed();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                    onDownloadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                handleRequestFailure();
                // A transport failure runs the shared failure handler and also restores the
                // download button by way of onDownloadFailed.
                onDownloadFailed();
            }
        });
    }

    /**
     * Shows a retry toast, swaps the progress bar back for the download button, and deletes the
     * show's whole folder. After that, loadImages cannot mistake a half-written folder for cached
     * slides.
     */
    private void onDownloadFailed() {
        helper.showToast(context, "下载失败，请稍后重试");
        binding.progressBar.setVisibility(View.GONE);
        binding.downloadButton.setVisibility(View.VISIBLE);
        File newDir = new File(bpDirectory);
        if (newDir.exists()) {
            FileUtil.deleteRecursively(newDir);
        }
    }

    private void showImages() {
        // Only the number of files found is used below. The paths themselves are rebuilt from a
        // naming pattern.
        images = FileUtil.listImageFiles(imageDirectory);
        if (images != null && !images.isEmpty()) {
            binding.coverLayout.setVisibility(View.GONE);
            binding.pptLayout.setVisibility(View.VISIBLE);
            //按序号重新生成图片路径，保证显示顺序
            int count = images.size();
            images.clear();
            for (int i = 1; i <= count; i++) {
                // For example, show 42 with three files gives 42BP_1.jpeg, 42BP_2.jpeg and
                // 42BP_3.jpeg inside imageDirectory.
                String imagePath = imageDirectory + showId + "BP_" + i + ".jpeg";
                images.add(imagePath);
            }
            PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(images);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.pageIndicator.setText("- 1" + " \u2022 " + images.size() + " -");
            // Each reload of the images starts again at the first slide.
            binding.viewPager.setCurrentItem(0);
        } else {
            Toast.makeText(context, "没有获取到图片", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 100 moves the pager. If the position extra is missing,
        // the pager goes to slide 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                binding.viewPager.setCurrentItem(position);
            }
        }
    }
}
