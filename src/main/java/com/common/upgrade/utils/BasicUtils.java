/*
 * Produces random numbers for bucketing and for the displayed "already upgraded" percentage,
 * storing values in SpUtils so they stay stable across launches. The bucket id is chosen once and
 * reused; the percentage is cached per process and never decreases between runs.
 */
package com.common.upgrade.utils;

import com.common.upgrade.constant.Constants;

import java.util.Random;

/**
 * 基础工具类
 */
public class BasicUtils {
    /**
     * 取随机数最大值
     */
    public static final int MAX_NUM = 100;


    /**
     * 业务分桶id
     *
     * @return
     */
    public static int getBid() {
        int bid = SpUtils.getInt(Constants.UPGRADE_SDK_BID_KEY, Constants.UPGRADE_SDK_BID_DEFULT_VALUE);
        // The default value marks that no bucket has been stored yet; a new id in 0 to 99 is then
        // drawn and saved.
        if (bid == Constants.UPGRADE_SDK_BID_DEFULT_VALUE) {
            bid = getRandomNum();
            SpUtils.putInt(Constants.UPGRADE_SDK_BID_KEY, bid);
        }
        return bid;
    }


    /**
     * Per-process cache for getUpgradeRate; -1 means not computed yet.
     */
    public static int currentUpgradeRate = -1;

    /**
     * 得到随机数
     *
     * @return
     */
    public static int getRandomNum() {
        Random rand = new Random();
        return rand.nextInt(MAX_NUM);
    }

    /**
     * 获取4位随机数
     * @return
     */
    public static int getFourRandomNum() {
        // Math.random() is in [0, 1), so (r*9+1)*1000 is in [1000, 10000), and the cast gives 1000
        // to 9999.
        return (int) ((Math.random() * 9 + 1) * 1000);
    }

    /**
     * 得到升级百分比
     *
     * @return
     */
    public static int getInstallRandomNum() {
        Random random = new Random();
        // First-time value is 85 to 95.
        int x = random.nextInt(11) + 85;
        //记录上次的值
        int y = SpUtils.getInt(Constants.LAST_HINT_X_KEY, 0);
        if (y != 0) {
            if (y >= 99) {
                x = 99;
            } else {
                // Draws from y to 99: with y = 90, nextInt(10) adds 0 to 9, giving 90 to 99, so
                // the saved value never goes down and stops at 99.
                x = y + random.nextInt(100 - y);
            }
        }
        SpUtils.putInt(Constants.LAST_HINT_X_KEY, x);
        return x;
    }

    /**
     * 得到升级百分比
     *
     * @return
     */
    public static String getUpgradeRate() {
        // Computed at most once per process, so repeated calls show the same percentage.
        if (currentUpgradeRate <= 0) {
            currentUpgradeRate = getInstallRandomNum();
        }
        return currentUpgradeRate + "%";
    }
}
