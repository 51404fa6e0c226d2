/*
 * Pager base for fragments: initView finds mViewPager in this fragment's view and backs it with an
 * adapter whose count is the size of modules; page fragments come from getFragmentAtPosition.
 */
package com.renlatra.base.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlatra.base.R;
import com.xn.framework.ui.BaseFragment;

import java.util.ArrayList;

/** A BaseFragment with a ViewPager (id mViewPager): one child fragment page per module. */
public abstract class BaseViewPagerFragment<T> extends BaseFragment implements PagerSupport.Pages {
    private final ArrayList<T> modules = new ArrayList<>();
    protected ViewPager mViewPager;
    protected FragmentStatePagerAdapter adapter;

    @Override
    protected void initView(View view) {
        mViewPager = view.findViewById(R.id.mViewPager);
        // The child FragmentManager keeps the page fragments nested in this fragment, so they are
        // saved, restored and destroyed with it.
        adapter = PagerSupport.adapter(getChildFragmentManager(), this);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public ArrayList<T> getModules() {
        return modules;
    }

    @Override
    public abstract Fragment getFragmentAtPosition(int position);

    @Override
    public abstract CharSequence getPageTitleAtPosition(int position);
}
