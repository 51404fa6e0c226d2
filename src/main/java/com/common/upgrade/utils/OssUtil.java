/*
 * Builds an upload folder path under a fixed bucket prefix, one folder per current date, ending in
 * a slash.
 */
package com.common.upgrade.utils;

import com.xn.utils.TimeHelper;

    /**
     * 上传OSS文件到路径
     *
     * @return
     */
    public class OssUtil {
        public static String ossFilePath() {
            return "sample-bucket-image/appUpload/" + TimeHelper.getDate(System.currentTimeMillis())+"/";
        }
    }
