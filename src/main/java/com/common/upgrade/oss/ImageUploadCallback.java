package com.common.upgrade.oss;

import java.util.List;

/**
 * 上传图片返回结果
 * note: 针对一批图片，不是单张图片
 */

public interface ImageUploadCallback {

    /**
     * 上传完成
     *
     * @param imgOssUrls
     */

    void onComplete(List<String> imgOssUrls);

    //上传失败
    void onFailed(int errorCode, String errorMsg);

}
