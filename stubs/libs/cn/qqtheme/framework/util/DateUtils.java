// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework:WheelPicker), written from this app's calls.
package cn.qqtheme.framework.util;

public final class DateUtils {
    private DateUtils() {}

    /** Two digits at least: 7 -> "07". */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
