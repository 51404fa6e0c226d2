/*
 * A deprecated base ViewModel that bundles network access, RxJava cleanup and screen feedback.
 * Subclasses register subscriptions with addDisposable, and onCleared disposes all of them at
 * once. The loading helpers act only on whichever activity ActivityUtil reports as current. The
 * error helpers turn a message or a Throwable into an EmptyPageBean, which is posted on
 * handleErrorPage for the page to observe.
 */
package com.minoto.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvabex.common.base.CommonActivity
import com.melvabex.common.bean.EmptyPageBean
import com.melvabex.common.util.ActivityUtil
import com.hjq.toast.ToastUtils
import com.minoto.http.NetWorkConfig
import com.minoto.http.ResponeThrowable
import com.minoto.http.RetrofitException
import com.minoto.http.api.HealthRetrofitApis
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 后续开发新的功能请勿使用 CommonViewModel
 */
@Deprecated("moved to extension function", ReplaceWith("ViewModel", "androidx.lifecycle.ViewModel"))
open class CommonViewModel : ViewModel() {

    val healthRetrofitApi: HealthRetrofitApis by lazy {
        NetWorkConfig.createService()
    }

    /**
     * 页面异常处理
     */
    var handleErrorPage = MutableLiveData<EmptyPageBean>()

    /**
     * Stays null until the first subscription is added, so a ViewModel that never subscribes
     * allocates nothing.
     */
    private var disposables: CompositeDisposable? = null

    protected fun addDisposable(vararg resources: Disposable?) {
        if (this.disposables == null) {
            this.disposables = CompositeDisposable(*resources)
        } else {
            this.disposables!!.addAll(*resources)
        }
    }

    /**
     * Extension form of addDisposable, so a subclass can write disposable.addDisposable() for a
     * single subscription.
     */
    fun Disposable.addDisposable() {
        if (this@CommonViewModel.disposables == null) {
            this@CommonViewModel.disposables = CompositeDisposable(this)
        } else {
            this@CommonViewModel.disposables!!.addAll(this)
        }
    }

    override fun onCleared() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onCleared()
    }

    /**
     * 显示加载中
     */
    fun showLoading() {
        // If the current activity is not a CommonActivity, nothing is shown, and failures in the
        // dialog call are only printed.
        if (ActivityUtil.getCurrentActivity() is CommonActivity<*>) {
            try {
                (ActivityUtil.getCurrentActivity() as CommonActivity<*>).showProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示加载中
     */
    fun showLoading(cancelable: Boolean? = true, title: String? = "加载中...") {
        // A bare showLoading() call picks the no-argument overload above, because Kotlin prefers
        // the function that needs no default values, so this one runs only when an argument is
        // passed.
        if (ActivityUtil.getCurrentActivity() is CommonActivity<*>) {
            try {
                (ActivityUtil.getCurrentActivity() as CommonActivity<*>).showProgressDialog(
                    cancelable,
                    title
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 隐藏加载中
     */
    fun hideLoading() {
        if (ActivityUtil.getCurrentActivity() is CommonActivity<*>) {
            try {
                (ActivityUtil.getCurrentActivity() as CommonActivity<*>).hideProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 全局统一处理页面异常
     */
    fun showErrorPage(emptyPageBean: EmptyPageBean? = null): MutableLiveData<EmptyPageBean> {
        if (emptyPageBean != null) {
            // postValue lets this run off the main thread, and if several values are posted before
            // delivery, observers see only the last one.
            handleErrorPage.postValue(emptyPageBean)
        } else {
            handleErrorPage.postValue(EmptyPageBean("加载失败，请稍后再试", 0))
        }
        return handleErrorPage
    }

    fun showErrorPage(throwable: Throwable): MutableLiveData<EmptyPageBean> {
        val responeThrowable: ResponeThrowable =
            RetrofitException.retrofitException(throwable)
        // The Throwable is mapped to a ResponeThrowable, and only its errorMsg reaches the page.
        handleErrorPage.postValue(EmptyPageBean(responeThrowable.errorMsg, 0))
        return handleErrorPage
    }

    /**
     * 显示错误弹框
     */
    fun showErrorToast(throwable: Throwable) {
        val errorMsg = RetrofitException.retrofitException(throwable).errorMsg
        showToast(errorMsg)
    }

    fun showToast(msg: String) {
        ToastUtils.show(msg)
    }

}
