/*
 * Collects an expert application (nickname, title, specialty, price, one or more categories and an
 * optional new avatar) and posts it as one edit-expert-info request. The avatar flows through
 * onActivityResult: a taken or picked photo goes to a square UCrop, and the cropped file is
 * previewed. It is then downscaled and re-encoded if it is over 100 KB, and uploaded; only a
 * successful upload sets avatarUrl. Categories come back from ChooseClassifyActivity as
 * comma-joined names and ids. accept reads the fields and state at tap time, so it sends whatever
 * avatarUrl and classifyId hold at that moment.
 */
package com.belderen.privateboard.tutorExpert.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityApplyToBecomeExpertBinding;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.tutorExpert.request.EditExpertInfoRequest;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.tutorExpert.ui.dialog.ExpertUseDialog;
import com.belderen.privateboard.utils.PhotoPicker;
import com.belderen.privateboard.utils.PermissionDialogHelper;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.QiniuUploader;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.UCropConfigurer;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PictureDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 申请成为专家
public class ApplyToBecomeExpertActivity extends BaseActivity {

    private ActivityApplyToBecomeExpertBinding binding;
    /**
     * Stays null until an upload succeeds; accept then sends null for the avatar.
     */
    private String avatarUrl; // 上传后的头像地址
    /**
     * Both hold comma-joined lists from the category picker; accept uses an empty classifyId to
     * mean no category was chosen.
     */
    private String classifyName;
    private String classifyId;
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult; each must differ
     * from the others, from the crop code 69 and from the category code 1005.
     */
    private final int requestTakePhoto = 0x7D2;
    private final int requestPickImage = 0x7D3;
    private final int requestCameraPermission = 0x7D4;
    private final int requestPermissionResult = 0x7D5;
    // 相机权限
    private String permissions[] = {Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_to_become_expert);
        setupTopBar(binding.topBar);
        // When checkLogin returns false nothing below runs, so no listeners are wired and nothing
        // is prefilled.
        if(checkLogin(true)){
            initViews();
            loadExpertInfo();
        }
    }

    private void loadExpertInfo() {
        // The saved avatar is only displayed; avatarUrl stays null, so submitting without choosing
        // a new image sends no avatar URL.
        String avatar = PreferenceUtils.getAvatar(context);
        String nickname = PreferenceUtils.getNickname(context);
        binding.ivAvatar.setImageURI(avatar);
        binding.etNickname.setText(nickname);
    }

    private void initViews() {
        binding.topBar.tvTitle.setText("认证专家");
        binding.topBar.ivBack.setOnClickListener(view -> finish());
        binding.etTitle.requestFocus();
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns and does not truncate: the toast appears on every edit while the
                // title holds 10 or more characters.
                if(editable.length()>=10){
                    Toast.makeText(ApplyToBecomeExpertActivity.this, "已达到文字最大限制", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.etGoodAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same warning, at 100 characters for the specialty field and at 300 for the
                // introduction below.
                if(editable.length()>=100){
                    Toast.makeText(ApplyToBecomeExpertActivity.this, "已达到文字最大限制", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.etIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>=300){
                    Toast.makeText(ApplyToBecomeExpertActivity.this, "已达到文字最大限制", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.tvExpertHelp.setOnClickListener(view -> {
            ExpertUseDialog.getInstance(context).show();
        });
    }

    // 修改头像
    public void changeAvatar(View view) {
        PictureDialog.getInstance(this).show();
    }

    // 发送申请
    public void accept(View view) {
        // Checks run in a fixed order and the first missing value stops submission with its own
        // hint; the category is checked through classifyId because it has no text field.
        String nickname = binding.etNickname.getText().toString().trim();
        if(TextUtils.isEmpty(nickname)){
            messageHelper.showHint("请填写昵称");
            return;
        }
        String tou = binding.etTitle.getText().toString().trim();
        if(TextUtils.isEmpty(tou)){
            messageHelper.showHint("请填写头衔");
            return;
        }
        String question = binding.etGoodAt.getText().toString().trim();
        if(TextUtils.isEmpty(question)){
            messageHelper.showHint("请填写擅长的问题");
            return;
        }
        String price = binding.etPrice.getText().toString().trim();
        if(TextUtils.isEmpty(price)){
            messageHelper.showHint("请填写价格");
            return;
        }
        if(TextUtils.isEmpty(classifyId)){
            messageHelper.showHint("请选择分类");
            return;
        }
        String desc = binding.etIntroduction.getText().toString().trim();
        if(TextUtils.isEmpty(desc)){
            messageHelper.showHint("请简单明了地介绍一下自己");
            return;
        }
        // 价格必须是数字
        try {
            // The parse is only a check: the trimmed string, not the parsed number, goes into the
            // request, so "12.50" is sent as typed.
            Double.valueOf(price);
        } catch (NumberFormatException e) {
            messageHelper.showHint("价格必须是数字");
            return;
        }
        EditExpertInfoRequest request;
        if(avatarUrl == null){
            request = new EditExpertInfoRequest(null, nickname, tou, question, desc, classifyId, price);
        }else{
            request = new EditExpertInfoRequest(avatarUrl, nickname, tou, question, desc, classifyId, price);
        }
        RetrofitClient.getJsonRetrofit(context)
                .create(TutorExpertRequest.class)
                .editExpertInfo(request)
                .enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    // Any RuntimeException here, such as one thrown by checkResponse, shows its
                    // message and keeps the screen open so the user can resubmit.
                    RetrofitClient.checkResponse(ApplyToBecomeExpertActivity.this, response);
                    messageHelper.showSuccess("已申请,等待后台审核");
                    finish();
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                    messageHelper.showError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                t.printStackTrace();
                // Only transport failures with no response arrive here, separately from server
                // errors handled above.
                showNetworkError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results, such as a cancelled camera or crop, are skipped entirely, including the
        // call to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 69 is UCrop.REQUEST_CROP, the request code that UCrop's start(Activity) in
                // startCrop reports back with.
                case 69:
                    // 裁剪结果
                    handleCropResult(data);
                    break;
                case requestTakePhoto:
                    // The captured photo's path is read from the "imageFilePath" preference
                    // instead of data, so that value must be written before the camera is
                    // launched.
                    String filePath = (String) PreferenceUtils.getPreference(this, "imageFilePath", "");
                    Uri imageUri = Uri.fromFile(new File(filePath));
                    // 拍照
                    onImageSelected(imageUri);
                    break;
                case requestPickImage:
                    Uri pickImageUri = data.getData();
                    onImageSelected(pickImageUri);
                    break;
                // On return from the screen opened with requestCameraPermission, the permission is
                // checked again: the camera starts if it is granted, otherwise the explanation
                // dialog is shown.
                case requestCameraPermission:
                    if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialogHelper.getInstance(this).showDialog(getString(R.string.camera_permission_not_apply));
                        break;
                    }
                    PhotoPicker.getInstance().takePhoto(this);
                    break;
                case 1005://选择分类
                    // Joins the picks in order; e.g. beans (A, "3") and (B, "7") give classifyName
                    // "A,B" and classifyId "3,7". A missing or empty list clears both, so accept
                    // reports no category.
                    List<RecommendSecondClassifyListBean> classifyBeen = data.getParcelableArrayListExtra("classifyList");
                    if (classifyBeen != null && !classifyBeen.isEmpty()) {
                        classifyName = classifyBeen.get(0).getSecondClassifyName();
                        classifyId = classifyBeen.get(0).getSecondClassifyId();
                        int size = classifyBeen.size();
                        for (int i = 1; i < size; i++) {
                            classifyName += "," + classifyBeen.get(i).getSecondClassifyName();
                            classifyId += "," + classifyBeen.get(i).getSecondClassifyId();
                        }
                    } else {
                        classifyName = null;
                        classifyId = null;
                    }
                    binding.tvClassify.setText(classifyName);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onImageSelected(Uri uri) {
        // 开始截图
        startCrop(uri);
    }

    private void startCrop(Uri uri) {
        // The timestamp gives each crop its own file in the app cache.
        String name = "avatar" + System.currentTimeMillis() + ".jpg";
        File destinationFile = new File(getCacheDir(), name);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(destinationFile));
        UCropConfigurer configurer = new UCropConfigurer();
        // A fixed 1:1 ratio makes the avatar square; the result comes back to onActivityResult
        // under code 69.
        configurer.applyCropOptions(uCrop, new AspectRatio("头像裁剪", 1f, 1f)).start(this);
    }

    private void handleCropResult(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri == null) {
            Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The preview is taken from the cropped Uri first; compression then rewrites the same file
        // in place before upload. The threshold is 1024 * 100 = 102400 bytes.
        String filePath = resultUri.getPath();
        File newFile = new File(filePath);
        // 显示预览图
        showAvatarPreview(resultUri);
        // 压缩
        if (newFile.length() > 1024 * 100) { // > 100k
            compressImage(filePath);
        }
        uploadAvatar(filePath);
    }

    // 上传头像
    private void uploadAvatar(String filePath) {
        // The loading dialog can't be dismissed by the user, so each of the four callbacks below
        // has to dismiss it.
        LoadingDialog2.getInstance(context).setDismissible(false).show();
        QiniuUploader.getInstance().uploadFile(this, filePath, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                LoadingDialog2.getInstance(context).dismiss();
                // Only success stores the URL; on any failure avatarUrl keeps its earlier value
                // while the preview already shows the new crop.
                avatarUrl = url;
            }

            @Override
            public void onFailure() {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showFailure(context, getString(R.string.upload_portrait_failed));
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showError(context, e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    // 显示预览图
    private void showAvatarPreview(Uri resultUri) {
        binding.ivAvatar.setImageURI(resultUri);
    }

    /**
     * 对图片进行压缩
     *
     * @param filePath 原始图片
     */
    private void compressImage(String filePath) {
        // Decodes the whole file at full size before scaling.
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scales with one factor to fit within 750x536, keeping the source ratio, so a square
        // crop stays square.
        float scaleWidth = Math.min(750 / width, 536 / height);
        // One factor for both axes: a 1080x1080 crop gives min(0.694, 0.496) = 0.496, about
        // 536x536. A 400x400 crop gives min(1.875, 1.34) = 1.34, which enlarges it to 536x536.
        float scaleHeight = scaleWidth;
        matrix.postScale(scaleWidth, scaleHeight);// 产生缩放后的Bitmap对象
        // Scales the full source rectangle through the matrix; the final true enables filtering
        // for smoother scaling.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        try {
            // Overwrites the original path at JPEG quality 50, so uploadAvatar reads the
            // compressed file. An IOException is only logged and the upload still goes ahead with
            // whatever the file holds.
            FileOutputStream out = new FileOutputStream(filePath);
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void jumpChooseClassify(View view) {
        // Passes the current comma-joined names so the picker can show earlier choices; the result
        // returns under code 1005.
        Intent intent = new Intent(context, ChooseClassifyActivity.class);
        intent.putExtra("ClassifyName", classifyName);
        startActivityForResult(intent, 1005);
    }

    /**
     * 请求权限结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 请求权限结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requestPermissionResult is handled here; index 0 is the single camera permission in
        // the request.
        if (requestCode == requestPermissionResult) {//摄像头权限
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.getInstance(this).showDialog(getString(R.string.camera_permission_not_apply));
            } else {
                PhotoPicker.getInstance().takePhoto(this);
            }
        }
    }
}
