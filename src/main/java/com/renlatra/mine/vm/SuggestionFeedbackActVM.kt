/*
 * Sends a feedback text and a phone number through MineRepository and reports the outcome via
 * ICallback: success carries an empty string, failure carries the response code and message.
 */
package com.renlatra.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlatra.base.ICallback
import com.renlatra.mine.repository.MineRepository

class SuggestionFeedbackActVM : ViewModel() {

    private val repository = MineRepository()

    var requestSetFeedback = MutableLiveData<Any>()

    fun requestSetFeedback(feedback: String, phoneNo: String, callback: ICallback<String>) {

        // Each value the repository LiveData emits triggers one callback.
        repository.feedBack(feedback, phoneNo).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess("")
            } else {
                callback.onFailure(it.code, it.msg)
            }
        }

    }

}
