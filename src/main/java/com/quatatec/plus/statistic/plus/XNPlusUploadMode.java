/*
 * Two modes kept by XNPlusConfigApi, which defaults to MODE_RELEASE.
 */
package com.quatatec.plus.statistic.plus;

/** Which collector the events are meant for. */
public enum XNPlusUploadMode {
    MODE_DEBUG, MODE_RELEASE
}
