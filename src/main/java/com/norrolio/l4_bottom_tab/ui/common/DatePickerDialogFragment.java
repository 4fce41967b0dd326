/*
 * Bottom-sheet date picker with year (1970 to 2100), month and day wheels, any of which can be
 * hidden by a bit mask. Callers create it through newInstance or a show overload, which pack an
 * id, title, mask and optional start date into the arguments. onViewCreated reads these back,
 * fills the wheels from shared label arrays, and selects the start date or today. Changing the
 * year or month recomputes the month's length through getDaysCount. OK reports the picked date,
 * with a zero-based month and the caller's id, to a Listener found on the parent fragment or host
 * context in onAttach.
 */
package com.norrolio.l4_bottom_tab.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.norrolio.l4_bottom_tab.R;

import java.util.Calendar;

public class DatePickerDialogFragment extends BottomSheetDialogFragment implements NumberPickerView.OnValueChangeListener {

    /**
     * Fragment tag used by every show overload.
     */
    private static final String TAG = "DatePickerDialogFragment";
    private static final String ARG_CONFIG = "config";
    private static final String ARG_TITLE = "title";
    private static final String ARG_ID = "id";
    private static final String ARG_DATE = "date";

    /**
     * Each flag uses its own bit so they can be OR-ed; for example SHOW_YEAR | SHOW_MONTH is 17,
     * which hides only the day wheel.
     */
    public static final int SHOW_YEAR = 1;
    public static final int SHOW_MONTH = 1 << 4;
    public static final int SHOW_DAY = 1 << 8;
    public static final int SHOW_ALL = SHOW_YEAR | SHOW_MONTH | SHOW_DAY;

    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2100;

    /**
     * Label arrays shared by all instances and filled once by the static block below; years has
     * 131 entries. Index i means year MIN_YEAR + i, month i (zero-based, as in Calendar), and day
     * i + 1.
     */
    private static final String[] years = new String[MAX_YEAR - MIN_YEAR + 1];
    private static final String[] months = new String[12];
    private static final String[] days = new String[31];

    static {
        for (int i = 0; i < years.length; i++) {
            // years[0] becomes the 1970 label and years[130] the 2100 label; the wheels show these
            // strings while their raw index carries the value.
            years[i] = (i + MIN_YEAR) + "年";
        }
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "月";
        }
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }
    }

    /**
     * date is read as year, zero-based month and day of month. Trailing entries that are left out
     * fall back to today in onViewCreated, so date = {1999} keeps the current month and day.
     */
    public static DatePickerDialogFragment newInstance(String id, String title, int config, int... date) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        bundle.putString(ARG_TITLE, title);
        bundle.putInt(ARG_CONFIG, config);
        // An empty varargs array is stored as a zero-length array, which onViewCreated treats the
        // same as no date.
        bundle.putIntArray(ARG_DATE, date);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static void show(String id, String title, FragmentManager fragmentManager) {
        // Both shorter overloads pass no date, so the picker opens on today.
        newInstance(id, title, SHOW_ALL).show(fragmentManager, TAG);
    }

    public static void show(String id, String title, int config, FragmentManager fragmentManager) {
        newInstance(id, title, config).show(fragmentManager, TAG);
    }

    public static void show(String id, String title, int config, FragmentManager fragmentManager, int... date) {
        newInstance(id, title, config, date).show(fragmentManager, TAG);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_date_picker, container, false);
        // Binding here sets the @BindView fields before onViewCreated reads them.
        ButterKnife.bind(this, view);

        return view;
    }

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.picker_year)
    NumberPickerView pickerYear;
    @BindView(R.id.picker_month)
    NumberPickerView pickerMonth;
    @BindView(R.id.picker_day)
    NumberPickerView pickerDay;
    @BindView(R.id.text_bt_cancel)
    TextView textBtCancel;
    @BindView(R.id.text_bt_ok)
    TextView textBtOk;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            String title = getArguments().getString(ARG_TITLE);
            if (title != null) textTitle.setText(title);
        }

        //设置是否显示部分时间
        int config = getArguments().getInt(ARG_CONFIG, SHOW_ALL);
        // A wheel is hidden only when its bit is clear. A hidden wheel still holds its initial
        // value, and OK reports it too.
        if ((config & SHOW_YEAR) != SHOW_YEAR) {
            pickerYear.setVisibility(View.GONE);
        }
        if ((config & SHOW_MONTH) != SHOW_MONTH) {
            pickerMonth.setVisibility(View.GONE);
        }
        if ((config & SHOW_DAY) != SHOW_DAY) {
            pickerDay.setVisibility(View.GONE);
        }

        // Only year and month get this listener, because only they change how many days the
        // selected month has.
        pickerYear.setOnValueChangedListener(this);
        pickerMonth.setOnValueChangedListener(this);

        //初始化 年月日 选择列表
        pickerYear.refreshByNewDisplayedValues(years);
        // The same shared arrays back every instance; the day wheel gets all 31 labels, and its
        // range is narrowed below.
        pickerMonth.refreshByNewDisplayedValues(months);
        pickerDay.refreshByNewDisplayedValues(days);

        //初始化时间
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the months array index directly.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Each date entry overrides today's value only when present: {1999, 11} picks December
        // 1999 and keeps today's day.
        int[] date = getArguments().getIntArray(ARG_DATE);
        if (date != null && date.length >= 1) {
            year = date[0];
        }
        if (date != null && date.length >= 2) {
            month = date[1];
        }
        if (date != null && date.length >= 3) {
            day = date[2];
        }
        // Values become raw indices into the label arrays: a year Y maps to Y - 1970, the month is
        // used as is, and day d maps to d - 1.
        pickerYear.setPickedIndexRelativeToRaw(year - MIN_YEAR);
        pickerMonth.setPickedIndexRelativeToRaw(month);
        pickerDay.setMinValue(0);
        // The day range is set to the month's length before selecting; for February 2001 this
        // gives indices 0 to 27.
        pickerDay.setMaxValue(getDaysCount(year, month) - 1);
        pickerDay.setPickedIndexRelativeToRaw(day - 1);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that implements Listener takes precedence over the host context, so a
        // picker shown from a child fragment manager reports to that fragment.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof Listener) {
            mListener = (Listener) parentFragment;
        } else if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared here so the dialog holds no reference to its listener once detached.
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // Reads both wheels instead of oldVal and newVal, so the count is correct whichever of the
        // two changed.
        int dayCount = getDaysCount(pickerYear.getPickedIndexRelativeToRaw() + MIN_YEAR, pickerMonth.getPickedIndexRelativeToRaw());
        int oldDay = pickerDay.getPickedIndexRelativeToRaw();
        // Example: moving from 31 January (index 30) to February of a common year gives dayCount
        // 28; index 30 is not below 28, so the old pick is not restored.
        pickerDay.setMaxValue(dayCount - 1);
        //原选中日期仍在新的天数范围内时恢复选中
        if (oldDay < dayCount) pickerDay.setPickedIndexRelativeToRaw(oldDay);
    }


    @OnClick({R.id.text_bt_cancel, R.id.text_bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_bt_cancel:
                dismiss();
                break;
            case R.id.text_bt_ok:
                // Converts raw indices back: the year adds MIN_YEAR, the month stays zero-based (0
                // is January), and the day adds 1.
                int year = pickerYear.getPickedIndexRelativeToRaw() + MIN_YEAR;
                int month = pickerMonth.getPickedIndexRelativeToRaw();
                int day = pickerDay.getPickedIndexRelativeToRaw() + 1;
                // If onAttach found no Listener, the choice is dropped and the dialog still
                // closes.
                if (mListener != null)
                    mListener.onDateSelected(getArguments().getString(ARG_ID), year, month, day);
                dismiss();
                break;
        }
    }

    /**
     * Takes a zero-based month, so the switch adds 1 to match calendar month numbers. The leap
     * rule is divisible by 400, or by 4 but not by 100: 2000 gives February 29 days and 1900 gives
     * 28. A month outside 0 to 11 matches no case and returns 0.
     */
    private int getDaysCount(int year, int month) {
        int days = 0;
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                boolean leapYear = (year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0));
                days = leapYear ? 29 : 28;
                break;
        }
        return days;
    }

    /**
     * Set in onAttach and cleared in onDetach, so it can be non-null only while attached.
     */
    private Listener mListener;

    public interface Listener {
        void onDateSelected(String id, int year, int month, int day);
    }


}
