// Stand-in for AndroidPicker 4.x (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Text of the year / month / day wheel items. */
public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
