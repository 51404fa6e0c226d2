/*
 * Turns repository calls about a teacher chat into callback results. Each method subscribes with
 * observeForever to the LiveData the repository returns. When a result arrives, it reports the
 * data through onSuccess, or the code and message through onFailure. The welcome and quick-reply
 * calls send their request but do nothing with the result.
 */
package com.minoto.module.im.vm

import androidx.lifecycle.ViewModel
import com.renlatra.base.ICallback
import com.minoto.module.im.repository.IMRepository
import com.minoto.module.im.repository.remote.resp.QuickReplyData
import com.minoto.module.im.repository.remote.resp.TeacherInfo

class TeacherConversationVM : ViewModel() {

    private val repository = IMRepository()

    //获取老师信息
    fun getTeacherInfo(userId: String, callback: ICallback<TeacherInfo>) {
        // observeForever has no lifecycle owner, so the callback still fires after the screen has
        // gone.
        repository.getTeacherInfo(userId).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess(it.data)
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }
    }

    //获取快捷回复消息
    fun loadQuickReply(userId: String, callback: ICallback<ArrayList<QuickReplyData>>) {
        repository.loadQuickReply(userId).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess(it.data)
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }
    }

    //获取老师欢迎语
    fun teacherWelcome(userId: String) {
        repository.teacherWelcome(userId).observeForever {
            if (it.isSuccessful) {
            }
        }
    }

    //快捷回复
    fun quickReply(userId: String, content: String) {
        repository.quickReply(userId, content).observeForever {
            if (it.isSuccessful) {

            }
        }
    }

}
