/*
 * Handler that forwards each message to a listener held only through a weak reference, so pending
 * messages do not keep the listener alive; once the listener has been collected, messages are
 * dropped silently.
 */
package com.valrivel.assemadbase.widget.empty;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakXHandler extends Handler {
    private final WeakReference<CListener> weakReference;

    public interface CListener {
        void handleMsg(Message paramMessage);
    }

    /**
     * Binds to the calling thread's looper, as the default Handler constructor does.
     */
    public WeakXHandler(CListener listener) {
        weakReference = new WeakReference<CListener>(listener);
    }

    public WeakXHandler(Looper looper, CListener listener) {
        super(looper);
        weakReference = new WeakReference<CListener>(listener);
    }

    public void handleMessage(Message msg) {
        CListener listener = weakReference.get();
        if (null != listener && null != msg) {
            listener.handleMsg(msg);
        }
    }
}
