/*
 * Reports whether the install prompt view loaded or failed, then the user's action and close taps,
 * each tagged with the app name and package.
 */
package com.valrivel.assemadalliance.youlianghui.appinstall;

/**
 * 安装拉活：待安装应用的提示 View 加载结果与用户操作
 */
public interface IAppInstallListener {
    void onLoaded(AppInstallView view, String appName, String packageName);

    void onError(String code, String msg);

    void onActionClick(String appName, String packageName);

    void onCloseClick(String appName, String packageName);
}
