/*
 * Fills three wheels found in a content view: years counting from startYear, months 1 to 12, and
 * days rebuilt for the chosen year and month. Each wheel's selected index stands for its value:
 * year = startYear + index, month = index, day = index + 1. A year or month listener rebuilds the
 * day list and keeps the chosen day if it still fits. getDateString reads the three indexes back.
 */
package cn.com.pelnotor.kanyu.widget.datepicker;

import android.content.Context;
import android.view.View;

import cn.com.pelnotor.kanyu.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Drives the year, month and day wheels of dialog_show_date. Years run from the current year to
 * YEAR_COUNT - 1 years ahead; the day wheel follows the chosen month's length.
 */
public class WheelDate {

    private static final int YEAR_COUNT = 10;

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    /**
     * Read once at construction; the year wheel's index 0 means this year.
     */
    private final int startYear;

    public WheelDate(Context context, View contentView) {
        yearWheel = contentView.findViewById(R.id.year);
        monthWheel = contentView.findViewById(R.id.month);
        dayWheel = contentView.findViewById(R.id.day);
        startYear = Calendar.getInstance().get(Calendar.YEAR);

        List<String> years = new ArrayList<>();
        for (int i = 0; i < YEAR_COUNT; i++) {
            years.add(String.valueOf(startYear + i));
        }
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        // Offsets must be set before setItems, which builds the padding rows from them.
        yearWheel.setOffset(1);
        monthWheel.setOffset(1);
        dayWheel.setOffset(1);
        yearWheel.setItems(years);
        monthWheel.setItems(months);
        cn.com.pelnotor.kanyu.widget.WheelView.OnWheelViewListener refreshDays =
                new cn.com.pelnotor.kanyu.widget.WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        // Keeps the chosen day across a month or year change, capped at the new
                        // month's length: 31 January moved to February becomes 28 or 29.
                        updateDays(dayWheel.getSeletedIndex() + 1);
                    }
                };
        // The day wheel gets no listener, since a change of day affects nothing else.
        yearWheel.setOnWheelViewListener(refreshDays);
        monthWheel.setOnWheelViewListener(refreshDays);
    }

    /**
     * month is zero-based, as Calendar.MONTH.
     */
    public void setDate(int year, int month, int day) {
        // Years outside the wheel's range are pinned: a year before startYear selects the first,
        // and one beyond startYear + 9 selects the last.
        yearWheel.setSeletion(Math.max(0, Math.min(year - startYear, YEAR_COUNT - 1)));
        monthWheel.setSeletion(month);
        updateDays(day);
    }

    /**
     * The chosen date as yyyy-MM-dd.
     */
    public String getDateString() {
        // Locale.US keeps the digits ASCII. Example: indexes 0, 2 and 4 give startYear-03-05.
        return String.format(Locale.US, "%d-%02d-%02d", startYear + yearWheel.getSeletedIndex(),
                monthWheel.getSeletedIndex() + 1, dayWheel.getSeletedIndex() + 1);
    }

    private void updateDays(int day) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only year, month and day 1 are set before asking
        // for the month's length; getActualMaximum accounts for leap years.
        calendar.clear();
        calendar.set(startYear + yearWheel.getSeletedIndex(), monthWheel.getSeletedIndex(), 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= dayCount; i++) {
            days.add(String.valueOf(i));
        }
        dayWheel.setItems(days);
        // The day is one-based and the wheel index zero-based, hence the -1.
        dayWheel.setSeletion(Math.min(day, dayCount) - 1);
    }
}
