/*
 * Uploads a local avatar image in three steps: fetch a temporary storage token, upload the file
 * with it, then send the returned object name to the backend. Each outcome is posted to result as
 * a Resource. Loading comes first, followed by either success carrying the object name or a
 * failure with a code and message.
 */
package com.renlatra.mine.center

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renlatra.base.network.API
import com.renlatra.base.oss.remote.OssRepository
import com.renlatra.base.oss.remote.resp.OssToken
import com.renlatra.mine.repository.MineRepository
import com.xn.framework.vm.EventMutableLiveData
import com.xn.framework.vo.Resource
import com.xn.utils.XNLog
import java.io.File
import kotlinx.coroutines.launch

class UserAvatarEditVM : ViewModel() {

    private val mineRepository = MineRepository()
    private val ossRepository = OssRepository()

    val result = EventMutableLiveData<Resource<String>>()

    fun loadUpdateAvatar(file: String) {
        // A missing file fails at once with code -1, before any loading event is posted.
        if (!File(file).exists()) {
            result.setEvent(Resource.fail(-1, "图片为找到"))
            return
        }
        result.setEvent(Resource.loading())
        viewModelScope.launch {
            //1.获取oss临时授权
            val res = API.request { ossRepository.getOssToken() }
            if (!res.isSuccessful) {
                result.setEvent(Resource.fail(res.code, res.msg))
                return@launch
            }
            //2.上传
            try {
                // The object name returned here is both what the backend receives and the success
                // payload.
                val objectName = ossRepository.upload((res.data as OssToken), file)
                //3.通知后端
                val requestRes = API.request {
                    mineRepository.updateAvatar(objectName)
                }
                if (requestRes.isSuccessful) {
                    result.setEvent(Resource.success(objectName))
                } else {
                    result.setEvent(Resource.fail(requestRes.code, requestRes.msg))
                }
            } catch (e: Exception) {
                XNLog.d("oss", e.message)
                // Exceptions from the upload or the backend call land here, and the failure reuses
                // the token response's code.
                result.setEvent(Resource.fail(res.code, "上传失败"))
            }
        }
    }
}
