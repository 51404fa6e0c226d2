/*
 * Static entry point that forwards token and version requests to whichever IUpgradeAPI
 * implementation was injected.
 */
package com.common.upgrade.api;

import com.common.upgrade.bean.OssBean;
import com.common.upgrade.bean.UpgradeRequestEntity;
import com.common.upgrade.bean.UpgradeResponseDataEntity;

public class UpgradeAPI {
   /**
    * Set only by inject; both loaders dereference it directly, so inject must run before either is
    * called.
    */
   private static IUpgradeAPI api;

    public static void inject(IUpgradeAPI api) {
        UpgradeAPI.api = api;
    }

    public static void loadToken(String fileType, ICallback<OssBean> callback) {
        api.loadToken(fileType, callback);
    }

    public static void loadLastVersion(UpgradeRequestEntity entity, ICallback<UpgradeResponseDataEntity> callback) {
        api.loadLastVersion(entity, callback);
    }
}
