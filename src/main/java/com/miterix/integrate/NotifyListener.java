/*
 * Callback a NotifyService uses when posting its foreground notification throws.
 */
package com.miterix.integrate;

/**
 * Told by the NotifyService when it cannot show the keep-alive notification.
 */
public interface NotifyListener {
    void notifyFail();
}
