package com.xn.framework.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the plain fragments: the view comes from getCreateView(), then initView(view) and
 * initData() run. After enableLazyLoadData() (called in onCreate) initData() waits until the
 * fragment is first shown (resumed / unhidden); isDataInitialed says whether it ran.
 */
public abstract class BaseFragment extends Fragment {
    protected boolean isDataInitialed;
    private boolean lazyLoad;

    protected abstract View getCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void initData();

    /** initData() on first show instead of right after the view is made. */
    protected void enableLazyLoadData() {
        lazyLoad = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        if (!lazyLoad) {
            isDataInitialed = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lazyLoad && !isHidden()) loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && lazyLoad && isResumed()) loadData();
    }

    private void loadData() {
        if (isDataInitialed) return;
        isDataInitialed = true;
        initData();
    }
}
