/*
 * Pager base for activities: initView finds mViewPager in the content view and gives it an adapter
 * on the activity's support FragmentManager, with one page per entry in modules; subclasses fill
 * modules and supply each page's fragment and title.
 */
package com.renlatra.base.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlatra.base.R;
import com.xn.framework.ui.BaseActivity;

import java.util.ArrayList;

/** A BaseActivity with a ViewPager (id mViewPager): one page per module. */
public abstract class BaseViewPagerActivity<T> extends BaseActivity implements PagerSupport.Pages {
    private final ArrayList<T> modules = new ArrayList<>();
    protected ViewPager mViewPager;
    protected FragmentStatePagerAdapter adapter;

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.mViewPager);
        adapter = PagerSupport.adapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public ArrayList<T> getModules() {
        // The adapter's page count is read from this list, and because it answers POSITION_NONE,
        // every page is rebuilt on a data-set change.
        return modules;
    }

    @Override
    public abstract Fragment getFragmentAtPosition(int position);

    @Override
    public abstract CharSequence getPageTitleAtPosition(int position);
}
