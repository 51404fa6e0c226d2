/*
 * Gives other modules access to the home module's navigation through its ARouter path. Every route
 * call is passed straight to RouteFactory, and the picked record day is kept in HomeConstants, so
 * all callers read the same value.
 */
package com.renlatra.home

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.renlatra.service.home.IHomeProvider

/**
 * The home module's routing service for other modules: RouteFactory's entries, and the day picked
 * on a home card.
 */
@Route(path = "/home/provider")
class HomeProviderImpl : IHomeProvider {
    override fun goPageWithScheme(routepath: String, callBack: NavCallback?) =
        RouteFactory.goPageWithScheme(routepath, callBack)

    override fun goPageWithPath(path: String, fCallBack: NavCallback?) = RouteFactory.goPageWithPath(path, fCallBack)

    override fun goPageWithParams(routepath: String, params: HashMap<String, Any>) =
        RouteFactory.goPageWithParams(routepath, params)

    override fun goWeb(bundle: Bundle) = RouteFactory.goWeb(bundle)

    override fun goWeb(url: String, title: String, source: String) = RouteFactory.goWeb(url, title, source)

    override fun goWeb(url: String) = RouteFactory.goWeb(url)

    /**
     * Stored in a static field, so the last call wins and the value lasts until the process ends.
     */
    override fun setRecordChoiceDate(date: String) {
        HomeConstants.record_choice_date = date
    }

    override fun recordChoiceDate(): String = HomeConstants.record_choice_date
}
