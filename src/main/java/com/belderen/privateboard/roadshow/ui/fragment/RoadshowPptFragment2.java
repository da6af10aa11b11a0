/*
 * Shows a roadshow's slide deck as a 16:9 pager of local images and downloads and unpacks the deck
 * on demand. The constructor derives two folders from the show id and the deck update time.
 * initData checks the inner folder and either pages its images or shows the cover. The download
 * button fetches the zip through Retrofit while a progress listener drives the bar, writes it
 * under the show folder, unzips it into the image folder and then calls loadPptImages; on a
 * failure the show folder is deleted and the button comes back. The full-screen button passes the
 * paths and the current page to another activity, and the page it returns is applied in
 * onActivityResult.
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

import com.androidyuan.lib.screenshot.AndroidScreenShootHelper;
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

/**
 * Lint's fragment check is suppressed because the show data arrives through this constructor
 * rather than through arguments.
 */
@SuppressLint("ValidFragment")
public class RoadshowPptFragment2 extends BaseFragment {

    private FragmentRoadshowPptBinding binding;

    private String showId;
    private String showName;
    private String showImage;
    /**
     * URL handed to downloadFileWithUrl when the user asks for the deck.
     */
    private String pptZipFile;
    private String pptUpdateTime;
    /**
     * Null until loadPptImages fills it; the full-screen button and the page listener read it.
     */
    private List<String> imagePaths;

    /**
     * pptDir is savePath + showId + separator, and imageDir adds pptUpdateTime below it. For show
     * "12" with update "t1" that gives savePath + "12/t1/", so a new update time points to a
     * folder that does not exist yet.
     */
    private final String pptDir;
    private final String imageDir;

    public RoadshowPptFragment2(RoadshowDetailModel.DataBean data) {
        this.showId = data.getShowId();
        this.showName = data.getName();
        this.showImage = data.getShowImage();
        this.pptZipFile = data.getShowPPTZipFile();
        this.pptUpdateTime = data.getPptUpdateTime();
        this.pptDir = AndroidScreenShootHelper.savePath + data.getShowId() + File.separator;
        this.imageDir = AndroidScreenShootHelper.savePath + data.getShowId() + File.separator + pptUpdateTime + File.separator;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is not attached here because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roadshow_ppt, container, false);
        // Views and listeners are set up first because initData may call loadPptImages, which
        // needs the pager ready.
        initViews();
        initData();
        return binding.getRoot();
    }

    private void initViews() {
        AspectRatioUtils.setAspectRatio(binding.coverLayout, 16, 9);
        AspectRatioUtils.setAspectRatio(binding.viewPager, 16, 9);

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPpt();
            }
        });

        binding.fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RoadshowPptActivity.class);
                intent.putExtra("showName", showName);
                // putStringArrayListExtra takes an ArrayList, so the cast relies on the list kept
                // from FileUtil.listImageFiles being one.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) imagePaths);
                intent.putExtra("position", binding.viewPager.getCurrentItem());
                // Request code 100 is the one onActivityResult checks before it restores the page.
                startActivityForResult(intent, 100);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page number is one-based. Page index 2 of 10 shows "- 3 • 10 -".
                binding.pageIndicator.setText("- " + (position + 1) + " • " + imagePaths.size() + " -");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // If the folder for this update time exists, the deck counts as already unpacked.
        // Otherwise only the cover image is shown until the user downloads.
        if (new File(imageDir).exists()) {
            loadPptImages();
        } else {
            ImageLoader2.load(binding.coverImage, showImage, 60);
        }
    }

    /**
     * 下载路演PPT
     */
    private void downloadPpt() {
        // The button is swapped for the progress bar so the download cannot be started twice while
        // it runs.
        binding.downloadButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The listener is registered on RetrofitClient itself, not on this request. It is cleared
        // once done is reported, so later requests stop driving this bar.
        RetrofitClient.setProgressListener(new ProgressResponseBody.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                binding.progressBar.setMax((int) contentLength);
                binding.progressBar.setProgress((int) bytesRead);
                if (done) {
                    RetrofitClient.setProgressListener(null);
                }
            }
        });

        CommonRequest request = RetrofitClient.getJsonRetrofit(context).create(CommonRequest.class);
        request.downloadFileWithUrl(pptZipFile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    File file = new File(pptDir + "ppt.zip");
                    // A non-success status or a missing body counts as a failed download, just
                    // like a network error.
                    if (!response.isSuccessful() || response.body() == null) {
                        onDownloadFailed();
                        return;
                    }
                    // bytes() reads the whole body into memory before it is written to
                    // pptDir/ppt.zip. Both bytes() and the write can throw the IOException handled
                    // below.
                    boolean writeStatus = FileUtil.writeBytesToFile(response.body().bytes(), file, true);
                    if (writeStatus) {
                        // 解压ppt压缩文件
                        UnzipTask unzipTask = new UnzipTask(file.getPath(), imageDir, context, true);
                        unzipTask.execute();
                        unzipTask.setOnUnzipFinishListener(new UnzipTask.OnUnzipFinishListener() {
                            @Override
                            public void onUnzipFinished() {
                                loadPptImages();
                            }
                        });
                    } else {
                        onDownloadFailed();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    onDownloadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The base class's shared request-failure handling runs first, then this screen's
                // own cleanup.
                handleRequestFailure();
                onDownloadFailed();
            }
        });
    }

    /**
     * 下载失败
     */
    private void onDownloadFailed() {
        helper.showToast(context, "下载失败，请稍后重试");
        binding.progressBar.setVisibility(View.GONE);
        binding.downloadButton.setVisibility(View.VISIBLE);
        // The whole show folder is removed, including any partial zip or image folder. That way
        // initData never finds a half-written imageDir and shows it as finished.
        File folder = new File(pptDir);
        if (folder.exists()) {
            FileUtil.deleteRecursively(folder);
        }
    }

    /**
     * 加载PPT图片
     */
    private void loadPptImages() {
        imagePaths = FileUtil.listImageFiles(imageDir);
        // With no images the cover layout stays visible and the paths are left as returned.
        if (imagePaths == null || imagePaths.isEmpty()) {
            Toast.makeText(context, "没有获取到图片", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.coverLayout.setVisibility(View.GONE);
        binding.pptLayout.setVisibility(View.VISIBLE);

        // The list is rebuilt from the file count alone using the name pattern showId + "PPT_" + i
        // + ".jpeg". Three files for show "12" become 12PPT_1.jpeg, 12PPT_2.jpeg and 12PPT_3.jpeg,
        // in that order.
        int imageSize = imagePaths.size();
        imagePaths.clear();
        for (int i = 1; i <= imageSize; i++) {
            String path = imageDir + showId + "PPT_" + i + ".jpeg";
            imagePaths.add(path);
        }

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(imagePaths);
        binding.viewPager.setAdapter(adapter);
        // The indicator is set by hand because the page listener does not run for the first page.
        binding.pageIndicator.setText("- 1 • " + imagePaths.size() + " -");
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the full-screen request's result is used. A missing "position" extra falls back to
        // the first page.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            int position = data.getIntExtra("position", 0);
            binding.viewPager.setCurrentItem(position);
        }
    }
}
