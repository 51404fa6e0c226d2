/*
 * Copies the first available last-known position into GlobalConstants. It does nothing without a
 * Context or coarse-location permission, makes no new location request, and leaves earlier
 * coordinates untouched when nothing is found or an exception occurs.
 */
package com.valrivel.assemadbase.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.valrivel.assemadbase.global.GlobalConstants;

/**
 * 有定位权限时取最近一次已知位置，写入 GlobalConstants 供请求参数使用
 */
public class GPSUtils {
    @SuppressLint("MissingPermission")
    public static void obtainLocation() {
        try {
            Context context = ContextUtils.getContext();
            // Only coarse permission is checked; an earlier null from ContextUtils also stops
            // here, before any system service is touched.
            if (context == null || context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers; the first one with a non-null
            // cached location wins, in the order the system returns them.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    GlobalConstants.sLatitude = location.getLatitude();
                    GlobalConstants.sLongitude = location.getLongitude();
                    // Latitude and longitude are always written together from the same Location,
                    // so they never mix two providers.
                    return;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
