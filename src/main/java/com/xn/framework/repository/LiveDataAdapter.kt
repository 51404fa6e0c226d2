package com.xn.framework.repository

import androidx.lifecycle.MutableLiveData
import com.xn.framework.AppExecutors

/**
 * Runs [call] on the disk IO executor and posts its result to a LiveData.
 */
abstract class LiveDataAdapter<ResultType>(
    private val appExecutors: AppExecutors
) {

    private val result = MutableLiveData<ResultType>()

    init {
        // The call starts as soon as the adapter is constructed, so a subclass's own fields may
        // not be set yet when call runs.
        appExecutors.diskIO().execute{
            val o = call()
            // postValue delivers on the main thread; if several values are posted before delivery,
            // only the last is seen.
            result.postValue(o)
        }
    }

    abstract fun call(): ResultType

    fun asLiveData() = result
}
