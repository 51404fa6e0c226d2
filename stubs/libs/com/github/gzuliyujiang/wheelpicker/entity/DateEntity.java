// Stand-in for AndroidPicker 4.x (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.entity;

/** A date; month 1..12. */
public class DateEntity {
    private int year;
    private int month;
    private int day;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    /** yyyymmdd as a number, for comparisons. */
    public int toKey() { return year * 10000 + month * 100 + day; }
}
