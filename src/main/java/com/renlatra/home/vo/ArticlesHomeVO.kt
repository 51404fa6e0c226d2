/*
 * Builds the home article section: copyTo turns a remote ArticleList into display entries,
 * replacing null fields with empty strings and computing each lock flag, while getArticles returns
 * a fixed sample of six entries.
 */
package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.home.repository.local.HomeSP
import com.renlatra.home.repository.remote.entities.ArticleList
import com.renlatra.mine.config.ConfigDataHelper

data class ArticlesHomeVO(
    val title: String = "",
    val list: ArrayList<ArticleVO>
) : IHomeVO {
    companion object {
        /**
         * The section title comes from the list's own areaTitle, and a null articles list gives an
         * empty section.
         */
        fun ArticleList.copyTo(): ArticlesHomeVO {
            val currentList = arrayListOf<ArticleVO>()
            articles?.forEach {
                // An entry is locked only when IM config is open, the home article video ad is
                // enabled and the flag stored under the article id is set, with true as its
                // default; a null stored result counts as unlocked.
                currentList.add(
                    ArticleVO(
                        areaTitle = it.areaTitle ?: "",
                        icon = it.icon ?: "",
                        articleUrl = it.articleUrl ?: "",
                        isLock = ConfigDataHelper.isOpenIm() && AdStatusHelper.isHomeArticleVideoAd() && (
                            HomeSP.getBoolean(
                                it.id,
                                true
                            ) ?: false
                            ),

                        id = it.id ?: "",
                        title = it.title ?: ""
                    )
                )
            }
            return ArticlesHomeVO(areaTitle, currentList)
        }

        fun getArticles(): ArticlesHomeVO {
            val currentList = arrayListOf<ArticleVO>()
            // Entries 0 and 3 default to unlocked and the other four to locked, unless a stored
            // value overrides that default.
            for (index in 0 until 6) {
                currentList.add(
                    ArticleVO(
                        areaTitle = "科学备孕",
                        icon = "https://images.example/sample.jpg",
                        articleUrl = "http://articles.example/article?id=2946",
                        isLock = HomeSP.getBoolean("", index != 0 && index != 3),

                        id = index.toString(),
                        title = "文章$index"
                    )
                )
            }

            return ArticlesHomeVO(
                title = "科学备孕",
                list = currentList
            )
        }
    }
}
