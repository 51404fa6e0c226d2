/*
 * Shared static preference keys, flag values, time constants and mutable process-wide state used
 * throughout the upgrade code.
 */
package com.common.upgrade.constant;

import android.content.Context;

public class Constants {
    /**
     * 提示时间key
     */
    public static String HINT_TIME_KEY = "HINT_TIME_KEY";

    public static String NEXT_HINT_TIME_KEY = "NEXT_HINT_TIME_KEY";

    public static String CHECK_HINT_TIME_KEY = "CHECK_HINT_TIME_KEY";

    /**
     * 默认提示标志
     */
    public static int DEFAULT_SHOW_FLAG = 0;

    /**
     * Values stored under CHECK_HINT_TIME_KEY; withinRemindCycle uses remindCycle for 1 and
     * nextRemindCycle for 2.
     */
    public  static  int CURRENT_HINT_VALUE = 1;
    public  static  int NEXT_HINT_VALUE = 2;

    /**
     * 86,400,000 ms; ConfigHelper multiplies it by long day counts, so the product is computed as
     * a long.
     */
    public static long MS_EVERYDAY = 24 * 60 * 60 * 1000;

    //默认区域接入点
    public static final String DEFAULT_ENDPOINT = "oss-cn-shanghai.aliyuncs.com";
    //区域接入点前缀
    public static final String DEFAULT_ENDPOINT_REGION_PREFIX = "oss-cn";

    public static final String DEFAULT_ENDPOINT_KEY = "default_endpoint_key";


    //上次提示X键时间
    public static String LAST_HINT_X_KEY = "LAST_HINT_X_KEY";

    //前台下载
    public static String FRONT_DOWNLOAD = "FRONT_DOWNLOAD";
    //静默下载
    public static String SILENT_DOWNLOAD = "SILENT_DOWNLOAD";

    /**
     * Stays null until some caller assigns it, so code reading it must run after that assignment.
     */
    public static Context mContext = null;

    //升级sdk出错时默认的bid
    public static int UPGRADE_SDK_BID_DEFULT_VALUE = -1;
    //升级sdk的bid
    public static String UPGRADE_SDK_BID_KEY = "UPGRADE_SDK_BID_KEY";

    public static String UPGRADE_RESPONSE_DATA_ENTITY_KEY = "UPGRADE_RESPONSE_DATA_ENTITY_KEY";

    /**
     * Volatile, so a write made on one thread is seen by reads on other threads.
     */
    public static volatile Boolean UPGRADE_APK_DOWNLOADING = false;

    //超时时间
    public static final int SOCKET_TIMEOUT = 15 * 1000;
    /**
     * Both timeouts equal 15,000 ms.
     */
    public static final int CONNECTION_TIMEOUT = 15 * 1000;


    //静默下载的结果
    public static int slient_download_result = 0;
    //apk文件存放路径
    public static String filePath = "";


}
