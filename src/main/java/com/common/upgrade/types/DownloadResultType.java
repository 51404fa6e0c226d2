/*
 * Declares four distinct int download-result codes, 0 through 3.
 */
package com.common.upgrade.types;

public interface DownloadResultType {
    public static final int HINT_INSTALL = 0;
    public static final int JUDGE_HINT_CYCLE = 1;

    public static final int FREE_FLOW_DIALOG = 2;
    public static final int UN_DO = 3;
}
