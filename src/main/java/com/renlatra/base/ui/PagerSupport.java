/*
 * Adapter factory for both pager bases: the returned FragmentStatePagerAdapter asks a Pages
 * implementer for each fragment and title and takes its page count from the modules list.
 */
package com.renlatra.base.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** A pager adapter over a screen's modules: one fragment and title per module. */
final class PagerSupport {
    interface Pages {
        List<?> getModules();

        Fragment getFragmentAtPosition(int position);

        CharSequence getPageTitleAtPosition(int position);
    }

    private PagerSupport() {
    }

    static FragmentStatePagerAdapter adapter(FragmentManager fm, final Pages pages) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED and the
        // others stop at STARTED; FragmentStatePagerAdapter saves and destroys pages that leave
        // the offscreen range.
        return new FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Called when a page needs a fresh fragment, which includes every page after a
                // data-set change.
                return pages.getFragmentAtPosition(position);
            }

            @Override
            public int getCount() {
                return pages.getModules().size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.getPageTitleAtPosition(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // the page list is replaced wholesale: rebuild the pages
                return POSITION_NONE;
            }
        };
    }
}
