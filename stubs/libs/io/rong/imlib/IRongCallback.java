/* Stand-in for RongCloud's IM SDK (io.rong.imlib.IRongCallback), which no registry here serves: the send callback. */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);
        void onSuccess(Message message);
        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
