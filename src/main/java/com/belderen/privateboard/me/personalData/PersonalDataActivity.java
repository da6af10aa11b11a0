/*
 * Shows the signed-in user's profile and saves edits to it one field at a time. The starting
 * values come from the user info cached in preferences. Each field is edited in another screen or
 * popup, and the result arrives in onActivityResult or a popup callback. That code builds a
 * UserEditRequestModel with only that field set and passes it to updateUserInfo. The avatar goes
 * through a longer chain: a camera or gallery result, then handlePickedImage, startCrop, the UCrop
 * result, handleCropResult and uploadAvatar, and finally an edit with the uploaded URL. Two short
 * lists, "can offer" and "want get", are loaded from the server into canOfferList and wantGetList
 * and shown in five fixed slots each. Every add or delete reloads its whole list from the server.
 */
package com.belderen.privateboard.me.personalData;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityPersonalDataBinding;
import com.belderen.privateboard.me.activity.SelectCountryActivity;
import com.belderen.privateboard.me.activity.WorkHistoryActivity;
import com.belderen.privateboard.me.model.AddCanProviderRequest;
import com.belderen.privateboard.me.model.AddWantGetRequest;
import com.belderen.privateboard.me.model.CanOfferShowModel;
import com.belderen.privateboard.me.model.DeleteCanProviderRequest;
import com.belderen.privateboard.me.model.DeleteWantGetRequest;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.model.NormalResponseModel;
import com.belderen.privateboard.me.model.WantGetShowModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.model.UserEditRequestModel;
import com.belderen.privateboard.model.UserInfo;
import com.belderen.privateboard.request.UserInfoRequest;
import com.belderen.privateboard.utils.BitmapUtil;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.PermissionDialogHelper;
import com.belderen.privateboard.utils.PhotoPicker;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.QiniuUploader;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.UCropConfigurer;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PictureDialog;
import com.belderen.privateboard.widget.PopupHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：个人资料页面
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    //其他Activity返回
    private final int REQUEST_NICKNAME = 4001;
    /**
     * Each request code is passed to startActivityForResult and matched again in onActivityResult.
     * Codes sent through startEditActivity also travel as the "requestCode" extra, so the edit
     * screen gets the same number.
     */
    private final int REQUEST_PHONE = 4002;
    private final int REQUEST_AFTER_PHONE = 4003;
    private final int REQUEST_AREA = 4004;
    private final int REQUEST_AFTER_AREA = 4005;
    private final int REQUEST_COMPANY = 4006;
    private final int REQUEST_POSITION = 4007;
    private final int REQUEST_CAN_OFFER = 4008;

    //关联相机
    private final int REQUEST_CAPTURE_IMAGE = 2002;
    private final int REQUEST_PICK_IMAGE = 2003;
    /**
     * Code for the return from the permission settings screen. It is the only code that
     * onActivityResult handles whatever the result code is, and on it the camera permission is
     * checked again instead of reading data.
     */
    private final int REQUEST_CAMERA_RESULT = 2004;

    /**
     * Read only in onRequestPermissionsResult, where the first grant result decides between taking
     * a photo and the settings dialog.
     */
    private final int REQUEST_CAMERA_PERMISSION = 2005;

    /**
     * Sex codes as stored in UserInfo.DataBean.sex and sent in UserEditRequestModel.sex. Female is
     * 0, male 1 and secret 2. initData maps only these three to labels. Any other value leaves
     * tvSex with whatever the layout gave it.
     */
    private final int SEX_MALE = 1;
    private final int SEX_FEMALE = 0;
    private final int SEX_SECRET = 2;

    /**
     * Only permissions[0] is read, in the permission check after returning from settings.
     */
    private String[] permissions = { Manifest.permission.CAMERA };

    /**
     * Created in initViews. Every other method writes through it, so initViews must run before
     * anything else touches the views.
     */
    private ActivityPersonalDataBinding binding;

    /**
     * Built in initData and shared by the load, add and delete calls of both lists.
     */
    private MeRequest meRequest;

    /**
     * Holds the last list the server returned, in server order. Index i is shown in slot
     * tvCanProvide{i}, so a slot click can turn into the matching id through this list.
     */
    private List<CanOfferShowModel.DataBean> canOfferList = new ArrayList<>();
    private List<WantGetShowModel.DataBean> wantGetList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initData fills views and starts requests that write through binding,
        // which initViews creates.
        initViews();
        initData();
    }

    private void initViews() {

        // setContentView through DataBindingUtil inflates the layout and returns the generated
        // binding used everywhere below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_data);
        setupTopBar(binding.layoutCommonTopBar);
        binding.layoutCommonTopBar.tvTitle.setText(getString(R.string.personal_data));
        // 设置点击监听器
        binding.layoutCommonTopBar.ivBack.setOnClickListener(this);
        // The activity is the single click listener for the rows and all ten list slots. onClick
        // tells them apart by view id.
        binding.ivAvatar.setOnClickListener(this);
        binding.llNickname.setOnClickListener(this);
        binding.llSex.setOnClickListener(this);
        binding.llPhone.setOnClickListener(this);
        binding.llArea.setOnClickListener(this);
        binding.llIntro.setOnClickListener(this);
        binding.llCampany.setOnClickListener(this);
        binding.llPosition.setOnClickListener(this);
        binding.tvWorkHistory.setOnClickListener(this);
        binding.tvAddCanProvide.setOnClickListener(this);
        binding.tvCanProvide0.setOnClickListener(this);
        binding.tvCanProvide1.setOnClickListener(this);
        binding.tvCanProvide2.setOnClickListener(this);
        binding.tvCanProvide3.setOnClickListener(this);
        binding.tvCanProvide4.setOnClickListener(this);
        binding.tvAddWantGet.setOnClickListener(this);
        binding.tvWantGet0.setOnClickListener(this);
        binding.tvWantGet1.setOnClickListener(this);
        binding.tvWantGet2.setOnClickListener(this);
        binding.tvWantGet3.setOnClickListener(this);
        binding.tvWantGet4.setOnClickListener(this);

        binding.etIntro.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The intro field's IME action is matched as IME_ACTION_SEARCH. Returning true
                // consumes the key, so nothing else runs for it.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    hideKeyboard();
                    // 添加保存
                    UserEditRequestModel editRequestModel = new UserEditRequestModel();
                    // Only individualResume is set, so the edit carries the trimmed intro and no
                    // other field.
                    editRequestModel.individualResume = binding.etIntro.getText().toString().trim();
                    updateUserInfo(editRequestModel);
                    // Focus is dropped after saving from the keyboard. The save-button path below
                    // keeps focus.
                    binding.etIntro.clearFocus();
                    return true;
                }
                return false;
            }
        });

        // 个人介绍点击保存按钮
        binding.tvIntroSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Same payload as the keyboard action. The button is hidden again only when
                // updateUserInfo succeeds.
                UserEditRequestModel editRequestModel = new UserEditRequestModel();
                editRequestModel.individualResume = binding.etIntro.getText().toString().trim();
                updateUserInfo(editRequestModel);
            }
        });

        // 个人介绍输入框输入改变监听
        binding.etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入字符串大于等于2个时，才显示保存按钮
                if(s.toString().length() >= 2){
                    binding.tvIntroSave.setVisibility(View.VISIBLE);
                }else {
                    binding.tvIntroSave.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // The Retrofit proxy is created once here and reused by loadCanOffers, loadWantGets and
        // the add and delete calls.
        meRequest = RetrofitClient.getJsonRetrofit(this).create(MeRequest.class);

        // The profile fields below show the cached copy from preferences. No request fetches them
        // here.
        UserInfo.DataBean currentUserInfo = PreferenceUtils.getUserInfo(getApplication());
        binding.ivAvatar.setImageURI(currentUserInfo.avatar);
        binding.tvNickname.setText(currentUserInfo.nickname);

        // The switch uses the SEX_* constants, so it needs the cached code to be 0, 1 or 2 to set
        // a label.
        switch (currentUserInfo.sex) {
            case SEX_MALE:
                binding.tvSex.setText("男");
                break;
            case SEX_FEMALE:
                binding.tvSex.setText("女");
                break;
            case SEX_SECRET:
                binding.tvSex.setText("保密");
                break;
        }
        binding.tvPhone.setText(currentUserInfo.msisdn);
        binding.tvArea.setText(currentUserInfo.city);
        binding.tvCampany.setText(currentUserInfo.company);
        binding.tvPosition.setText(currentUserInfo.post);
        // setText fires the TextWatcher added in initViews, which shows the save button for any
        // resume of two or more characters. The hide below undoes that, so it must stay after this
        // line.
        binding.etIntro.setText(currentUserInfo.individualResume);

        // 保存按钮默认不显示
        binding.tvIntroSave.setVisibility(View.GONE);

        // The two list loads are asynchronous and independent. Each one fills only its own list
        // and its own slots, so their order of completion does not matter.
        loadCanOffers();

        loadWantGets();
    }

    private void showSexDialog() {

        // Each choice first updates the label and then sends only the sex field. The label is not
        // reverted if the request fails, because updateUserInfo only shows a message.
        PopupHelper.getInstance().showSexOptionPopup(this, new PopupHelper.SexOptionListener() {
            @Override
            public void onMaleSelected() {
                binding.tvSex.setText("男");
                UserEditRequestModel sexRequestModel = new UserEditRequestModel();
                sexRequestModel.sex = SEX_MALE;
                updateUserInfo(sexRequestModel);
            }

            @Override
            public void onFemaleSelected() {
                binding.tvSex.setText("女");
                UserEditRequestModel sexRequestModel = new UserEditRequestModel();
                sexRequestModel.sex = SEX_FEMALE;
                updateUserInfo(sexRequestModel);
            }

            @Override
            public void onPrivateSelected() {
                binding.tvSex.setText("保密");
                UserEditRequestModel sexRequestModel = new UserEditRequestModel();
                sexRequestModel.sex = SEX_SECRET;
                updateUserInfo(sexRequestModel);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result from UCrop arrives here under UCrop.REQUEST_CROP, next to this activity's own
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is dropped here, except the return from the permission
        // settings screen, so every other case below can assume RESULT_OK. Cancelling the
        // camera, the gallery, the crop or an edit screen changes nothing.
        if (resultCode != RESULT_OK && requestCode != REQUEST_CAMERA_RESULT) {
            return;
        }

        // Every branch below except REQUEST_CAMERA_RESULT runs only with RESULT_OK, because of the
        // early return above.
        switch (requestCode) {
            // 照相机
            case REQUEST_CAPTURE_IMAGE:
                // data is not read for the camera result. The captured file path is taken from the
                // "imageFilePath" preference and turned into a file Uri.
                String path = (String) PreferenceUtils.getPreference(this, "imageFilePath", "");
                Uri uri = Uri.fromFile(new File(path));
                handlePickedImage(uri);
                break;
            // 从图库中选择照片
            case REQUEST_PICK_IMAGE:
                // For the gallery pick, the chosen image's Uri comes from data.getData().
                handlePickedImage(data.getData());
                break;
            // 检查相机权限后拍照
            case REQUEST_CAMERA_RESULT:
                // Coming back from settings does not prove the permission was granted, so it is
                // checked again. The settings dialog is shown again if it is still denied.
                if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    PermissionDialogHelper.getInstance(this).showSettingsDialog(getString(R.string.camera_permission_not_apply));
                } else {
                    PhotoPicker.getInstance().takePhoto(this);
                }
                break;
            case UCrop.REQUEST_CROP:
                // The crop result Intent is handed on as it is, and handleCropResult reads the
                // output Uri from it.
                handleCropResult(data);
                break;
            // 用户昵称
            case REQUEST_NICKNAME:
                // Nickname, company and position use the "text" extra. Area uses "locality". Each
                // updates its label first and then sends just that field.
                String nicknameText = data.getStringExtra("text");
                binding.tvNickname.setText(nicknameText);
                UserEditRequestModel nickNameRequestModel = new UserEditRequestModel();
                nickNameRequestModel.nickname = nicknameText;
                updateUserInfo(nickNameRequestModel);
                break;
            // 用户手机号
            case REQUEST_PHONE:
                // The phone number is only displayed here. No updateUserInfo call is made for it
                // in this method.
                String phoneText = data.getStringExtra("text");
                binding.tvPhone.setText(phoneText);
                break;
            // 用户地区
            case REQUEST_AREA:
                // "locality" is the same extra key that onClick sends to SelectCountryActivity
                // with the current area.
                String areaText = data.getStringExtra("locality");
                binding.tvArea.setText(areaText);

                UserEditRequestModel areaRequestModel = new UserEditRequestModel();
                areaRequestModel.city = areaText;
                updateUserInfo(areaRequestModel);
                break;
            // 用户公司
            case REQUEST_COMPANY:
                String companyText = data.getStringExtra("text");
                binding.tvCampany.setText(companyText);

                UserEditRequestModel companyRequestModel = new UserEditRequestModel();
                companyRequestModel.company = companyText;
                updateUserInfo(companyRequestModel);
                break;
            // 用户职位
            case REQUEST_POSITION:
                String positionText = data.getStringExtra("text");
                binding.tvPosition.setText(positionText);

                UserEditRequestModel positionRequestModel = new UserEditRequestModel();
                positionRequestModel.post = positionText;
                updateUserInfo(positionRequestModel);
                break;

            // 可提供
            case REQUEST_CAN_OFFER:
                // The can-offer text is sent as a user edit field. The can-offer slots are not
                // reloaded in this branch.
                String canOfferText = data.getStringExtra("text");
                UserEditRequestModel canOfferRequestModel = new UserEditRequestModel();
                canOfferRequestModel.canOffer = canOfferText;
                updateUserInfo(canOfferRequestModel);
                break;
        }
    }

    /**
     * 处理图片选择结果
     */
    private void handlePickedImage(Uri uri) {
        // The check is a substring test on the Uri path. For example ".../a.gif" is rejected,
        // while a path without that text goes on to cropping.
        if (uri.getPath().contains(".gif")) {
            messageHelper.showWarning(context, "不能选择gif图作为头像");
        } else {
            startCrop(uri);
        }
    }

    /**
     * 开始图片裁剪
     *
     * @param uri 原图片 uri
     */
    private void startCrop(@NonNull Uri uri) {

        // The file name is "avatar" plus the current milliseconds plus ".jpg" in the app cache
        // dir, so each crop writes a new file.
        String destinationFileName = "avatar" + System.currentTimeMillis() + ".jpg";
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        // The 1:1 AspectRatio keeps the avatar square. The label string is the ratio's display
        // title in the crop screen.
        uCrop = new UCropConfigurer().applyCropOptions(
                uCrop,
                new AspectRatio("头像裁剪", 1.0F, 1.0F));
        // UCrop returns to this activity's onActivityResult under UCrop.REQUEST_CROP.
        uCrop.start(PersonalDataActivity.this);
    }


    /**
     * 处理裁剪后的照片
     *
     * @param result 隐式 Intent，包含剪裁图片的 Uri
     */
    private void handleCropResult(Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        // A null output Uri means no cropped file to use. An error is shown and nothing is
        // uploaded.
        if (resultUri == null) {
            messageHelper.showError(this, getString(R.string.cut_pictures_failure));
        } else {
            String imgPath = resultUri.getPath();
            File file = new File(imgPath);
            // The preview shows the local cropped file right away, before the upload and the
            // profile edit finish.
            showAvatarPreview(resultUri);
            // 200 * 1024 = 204800 bytes. For example a 300 KB crop is compressed and a 150 KB one
            // is not. uploadAvatar gets the same path either way.
            if (file.length() > 200 * 1024) {
                // 压缩图片
                BitmapUtil.getInstance().compressImageFile(imgPath);
            }
            uploadAvatar(imgPath);
        }
    }

    /**
     * 上传头像
     *
     * @param imgPath 图片路径
     */
    private void uploadAvatar(final String imgPath) {
        // The loading dialog cannot be dismissed by the user. Each of the four callbacks below
        // closes it.
        LoadingDialog2.getInstance(context).setDismissible(false).show();
        QiniuUploader.getInstance().uploadFile(this, imgPath, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String urlPath) {
                LoadingDialog2.getInstance(context).dismiss();
                // 上传成功后，更新用户头像

                UserEditRequestModel avatarRequestModel = new UserEditRequestModel();
                // The URL returned by the uploader becomes the avatar value sent to the profile
                // edit.
                avatarRequestModel.avatar = urlPath;

                updateUserInfo(avatarRequestModel);
            }

            @Override
            public void onFailure() {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showFailure(context, getString(R.string.upload_portrait_failed));
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                LoadingDialog2.getInstance(context).dismiss();
                // The message of the RuntimeException is shown as a warning, shown with the
                // application context.
                messageHelper.showWarning(getApplication(), e.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showRequestFailure(context);
            }
        });
    }

    /**
     * 展示头像预览图
     *
     * @param uri 头像地址
     */
    private void showAvatarPreview(Uri uri) {
        LogUtils.e("TAG", "showPic========" + uri);
        binding.ivAvatar.setImageURI(uri);
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(UserEditRequestModel requestModel) {
        // A new UserInfoRequest proxy is created for each edit, separate from meRequest.
        UserInfoRequest userInfoRequest = RetrofitClient.getJsonRetrofit(context).create(UserInfoRequest.class);
        Call<ResponseBaseModel> call = userInfoRequest.userEdit(requestModel);
        call.enqueue(new Callback<ResponseBaseModel>() {
            @Override
            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                try {
                    // A RuntimeException here skips the event, the button hide and the success
                    // message. Its message is shown instead. So other screens are told to refresh
                    // only after the check passes.
                    RetrofitClient.checkResponse(PersonalDataActivity.this, response);
                    // 修改成功，发送刷新Eventbus
                    EventBus.getDefault().post(new EventMessage("updateUserInfo"));
                    // 隐藏保存按钮
                    binding.tvIntroSave.setVisibility(View.GONE);
                    messageHelper.showSuccess(context, "修改成功");
                } catch (RuntimeException e) {
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                t.printStackTrace();
                // Transport failures print the trace and show the network error that BaseActivity
                // provides.
                showNetworkError();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Only the first grant result is read. The camera permission is the single entry in
            // permissions.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.getInstance(this).showSettingsDialog(getString(R.string.camera_permission_not_apply));
            } else {
                PhotoPicker.getInstance().takePhoto(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view, and the view id picks the action.
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar:
                // 打开拍照弹框
                PictureDialog.getInstance(this).show();
                break;
            case R.id.ll_nickname:
                // 呼起昵称修改页面
                startEditActivity(REQUEST_NICKNAME);
                break;
            case R.id.ll_sex:
                // 选择性别
                showSexDialog();
                break;
            case R.id.ll_phone:
                // 呼起修改手机号页面
                Intent modifyPhoneIntent = new Intent(this, ModifyPhoneActivity.class);
                startActivityForResult(modifyPhoneIntent, REQUEST_PHONE);
                break;
            case R.id.ll_area:
                // 呼起地址修改页面
                String area = binding.tvArea.getText().toString().trim();
                Intent intent = new Intent(this, SelectCountryActivity.class);
                intent.putExtra("locality", area);
                startActivityForResult(intent, REQUEST_AREA);
                break;
            case R.id.ll_campany:
                // 呼起公司修改页面
                startEditActivity(REQUEST_COMPANY);
                break;
            case R.id.ll_position:
                // 呼起公司职位修改页面
                startEditActivity(REQUEST_POSITION);
                break;
            case R.id.tv_work_history:
                // 工作经历
                startActivity(new Intent(this, WorkHistoryActivity.class));
                break;
            // Slot ids map straight to list indexes 0 to 4, which confirmDeleteCanOffer resolves
            // to a server id.
            case R.id.tv_can_provide_0:
                // 删除第一个 可提供信息
                confirmDeleteCanOffer(0);
                break;
            case R.id.tv_can_provide_1:
                // 删除第二个 可提供信息
                confirmDeleteCanOffer(1);
                break;
            case R.id.tv_can_provide_2:
                // 删除第三个 可提供信息
                confirmDeleteCanOffer(2);
                break;
            case R.id.tv_can_provide_3:
                // 删除第四个 可提供信息
                confirmDeleteCanOffer(3);
                break;
            case R.id.tv_can_provide_4:
                // 删除第五个 可提供信息
                confirmDeleteCanOffer(4);
                break;
            // true selects the can-offer list. tv_add_want_get below passes false for the want-get
            // list.
            case R.id.tv_add_can_provide:
                // 添加
                showAddInputDialog(true);
                break;
            case R.id.tv_want_get_0:
                // 删除第一个 想要获得信息
                confirmDeleteWantGet(0);
                break;
            case R.id.tv_want_get_1:
                // 删除第二个 想要获得信息
                confirmDeleteWantGet(1);
                break;
            case R.id.tv_want_get_2:
                // 删除第三个 想要获得信息
                confirmDeleteWantGet(2);
                break;
            case R.id.tv_want_get_3:
                // 删除第四个 想要获得信息
                confirmDeleteWantGet(3);
                break;
            case R.id.tv_want_get_4:
                // 删除第五个 想要获得信息
                confirmDeleteWantGet(4);
                break;
            case R.id.tv_add_want_get:
                // 添加
                showAddInputDialog(false);
                break;
        }
    }

    private void startEditActivity(int requestCode) {
        // The request code goes both into the extra and into startActivityForResult. That tells
        // the shared edit screen which field it edits, and routes its result back to the matching
        // case.
        Intent intent = new Intent(getApplication(), PersonalDataEditActivity.class);
        intent.putExtra("requestCode", requestCode);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 加载用户可提供信息
     */
    private void loadCanOffers() {
        // On success the list is cleared and refilled from the response, and then the slots are
        // redrawn. On failure the list and slots keep their previous state.
        meRequest.canOfferShow().enqueue(new Callback<CanOfferShowModel>() {
            @Override
            public void onResponse(Call<CanOfferShowModel> call, Response<CanOfferShowModel> response) {
                try {
                    // A null context is passed here. updateUserInfo passes the activity instead.
                    // Failures still land in the catch below.
                    RetrofitClient.checkResponse(null, response);
                    canOfferList.clear();
                    canOfferList.addAll(response.body().getData());
                    refreshCanOfferViews();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CanOfferShowModel> call, Throwable t) {
                messageHelper.showRequestFailure(context);
            }
        });
    }

    /**
     * 刷新可提供信息视图
     */
    private void refreshCanOfferViews() {
        // All five slots are hidden first so that none keeps stale text. For example, after a
        // delete from 4 to 3 entries, slot 3 stays hidden.
        binding.tvCanProvide0.setVisibility(View.GONE);
        binding.tvCanProvide1.setVisibility(View.GONE);
        binding.tvCanProvide2.setVisibility(View.GONE);
        binding.tvCanProvide3.setVisibility(View.GONE);
        binding.tvCanProvide4.setVisibility(View.GONE);

        int size = canOfferList.size();
        // The add button is hidden once the list reaches 5, the number of slots.
        if(size >= 5) {
            // 如果个数大于等于5个，则不显示添加按钮
            binding.tvAddCanProvide.setVisibility(View.GONE);
        }else {
            // 如果个数小于5个，则显示添加按钮
            binding.tvAddCanProvide.setVisibility(View.VISIBLE);
        }

        // The switch has cases only for 0 to 4. With 7 entries, only the first five appear.
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    binding.tvCanProvide0.setText(canOfferList.get(i).getCanOffer());
                    binding.tvCanProvide0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.tvCanProvide1.setText(canOfferList.get(i).getCanOffer());
                    binding.tvCanProvide1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tvCanProvide2.setText(canOfferList.get(i).getCanOffer());
                    binding.tvCanProvide2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.tvCanProvide3.setText(canOfferList.get(i).getCanOffer());
                    binding.tvCanProvide3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.tvCanProvide4.setText(canOfferList.get(i).getCanOffer());
                    binding.tvCanProvide4.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 加载用户想要获得信息
     */
    private void loadWantGets() {
        // Same flow as loadCanOffers, for wantGetList and the tvWantGet slots.
        meRequest.wantGetShow().enqueue(new Callback<WantGetShowModel>() {
            @Override
            public void onResponse(Call<WantGetShowModel> call, Response<WantGetShowModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    wantGetList.clear();
                    wantGetList.addAll(response.body().getData());
                    refreshWantGetViews();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<WantGetShowModel> call, Throwable t) {
                messageHelper.showRequestFailure(context);
            }
        });
    }

    /**
     * 刷新想要获得信息视图
     */
    private void refreshWantGetViews() {
        // Reset of all want-get slots, for the same reason as in refreshCanOfferViews.
        binding.tvWantGet0.setVisibility(View.GONE);
        binding.tvWantGet1.setVisibility(View.GONE);
        binding.tvWantGet2.setVisibility(View.GONE);
        binding.tvWantGet3.setVisibility(View.GONE);
        binding.tvWantGet4.setVisibility(View.GONE);

        int size = wantGetList.size();
        // Five want-get slots, so adding stops at five entries.
        if(size >= 5) {
            // 如果个数大于等于5，则不显示添加图标
            binding.tvAddWantGet.setVisibility(View.GONE);
        }else {
            // 如果个数小于5，则显示添加图标
            binding.tvAddWantGet.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    binding.tvWantGet0.setText(wantGetList.get(i).getWantGet());
                    binding.tvWantGet0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.tvWantGet1.setText(wantGetList.get(i).getWantGet());
                    binding.tvWantGet1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tvWantGet2.setText(wantGetList.get(i).getWantGet());
                    binding.tvWantGet2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.tvWantGet3.setText(wantGetList.get(i).getWantGet());
                    binding.tvWantGet3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    binding.tvWantGet4.setText(wantGetList.get(i).getWantGet());
                    binding.tvWantGet4.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 展示添加输入弹框
     * @param isCanOffer true为可提供事件，false为需要获得事件
     */
    private void showAddInputDialog(final boolean isCanOffer) {

        // Toggles the soft keyboard for the popup's input. onDismiss hides it again using the
        // anchor view's window token.
        InputMethodManager mImm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        mImm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        final PopupHelper helper = new PopupHelper();
        helper.showEditPopup(this, new PopupHelper.SpecialityListener() {
            @Override
            public void onConfirm(String speciality) {
                // Only an empty string is ignored. The text is not trimmed here, so
                // whitespace-only input is still sent.
                if(!speciality.isEmpty()) {
                    if(isCanOffer) {
                        addCanOffer(speciality);
                    }else {
                        addWantGet(speciality);
                    }
                }
            }

            @Override
            public void onDismiss(View mAnchor) {
                InputMethodManager mImm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                mImm.hideSoftInputFromWindow(mAnchor.getWindowToken(), 0);
            }
        });
    }

    /**
     * 添加可提供信息
     */
    private void addCanOffer(String canOfferText) {
        // A successful add reloads the whole list from the server instead of appending locally, so
        // the slots match the server's order and ids.
        meRequest.addCanOffer(new AddCanProviderRequest(canOfferText)).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    messageHelper.showSuccess(context, "添加成功");
                    loadCanOffers();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                messageHelper.showRequestFailure(context);
            }
        });
    }

    /**
     * 删除可提供信息确认
     */
    private void confirmDeleteCanOffer(final int index) {
        DialogUtils.showConfirmDialog(this, "提示", "确定删除吗？", new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm(String s) {
                // index is looked up in canOfferList when the user confirms, not when the dialog
                // opens. The id sent is that of the entry at that position at confirm time.
                meRequest.deleteCanOffer(new DeleteCanProviderRequest(canOfferList.get(index).getId())).enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            messageHelper.showSuccess(context, "删除成功");
                            // Reloading after the delete shifts the remaining entries into the
                            // lower slots.
                            loadCanOffers();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        messageHelper.showRequestFailure(context);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * 添加想要获得信息
     */
    private void addWantGet(String wantGetText) {
        // Same as addCanOffer, but for the want-get list, and it reloads through loadWantGets.
        meRequest.addWantGet(new AddWantGetRequest(wantGetText)).enqueue(new Callback<NormalResponseModel>() {
            @Override
            public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                try {
                    RetrofitClient.checkResponse(null, response);
                    messageHelper.showSuccess(context, "添加成功");
                    loadWantGets();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                messageHelper.showRequestFailure(context);
            }
        });
    }

    /**
     * 删除想要获得信息确认
     */
    private void confirmDeleteWantGet(final int index) {
        DialogUtils.showConfirmDialog(this, "提示", "确定删除吗？", new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm(String s) {
                // As in confirmDeleteCanOffer, the index is resolved against wantGetList at
                // confirm time.
                meRequest.deleteWantGet(new DeleteWantGetRequest(wantGetList.get(index).getId())).enqueue(new Callback<NormalResponseModel>() {
                    @Override
                    public void onResponse(Call<NormalResponseModel> call, Response<NormalResponseModel> response) {
                        try {
                            RetrofitClient.checkResponse(null, response);
                            messageHelper.showSuccess(context, "删除成功");
                            loadWantGets();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<NormalResponseModel> call, Throwable t) {
                        messageHelper.showRequestFailure(context);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }


}
