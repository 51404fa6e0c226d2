/*
 * Declares an ARouter provider contract for page navigation, web pages and storing a chosen date
 * string that later reads return.
 */
package com.renlatra.service.home

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.template.IProvider

interface IHomeProvider:IProvider {
    /**
     * The empty default body means implementations need not override the IProvider initialization
     * hook.
     */
    override fun init(context: Context?) {}

    /**
     * 使用scheme 跳转目标页面
     */
    fun  goPageWithScheme(routepath:String,callBack: NavCallback? = null)

    /**
     * 使用path 跳转目标页面
     */
    fun  goPageWithPath(path:String,fCallBack: NavCallback? = null)

    /**
     * 使用param携带参数跳转目标页面
     */
    fun goPageWithParams(routepath:String,params: HashMap<String,Any>)


    /**
     * 跳转网页Fragment
     */
    fun goWeb(bundle: Bundle)

    /**
     * A call that passes only a url resolves to the one-parameter overload below, because Kotlin
     * prefers a candidate that needs no default arguments; calling goWeb() with no arguments
     * reaches this overload.
     */
    fun goWeb(url:String = "",title: String = "",source: String = "")

    fun goWeb(url:String)

    /**
     * 记录选择日期
     */
    fun setRecordChoiceDate(date: String)

    /**
     * 记录选择日期
     */
    fun recordChoiceDate(): String
}
