/*
 * The two outcomes of the open-or-install dialog flow: a button was tapped, or there was nothing
 * to show.
 */
package com.valrivel.assemadalliance.youlianghui.appinstall;

/**
 * 打开/安装应用弹框：弹框按钮被点，或没有可打开/安装的应用（result 为弹框数量 0）
 */
public interface IAppOpenOrInstallListener {
    void showOpenOrInstallApp();

    void NoAppInstall(int result);
}
