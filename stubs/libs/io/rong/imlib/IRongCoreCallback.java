/* Stand-in for RongCloud's IM SDK (io.rong.imlib.IRongCoreCallback), which no registry here serves: chat-room callbacks. */
package io.rong.imlib;

public interface IRongCoreCallback {
    abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);
        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    abstract class OperationCallback {
        public abstract void onSuccess();
        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }
}
