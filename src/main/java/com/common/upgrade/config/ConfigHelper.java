/*
 * A process-wide singleton that holds the current upgrade response and decides things from it. The
 * response is either pushed in with setConfig or lazily restored from the JSON stored under
 * UPGRADE_RESPONSE_DATA_ENTITY_KEY through SpUtils and Gson. withinRemindCycle combines that
 * response with stored flags and timestamps to decide whether a prompt is held back. The path
 * methods join appCode with the response's version name and channel id to name the apk. setAppCode
 * should run first, since appCode is part of every key and file name built here.
 */
package com.common.upgrade.config;

import android.text.TextUtils;

import com.common.upgrade.bean.UpgradeResponseDataEntity;
import com.common.upgrade.constant.Constants;
import com.common.upgrade.utils.DownloadUtil;
import com.common.upgrade.utils.SpUtils;
import com.google.gson.Gson;

public class ConfigHelper {

    private ConfigHelper() {
    }

    public static ConfigHelper getInstance() {
        // The holder class is initialized by the JVM on first access, so the single instance is
        // created lazily on the first call.
        return ConfigHolder.INSANCE;
    }

    private String appCode;
    private Gson gson = new Gson();
    /**
     * Null until setConfig runs or getUpgradeResponseDataEntity restores a non-empty stored
     * string.
     */
    private UpgradeResponseDataEntity mUpgradeResponseDataEntity;
    private boolean isUserManualCheck = false;//是否为手动检测
    private int dynamicNetBeforeState;

    public void setConfig(UpgradeResponseDataEntity entity) {
        mUpgradeResponseDataEntity = entity;

    }

    public boolean isUpdate() {
        return false;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public boolean isUserManualCheck() {
        return isUserManualCheck;
    }

    public void setUserManualCheck(boolean userManualCheck) {
        isUserManualCheck = userManualCheck;
    }

    public UpgradeResponseDataEntity getUpgradeResponseDataEntity() {
        if (null == mUpgradeResponseDataEntity) {
            String jsonString = SpUtils.getString(Constants.UPGRADE_RESPONSE_DATA_ENTITY_KEY, "");
            // An empty entity is returned here without being cached, so each later call reads the
            // preferences again.
            if (TextUtils.isEmpty(jsonString)) {
                return new UpgradeResponseDataEntity();
            }
            mUpgradeResponseDataEntity = gson.fromJson(jsonString, UpgradeResponseDataEntity.class);
        }
        return mUpgradeResponseDataEntity;
    }

    public boolean isForcedUpdate() {
        // Reads the field directly rather than through the lazy getter, so it stays false until
        // the response has been set or restored.
        return null != mUpgradeResponseDataEntity && 1 == mUpgradeResponseDataEntity.getForcedUpdate();
    }

    public boolean existNewApk() {
        return -1 == DownloadUtil.getCurFileSize();
    }

    public String getCurFilePath() {
        // Requires the response to be set; e.g. appCode "abc", version name "2.1" and channel "7"
        // give DOWNLOAD_PATH_APK + "abc_V2.1_7.apk".
        String fileName = getAppCode() + "_V" + mUpgradeResponseDataEntity.getNewVersionName() + "_" + mUpgradeResponseDataEntity.getChannelId() + ".apk";
        return DownloadUtil.DOWNLOAD_PATH_APK + fileName;
    }

    public String getCurFilePathMd5() {
        String fileName = getAppCode() + "_V" + mUpgradeResponseDataEntity.getNewVersionName() + "_" + mUpgradeResponseDataEntity.getChannelId() + ".apk";
        // Builds the same file name as getCurFilePath, but the last path segment is its MD5 string
        // instead of the name itself.
        return DownloadUtil.DOWNLOAD_PATH_APK + DownloadUtil.getMD5String(fileName);
    }

    public void setDynamicNetBeforeState(int dynamicNetBeforeState) {
        this.dynamicNetBeforeState = dynamicNetBeforeState;
    }

    public int getDynamicNetBeforeState(){
        return dynamicNetBeforeState;
    }

    /**
     * 是否在提示周期内
     *
     * @return true：在提示周期内，false：已经超出提示周期
     */
    public boolean withinRemindCycle() {

        // Without a response there is nothing to time against, so the prompt is not held back.
        if (null == mUpgradeResponseDataEntity) {
            return false;
        }

        try {
            String key = getAppCode() + "_" + mUpgradeResponseDataEntity.getNewVersionCode();

            //key是否存在并且值为0
            int zeroFlag = SpUtils.getInt(key, Constants.DEFAULT_SHOW_FLAG);
            // A missing key also returns DEFAULT_SHOW_FLAG, so a version never flagged is never
            // held back.
            if (Constants.DEFAULT_SHOW_FLAG == zeroFlag) {
                //值为0，可以继续提示
                return false;
            }

            //采用的哪种提示方式
            int remindCycle = SpUtils.getInt(Constants.CHECK_HINT_TIME_KEY, 0);

            // Elapsed time is the current time minus the stored timestamp; a missing timestamp
            // reads as 0, so the elapsed value is huge and the window has passed.
            long currentMs = System.currentTimeMillis();
            //首次提示
            if (Constants.CURRENT_HINT_VALUE == remindCycle) {
                switch (mUpgradeResponseDataEntity.getRemindCycle()) {
                    case 1:
                        return false;
                    case 2:
                        return currentMs - SpUtils.getLong(Constants.HINT_TIME_KEY, 0) < Constants.MS_EVERYDAY;
                    case 3:
                        // Example: remindCycleDay 3 with the last hint 2 days ago gives
                        // 172,800,000 < 259,200,000, so the result is true.
                        return currentMs - SpUtils.getLong(Constants.HINT_TIME_KEY, 0) < mUpgradeResponseDataEntity.getRemindCycleDay() * Constants.MS_EVERYDAY;
                    default:
                        return true;

                }
            }

            //下次再次提示
            if (Constants.NEXT_HINT_VALUE == remindCycle) {
                switch (mUpgradeResponseDataEntity.getNextRemindCycle()) {
                    case 1:
                        return false;
                    case 2:
                        return currentMs - SpUtils.getLong(Constants.NEXT_HINT_TIME_KEY, 0) < Constants.MS_EVERYDAY;
                    case 3:
                        return currentMs - SpUtils.getLong(Constants.NEXT_HINT_TIME_KEY, 0) < mUpgradeResponseDataEntity.getNextRemindCycleDay() * Constants.MS_EVERYDAY;
                    default:
                        return true;
                }

            }

            // A stored mode matching neither value leaves the prompt allowed.
            return false;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, in which case the prompt is held back.
        return true;
    }


    static class ConfigHolder {
        public static ConfigHelper INSANCE = new ConfigHelper();
    }
}
