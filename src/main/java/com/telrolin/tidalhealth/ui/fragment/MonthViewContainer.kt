/*
 * Wraps one calendar month header view and binds its layout once, so the header binder can fill
 * the month and year texts.
 */
package com.telrolin.tidalhealth.ui.fragment

import android.view.View

import com.kizitonwose.calendarview.ui.ViewContainer
import com.melvabex.tidalhealth.databinding.CalendarHeaderBinding

class MonthViewContainer(view: View) : ViewContainer(view) {
    val viewBinding = CalendarHeaderBinding.bind(view)
}
