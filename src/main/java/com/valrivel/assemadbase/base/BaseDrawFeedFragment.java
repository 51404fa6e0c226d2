/*
 * Abstract fragment base that holds one OnDrawFeedListener for subclasses and makes each subclass
 * refresh its content for a given push type.
 */
package com.valrivel.assemadbase.base;

import androidx.fragment.app.Fragment;

import com.valrivel.assemadbase.impl.OnDrawFeedListener;

public abstract class BaseDrawFeedFragment extends Fragment {

    protected OnDrawFeedListener onDrawFeedListener;

    public void setDrawFeedListener(OnDrawFeedListener listener) {
        onDrawFeedListener = listener;
    }

    /**
     * 通过push刷新数据类型
     */
    public abstract void updateContentByPush(String pushType);
}
