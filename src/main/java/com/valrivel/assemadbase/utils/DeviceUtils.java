/*
 * Reads device facts and converts sizes. The dp/px helpers and screen size all read DisplayMetrics
 * through metrics(), which prefers the Application held by ContextUtils and falls back to system
 * resources before init. Network, Android ID and MAC lookups catch every exception and return -1
 * or an empty string instead. The brand checks share one case-insensitive matcher against both
 * manufacturer and brand.
 */
package com.valrivel.assemadbase.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息与尺寸换算
 */
public class DeviceUtils {

    private static DisplayMetrics metrics() {
        Context context = ContextUtils.getContext();
        // The system-resources fallback lets size conversions work before ContextUtils.init,
        // though without any app-specific configuration.
        return context != null ? context.getResources().getDisplayMetrics() : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values. Example: density 3
        // with dp 10.4 gives 31.2 + 0.5 = 31.7, which becomes 31 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        // Same rounding in reverse; for example 31 px at density 3 gives 10.33 + 0.5, which
        // becomes 10 dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * 按联盟模版宽高把 view 等比缩放到容器宽度（容器宽度未知时取屏幕宽度）
     */
    public static void scaleView(ViewGroup viewGroup, View view, float templateWidth, float templateHeight) {
        // Usable width excludes the container's horizontal padding; it is 0 or less before the
        // container has been laid out.
        int width = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
        if (width <= 0) {
            width = getScreenWidth();
        }
        int w = dp2px(templateWidth);
        int h = dp2px(templateHeight);
        // Example: a 300x150 dp template at density 2 gives w = 600 and h = 300; a 1080 px
        // container gives a scale of 1.8.
        float scale = (float) width / w;
        // Pivot at the top-left corner, so the scaled view grows right and down from its origin
        // instead of around its centre.
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(scale);
        view.setScaleY(scale);
        // The container's height is set to the scaled height (300 × 1.8 = 540 in the example) so
        // it wraps the visually enlarged view. Re-setting the LayoutParams requests a new layout;
        // without LayoutParams the height is left as is.
        if (viewGroup.getLayoutParams() != null) {
            viewGroup.getLayoutParams().height = (int) (h * scale);
            viewGroup.setLayoutParams(viewGroup.getLayoutParams());
        }
        // The child is laid out at the template's pixel size and only appears scaled, because
        // scaling does not change layout bounds.
        viewGroup.addView(view, new ViewGroup.LayoutParams(w, h));
    }

    /**
     * -1 其他，0 无网络，1 wifi，2 4G，3 3G，4 2G，6 5G
     */
    @SuppressLint("MissingPermission")
    public static int getNetworkState() {
        try {
            ConnectivityManager cm = (ConnectivityManager) ContextUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network, or one that is not connected, reports 0 before any transport
            // check.
            if (info == null || !info.isConnected()) {
                return 0;
            }
            // Wi-Fi is checked before the mobile subtype, so a Wi-Fi connection never falls into
            // the switch below.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            }
            // Subtypes not listed, including those of other transports, map to -1. An
            // uninitialised ContextUtils makes the lookup throw, which the catch below also turns
            // into -1.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_NR:
                    return 6;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 2;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return 3;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return 4;
                default:
                    return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    //不读取 IMEI（需要特权权限），返回空
    public static String getIMEI() {
        return "";
    }

    public static String getAndroidID() {
        try {
            String id = Settings.Secure.getString(ContextUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null result or any exception gives an empty string, so callers never receive null.
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getRealMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the first interface named wlan0 with a non-null hardware address is used;
                // all others are skipped, and if none qualify the result is an empty string.
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || nif.getHardwareAddress() == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : nif.getHardwareAddress()) {
                    // %02X formats a negative byte as unsigned, so (byte) -1 becomes "FF:".
                    sb.append(String.format("%02X:", b));
                }
                // Drops the trailing colon; for example bytes {0x0A, -1} build "0A:FF:", which
                // becomes "0A:FF".
                return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private static boolean brand(String... names) {
        for (String name : names) {
            // Matches if any name equals either Build field case-insensitively, which covers
            // devices whose brand differs from their manufacturer.
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMIUI() {
        return brand("xiaomi", "redmi");
    }

    public static boolean isHuawei() {
        return brand("huawei", "honor");
    }

    public static boolean isVivo() {
        return brand("vivo");
    }

    public static boolean isOppo() {
        return brand("oppo", "realme", "oneplus");
    }

    public static boolean isMeizu() {
        return brand("meizu");
    }

    public static boolean isSamsung() {
        return brand("samsung");
    }

    public static boolean isSmartisan() {
        return brand("smartisan");
    }
}
