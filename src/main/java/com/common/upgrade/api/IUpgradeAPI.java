/*
 * Backend contract for fetching an OSS token for a file type and the latest version for a request,
 * both answered through ICallback.
 */
package com.common.upgrade.api;

import com.common.upgrade.bean.OssBean;
import com.common.upgrade.bean.UpgradeRequestEntity;
import com.common.upgrade.bean.UpgradeResponseDataEntity;

public interface IUpgradeAPI {
    void loadToken(String fileType, ICallback<OssBean> callback);
    void loadLastVersion(UpgradeRequestEntity entity, ICallback<UpgradeResponseDataEntity> callback);
}
