/*
 * Lets the user add, change or delete one work-history entry through a form. fillForm runs after
 * initView has bound the layout. It reads the entry passed under "work_data" into workHistory and
 * copies its fields into the form; with no entry the screen is in insert mode and the delete
 * button is hidden. Two text watchers keep the save button in step with the company and post
 * fields, and the two time fields open year-month pickers. Save copies the form into workHistory
 * through readForm. Save or a confirmed delete then hands a request code to submitRequest, which
 * sends the matching call and closes the screen once the response passes its check.
 */
package com.belderen.privateboard.me.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityEditWorkHistoryBinding;
import com.belderen.privateboard.me.model.EditWorkHistoryModel;
import com.belderen.privateboard.me.model.EditWorkHistoryResultModel;
import com.belderen.privateboard.me.model.MeRequest;
import com.belderen.privateboard.me.model.WorkHistoryEntity;
import com.belderen.privateboard.utils.DialogUtils;
import com.belderen.privateboard.utils.LogUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.widget.timePicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditWorkHistoryActivity extends BaseActivity {

    /**
     * The entry this screen works on. In edit mode it is the parcel from the intent; in insert
     * mode it stays null until the first save creates an empty one. It is the payload of every
     * request.
     */
    private WorkHistoryEntity.DataBean workHistory;
    private ActivityEditWorkHistoryBinding binding;
    /**
     * Year last chosen in the start picker, used as the lower bound of the end picker's years.
     * Only the start picker sets it, so until a start date is picked on this screen it holds 0.
     */
    private int startYear;
    // request code
    private final int REQUEST_EDIT = 1000;
    private final int REQUEST_INSERT = 1001;
    private final int REQUEST_DELETE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because fillForm writes into the views held by binding.
        initView();
        fillForm();
    }

    private void fillForm() {
        workHistory = getIntent().getParcelableExtra("work_data");
        if (workHistory != null) {
            binding.companyEdit.setText(workHistory.getCompany());
            binding.postEdit.setText(workHistory.getPost());
            binding.vocationEdit.setText(workHistory.getVocation());
            binding.describeEdit.setText(workHistory.getDescribel());
            binding.startTimeText.setText(workHistory.getStartTime());
            binding.endTimeText.setText(workHistory.getEndTime());
        } else {
            // Insert mode has no existing entry to remove, so the delete button is taken out of
            // the layout.
            binding.deleteButton.setVisibility(View.GONE);
        }
    }

    private void showStartTimePicker() {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        Calendar calendar = Calendar.getInstance();
        // If the current year is Y, the picker offers years Y-100 through Y and opens on the
        // current month.
        timePickerView.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setTitle("选择开始时间");
        timePickerView.setOnDateSelectListener(new TimePickerView.OnDateSelectListener() {
            @Override
            public void onDateSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
                String time = format.format(date);
                SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
                // The start year is kept separately so the end picker can begin at it. The pattern
                // always yields four digits with no leading zero, so Integer.decode reads it as a
                // plain decimal year.
                startYear = Integer.decode(formatYear.format(date));
                binding.startTimeText.setText(time);
            }
        });
        timePickerView.show();
    }

    private void showEndTimePicker() {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        Calendar calendar = Calendar.getInstance();
        // Starting the range at the chosen start year stops an end year earlier than the start;
        // with startYear still 0 the range begins at year 0.
        timePickerView.setRange(startYear, calendar.get(Calendar.YEAR));
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setTitle("选择结束时间");
        timePickerView.setPresentText("至今");
        timePickerView.setOnDateSelectListener(new TimePickerView.OnDateSelectListener() {
            @Override
            public void onDateSelect(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
                String time = format.format(date);
                binding.endTimeText.setText(time);
            }
        });
        timePickerView.setOnPresentSelectListener(new TimePickerView.OnPresentSelectListener() {
            @Override
            public void onPresentSelect() {
                // The present option writes the literal "至今" instead of a year-month, and readForm
                // later stores that text as the end time unchanged.
                binding.endTimeText.setText("至今");
            }
        });
        timePickerView.show();
    }

    private void initView() {
        // Every other use of binding in this class depends on this line having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_work_history);

        binding.companyEdit.requestFocus();
        // Focusing the company field and requesting a visible soft input opens the keyboard on
        // that field as the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The watchers are attached before fillForm runs, so its setText calls fire them, and a
        // pre-filled entry with company and post enables save at once.
        binding.companyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save needs both company and post. This watcher checks its own text untrimmed and
                // the post field trimmed, so a company of only spaces still counts as filled here.
                int companyLength = binding.postEdit.getText().toString().trim().length();
                if (s.toString().length() == 0 || companyLength == 0) {
                    binding.saveButton.setEnabled(false);
                } else {
                    binding.saveButton.setEnabled(true);
                }
            }
        });

        binding.postEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the company watcher: here the post text is checked untrimmed and the
                // company text trimmed.
                int companyLength = binding.companyEdit.getText().toString().trim().length();
                if (s.toString().length() == 0 || companyLength == 0) {
                    binding.saveButton.setEnabled(false);
                } else {
                    binding.saveButton.setEnabled(true);
                }
            }
        });

        binding.startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the picker opens so it does not cover the picker.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showStartTimePicker();
            }
        });

        binding.endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showEndTimePicker();
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.createConfirmDialog(EditWorkHistoryActivity.this, "提示", "确定删除此工作信息？", new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm(String content) {
                        // Delete sends workHistory as loaded from the intent, without reading the
                        // form; the button is only visible in edit mode.
                        submitRequest(REQUEST_DELETE);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first save in insert mode creates the entry. Every save on a screen opened
                // in insert mode sends an insert, since the entry has no server id.
                if (getIntent().getParcelableExtra("work_data") == null) {
                    // A second save happens only after a failed request, since success finishes
                    // the screen, and it reuses the object made by the first.
                    if (workHistory == null) {
                        workHistory = new WorkHistoryEntity.DataBean();
                    }
                    readForm();
                    submitRequest(REQUEST_INSERT);
                } else {
                    // Edit mode writes the form straight into the loaded entry, so any fields the
                    // form does not cover keep their loaded values.
                    readForm();
                    submitRequest(REQUEST_EDIT);
                }
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void readForm() {
        // Each field is trimmed before it is stored; an empty field becomes an empty string, not
        // null.
        workHistory.setCompany(binding.companyEdit.getText().toString().trim());
        workHistory.setPost(binding.postEdit.getText().toString().trim());
        workHistory.setVocation(binding.vocationEdit.getText().toString().trim());
        workHistory.setDescribel(binding.describeEdit.getText().toString().trim());
        workHistory.setStartTime(binding.startTimeText.getText().toString().trim());
        workHistory.setEndTime(binding.endTimeText.getText().toString().trim());
    }

    private void submitRequest(final int requestCode) {
        MeRequest meRequest = RetrofitClient.getJsonRetrofit(this).create(MeRequest.class);
        // One request model wraps workHistory for all three calls; only the service method
        // differs.
        EditWorkHistoryModel requestModel = new EditWorkHistoryModel(workHistory);
        Call<EditWorkHistoryResultModel> call = null;
        switch (requestCode) {
            case REQUEST_EDIT:
                call = meRequest.workHistoryEdit(requestModel);
                break;
            case REQUEST_INSERT:
                call = meRequest.workHistoryInsert(requestModel);
                break;
            case REQUEST_DELETE:
                call = meRequest.workHistoryDelete(requestModel);
                break;
        }
        // call stays null only for a code outside the three cases, and then nothing is sent.
        if (call == null) {
            return;
        }
        call.enqueue(new Callback<EditWorkHistoryResultModel>() {
            @Override
            public void onResponse(Call<EditWorkHistoryResultModel> call, Response<EditWorkHistoryResultModel> response) {
                try {
                    // Any RuntimeException from checking the response or showing the toast skips
                    // finish, so the user stays on the form and can retry.
                    RetrofitClient.checkResponse(EditWorkHistoryActivity.this, response);
                    if (requestCode == REQUEST_DELETE){
                        messageHelper.showToast(getApplicationContext(), 1, "删除成功");
                    } else {
                        messageHelper.showToast(getApplicationContext(), 1, "保存成功");
                    }

                    finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    LogUtils.e("TAG", "RuntimeException=====" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<EditWorkHistoryResultModel> call, Throwable t) {
                // A network failure keeps the screen open with the form intact; the toast text
                // depends on whether a delete or a save failed.
                LogUtils.e("TAG", "onFailure=====" + t.getMessage());
                if (requestCode == REQUEST_DELETE) {
                    messageHelper.showToast(getApplicationContext(), 0, "删除失败，请检查网络后重试");
                } else {
                    messageHelper.showToast(getApplicationContext(), 0, "上传数据失败，请检查网络后重试");
                }
            }
        });
    }
}
