/*
 * Small stand-in for com.haibin.calendarview, written for this project. It holds only the members
 * the app's code calls.
 */
package com.haibin.calendarview;

/**
 * One day: month (1 to 12) and day of the month.
 */
public class Calendar {
    private int month;
    private int day;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
