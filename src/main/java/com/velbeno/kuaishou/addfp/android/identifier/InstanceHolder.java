/*
 * Holds the one ServiceBinderHelper, built through its byte constructor when this class is first
 * loaded.
 */
package com.velbeno.kuaishou.addfp.android.identifier;

/**
 * Lazy holder of the ServiceBinderHelper singleton: created when getInstance first touches it.
 */
final class InstanceHolder {
    static final ServiceBinderHelper instance = new ServiceBinderHelper((byte) 0);

    private InstanceHolder() {
    }
}
