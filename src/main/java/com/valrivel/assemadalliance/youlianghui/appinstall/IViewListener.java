/*
 * Lets AppInstallView ask for the install state and pass install and close taps back.
 */
package com.valrivel.assemadalliance.youlianghui.appinstall;

/**
 * AppInstallView 的按钮回调
 */
interface IViewListener {
    void install();

    boolean isInstall();

    void onClose();
}
