/*
 * Shows one paged knowledge list with ad slots mixed in, inside a pull-to-refresh layout wrapped
 * by a loading view. initData reads the category arguments, gets a KnowledgeVM from its factory
 * and observes its LiveData. On success each page is merged into modules and AdVO items are
 * inserted; on failure an error state and a toast are shown. Refresh and load-more gestures go to
 * the view model, whose isRefresh flag tells success whether to replace or append. Items are bound
 * by KnowledgeItemHolder or AdHolder, and AdHolder removes its slot when the ad is closed.
 */
package com.renlatra.knowledge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.init
import com.renlatra.base.ui.BaseSmartRefreshLayoutListFragment
import com.renlatra.knowledge.KnowConstants
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowListFragmentBinding
import com.renlatra.knowledge.databinding.KnowListItemLayoutBinding
import com.renlatra.knowledge.vo.AdVO
import com.renlatra.knowledge.vo.IInfoFlow
import com.renlatra.knowledge.vo.KnowledgeVO
import com.renlatra.service.login.EventModeSwitch
import com.minoto.ad.Ad
import com.minoto.ad.OnAdListener
import com.xn.framework.vo.Resource
import com.xn.recyclerview.core.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KnowledgeFragment : BaseSmartRefreshLayoutListFragment<IInfoFlow>() {
    private lateinit var binding: KnowListFragmentBinding
    lateinit var mKnowledgeVM: KnowledgeVM
    /**
     * Position in modules for the next ad slot; it carries over across pages and is reset on
     * refresh.
     */
    var first = KnowConstants.knowFirstIndex

    companion object {

        private const val KEY_C_ID = "key_c_id"
        private const val KEY_CATE_MODEL = "key_cate_model"

        val VIEW_TYPE_NOMAL = 0
        val VIEW_TYPE_AD = 1
    }

    /**
     * The values go into the arguments bundle so they survive fragment re-creation and are read
     * back in initData.
     */
    fun newInstance(cId: Int, categoryCate: Int): KnowledgeFragment {
        val fragment = KnowledgeFragment()
        val bundle = Bundle()
        bundle.putInt(KEY_C_ID, cId)
        bundle.putInt(KEY_CATE_MODEL, categoryCate)
        fragment.arguments = bundle
        return fragment

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableLazyLoadData()
        // Registration lasts from onCreate until the unregister in onDestroy.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getItemViewTypeByPosition(position: Int): Int {

        // Every item that is not a KnowledgeVO, which means the inserted AdVO slots, gets the ad
        // view type.
        return if (modules[position] is KnowledgeVO) {
            VIEW_TYPE_NOMAL
        } else {
            VIEW_TYPE_AD
        }

    }

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = KnowListFragmentBinding.inflate(inflater)
        binding.mLoadingView.init()
        isDataInitialed = false
        return binding.root
    }

    override fun initView(view: View) {
        super.initView(view)
        smartRefresh.setRefreshEnable(true)
        smartRefresh.setLoadMoreEnable(true)
        binding.mLoadingView.setContentView(binding.mSmartRefreshLayout)
    }

    override fun initData() {

        // Missing arguments fall back to id 0 and category model 1.
        val id = arguments?.getInt(KEY_C_ID, 0) ?: 0
        val cateModel = arguments?.getInt(KEY_CATE_MODEL, 1) ?: 1
        // The factory passes both values into the view model; ViewModelProvider keeps the same
        // instance for this fragment across configuration changes.
        mKnowledgeVM = ViewModelProvider(this, KnowledgeVM.Factory(id, cateModel))
            .get(KnowledgeVM::class.java)
        // Bound to the view lifecycle, so updates stop when the view is destroyed; a resource that
        // is neither successful nor failed is ignored.
        mKnowledgeVM.knowledgeLiveData().observe(viewLifecycleOwner) {
            if (it.isSuccessful) {
                success(it.data!!)
            } else if (it.isFail) {
                fail(it)
            }
        }
        binding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
        mKnowledgeVM.loadKnowledge()

    }



    override fun onFooterClick() {
        super.onFooterClick()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: EventModeSwitch) {

        // On a mode switch the list only scrolls back to the top; no reload happens here.
        smartRefresh.recyclerView.scrollToPosition(0)


    }

    private fun fail(it: Resource<ArrayList<IInfoFlow>>) {
        // The error view replaces the list only when nothing is shown yet; existing items stay
        // visible, and only the toast reports the failure.
        if (modules.size == 0) {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
        }


        // The gesture that failed is closed according to the view model's flag; finishLoadMore
        // with false does not mark the list as exhausted.
        if (mKnowledgeVM.isRefresh) {
            smartRefresh.finishRefresh(false)
        } else {
            smartRefresh.finishLoadMore(false, false)
        }
        ToastUtils.show(it.msg)
    }

    private fun success(data: ArrayList<IInfoFlow>) {
        if (mKnowledgeVM.isRefresh) {
            smartRefresh.finishRefresh(true)
            first = KnowConstants.knowFirstIndex
            modules.clear()
        }
        modules.addAll(data)
        // Insert an ad slot every knowEveryOther items
        while (first < modules.size) {
            modules.add(first, AdVO(false))
            first += KnowConstants.knowEveryOther + 1
        }
        adapter.notifyDataSetChanged()
        // Also runs after a refresh; the second argument marks the list as exhausted when the view
        // model reports no next page.
        smartRefresh.finishLoadMore(true, !mKnowledgeVM.hasNextPage())
        if (modules.size == 0) {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.empty)
        } else {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
        }

    }


    override fun onRefresh() {
        mKnowledgeVM.pullToRefresh()
    }

    override fun onLoadMore() {
        mKnowledgeVM.pullToUp()
    }




    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        if (viewType == VIEW_TYPE_NOMAL) {
            val inflate =
                KnowListItemLayoutBinding.inflate(layoutInflater, parent, false)
            viewHolder = KnowledgeItemHolder(this, inflate.root)

        } else {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.know_item_list_ad_view, parent, false)
            viewHolder = AdHolder(view)
        }

        return viewHolder
    }

    inner class AdHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun initData(position: Int) {
            // The cast holds because this holder is created only for the ad view type, which
            // covers every non-KnowledgeVO item.
            val any: IInfoFlow = modules[position]
            val item = any as AdVO
            // A closed ad is not attached again when the holder is rebound.
            if (item.isClose.not()) {
                Ad.Builder()
                    .position("ad_pos_know_list")
                    .listener(object : OnAdListener {
                        override fun onAdClose() {
                            // The flag is set before the slot is removed, so a rebind of this item
                            // does not load another ad.
                            item.isClose = true
                            modules.remove(item)
                            adapter.notifyDataSetChanged()
                        }

                    })
                    .attachTo(itemView as ViewGroup)
            }

        }
    }


}
