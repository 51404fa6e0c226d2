/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previously
 * installed one. When a crash happens, it builds a text report of device brand, model, SDK level
 * and stack trace, then exits the app with status 1 through ActivityUtil. init must be called with
 * a Context before any of this takes effect.
 */
package com.melvabex.common.util;

import android.content.Context;
import android.os.Build;

public class ExceptionCapture implements Thread.UncaughtExceptionHandler {

    private static ExceptionCapture exceptionCapture = null;
    private Context context = null;
    private Thread.UncaughtExceptionHandler defaultExceptionHander;

    /**
     * Lazily creates the single shared instance, using double-checked locking.
     */
    public static ExceptionCapture getInstance() {
        if (exceptionCapture == null) {
            synchronized (ExceptionCapture.class) {
                if (exceptionCapture == null) {
                    exceptionCapture = new ExceptionCapture();
                }
            }
        }
        return exceptionCapture;
    }

    public void init(Context context) {
        this.context = context;
        // The old handler is saved before it is replaced so that crashes can still be passed on to
        // it.
        defaultExceptionHander = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        // handleEcxception returns false only for a null throwable, so the old handler is called
        // only in that case.
        if (!handleEcxception(e) && defaultExceptionHander != null) {
            defaultExceptionHander.uncaughtException(thread, e);
        }
        // Runs on every path, whether or not the old handler was called.
        ActivityUtil.INSTANCE.exitApp(1);
    }

    private boolean handleEcxception(Throwable ex) {
        if (ex == null) {
            return false;
        }
        SaveDeviceInfo(ex);
        return true;
    }

    private void SaveDeviceInfo(Throwable ex) {

        String error = ex.toString();
        StackTraceElement[] stackElement = ex.getStackTrace();
        String brand = Build.BRAND;
        String model = Build.MODEL;
        int sdk = Build.VERSION.SDK_INT;

        // The report starts with a header such as "ERROR：brand:X model:Y SDK:30--->", followed by
        // one stack frame per line.
        StringBuffer stringBuffer = new StringBuffer("ERROR：brand:" + brand + " model:" + model + " SDK:" + sdk + "--->");
        for (StackTraceElement stackTraceElement : stackElement) {
            stringBuffer.append(stackTraceElement.toString());
            stringBuffer.append(("\n"));
        }
    }

}
