/*
 * Passes a user's conversation count from the repository to a callback. The result's isSuccessful
 * flag decides whether the callback gets the data or the error code and message.
 */
package com.minoto.module.im.ui

import androidx.lifecycle.ViewModel

import com.renlatra.base.ICallback
import com.renlatra.base.network.v1.ResponseResult
import com.minoto.module.im.repository.IMRepository
import com.minoto.module.im.repository.remote.resp.ConversationCountData

class TeacherAudioVM : ViewModel() {

    private val repository: IMRepository = IMRepository()

    fun loadConversationCount(userId: String, callback: ICallback<ConversationCountData>) {
        // The observer is attached with observeForever, without a lifecycle owner, so the callback
        // runs for each value the returned result emits.
        repository.loadConversationCount(userId).observeForever { actionResult ->
            if (actionResult.isSuccessful) {
                val data = actionResult.data
                callback.onSuccess(data)
            } else {
                // On failure the result's code and message are passed through unchanged.
                callback.onFailure(actionResult.code, actionResult.msg)
            }
        }
    }

}
