package com.melvabex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings file (SharedPreferences "health_sp") and its keys. */
public final class SP {
    public static final String SP_NAME = "health_sp";

    public static final String SP_BACKGROUND_TIME = "sp_background_time";
    public static final String SP_EXAMINATIONS_REMIND_DAY = "sp_examinations_remind_day";
    public static final String SP_EXAMINATIONS_REMIND_HOUR = "sp_examinations_remind_hour";
    public static final String SP_GUIDE_ADD_VIDEO = "sp_guide_add_video";
    public static final String SP_HABIT_DAKAED = "sp_habit_dakaed";
    public static final String SP_HAS_SET_CYCLE = "sp_has_set_cycle";
    public static final String SP_HAS_SET_PERIOD = "sp_has_set_period";
    public static final String SP_HOME_SHOW_ADDHEALTH_TIP = "sp_home_show_addhealth_tip";
    public static final String SP_Key_AGREENGPOLICY = "sp_key_agreengpolicy";
    public static final String SP_Key_EnvironmentType = "sp_key_environment_type";
    public static final String SP_Key_GUIDEINFO = "sp_key_guideinfo";
    public static final String SP_Key_REPORT_HW_AD = "sp_key_report_hw_ad";
    public static final String SP_NOTIFY = "sp_notify";
    public static final String SP_OPERATE_TIMES = "sp_operate_times";
    public static final String SP_PERIOD_SELECTED_DATAS = "sp_period_selected_datas";
    public static final String SP_REQUEST_PERSSION = "sp_request_perssion";
    public static final String SP_SHOW_GUIDE_DAKA = "sp_show_guide_daka";
    public static final String SP_TODAY_ADD_HABIT = "sp_today_add_habit";
    public static final String SP_XNPLUS_FIRST = "sp_xnplus_first";

    private SP() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void saveLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Removes every setting. */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
