/*
 * Schedules a callback on the Android main thread with RxJava, either once after a delay or
 * repeatedly at a fixed period. Both methods put their subscription in the one mDisposable field,
 * so cancel stops only the most recently started one.
 */
package com.minoto.module.im.util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {
    private Disposable mDisposable;

    public void timer(long milliseconds, final RxAction rxAction) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                // This timer's own subscription, kept so that completion can tell whether
                // mDisposable still belongs to it.
                private Disposable mOwn;

                @Override
                public void onSubscribe(Disposable d) {
                    mOwn = d;
                    mDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    if (null != rxAction) {
                        rxAction.action(aLong);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    cancel();
                }

                @Override
                public void onComplete() {
                    // A later call may have replaced mDisposable. Example: timer(500), then
                    // interval(100) 200 ms later; at 500 ms the timer completes while mDisposable
                    // holds the interval, and this check keeps the interval running.
                    if (mDisposable == mOwn) {
                        cancel();
                    }
                }
            });
    }

    public void interval(long milliseconds, final RxAction rxAction) {
        // Emits 0, 1, 2, ... one period apart, starting after the first period, and never
        // completes; it runs until cancel disposes it.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    if (null != rxAction) {
                        rxAction.action(aLong);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    /**
     * 取消订阅
     */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface RxAction {
        void action(long number);
    }
}
