/*
 * Opens HistoryLeaveActivity from the dispatch's context when handled. PATH holds the route string
 * tied to this dispatch.
 */
package com.renlatra.mine.router

import android.content.Context
import android.content.Intent
import com.renlatra.mine.ui.HistoryLeaveActivity
import com.xn.router.Dispatch
import com.xn.router.Scheme

class LeaveDispatch(context: Context, scheme: Scheme) : Dispatch(context, scheme) {

    companion object {
        const val PATH = "/mine/feedback"
    }

    override fun handler() {
        context.startActivity(Intent(context, HistoryLeaveActivity::class.java))
    }
}
