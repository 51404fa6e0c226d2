/*
 * Renders one menu area as a four-column grid of icon-and-name items. At bind time the holder
 * fetches its `MenuAreaHomeVO` from the listener and then attaches the nested adapter. That
 * adapter sizes and fills itself from that area's `list`. Tapping an item hands it to
 * `MenuNav.go`. The layout manager and spacing decoration are set once at construction.
 */
package com.renlatra.home.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlatra.home.MenuNav
import com.renlatra.home.databinding.HomeMenuItemLayoutBinding
import com.renlatra.home.databinding.HomeV2MenuAreaItemLayoutBinding
import com.renlatra.home.vo.MenuAreaHomeVO
import com.renlatra.home.vo.MenuVO
import com.renlatra.knowledge.ui.weight.RecyclerViewDividerItemDecoration
import com.xn.recyclerview.core.adapter.BaseListAdapter
import com.xn.recyclerview.core.adapter.BaseViewHolder

 class MenuAreaHolder constructor(private val menuAreaBinding: HomeV2MenuAreaItemLayoutBinding,
                                  private val listener: OnMenuAreaListener
) : BaseViewHolder(
    menuAreaBinding.root
) {
    /**
     * Supplies the area data for an adapter position, so the holder holds no list of its own.
     */
    interface OnMenuAreaListener{
        fun getItem(position: Int): MenuAreaHomeVO
    }

    lateinit var menuArea: MenuAreaHomeVO
    override fun initData(position: Int) {
        // Recycling is disabled, so each holder stays bound to one area.
        setIsRecyclable(false)
        menuArea = listener.getItem(position)
        // The adapter is attached only after `menuArea` is set; the lateinit field must be ready
        // before the grid asks for a count.
        menuAreaBinding.mPregnancyMenuRecyclerView.adapter = grvAdapter
    }

    private val grvAdapter = object : BaseListAdapter() {
        override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return Holder(HomeMenuItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        inner class Holder(val menuBinding: HomeMenuItemLayoutBinding) :
            BaseViewHolder(menuBinding.root) {

            private lateinit var item: MenuVO
            init {
                itemView.setOnClickListener {
                    MenuNav.go(itemView.context, item)
                }
            }

            override fun initData(position: Int) {
                // The item is kept so the click listener set in `init` navigates to the currently
                // bound entry.
                item = menuArea.list[position]
                menuBinding.mIconImg.setImageResource(item.icon)
                menuBinding.mNameLabel.text = item.name
            }
        }

        override fun getItemViewCount(): Int {
            return menuArea.list.size
        }
    }

    init {
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(itemView.context, 4)
        menuAreaBinding.mPregnancyMenuRecyclerView.layoutManager = layoutManager
        // The decoration is added once in `init`; adding it on every bind would stack the spacing.
        menuAreaBinding.mPregnancyMenuRecyclerView.addItemDecoration(
            RecyclerViewDividerItemDecoration(
                layoutManager,
                4,
                0f,
                0f, 5f, 0f
            )
        );
    }
}
