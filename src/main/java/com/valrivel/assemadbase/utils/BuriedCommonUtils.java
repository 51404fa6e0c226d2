/*
 * Supplies the device, app and config fields attached to statistics events, each as a String. Most
 * getters cache in a static field and treat empty as not yet known. A source that returns empty or
 * null is queried again on the next call, while a non-empty value is kept for the life of the
 * process. Values come from DeviceUtils, Build, AppUtils, GlobalConstants and its sAdConfig.
 * Identifiers also come from two XNPlusApi classes in different packages, tried in turn. sIMei,
 * sOAid and sNiuPlusUUID are public, so a value assigned from outside is returned as is, with no
 * lookup.
 */
package com.valrivel.assemadbase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.valrivel.assemadbase.global.GlobalConstants;
import com.quatatec.plus.statistic.plus.XNPlusApi;
import com.quatatec.plus.statistic.plus.XNPlusTag;

import java.lang.reflect.Method;

public class BuriedCommonUtils {

    private static String sFactory = "";
    private static String sBrand = "";

    private static String sAndroidId = "";

    private static String sMac = "";
    private static String sNetWorkType = "";
    private static String sOsVersion = "";
    private static String sPhoneModel = "";
    public static String sIMei = "";
    private static String sOldUUID = "";
    public static String sOAid = "";
    public static String sNiuPlusUUID = "";
    private static String sAppVersion = "";
    private static String sAppId = "";
    private static String sAppPackageName = "";
    private static String sMarketName = "";
    private static String sProductName = "";
    private static String sFirstInstallTime = "";
    private static String sLastUpdateTime = "";

    /**
     * 获取IMEI
     * Gets IMEI
     */
    public static String getIMei() {
        // Empty results from DeviceUtils are not stored, so the field stays empty and the next
        // call retries. getAndroidId and getMac follow the same pattern.
        if (TextUtils.isEmpty(sIMei)) {
            String imei = DeviceUtils.getIMEI();
            if (!TextUtils.isEmpty(imei)) {
                sIMei = imei;
            }
        }
        return sIMei;
    }

    /**
     * 获取AndroidId
     * Gets the androidId
     */
    public static String getAndroidId() {
        if (TextUtils.isEmpty(sAndroidId)) {
            String androidId = DeviceUtils.getAndroidID();
            if (!TextUtils.isEmpty(androidId)) {
                sAndroidId = androidId;
            }
        }
        return sAndroidId;
    }

    /**
     * 获取Mac地址
     * Gets the Mac address
     */
    public static String getMac() {
        if (TextUtils.isEmpty(sMac)) {
            String mac = DeviceUtils.getRealMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                sMac = mac;
            }
        }
        return sMac;
    }

    /**
     * 获取旧版本uuid
     * Gets the old version UUID.
     */
    public static String getOldUUID() {
        // Tries three sources in order and stops at the first non-empty one. The first is the UUID
        // entry of a private SharedPreferences file; the next two are reflective calls to
        // getOldUuidInner on each XNPlusApi class. getMethod finds only public methods, so the
        // method must be public on the class or a superclass. Every step swallows Throwable, so a
        // missing class or a non-String result just moves on to the next source.
        String oldUUID;
        if (TextUtils.isEmpty(sOldUUID)) {
            try {
                if (ContextUtils.getContext() != null) {
                    SharedPreferences dataPf = ContextUtils.getContext().getSharedPreferences(
                            "NIU_DATA_PROVIDER", Context.MODE_PRIVATE);
                    String sdkUuid = dataPf.getString("UUID", "");
                    if (!TextUtils.isEmpty(sdkUuid)) {
                        sOldUUID = sdkUuid;
                    }
                }
            } catch (Throwable e) {
            }

            if (TextUtils.isEmpty(sOldUUID)) {
                try {
                    // The anonymous subclass exists only to get an instance; its sole addition is
                    // getTag returning null.
                    XNPlusApi xnPlusApi = new XNPlusApi() {
                        @Override
                        public XNPlusTag getTag() {
                            return null;
                        }

                    };
                    Class clazz = xnPlusApi.getClass();
                    Method method = clazz.getMethod("getOldUuidInner");
                    Object result = method.invoke(xnPlusApi);
                    if (result != null) {
                        oldUUID = (String) result;
                        if (!TextUtils.isEmpty(oldUUID)) {
                            sOldUUID = oldUUID;
                        }
                    }
                } catch (Throwable e) {
                }
            }

            if (TextUtils.isEmpty(sOldUUID)) {
                try {
                    com.data.plus.statistic.plus.XNPlusApi xnPlusApi = new com.data.plus.statistic.plus.XNPlusApi() {
                        @Override
                        public com.data.plus.statistic.plus.XNPlusTag getTag() {
                            return null;
                        }

                    };
                    Class clazz = xnPlusApi.getClass();
                    Method method = clazz.getMethod("getOldUuidInner");
                    Object result = method.invoke(xnPlusApi);
                    if (result != null) {
                        oldUUID = (String) result;
                        if (!TextUtils.isEmpty(oldUUID)) {
                            sOldUUID = oldUUID;
                        }
                    }
                } catch (Throwable e) {
                }
            }

        }
        return sOldUUID;
    }


    /**
     * 获取OAid
     * Gets OAid
     */
    public static String getOAid() {
        // Throwable is caught separately so that errors such as NoClassDefFoundError, thrown when
        // the library classes are absent, also leave the field empty instead of crashing.
        if (TextUtils.isEmpty(sOAid)) {
            try {
                XNPlusApi xnPlusApi = new XNPlusApi() {
                    @Override
                    public XNPlusTag getTag() {
                        return null;
                    }
                };
                String oAid = xnPlusApi.getOaid();
                if (!TextUtils.isEmpty(oAid)) {
                    sOAid = oAid;
                }
            } catch (Exception e) {
            } catch (Throwable ignored) {
                sOAid = "";
            }
        }
        // The second API is used only if the first gave nothing. It is retried on every call for
        // as long as the value stays empty.
        if (TextUtils.isEmpty(sOAid)) {
            try {
                com.data.plus.statistic.plus.XNPlusApi xnPlusApi = new com.data.plus.statistic.plus.XNPlusApi() {
                    @Override
                    public com.data.plus.statistic.plus.XNPlusTag getTag() {
                        return null;
                    }
                };
                String oAid = xnPlusApi.getOaid();
                if (!TextUtils.isEmpty(oAid)) {
                    sOAid = oAid;
                }
            } catch (Exception e) {
            } catch (Throwable ignored) {
                sOAid = "";
            }
        }
        return sOAid;
    }

    /**
     * 获取 NiuPlus UUID
     * Get NiuPlus UUID
     */
    public static String getNiuPlusUUID() {
        // Uses the same two-source fallback as getOAid, but calls getUuid.
        if (TextUtils.isEmpty(sNiuPlusUUID)) {
            try {
                XNPlusApi xnPlusApi = new XNPlusApi() {
                    @Override
                    public XNPlusTag getTag() {
                        return null;
                    }

                };
                String uuid = xnPlusApi.getUuid();
                if (!TextUtils.isEmpty(uuid)) {
                    sNiuPlusUUID = uuid;
                }
            } catch (Exception e) {
            } catch (Throwable ignored) {
                sNiuPlusUUID = "";
            }
        }
        if (TextUtils.isEmpty(sNiuPlusUUID)) {
            try {
                com.data.plus.statistic.plus.XNPlusApi xnPlusApi = new com.data.plus.statistic.plus.XNPlusApi() {
                    @Override
                    public com.data.plus.statistic.plus.XNPlusTag getTag() {
                        return null;
                    }

                };
                String uuid = xnPlusApi.getUuid();
                if (!TextUtils.isEmpty(uuid)) {
                    sNiuPlusUUID = uuid;
                }
            } catch (Exception e) {
            } catch (Throwable ignored) {
                sNiuPlusUUID = "";
            }
        }
        return sNiuPlusUUID;
    }

    /**
     * 获取网络类型
     * Gets network type
     */
    public static String getNetWorkType() {
        // Codes -1, 1, 2, 3, 4 and 6 map to labels. Any other code from
        // DeviceUtils.getNetworkState leaves the field empty, so it is read again next time. Once
        // a label is set it is never refreshed, so a later network change is not reflected.
        if (TextUtils.isEmpty(sNetWorkType)) {
            switch (DeviceUtils.getNetworkState()) {
                case -1: {
                    sNetWorkType = "其他";
                    break;
                }
                case 1: {
                    sNetWorkType = "wifi";
                    break;
                }
                case 2: {
                    sNetWorkType = "4G";
                    break;
                }
                case 3: {
                    sNetWorkType = "3G";
                    break;
                }
                case 4: {
                    sNetWorkType = "2G";
                    break;
                }
                case 6: {
                    sNetWorkType = "5G";
                    break;
                }
            }
        }
        return sNetWorkType;
    }

    /**
     * 获取系统版本
     * Gets the system version
     */
    public static String getOsVersion() {
        if (TextUtils.isEmpty(sOsVersion)) {
            // String concatenation turns a null RELEASE into the text null instead of throwing.
            sOsVersion = "" + Build.VERSION.RELEASE;
        }
        return sOsVersion;
    }

    /**
     * 获取系统类型
     * Gets the system type
     */
    public static String getOsSystem() {
        return "1";
    }

    /**
     * 获取手机型号
     * Gets the phone model
     */
    public static String getPhoneModel() {
        // Stores the trimmed model. A null or empty model stores empty, so it is re-read on the
        // next call.
        if (TextUtils.isEmpty(sPhoneModel)) {
            try {
                String phoneModel = Build.MODEL;
                if (TextUtils.isEmpty(phoneModel)) {
                    sPhoneModel = "";
                } else {
                    sPhoneModel = phoneModel.trim();
                }
            } catch (Exception e) {
            }
        }
        return sPhoneModel;
    }


    /**
     * 手机厂商
     * Phone manufacturer
     */
    public static String getFactory() {
        // Checks run in a fixed order and the first match wins: a device for which both isMIUI and
        // isHuawei are true gets 1. With no match the result is 0, which is non-empty and is
        // therefore cached like the others.
        if (TextUtils.isEmpty(sFactory)) {
            if (DeviceUtils.isMIUI()) {
                sFactory = "1";
            }

            if (TextUtils.isEmpty(sFactory) && DeviceUtils.isHuawei()) {
                sFactory = "2";
            }

            if (TextUtils.isEmpty(sFactory) && DeviceUtils.isVivo()) {
                sFactory = "3";
            }

            if (TextUtils.isEmpty(sFactory) && DeviceUtils.isOppo()) {
                sFactory = "4";
            }

            if (TextUtils.isEmpty(sFactory) && DeviceUtils.isMeizu()) {
                sFactory = "5";
            }

            if (TextUtils.isEmpty(sFactory) && DeviceUtils.isSamsung()) {
                sFactory = "6";
            }

            if (TextUtils.isEmpty(sFactory) && DeviceUtils.isSmartisan()) {
                sFactory = "7";
            }

            if (TextUtils.isEmpty(sFactory)) {
                sFactory = "0";
            }
        }
        return sFactory;
    }

    /**
     * 获取手机品牌
     * Gets the phone brand
     */
    public static String getBrand() {
        if (TextUtils.isEmpty(sBrand)) {
            // A null or empty BRAND is stored but still counts as empty, so Build.BRAND is read
            // again on the next call.
            sBrand = Build.BRAND;
        }
        return sBrand;
    }

    /**
     * 获取纬度
     * latitude
     */
    public static String getLatitude() {
        // Not cached: each call reads the current GlobalConstants value, so updates to it show up
        // at once.
        return GlobalConstants.sLatitude + "";
    }

    /**
     * 获取经度
     * longitude
     */
    public static String getLongitude() {
        return GlobalConstants.sLongitude + "";
    }

    /**
     * 聚合版本
     */
    public static String getMidasVersion() {
        return "" + GlobalConstants.SDK_VERSION_NAME;
    }

    /**
     * 获取App版本
     * Gets the App version
     */
    public static String getAppVersion() {
        // Takes the value from AppUtils.getVersionName, which has its own cache. An empty result
        // is retried here.
        if (TextUtils.isEmpty(sAppVersion)) {
            sAppVersion = AppUtils.getVersionName();
        }
        return sAppVersion;
    }

    /**
     * 获取appId
     * Gets the appId
     */
    public static String getAppID() {
        // Returns empty without caching while sAdConfig is unset, so the id is picked up once the
        // config is assigned. A value cached here is kept even if sAdConfig is replaced later.
        if (TextUtils.isEmpty(sAppId)) {
            if (GlobalConstants.sAdConfig == null) {
                return "";
            }
            sAppId = GlobalConstants.sAdConfig.getAppId();
        }
        return sAppId;
    }

    /**
     * 获取包名
     * package name
     */
    public static String getPackageName() {
        if (TextUtils.isEmpty(sAppPackageName)) {
            if (ContextUtils.getContext() == null) {
                return "";
            }
            sAppPackageName = ContextUtils.getContext().getPackageName();
        }
        return sAppPackageName;
    }


    /**
     * 获取聚合id
     * mediation id
     */
    public static String getMediationId() {
        return "mds";
    }

    /**
     * 获取渠道名
     * market name
     */
    public static String getMarketName() {
        // Uses the same caching as getAppID, taking the config's channel.
        if (TextUtils.isEmpty(sMarketName)) {
            if (GlobalConstants.sAdConfig == null) {
                return "";
            }
            sMarketName = GlobalConstants.sAdConfig.getChannel();
        }
        return sMarketName;
    }

    /**
     * 获取产品名
     * product name
     */
    public static String getProductName() {
        // Uses the same caching as getAppID, taking the config's product id.
        if (TextUtils.isEmpty(sProductName)) {
            if (GlobalConstants.sAdConfig == null) {
                return "";
            }
            sProductName = GlobalConstants.sAdConfig.getProductId();
        }
        return sProductName;
    }

    /**
     * 获取首次安装时间，毫秒
     * first install time
     */
    public static String getFirstInstallTime() {
        // Depends on AppUtils.initUserActiveTime having run. Until then this returns empty and
        // tries again on the next call.
        if (TextUtils.isEmpty(sFirstInstallTime)) {
            sFirstInstallTime = AppUtils.getUserActivateTime();
        }
        return sFirstInstallTime;
    }

    /**
     * 获取最后一次更新时间，毫秒
     * last update time
     */
    public static String getLastUpdateTime() {
        // Delegates to AppUtils.getLastUpdateTime, which caches its own value and falls back to
        // the current time on failure.
        if (TextUtils.isEmpty(sLastUpdateTime)) {
            sLastUpdateTime = AppUtils.getLastUpdateTime();
        }
        return sLastUpdateTime;
    }
}
