/*
 * Sends a question to the repository along with the mode type from the mine provider, an empty
 * list and an anonymity flag of 1 or 0. On success it calls the caller's ReportCallBack, and on
 * failure it shows the server message as a toast.
 */
package com.renlatra.knowledge.ui

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.renlatra.knowledge.repository.KnowledgeRepository
import com.renlatra.service.mine.IMineProvider

class QuestionReportVM : ViewModel() {

    private val repository = KnowledgeRepository()

    private val service by lazy { ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider }

    fun loadReport(content: String, isAnonymous: Boolean, callBack: ReportCallBack) {
        // The empty ArrayList goes in the repository's third argument, and anonymity is sent as 1
        // or 0.
        repository.loadReport(service.getModeType(), content, ArrayList(), if (isAnonymous) 1 else 0).observeForever {
            if (it.isSuccessful()) {
                callBack.reportSuccess()
            } else {
                ToastUtils.show(it.msg)
            }
        }
    }

    interface ReportCallBack {
        fun reportSuccess()
    }
}
