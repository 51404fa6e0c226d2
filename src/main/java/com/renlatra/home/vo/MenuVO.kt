/*
 * Chooses the home menu entries for the current MineManager.model, where each entry pairs a
 * drawable, a label and an action code.
 */
package com.renlatra.home.vo

import androidx.annotation.DrawableRes
import com.renlatra.home.R
import com.renlatra.mine.MineManager
import com.renlatra.mine.config.ConfigDataHelper

data class MenuVO(
    @DrawableRes
    val icon: Int,
    val name: String,
    val action: Int
) {
    companion object {
        fun genMenus(): ArrayList<MenuVO> {
            // When IM config is closed, no menu entries are returned at all.
            if (!ConfigDataHelper.isOpenIm())return arrayListOf()
            // Model 1 picks the period menus and 2 the preparation menus; any other value falls
            // back to the pregnancy menus.
            return when (MineManager.model) {
                1 -> genPeriodMenus()
                2 -> genPreparationMenus()
                else -> genPregnantMenus()
            }
        }

        fun genPeriodMenus(): ArrayList<MenuVO> {
            // All three lists hold four entries with action codes 7, 8, 3 and 4 in the same order,
            // so a given position triggers the same action in every mode; only the icons and
            // labels differ.
            return arrayListOf<MenuVO>().apply {
                add(MenuVO(R.drawable.home_ic_menu_chat, "八卦闲聊", 7))
                // Only the period list uses the tree-hole icon in the second slot.
                add(MenuVO(R.drawable.home_ic_menu_tree_hole, "树洞", 8))
                add(MenuVO(R.drawable.home_ic_menu_recipe, "美容食谱", 3))
                add(MenuVO(R.drawable.home_ic_menu_eat, "卡路里", 4))
            }
        }

        fun genPreparationMenus(): ArrayList<MenuVO> {
            return arrayListOf<MenuVO>().apply {
                add(MenuVO(R.drawable.home_ic_menu_chat, "备孕沟通", 7))
                add(MenuVO(R.drawable.home_ic_menu_hy_js, "备孕记事", 8))
                add(MenuVO(R.drawable.home_ic_menu_recipe, "备孕食谱", 3))
                add(MenuVO(R.drawable.home_ic_menu_eat, "备孕可吃", 4))
            }
        }

        fun genPregnantMenus(): ArrayList<MenuVO> {
            return arrayListOf<MenuVO>().apply {
                add(MenuVO(R.drawable.home_ic_menu_chat, "孕期交流", 7))
                add(MenuVO(R.drawable.home_ic_menu_hy_js, "孕期记事", 8))
                add(MenuVO(R.drawable.home_ic_menu_recipe, "孕期食谱", 3))
                add(MenuVO(R.drawable.home_ic_menu_eat, "孕期慎吃", 4))
            }
        }
    }
}
