/*
 * Shows a paged list of the signed-in user's tree-hole posts, grouped under year headers, with
 * pull-to-refresh, load-more and delete-with-confirmation. The TreeHoleVM pushes list results
 * through one LiveData into success or fail, which rebuild or extend `modules`. Delete results
 * arrive on a second LiveData, which removes the post and any header or date label it leaves
 * stale. EventBus login, logout and publish events trigger reloads or clearing. The static
 * TreeHoleConstants.isOnResume flag decides whether resuming reports exposure and resumes music.
 */
package com.renlatra.tree.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.init
import com.renlatra.base.ui.BaseSmartRefreshLayoutListFragment
import com.renlatra.common.Session
import com.renlatra.service.login.EventLoginOut
import com.renlatra.service.login.LoginEvent
import com.renlatra.tree.TreeHoleConstants
import com.renlatra.tree.adapter.TreeHoleListHolder
import com.renlatra.tree.event.PublishTreeHoleEvent
import com.renlatra.tree.repository.remote.req.PublishTreeHoleBean
import com.renlatra.tree.ui.widget.DeleteDialogFragment
import com.renlatra.tree.util.MusicPlayerUtils
import com.renlatra.tree.util.TimeUtils
import com.renlatra.tree.util.TreeHoleDataSource
import com.renlatra.tree.vo.IInfoFlow
import com.renlatra.tree.vo.TreeHoloDeleteVO
import com.renlatra.tree.vo.TreeHoloHeaderVO
import com.minoto.module.tree.R
import com.minoto.module.tree.databinding.TreeHoleFragmentBinding
import com.minoto.module.tree.databinding.TreeHoleTimeItemHeaderLayoutBinding
import com.minoto.module.tree.databinding.TreeHoleTimeItemLayoutBinding
import com.xn.framework.vo.Resource
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TreeHoleFragment : BaseSmartRefreshLayoutListFragment<IInfoFlow>() {
    private lateinit var binding: TreeHoleFragmentBinding
    private lateinit var mTreeHoleVM: TreeHoleVM
    /**
     * Position counter that success advances in steps of knowEveryOther + 1 until it passes the
     * list size, and resets to knowFirstIndex on refresh; e.g. with first 3, step 5 and 12 items
     * it goes 3, 8, 13.
     */
    var first = TreeHoleConstants.knowFirstIndex

    /**
     * A member function rather than a companion one, so calling it needs an existing instance.
     */
    fun newInstance() = TreeHoleFragment()

    /**
     * Registers with EventBus here and unregisters in onDestroy, so events keep arriving while the
     * view is destroyed; the handlers must tolerate a missing view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableLazyLoadData()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getItemViewTypeByPosition(position: Int): Int {
        // Every post bean is a normal row; anything else in the list is drawn as a year header.
        return if (modules[position] is PublishTreeHoleBean) {
            VIEW_TYPE_NOMAL
        } else VIEW_TYPE_HEADER
    }


    override fun initView(view: View) {
        super.initView(view)
        smartRefresh.setRefreshEnable(true) //启用下拉刷新功能
        smartRefresh.setLoadMoreEnable(true) //启用上拉加载功能
        setFooterLabelText(3, "已经到底了~")
        // The loading view wraps the refresh layout, so each state change shows or hides the whole
        // list.
        binding.mLoadingView.setContentView(binding.mSmartRefreshLayout)
    }

    override fun getCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = TreeHoleFragmentBinding.inflate(inflater)
        // Retry switches the loading view to done before reloading; the reload result then picks
        // the final state.
        binding!!.mLoadingView.init(R.layout.tree_hole_fragment_empty)
        binding!!.mLoadingView.setOnRetryListener {
            binding!!.mLoadingView.notifyDataChanged(LoadingView.State.done)
            mTreeHoleVM!!.loadTreeHoleList()
        }
        isDataInitialed = false
        return binding!!.root
    }

    override fun initData() {
        mTreeHoleVM = ViewModelProvider(
            this, TreeHoleVM.Factory()
        )[TreeHoleVM::class.java]
        // Only success and failure are handled; any other Resource state is ignored by this
        // observer.
        mTreeHoleVM!!.treeHoleLiveData().observe(viewLifecycleOwner) {
            if (it.isSuccessful) {
                success(it.data as ArrayList<IInfoFlow>)
            } else {
                if (it.isFail) {
                    fail(it)
                }
            }
        }

        //删除树洞的结果
        mTreeHoleVM!!.deleteLiveData().observe(viewLifecycleOwner) {
            if (it!!.isSuccessful) {
                if ((it.data as TreeHoloDeleteVO).isSuccess) {
                    // Size is read before removal, so the edge checks compare against the list
                    // length as it was before the item was removed.
                    val size = modules!!.size
                    val deletePos = (it.data as TreeHoloDeleteVO).position
                    removeItemFromList(deletePos)
                    if (deletePos == 0) {
                        adapter.notifyItemChanged(0)
                    } else if (deletePos == size) {
                        adapter.notifyItemChanged(modules!!.size)
                    } else {
                        adapter.notifyItemRangeChanged(deletePos - 1, deletePos + 1)
                    }
                    ToastUtils.show("删除成功")
                } else {
                    ToastUtils.show("服务端错误，请稍后尝试")
                }
            } else if (it.isFail) {
                ToastUtils.show("网络异常！")
            }
        }
        //Session登陆状态，获取洞列表
        if (Session.isLogin()) {
            binding!!.mLoadingView.notifyDataChanged(LoadingView.State.ing)
            mTreeHoleVM!!.loadTreeHoleList()
        } else {
            binding!!.mLoadingView.notifyDataChanged(LoadingView.State.empty)
        }

    }

    private fun removeItemFromList(deletePos: Int) {
        var hasYear = false
        // Time and date flag are copied before removeAt, because the bean is no longer in the list
        // afterwards.
        val selectTime = (modules!![deletePos] as PublishTreeHoleBean).selectTime
        val isShowDate = (modules!![deletePos] as PublishTreeHoleBean).isShowDate
        modules!!.removeAt(deletePos)
        adapter.notifyItemRemoved(deletePos)
        // Sets hasYear once any remaining post falls in the same year as the removed one; posts
        // from other years are skipped until then.
        for (i in modules!!) {
            if (i is PublishTreeHoleBean) {
                val itemYear = TimeUtils.getYear(i.selectTime)
                val currentYear = TimeUtils.getYear(selectTime)
                //跳过不是同一年的
                if (!hasYear && itemYear != currentYear) {
                    continue
                }
                hasYear = true
            }
        }

        //当列表中有某一年份  而没有洞列表时  应该把年份item删掉
        if (!hasYear) {
            // Finds the header whose text equals the year plus the suffix "年". The loop stops at
            // the first match, because removal shifts the later indices.
            for (j in 0 until modules!!.size) {
                if (modules!![j] is TreeHoloHeaderVO) {
                    if ((modules!![j] as TreeHoloHeaderVO).year == TimeUtils.getYear(selectTime)
                            .toString() + "年"
                    ) {
                        modules!!.remove(modules!![j])
                        val size = modules!!.size
                        adapter.notifyItemRemoved(j)
                        if (j == 0) {
                            adapter.notifyItemChanged(0)
                        } else if (j == size) {
                            adapter.notifyItemChanged(modules!!.size)
                        } else {
                            adapter.notifyItemRangeChanged(j - 1, j + 1)
                        }
                        break
                    }
                }
            }
        }
        //处理当天的日期textview的显示隐藏问题
        if (isShowDate) {
            for (infoFlow in modules!!) {
                if (infoFlow is PublishTreeHoleBean) {
                    if (TimeUtils.isSameDay(infoFlow.selectTime, selectTime)) {
                        infoFlow.isShowDate = true
                        adapter.notifyItemChanged(
                            modules!!.indexOf(infoFlow)
                        )
                        break
                    }
                }
            }
        }
        //列表删空后重新加载
        if (modules!!.isEmpty()) {
            binding!!.mLoadingView.notifyDataChanged(LoadingView.State.done)
            mTreeHoleVM!!.loadTreeHoleList()
        }
    }

    /**
     * 登录之后直接刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        // The event can arrive before initData has created the view model, for example before lazy
        // loading runs.
        if (!::mTreeHoleVM.isInitialized) return
        mTreeHoleVM!!.pullToRefresh()
    }

    /**
     * 退出登录后清空列表并显示空白页
     */
    @Subscribe
    fun refresh(e: EventLoginOut) {
        // Logging out drops all rows and shows the empty page instead of an error.
        modules!!.clear()
        binding!!.mLoadingView.notifyDataChanged(LoadingView.State.empty)
    }

    private fun fail(it: Resource<ArrayList<IInfoFlow>>) {
        val errorMsg = it.msg
        // An "Unauthorized" failure is treated like being logged out: empty page, no toast, and
        // the refresh indicator is left as it is.
        if (errorMsg == "Unauthorized") {
            binding!!.mLoadingView.notifyDataChanged(LoadingView.State.empty)
        } else {
            //首次加载显示失败图片
            if (modules!!.size == 0) {
                binding!!.mLoadingView.notifyDataChanged(LoadingView.State.error)
            }
            // The view model's isRefresh flag tells which indicator the failed request belongs to.
            if (mTreeHoleVM!!.isRefresh) {
                smartRefresh.finishRefresh(false)
            } else {
                smartRefresh.finishLoadMore(false, false)
            }
            ToastUtils.show("网络异常！")
        }
    }

    private fun success(data: ArrayList<IInfoFlow>) {
        // A refresh replaces the list and restarts the counter; a load-more result is appended to
        // the existing rows.
        if (mTreeHoleVM!!.isRefresh) {
            smartRefresh.finishRefresh(true)
            first = TreeHoleConstants.knowFirstIndex
            modules!!.clear()
        }
        //按照哪一年分类 添加数据
        TreeHoleDataSource.getDataByYear(data, modules)

        //按照哪一天分类 添加数据
        TreeHoleDataSource.getDataByDay(modules)

        //加插入的index表示
        while (first < modules!!.size) {
            // Leaves first at the next stepped position past the current end of the list.
            first += TreeHoleConstants.knowEveryOther + 1
        }
        adapter.notifyDataSetChanged()
        // Passing noMoreData as true when there is no next page makes the footer show its end
        // label instead of loading again.
        smartRefresh.finishLoadMore(true, !mTreeHoleVM!!.hasNextPage())
        if (modules!!.isEmpty()) {
            //列表为空显示空白页
            binding!!.mLoadingView.notifyDataChanged(LoadingView.State.empty)
        } else {
            binding!!.mLoadingView.notifyDataChanged(LoadingView.State.done)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPeriodResetEvent(e: PublishTreeHoleEvent) {
        if (!::mTreeHoleVM.isInitialized) return
        //下拉刷新
        mTreeHoleVM!!.pullToRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set through setTabSelect, so exposure is reported and music resumed only
        // while this tab is selected.
        if (TreeHoleConstants.isOnResume) {
            //上报曝光
            Trace.Builder("tree_hole_list_custom").name("树洞列表页面曝光")
                .page("树洞列表页").type("custom").commit()
            //上报曝光时长
            Trace.Builder("tree_hole_list_viewpage").name("树洞列表页面曝光时长")
                .page("树洞列表页").type("pageStart").commit()
            //再次进入当前页面的时候恢复播放
            context?.let { MusicPlayerUtils.onResume(it) }
        }
    }

    /**
     * The player is released with the view, while onPause only pauses it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MusicPlayerUtils.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        //上报埋点曝光时长
        Trace.Builder("tree_hole_list_viewpage").name("树洞列表页面曝光时长")
            .page("树洞列表页").type("pageEnd").commit()
        // Unlike onResume, pausing always reports the page end and pauses music, whatever the tab
        // flag says.
        context?.let { MusicPlayerUtils.onPause(it) }
    }

    override fun onRefresh() {
        //下拉刷新
        mTreeHoleVM!!.pullToRefresh()
    }

    override fun onLoadMore() {
        //上拉加载
        mTreeHoleVM!!.pullToUp()
    }

    /**
     * 删除树洞确认dialog
     */
    private fun showDeleteDialog(id: Int, position: Int) {
        // Confirming calls delete on the view model; the outcome comes back through
        // deleteLiveData, not here.
        val dialog = DeleteDialogFragment()
        dialog.setCallBackListener(object : DeleteDialogFragment.CallBack {
            override fun onDelete() {
                mTreeHoleVM!!.delete(id, position)
            }
        })
        // Without a fragment manager the dialog is not shown and nothing is deleted.
        if (fragmentManager != null) {
            dialog.show(fragmentManager!!, "")
        }
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == VIEW_TYPE_NOMAL) {
            val binding = TreeHoleTimeItemLayoutBinding.inflate(
                layoutInflater, parent, false
            )

            // The holder reads its bean back from `modules` by adapter position on demand, so it
            // reflects later edits to the list.
            return TreeHoleListHolder(binding, object : TreeHoleListHolder.OnTreeHoleListListener {
                override fun getItem(position: Int): PublishTreeHoleBean {
                    return modules!![position] as PublishTreeHoleBean
                }
                override fun onDelete(id: Int, position: Int) {
                    showDeleteDialog(id, position)
                }
            })
        } else {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.tree_hole_time_item_header_layout, parent, false)
            return TreeHoloHeaderHolder(view)
        }
    }

    fun setTabSelect(isSelectTab: Boolean){
        // The flag is static and shared, so it stays set across fragment instances.
        TreeHoleConstants.isOnResume = isSelectTab
    }

    companion object {
        val VIEW_TYPE_NOMAL = 0
        val VIEW_TYPE_HEADER = 1
    }

    /**
     * Binds the year text from the header entry at its position; the adapter routes only header
     * entries here.
     */
    inner class TreeHoloHeaderHolder(itemView: View) :
        BaseViewHolder(itemView) {

        override fun initData(position: Int) {
            val binding1 = TreeHoleTimeItemHeaderLayoutBinding.bind(itemView)
            val treeHolodHeaderVO = modules!![position] as TreeHoloHeaderVO
            binding1.yearTv.text = treeHolodHeaderVO.year
        }
    }
}
