package com.melvabex.common.base

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment 的 ViewBinding 属性委托，通过反射调用 bind 方法创建 binding
 */
class FragmentBindingDelegate<VB : ViewBinding>
constructor(private val clazz: Class<VB>) : ReadOnlyProperty<Fragment, VB> {
    // 将绑定对象作为一个临时的中间变量，在 onDestroyView 时置空
    private var _binding: VB? = null
    private val binding get() = _binding!!
    private var isInitialized = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // The first access for each view binds it. This requires a live view, because
        // viewLifecycleOwner and requireView both throw before onCreateView and after
        // onDestroyView.
        if (!isInitialized) {
            // 创建新的 binding 对象时，监听 Fragment 的 viewLifeCycle 的销毁
            // 在 onDestroyView 后置空 binding 对象
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                // 当视图销毁时，将 binding 对象置空
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    // 确保不会引用过期的 binding 实例，下次访问时重新创建
                    _binding = null
                    // Resetting the flag makes the next view lifecycle bind again and add a new
                    // observer.
                    isInitialized = false
                }
            })
            // 创建新的 binding 对象
            val invoke = clazz.getMethod("bind", View::class.java)
                .invoke(null, thisRef.requireView())
            _binding = invoke as VB
            isInitialized = true
        }
        // 返回缓存的 binding 实例
        return binding
    }
}
