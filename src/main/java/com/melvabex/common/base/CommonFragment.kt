/*
 * Base fragment that inflates a generic ViewBinding for its subclass, keeps its hosting activity,
 * and forwards each lifecycle callback to an ImmersionProxy so the immersion bar hooks run at the
 * right times. onCreateView inflates the binding and calls initTopBar, then onViewCreated calls
 * init followed by initData, so both hooks can use binding. When EventBusEnabled returns true, the
 * fragment registers with the default EventBus in onCreate and unregisters in onDestroy, so
 * registration spans the fragment's lifetime rather than its view's.
 */
package com.melvabex.common.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.components.ImmersionOwner
import com.gyf.immersionbar.components.ImmersionProxy

import org.greenrobot.eventbus.EventBus

@Deprecated("moved to extension function",ReplaceWith("BaseFragment","com.quatatec.framework.ui.BaseFragment"))
abstract class CommonFragment<VB:ViewBinding> : Fragment(), ImmersionOwner {
    /**
     * Assigned only in onCreateView, so reading it before then throws; callers can check
     * isInitialized first.
     */
    lateinit var binding: VB
    val isInitialized: Boolean
        get() = ::binding.isInitialized

    lateinit var mActivity: CommonActivity<VB> //上下文
        protected set
    protected var mInflater:LayoutInflater?=null
    protected var isCreated = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting Context must be a CommonActivity, otherwise this cast throws a
        // ClassCastException while the fragment attaches.
        mActivity = context as CommonActivity<VB>
        mInflater=LayoutInflater.from(mActivity)
        // Set to true on attach and never reset in this class.
        isCreated = true
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding class is resolved from the fragment's generic VB argument, and false leaves
        // attaching the root to the fragment manager.
        binding= ViewBindingUtil.inflateWithGeneric(this,inflater, container!!,false)
        val root: View = binding.root
        initTopBar(root)
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration and unregistration both ask EventBusEnabled, so an override should return
        // the same value each time for the two calls to stay paired.
        if (EventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        mImmersionProxy.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
        initData(savedInstanceState)
    }

    protected abstract fun init(view: View)

    /**
     * 都设置完成，可以使用了
     * @param savedInstanceState
     */
    protected abstract fun initData(savedInstanceState: Bundle?)

    protected open fun initTopBar(viewid: View) {}

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImmersionProxy.onActivityCreated(savedInstanceState)
    }

    @Override
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mImmersionProxy.setUserVisibleHint(isVisibleToUser)
    }

    @Override
    override fun onResume() {
        super.onResume()
        mImmersionProxy.onResume()
    }

    @Override
    override fun onPause() {
        super.onPause()
        mImmersionProxy.onPause()
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        mImmersionProxy.onDestroy()
        if (EventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Override
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mImmersionProxy.onHiddenChanged(hidden)
    }


    @Override
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mImmersionProxy.onConfigurationChanged(newConfig)
    }

    /**
     * Built when the fragment is constructed with this fragment as owner, and each overridden
     * lifecycle method forwards to it after calling super.
     */
    private val mImmersionProxy = ImmersionProxy(this)

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法.
     */
    override fun immersionBarEnabled(): Boolean {
        // Returning true lets the proxy call initImmersionBar, which does nothing unless a
        // subclass overrides it.
        return true
    }
    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {}
    /**
     * view初始化完成之前
     */
    override fun onLazyBeforeView() {}

    /**
     * 当view初始化完成后
     */
    override fun onLazyAfterView() {}

    /**
     * 可见时
     */
    override fun onVisible() {}

    /**
     * 不可见时
     */
    override fun onInvisible() {}

    /**
     * 如果需要在OnCreate方法中使用EventBus，那么就必须重写该方法，且return true;
     *
     * @return If you return true, event bus will be regist and vice versa;
     */
    protected open fun EventBusEnabled(): Boolean {
        // Defaults to false, so subclasses that never override it do not touch EventBus.
        return false
    }
}
