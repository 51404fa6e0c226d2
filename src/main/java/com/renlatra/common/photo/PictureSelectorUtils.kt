/*
 * Starts PictureSelector flows limited to images, from either the camera or the gallery, and picks
 * which stored path of a chosen LocalMedia to use. Both flows load thumbnails through GlideEngine,
 * use the WeChat style, compress results and hand them to the caller's OnResultCallbackListener.
 * openGallery is private, so the single-pick call is its only shown entry.
 */
package com.renlatra.common.photo

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

object PictureSelectorUtils {
    /**
     * 相机拍摄
     */
    fun openCamera(context: Activity, crop: Boolean, callBack: OnResultCallbackListener<LocalMedia>) {
        PictureSelector.create(context)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isWeChatStyle(true)
            .isCompress(true)
            .isUseCustomCamera(false)
            .isEnableCrop(crop)
            .freeStyleCropEnabled(true)
            .forResult(callBack)
    }

    /**
     * 单选相册
     */
    fun openSingleGallery(context: Activity, callBack: OnResultCallbackListener<LocalMedia>) {
        // Picks at most one image, with showCamera true and null selectionData.
        openGallery(context, 1, null, true, callBack)
    }

    /**
     * 相册
     */
    private fun openGallery(
        context: Activity,
        maxSelectNum: Int,
        selectionData: List<LocalMedia>? = null,
        showCamera: Boolean,
        callBack: OnResultCallbackListener<LocalMedia>
    ) {
        PictureSelector.create(context)
            .openGallery(PictureMimeType.ofImage())
            .isCompress(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .isWeChatStyle(true)
            .maxSelectNum(maxSelectNum)//最大张数
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(true)
            .isZoomAnim(true)
            .selectionData(selectionData)
            .isCamera(showCamera)
            .forResult(callBack)
    }

    /**
     * 获取图片路径
     */
    fun getPicturePath(data: LocalMedia): String {
        // Branches are tried in order: cut but not compressed gives cutPath, and any compressed
        // item gives compressPath. So isCut=true with isCompressed=true skips the first branch and
        // returns compressPath. Neither flag set gives the original path.
        return when {
            data.isCut && !data.isCompressed -> {
                // 裁剪过
                data.cutPath
            }
            data.isCompressed || data.isCut && data.isCompressed -> {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                data.compressPath
            }
            else -> {
                // 原图
                data.path
            }
        }
    }
}
