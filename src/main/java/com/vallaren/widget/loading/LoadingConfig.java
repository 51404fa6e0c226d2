/*
 * Holds the layout resource ids for an empty, error and loading view, plus a click listener for a
 * network check. Values can be set only through the nested Builder, whose builder() copies its
 * current fields into a new instance. The outer class exposes getters only, so a built config does
 * not change when its Builder is changed later. Ids that were never set stay 0, and an unset
 * listener stays null.
 */
package com.vallaren.widget.loading;

import android.view.View;

public class LoadingConfig {

    private int emptyLayoutId;
    private int errorLayoutId;
    private int loadingLayoutId;
    private View.OnClickListener checkNetworkClickListener;

    public int getEmptyLayoutId() {
        return emptyLayoutId;
    }

    public int getErrorLayoutId() {
        return errorLayoutId;
    }

    public int getLoadingLayoutId() {
        return loadingLayoutId;
    }

    public View.OnClickListener getCheckNetworkClickListener() {
        return checkNetworkClickListener;
    }

    /**
     * Each setter returns this so calls chain, for example new
     * Builder().setEmptyLayoutId(a).setLoadingLayoutId(b).builder(), which leaves the error id at
     * 0.
     */
    public static class Builder {

        private int emptyLayoutId;
        private int errorLayoutId;
        private int loadingLayoutId;
        private View.OnClickListener checkNetworkClickListener;

        public Builder setEmptyLayoutId(int emptyLayoutId) {
            this.emptyLayoutId = emptyLayoutId;
            return this;
        }

        public Builder setErrorLayoutId(int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            return this;
        }

        public Builder setLoadingLayoutId(int loadingLayoutId) {
            this.loadingLayoutId = loadingLayoutId;
            return this;
        }

        public Builder setCheckNetworkClickListener(View.OnClickListener checkNetworkClickListener) {
            this.checkNetworkClickListener = checkNetworkClickListener;
            return this;
        }

        /**
         * Every call creates a fresh LoadingConfig from the Builder's current values, so one
         * Builder can produce several configs.
         */
        public LoadingConfig builder() {
            LoadingConfig config = new LoadingConfig();
            config.emptyLayoutId = emptyLayoutId;
            config.errorLayoutId = errorLayoutId;
            config.loadingLayoutId = loadingLayoutId;
            config.checkNetworkClickListener = checkNetworkClickListener;
            return config;
        }
    }

}
