/*
 * Builds the home screen's card list and publishes it through the home live data. Loading starts
 * when home first gains an observer while it has no value, or on pull-to-refresh. Period data is
 * fetched, or an empty PeriodData is used when logged out, and it decides the mode-specific top
 * card; articles then come from a bundled JSON asset and questions from the knowledge repository.
 * Reminders and the unread-message flag load through separate calls. Each loader keeps its piece
 * in a field, and notifyDataChanged merges those fields into a fresh list, so a loader that
 * finishes later republishes the whole list.
 */
package com.renlatra.home.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renlatra.base.ICallback
import com.renlatra.base.ui.BaseListViewModel
import com.renlatra.base.vo.IHomeVO
import com.renlatra.common.Session
import com.renlatra.home.PeriodChanger
import com.renlatra.home.repository.HomeRepository
import com.renlatra.home.repository.remote.entities.ArticleList
import com.renlatra.home.repository.remote.entities.RemindList
import com.renlatra.home.vo.ArticlesHomeVO
import com.renlatra.home.vo.ArticlesHomeVO.Companion.copyTo
import com.renlatra.home.vo.GuideSettingHomeVO
import com.renlatra.home.vo.MenuAreaHomeVO
import com.renlatra.home.vo.MenuVO
import com.renlatra.home.vo.PeriodHomeVO
import com.renlatra.home.vo.PeriodLoadingHomeVO
import com.renlatra.home.vo.PregnantHomeVO
import com.renlatra.home.vo.PreparationHomeVO
import com.renlatra.home.vo.QuestionLoadingHomeVO
import com.renlatra.home.vo.RemindVO
import com.renlatra.home.vo.RemindVO.Companion.copyTo
import com.renlatra.home.vo.RemindsHomeVO
import com.renlatra.knowledge.KnowConstants
import com.renlatra.knowledge.ktx.copyTo
import com.renlatra.knowledge.repository.KnowledgeRepository
import com.renlatra.knowledge.repository.remote.resp.RecordList
import com.renlatra.knowledge.vo.AdVO
import com.renlatra.mine.MineManager
import com.renlatra.record.main.repository.RecordRepository
import com.renlatra.record.main.repository.remote.resp.PeriodData
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.im.IIMProvider
import com.xn.framework.App
import com.xn.framework.vo.Resource

import java.io.InputStream
import java.io.InputStreamReader

class HomeV2VM : BaseListViewModel() {

    private val mHomeRepository = HomeRepository()

    private val mKnowledgeRepository = KnowledgeRepository()

    private val mRecordRepository = RecordRepository()
    /**
     * The load runs only while value is null, so the first observer sees the loading placeholder;
     * later re-activations keep the list already published.
     */
    val home = object : MediatorLiveData<Resource<ArrayList<IHomeVO>>>() {
        override fun onActive() {
            super.onActive()
            if (value == null) {
                loadData(true)
            }
        }
    }

    val hasUnreadMessage = MutableLiveData(false)
    /**
     * Holds only the top card (period, preparation, pregnant or guide) and is rebuilt on each
     * successful period load.
     */
    private var vos = ArrayList<IHomeVO>()
    private var periodHomeVO: PeriodHomeVO? = null
    private var preparationHomeVO: PreparationHomeVO? = null
    private var articlesHomeVO: ArticlesHomeVO? = null
    private var remindVOList: ArrayList<RemindVO> = ArrayList()

    private val questions = ArrayList<IHomeVO>()
    /**
     * Index in questions where the next ad slot goes. It carries over between pages so ad spacing
     * continues across appended pages, and is reset on refresh.
     */
    var first = KnowConstants.firstIndex

    private var menuAreaHomeVO: MenuAreaHomeVO? = null
    private var pregnantHomeVO: PregnantHomeVO? = null

    /**
     * When the provider lookup yields null, no request is made and hasUnreadMessage keeps its
     * current value.
     */
    fun loadUnreadMessage() {
        (HealthProvider.get("/im/provider") as IIMProvider?)
            ?.loadUnReadMsgCount(object : IIMProvider.UnReadMsgCountCallback {
                override fun onResponse(count: Int) {
                    hasUnreadMessage.value = count > 0
                }
            })
    }

    fun loadData(isNotifyLoading: Boolean = false) {
        val callBack = object : ICallback<PeriodData> {
            override fun onSuccess(t: PeriodData) {
                PeriodChanger.notifyDataChanged(t)
                vos.clear()
                menuAreaHomeVO = MenuAreaHomeVO(MenuVO.genMenus())
                // 1：经期，2：备孕，3：怀孕
                when (MineManager.model) {
                    1 -> {
                        periodHomeVO = PeriodHomeVO()
                        // A null list counts as zero records, so a user with no period records
                        // gets the guide card instead.
                        if (t.list?.size ?: 0 > 0) {
                            vos.add(periodHomeVO!!)
                        } else {
                            vos.add(GuideSettingHomeVO())
                        }
                    }
                    2 -> {
                        preparationHomeVO = PreparationHomeVO()
                        if (t.list?.size ?: 0 > 0) {
                            vos.add(preparationHomeVO!!)
                        } else {
                            vos.add(GuideSettingHomeVO())
                        }
                    }
                    3 -> {
                        pregnantHomeVO = PregnantHomeVO()
                        vos.add(pregnantHomeVO!!)
                    }
                }
                // Restarts questions from page 1; whether old questions are dropped depends on
                // isRefresh inside loadQuestionList.
                willLoadPage = 1
                loadArticlesList()
                loadQuestionList()
                // Publishes at once with whatever questions and reminders are held; the question
                // response republishes when it arrives.
                notifyDataChanged()
            }

            override fun onFailure(code: Int, msg: String) {
                home.value = Resource.fail(code, msg)
            }
        }
        if (isNotifyLoading) {
            home.value = buildLoadingVO()
        }
        if (Session.isLogin) {
            mRecordRepository.loadPeriod()
                .observeForever {
                    if (it.isSuccessful) {
                        callBack.onSuccess(it.data as PeriodData)
                    } else {
                        callBack.onFailure(it.code, it.msg)
                    }
                }
        } else {
            // With empty PeriodData, modes 1 and 2 always show the guide card.
            callBack.onSuccess(PeriodData())
        }
    }

    /**
     * Placeholder shown while loading: period and question loading cards, with the menu area
     * between them only when genMenus returns items.
     */
    private fun buildLoadingVO(): Resource<ArrayList<IHomeVO>> {
        val vos = ArrayList<IHomeVO>()
        vos.add(PeriodLoadingHomeVO(""))
        val menus = MenuVO.genMenus()
        if (menus.size > 0) {
            vos.add(MenuAreaHomeVO(menus))
        }
        vos.add(QuestionLoadingHomeVO(""))
        return Resource.loading(vos)
    }

    fun loadRemind() {
        applyRemind()
    }

    private fun applyRemind() {

        // Logged-out users get no reminders and no request is sent.
        if (!Session.isLogin) {
            remindVOList.clear()
            return
        }

        mHomeRepository.loadRemind()
            .observeForever {
                if (it.isSuccessful) {
                    remindVOList.clear()
                    // 怀孕模式下只保留健康分析报告和未完成习惯的提醒
                    remindVOList.addAll((it.data as RemindList).copyTo().filter {
                        it.type == "healthAnalysisReport" ||
                                it.type == "notDoneHabit" ||
                                MineManager.model != 3
                    })
                    notifyDataChanged()
                }
            }
    }

    override fun pullToRefresh() {
        super.pullToRefresh()
        loadData(false)
    }

    override fun pullToUp() {
        super.pullToUp()
        loadQuestionList()
    }

    fun loadQuestionList() {
        // Pages hold 20 records; willLoadPage selects the page.
        mKnowledgeRepository.loadQuestionList(MineManager.model, 0, willLoadPage, 20)
            .observeForever {
                if (it.isSuccessful) {
                    if (isRefresh) {
                        questions.clear()
                        first = KnowConstants.firstIndex
                    }

                    (it.data as RecordList).records!!.map {
                        // Each record is converted and appended after any questions already held.
                        questions.add(it.copyTo())
                    }

                    // 每隔 everyOther 条插入一个广告位
                    while (first < questions.size) {
                        questions.add(first, AdVO(false))
                        first += KnowConstants.everyOther + 1
                    }

                    // A page shorter than 20 records is reported as the last one.
                    notifyCurrentPageUpdated((it.data as RecordList).records!!.size < 20)
                    notifyDataChanged()
                }
            }
    }

    private fun loadArticlesList() {
        val articleList: ArrayList<ArticleList>
        val inputStream: InputStream = App.getContext().resources.assets.open("data/homeArticle.json")
        val type = object : TypeToken<ArrayList<ArticleList?>?>() {}.type
        articleList = Gson().fromJson(InputStreamReader(inputStream), type)
        // The JSON array is indexed by modelType - 1, so modelType 1 picks the first entry;
        // modelType must stay between 1 and the number of entries.
        articlesHomeVO = articleList[MineManager.modelType - 1].copyTo()
    }

    /**
     * Order is top card, reminders, articles, menu area, then questions. Reminders appear only
     * when logged in, non-empty and a top card exists. A new list is built so the published value
     * is not vos itself.
     */
    private fun notifyDataChanged() {
        val list = ArrayList<IHomeVO>()
        list.addAll(vos)
        if (remindVOList.size > 0 && Session.isLogin && list.size > 0) {
            list.add(RemindsHomeVO(remindVOList))
        }

        if (articlesHomeVO != null) {
            list.add(articlesHomeVO!!)
        }

        if (menuAreaHomeVO?.list?.size ?: 0 > 0) {
            list.add(menuAreaHomeVO!!)
        }
        list.addAll(questions)

        // A success here replaces any loading or failure state held by home.
        home.value = Resource.success(list)

    }

}
