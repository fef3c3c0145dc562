/*
 * Small stand-in for com.haibin.calendarview, written for this project. It holds only the members
 * the app's code calls, over android.widget.CalendarView.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A month calendar. Today is the current day; choosing a day reports it to the listener.
 */
public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Today's day of the month. */
    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Shows today again; the listener is not called. */
    public void scrollToCurrent() {
        setDate(System.currentTimeMillis());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        // Only month and day are kept, and onCalendarOutOfRange is never called here, unlike the
        // library's CalendarView, which is a FrameLayout of its own.
        setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = new Calendar();
            // Android's listener gives months 0 to 11, so January arrives as 0 and is stored as 1.
            calendar.setMonth(month + 1);
            calendar.setDay(dayOfMonth);
            listener.onCalendarSelect(calendar, true);
        });
    }

    public interface OnCalendarSelectListener {
        /** A day outside the allowed range was chosen (this stand-in has no range). */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was chosen; isClick is true when the user chose it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
