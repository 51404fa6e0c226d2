/*
 * Fragment base that stores one IZxActionListener for subclasses to call; the listener declares
 * three no-argument callbacks.
 */
package com.valrivel.assemadbase.base;

import androidx.fragment.app.Fragment;

public class BaseMdBzFragment extends Fragment {


    protected IZxActionListener iZxActionListener;

    public void setMidasLockActionListener(IZxActionListener listener) {
        iZxActionListener = listener;
    }


    public interface IZxActionListener {

        public void onClick();

        public void onImpl();

        public void onExist();
    }


}
