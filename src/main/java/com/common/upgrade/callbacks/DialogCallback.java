/*
 * Callback pair with no arguments or results, one per dialog choice.
 */
package com.common.upgrade.callbacks;

public interface DialogCallback {

    void clickYes();

    void clickNo();
}
