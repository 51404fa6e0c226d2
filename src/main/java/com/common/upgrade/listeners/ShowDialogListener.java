/*
 * Callback contract that presents upgrade dialog data with its DialogCallback and signals that
 * downloading started.
 */
package com.common.upgrade.listeners;

import com.common.upgrade.bean.DialogShowEntity;
import com.common.upgrade.callbacks.DialogCallback;

/**
 * 展示版本升级信息的回调
 */
public interface ShowDialogListener {

    void show(DialogShowEntity dialogShowEntity, DialogCallback dialogCallback);

    void showStartDownloding();

}
