/*
 * Holds three page counters and a refresh flag that a list screen reads around each request; the
 * counters move only when notifyCurrentPageUpdated is called.
 */
package com.renlatra.base.ui;

import androidx.lifecycle.ViewModel;

/**
 * Paging state of a list screen. Pages count from 1: pullToRefresh() asks for page 1, pullToUp()
 * for the page after currentPage; the subclass loads willLoadPage and then calls
 * notifyCurrentPageUpdated(isLastPage).
 */
public class BaseListViewModel extends ViewModel {
    public static final int FIRST_PAGE = 1;

    /** The last page loaded, 0 = none yet. */
    protected int currentPage = 0;
    /** The final page once known, 0 = not known yet. */
    protected int lastPage = 0;
    /** The page the running request asks for. */
    protected int willLoadPage = FIRST_PAGE;
    private boolean refresh = true;

    public void pullToRefresh() {
        refresh = true;
        willLoadPage = FIRST_PAGE;
        // Clearing lastPage makes hasNextPage true again during the refresh, while currentPage
        // keeps its old value until the first page is confirmed.
        lastPage = 0;
    }

    public void pullToUp() {
        refresh = false;
        willLoadPage = currentPage + 1;
    }

    /** Whether the running request is a refresh (page 1) rather than a next page. */
    public boolean isRefresh() {
        return refresh;
    }

    /** The page asked for has arrived; isLastPage = it was the final one. */
    public void notifyCurrentPageUpdated(boolean isLastPage) {
        // If a request fails and this is never called, currentPage stays put, so the next pullToUp
        // asks for the same page again.
        currentPage = willLoadPage;
        if (isLastPage) lastPage = currentPage;
    }

    public boolean hasNextPage() {
        // For example, with pages 1, 2 and 3 loaded and page 3 marked last, lastPage=3 and
        // currentPage=3, so the answer is false.
        return lastPage == 0 || currentPage < lastPage;
    }
}
