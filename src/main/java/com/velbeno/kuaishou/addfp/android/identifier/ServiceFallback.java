/*
 * Keeps the ServiceBinderHelper passed in, set once at construction and never replaced.
 */
package com.velbeno.kuaishou.addfp.android.identifier;

/**
 * The helper's fallback path for when a binder transaction gives nothing; it keeps the helper it
 * falls back for.
 */
final class ServiceFallback {
    private final ServiceBinderHelper helper;

    ServiceFallback(ServiceBinderHelper helper) {
        this.helper = helper;
    }
}
