/*
 * Shows the knowledge category tabs in a view pager. With lazy loading on, initData reads the mode
 * from the arguments, creates KnowledgeMainVM, observes its category LiveData and requests the
 * tabs. Each result sets the LoadingView state, and a non-empty list rebuilds modules and the tab
 * navigator. Each page is a KnowledgeFragment built from the tab's classifyTagId and
 * mCurrentModel. EventBus registration from onCreate to onDestroy lets a mode switch reload the
 * tabs, while onResume and onPause send paired start and end page traces.
 */
package com.renlatra.knowledge.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.init
import com.renlatra.base.ui.BaseViewPagerFragment
import com.renlatra.knowledge.databinding.KnowlageMainFragmentBinding
import com.renlatra.knowledge.repository.remote.resp.HomeKnowCat
import com.renlatra.service.login.EventModeSwitch
import com.renlatra.service.mine.IMineProvider
import com.xn.trace.Trace
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KnowledgeMainFragment : BaseViewPagerFragment<HomeKnowCat>() {
    private lateinit var binding: KnowlageMainFragmentBinding
    /**
     * Mode passed to the tab request and to each child page; it starts at 0 and is set from the
     * arguments in initData or from the provider on a mode switch.
     */
    private var mCurrentModel = 0


    companion object {
        const val KEY_MODEL = "KEY_MODEL"
        /**
         * Puts the mode into the arguments bundle so initData can read it; a fragment created
         * without this factory reads the default of 0.
         */
        fun newInstance(model: Int): KnowledgeMainFragment {
            return KnowledgeMainFragment().apply {
                val bundle = Bundle()
                bundle.putInt(KEY_MODEL, model)
                arguments = bundle
            }
        }
    }


    private lateinit var mKnowledgeMainVM: KnowledgeMainVM

    override fun getCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = KnowlageMainFragmentBinding.inflate(inflater, container, false)
        // The loading view starts in the done state, so nothing is shown as loading before lazy
        // loading runs initData.
        binding.mLoadingView.init()
        binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
        return binding.root
    }

    /**
     * A mode switch reloads the tabs using the provider's current mode and stores it in
     * mCurrentModel, so later retries and new child pages use the new mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun model(event: EventModeSwitch) {
        val iMineProvider =
            ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider
        mCurrentModel = iMineProvider.getModeType()
        // Writing the mode back into the arguments matters because a later initData reads
        // KEY_MODEL from there, not from the field.
        arguments?.putInt(KEY_MODEL, mCurrentModel)
        // mKnowledgeMainVM is set in initData; before lazy loading has run there is nothing to reload.
        if (!::mKnowledgeMainVM.isInitialized) return
        mKnowledgeMainVM.loadNewsTab(mCurrentModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lazy loading defers initData, so mKnowledgeMainVM can still be uninitialized when a mode
        // event arrives, which is why model checks it.
        enableLazyLoadData()
        // Registered here and unregistered in onDestroy, so mode events reach the fragment for its
        // whole lifetime, even while its view is destroyed.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()


        val iMineProvider =
            ARouter.getInstance().build("/mine/provider").navigation() as IMineProvider
        Trace.Builder("sister_gossip_custom")
            .name("姐妹八卦页面曝光")
            .page("姐妹八卦").type("custom")
            .param("type", 1).commit()

        // This pageStart event pairs with the pageEnd event in onPause under the same id,
        // bracketing each visible stretch of the page.
        Trace.Builder("sister_gossip_encyclopedia_viewpage")
            .name("姐妹八卦百科页面曝光时长").page("姐妹八卦").type("pageStart")
            .commit()
    }

    override fun onPause() {
        super.onPause()

        Trace.Builder("sister_gossip_encyclopedia_viewpage")
            .name("姐妹八卦百科页面曝光时长").page("姐妹八卦").type("pageEnd")
            .commit()
    }

    override fun initData() {
        mCurrentModel = arguments?.getInt(KEY_MODEL, 0) ?: 0
        mKnowledgeMainVM = ViewModelProvider(this).get(KnowledgeMainVM::class.java)
        // The observer follows the fragment's lifecycle, not the view's. Success with items shows
        // the tabs, success with an empty list shows the empty state, and failure shows the error
        // state and toasts the message.
        mKnowledgeMainVM.mCategoryList.observe(this, Observer {
            if (it.isSuccessful) {
                if (it.data.size > 0) {
                    binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
                    initTabData(it.data)
                } else {
                    binding.mLoadingView.notifyDataChanged(LoadingView.State.empty)
                }
            } else {
                binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
                ToastUtils.show(it.msg)
            }
        })
        mKnowledgeMainVM.loadNewsTab(mCurrentModel)

    }

    override fun getPageTitleAtPosition(position: Int): CharSequence? {
        return modules[position].name
    }

    /**
     * A page takes the mode current when the page is created, so pages made before a mode switch
     * keep the old mode.
     */
    override fun getFragmentAtPosition(position: Int): Fragment {
        return KnowledgeFragment().newInstance(
            modules[position].classifyTagId,
            mCurrentModel
        )
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.mLoadingView.setContentView(binding.mViewPager)
        // Retry shows the loading state and repeats the request with the current mode; the
        // observer from initData then moves the view to done, empty or error.
        binding.mLoadingView.setOnRetryListener {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
            mKnowledgeMainVM.loadNewsTab(mCurrentModel)
        }
    }

    private fun initTabData(data: List<HomeKnowCat>) {
        // modules is replaced in place, so getCount, the title views and the pager callbacks all
        // read the new list.
        modules.clear()
        modules.addAll(data)
        binding.mPreTabLayout.navigator = CommonNavigator(requireContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return modules.size
                }

                // Returning null leaves the navigator without an indicator under the titles.
                override fun getIndicator(context: Context): IPagerIndicator? {
                    return null
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return KnowViewNavigatorTitleView(context).apply {

                        // Titles longer than 8 characters are cut, so a 10-character name shows
                        // only its first 8.
                        if (modules[index].name.length > 8) {
                            setText(modules[index].name.substring(0, 8))
                        } else {
                            setText(modules[index].name)
                        }

                        // Clicking a title switches the pager to that index and reports the tab's
                        // classifyTagId.
                        setOnClickListener {
                            binding.mViewPager.currentItem = index
                            mKnowledgeMainVM.traceClassificationTabClick(modules[index].classifyTagId)
                        }
                    }
                }
            }
        }
        // Binding makes the navigator follow pager scrolls and selection, and notifyDataSetChanged
        // makes the pager adapter recount its pages from modules.
        ViewPagerHelper.bind(binding.mPreTabLayout, binding.mViewPager)
        adapter.notifyDataSetChanged()
    }
}
