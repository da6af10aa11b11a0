/*
 * Collects the fields of a group application and posts it to the server. Name and purpose come
 * back from PersonalDataEditActivity through onActivityResult, the type is picked from a list the
 * server sends, and the introduction is read from its edit field at submit time. The avatar goes
 * from camera or gallery to UCrop and then to upload, and only the uploaded URL is kept in
 * headImg, which createGroup sends.
 */
package com.belderen.privateboard.im.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityCreateGroupBinding;
import com.belderen.privateboard.im.FriendManager;
import com.belderen.privateboard.im.model.CreateGroupModel;
import com.belderen.privateboard.im.model.CreateGroupRequest;
import com.belderen.privateboard.im.model.GroupClassifyModel;
import com.belderen.privateboard.im.model.IMRequest;
import com.belderen.privateboard.me.personalData.PersonalDataEditActivity;
import com.belderen.privateboard.utils.BitmapUtil;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.QiniuUploader;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.UCropConfigurer;
import com.belderen.privateboard.widget.LoadingDialog2;
import com.belderen.privateboard.widget.PictureDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 申请建群:群头像、群名称、群类型、群介绍和申请理由,提交后由服务器审核
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCreateGroupBinding binding;
    private IMRequest imRequest;
    /**
     * Starts empty, so an application without an uploaded avatar sends an empty string.
     */
    private String headImg = "";
    /**
     * title and purpose hold the edited text; both stay null until edited, and purpose may still
     * be null at submit.
     */
    private String title;
    /**
     * The server's type code of the chosen classification, not the name shown on screen.
     */
    private String type;
    private String purpose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group);
        setupTopBar(binding.layoutCommonTopBar);
        binding.layoutCommonTopBar.tvTitle.setText("创建群组");
        binding.layoutCommonTopBar.ivBack.setOnClickListener(this);
        imRequest = RetrofitClient.getJsonRetrofit(this).create(IMRequest.class);
        binding.uploadGroupsFaceLayout.setOnClickListener(this);
        binding.editGroupNameLayout.setOnClickListener(this);
        binding.editGroupTypeLayout.setOnClickListener(this);
        binding.applyPurposeLayout.setOnClickListener(this);
        binding.affirmText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by identity, since this activity is the one click listener for all
        // of them.
        if (v == binding.layoutCommonTopBar.ivBack) {
            finish();
        } else if (v == binding.uploadGroupsFaceLayout) {
            PictureDialog.getInstance(this).show();
        } else if (v == binding.editGroupNameLayout) {
            Intent intent = new Intent(this, PersonalDataEditActivity.class);
            // The same request code travels as an extra and as the result code, and
            // onActivityResult switches on the latter; the current name goes along as modifyText,
            // while the purpose editor below gets no such extra.
            intent.putExtra("requestCode", PersonalDataEditActivity.REQUEST_GROUP_NAME);
            intent.putExtra("modifyText", title);
            startActivityForResult(intent, PersonalDataEditActivity.REQUEST_GROUP_NAME);
        } else if (v == binding.applyPurposeLayout) {
            Intent intent = new Intent(this, PersonalDataEditActivity.class);
            intent.putExtra("requestCode", PersonalDataEditActivity.REQUEST_APPLY_PURPOSE);
            startActivityForResult(intent, PersonalDataEditActivity.REQUEST_APPLY_PURPOSE);
        } else if (v == binding.editGroupTypeLayout) {
            chooseGroupType();
        } else if (v == binding.affirmText) {
            createGroup();
        }
    }

    /**
     * 群类型由服务器给出,选中后显示其名称
     */
    private void chooseGroupType() {
        // The list is fetched on every tap, behind the loading dialog, which both callbacks close
        // first.
        LoadingDialog2.getInstance(context).show();
        imRequest.getGroupClassify().enqueue(new Callback<GroupClassifyModel>() {
            @Override
            public void onResponse(Call<GroupClassifyModel> call, Response<GroupClassifyModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(CreateGroupActivity.this, response);
                    final List<GroupClassifyModel.DataBean> classifies = response.body().getData();
                    // names follows classifies index by index, so which in the click handler maps
                    // straight back to an entry.
                    String[] names = new String[classifies.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = classifies.get(i).getName();
                    }
                    new AlertDialog.Builder(CreateGroupActivity.this)
                            .setTitle("群类型")
                            .setItems(names, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the type code is stored; the name goes to the label.
                                    type = classifies.get(which).getType();
                                    binding.editGroupTypeText.setText(classifies.get(which).getName());
                                }
                            }).show();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<GroupClassifyModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    private void createGroup() {
        // The name is checked before the type, so an empty form warns about the name first;
        // introduction and purpose are optional.
        if (TextUtils.isEmpty(title)) {
            messageHelper.showWarning(context, getString(R.string.edit_group_name));
            return;
        }
        if (TextUtils.isEmpty(type)) {
            messageHelper.showWarning(context, "请选择群类型");
            return;
        }
        // Trimmed, so whitespace-only input is sent as an empty introduction.
        String intro = binding.groupIntroductionEdit.getText().toString().trim();
        LoadingDialog2.getInstance(context).show();
        // headImg is whatever the last successful upload set, or empty.
        imRequest.applyCreateGroup(new CreateGroupRequest(title, headImg, intro, purpose, type)).enqueue(new Callback<CreateGroupModel>() {
            @Override
            public void onResponse(Call<CreateGroupModel> call, Response<CreateGroupModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    RetrofitClient.checkResponse(CreateGroupActivity.this, response);
                    messageHelper.showSuccess(context, "申请已提交,请等待审核");
                    // A group the server creates at once shows up in the group list.
                    FriendManager.getInstance().loadGroups(null);
                    // The screen closes only on success; on an error the form keeps its values for
                    // another try.
                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    messageHelper.showError(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CreateGroupModel> call, Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors, pickers and crops change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // These two branches read data without a null check, so an OK result from the editor
            // must carry an Intent with a text extra.
            case PersonalDataEditActivity.REQUEST_GROUP_NAME:
                title = data.getStringExtra("text");
                binding.editGroupNameText.setText(title);
                break;
            case PersonalDataEditActivity.REQUEST_APPLY_PURPOSE:
                purpose = data.getStringExtra("text");
                binding.applyPurposeText.setText(purpose);
                break;
            case PictureDialog.CAMERA_REQUEST_CODE:
                // The camera branch does not use data; the captured image path is read from the
                // imageFilePath preference.
                String path = (String) PreferenceUtils.get(this, "imageFilePath", "");
                cropAvatar(Uri.fromFile(new File(path)));
                break;
            case PictureDialog.GALLERY_REQUEST_CODE:
                // Gallery and crop results are skipped when no Intent came back.
                if (data != null) {
                    cropAvatar(data.getData());
                }
                break;
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            default:
                break;
        }
    }

    private void cropAvatar(Uri uri) {
        // A millisecond timestamp gives each crop its own file in the cache directory.
        String fileName = "group" + System.currentTimeMillis() + ".jpg";
        UCrop options = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), fileName)));
        // A 1:1 aspect ratio is applied, and the cropper reports back under UCrop.REQUEST_CROP.
        new UCropConfigurer().applyCropOptions(options, new AspectRatio("头像裁剪", 1f, 1f)).start(this);
    }

    /**
     * Crops over 200 KB are compressed in place before the upload, as for the group detail page.
     */
    private void handleCropResult(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        // A result with no output URI shows an error and leaves headImg unchanged.
        if (resultUri == null) {
            messageHelper.showError(this, getString(R.string.cut_pictures_failure));
            return;
        }
        final String path = resultUri.getPath();
        // The limit is 200 * 1024 = 204800 bytes: a file of exactly 204800 bytes is uploaded as
        // is, one byte more is compressed first.
        if (new File(path).length() > 200 * 1024) {
            BitmapUtil.getInstance().compressImageFile(path);
        }
        // Not dismissible, so the user cannot close it mid-upload; every callback below dismisses
        // it.
        LoadingDialog2.getInstance(context).setDismissible(false).show();
        QiniuUploader.getInstance().uploadFile(this, path, new QiniuUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                LoadingDialog2.getInstance(context).dismiss();
                // Only a successful upload sets headImg; any failure keeps the previous avatar
                // URL.
                headImg = url;
                binding.avatarImage.setImageURI(url);
            }

            // Failures are split by kind: a failed upload, a runtime error whose message is shown
            // as is, and any other throwable, shown as a network error.
            @Override
            public void onFailure() {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showFailure(context, getString(R.string.upload_portrait_failed));
            }

            @Override
            public void onRuntimeError(RuntimeException e) {
                LoadingDialog2.getInstance(context).dismiss();
                messageHelper.showMessage(context, e.getMessage());
            }

            @Override
            public void onError(Throwable t) {
                LoadingDialog2.getInstance(context).dismiss();
                showNetworkError();
            }
        });
    }
}
