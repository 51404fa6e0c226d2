/*
 * Overridable no-op hook; subclasses supply the teardown work.
 */
package com.valrivel.assemadbase.impl;

/**
 * 联盟模版广告外层容器的窗口事件；onDestroy 在容器离开窗口时回调
 */
public class SimpleWindowViewListener {
    public void onDestroy() {
    }
}
