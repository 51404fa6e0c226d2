/*
 * Base for the record row holders: bindData comes through ViewHolderBinding, and the attach and
 * detach hooks do nothing unless a subclass overrides them.
 */
package com.melvabex.tidalhealth.record.adapter.holder

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), ViewHolderBinding<T> {
    open fun onViewAttachedToWindow(fragment: Fragment) {
    }

    open fun onViewDetachedFromWindow(fragment: Fragment) {
    }
}
