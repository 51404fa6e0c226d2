/*
 * Base holder that binds a T through ViewHolderBinding and offers empty attach and detach hooks
 * that receive the hosting fragment.
 */
package com.renlatra.record.main.adapter.holder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), ViewHolderBinding<T> {

    open fun onViewAttachedToWindow(fragment: Fragment) {}

    open fun onViewDetachedFromWindow(fragment: Fragment) {}

}
