/*
 * Result callback for an image upload: either onFail with a code and message, or onComplete with a
 * list of URLs.
 */
package upgrade.listener;

import java.util.List;

public interface UpgradeImageUploadCallback {

    void onFail(int code, String errorMsg);

    void onComplete(List<String> wholeUrls);
}
