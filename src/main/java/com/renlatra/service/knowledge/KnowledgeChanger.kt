/*
 * Broadcasts question changes (delete, follow, reload, empty-data) to lifecycle-bound observers
 * through one shared LiveData. A notify method wraps its arguments in a KnowledgeChangerVo and
 * sets the value; observers then check its type with the Vo's isXxxChange methods. Because
 * LiveData keeps only the latest value, a newly active observer gets the last change, and rapid
 * notifications can leave an observer with only the latest one.
 */
package com.renlatra.service.knowledge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.renlatra.service.knowledge.KnowledgeChangerVo.Companion.TYPE_DATA_EMPTY
import com.renlatra.service.knowledge.KnowledgeChangerVo.Companion.TYPE_DELETE
import com.renlatra.service.knowledge.KnowledgeChangerVo.Companion.TYPE_FOLLOW
import com.renlatra.service.knowledge.KnowledgeChangerVo.Companion.TYPE_RELOAD

object KnowledgeChanger {
    /**
     * Used with no added sources, so it behaves as a plain mutable LiveData.
     */
    private val mediatorLiveData = MediatorLiveData<KnowledgeChangerVo>()

    /**
     * Delivery stops automatically when the owner is destroyed.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<in KnowledgeChangerVo>){
        mediatorLiveData.observe(owner,observer)
    }

    /**
     * Needed for observers registered without a lifecycle that should stop receiving.
     */
    fun removeObserver(observer: Observer<in KnowledgeChangerVo>){
        mediatorLiveData.removeObserver(observer)
    }

    /**
     * Setting value directly requires the main thread, as LiveData setValue does; this applies to
     * every notify method.
     */
    fun notifyDeleteChanged(questionId:String){
        mediatorLiveData.value = KnowledgeChangerVo(questionId,TYPE_DELETE)
    }

    fun notifyFollowChanged(questionId:String,isFollow:Boolean){
        mediatorLiveData.value = KnowledgeChangerVo(questionId,TYPE_FOLLOW,isFollow)
    }

    /**
     * questionId is null, so receivers must not rely on it for reload.
     */
    fun notifyReloadChanged(){
        mediatorLiveData.value = KnowledgeChangerVo(null,TYPE_RELOAD)
    }

    fun notifyIsDataEmpty(isEmpty:Boolean){
        mediatorLiveData.value = KnowledgeChangerVo(null,TYPE_DATA_EMPTY,isEmpty)
    }
}
