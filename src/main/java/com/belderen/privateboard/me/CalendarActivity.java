/*
 * Builds a one-month calendar grid for the current month and adds sign-in marks once the server
 * replies. onCreate pins the shared month Calendar to day 1, shows its year and month, and
 * attaches the adapter with no marks. loadSignedDays then asks the server for the user's sign-in
 * records, keeps the day numbers that fall in that month in signedDays, and tells the adapter to
 * redraw. The adapter reads month and signedDays on every call, so both must be filled before
 * notifyDataSetChanged runs.
 */
package com.belderen.privateboard.me;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.databinding.ActivityCalendarBinding;
import com.belderen.privateboard.me.model.SignCalendarModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签到日历：显示本月的日历，服务器补签表里签过到的日子标成橙色。
 */
public class CalendarActivity extends BaseActivity {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private ActivityCalendarBinding binding;
    /**
     * Shared by the header text, the adapter and the response filter.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Day numbers within month; several sign-ins on one day collapse into one entry.
     */
    private final Set<Integer> signedDays = new HashSet<>();
    private DayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
        setupTopBar(binding.topBar);

        binding.topBar.tvTitle.setText("签到日历");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Day 1 must be set before the adapter is attached, because leadingBlanks() reads the
        // weekday of the first.
        month.set(Calendar.DAY_OF_MONTH, 1);
        binding.tvMonth.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        adapter = new DayAdapter();
        binding.gvCalendar.setAdapter(adapter);

        loadSignedDays();
    }

    private void loadSignedDays() {
        RetrofitClient.getFormRetrofit(context).create(CommonRequest.class)
                .getSignCalendar(PreferenceUtils.getUserId(context))
                .enqueue(new Callback<SignCalendarModel>() {
                    @Override
                    public void onResponse(Call<SignCalendarModel> call, Response<SignCalendarModel> response) {
                        try {
                            // A RuntimeException raised from this check up to the redraw is caught
                            // below, and its message is shown to the user.
                            RetrofitClient.checkResponse(CalendarActivity.this, response);
                            SignCalendarModel.DataBean data = response.body().data;
                            if (data == null || data.items == null) return;
                            Calendar day = Calendar.getInstance();
                            for (SignCalendarModel.DataBean.ItemsBean item : data.items) {
                                // insertTime is taken as epoch milliseconds and read in the
                                // device's default time zone, which decides the day a record lands
                                // on.
                                day.setTimeInMillis(item.insertTime);
                                // 只标本月的签到
                                if (day.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                                        && day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                                    signedDays.add(day.get(Calendar.DAY_OF_MONTH));
                                }
                            }
                            // Redraws only after the set is filled, so getView sees every marked
                            // day.
                            adapter.notifyDataSetChanged();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            messageHelper.showError(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<SignCalendarModel> call, Throwable t) {
                        t.printStackTrace();
                        showNetworkError();
                    }
                });
    }

    /**
     * 第一行是星期，然后是本月第一天之前的空格和本月的每一天
     */
    private class DayAdapter extends BaseAdapter {

        private int leadingBlanks() {
            // Sunday is the first column, so a month that starts on a Wednesday (DAY_OF_WEEK 4)
            // gets 4 - 1 = 3 blank cells.
            return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        @Override
        public int getCount() {
            // Seven weekday headers, then the blanks, then every day: a 31-day month starting on a
            // Wednesday gives 7 + 3 + 31 = 41 cells.
            return WEEK_DAYS.length + leadingBlanks() + month.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = (TextView) convertView;
            if (cell == null) {
                cell = new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(parent.getContext(), 40.0)));
            }
            // Reset before styling, since a recycled cell may still carry a marked day's
            // background and white text.
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTextColor(Color.parseColor("#333333"));

            // Maps a position to a day number: with 3 blanks, position 10 gives 10 - 7 - 3 + 1 =
            // 1, and positions 7 to 9 give 0 or less.
            int day = position - WEEK_DAYS.length - leadingBlanks() + 1;
            if (position < WEEK_DAYS.length) {
                cell.setText(WEEK_DAYS[position]);
                cell.setTextColor(Color.parseColor("#999999"));
            } else if (day < 1) {
                cell.setText("");
            } else {
                cell.setText(String.valueOf(day));
                // Until the server replies the set is empty, so no day is marked.
                if (signedDays.contains(day)) {
                    cell.setBackgroundColor(Color.parseColor("#ff4f00"));
                    cell.setTextColor(Color.WHITE);
                }
            }
            return cell;
        }
    }
}
