/*
 * Routes a click by priority. A deep link that some activity can handle is opened first; otherwise
 * download-type content starts DownIntentService and other types open the landing page. Each path
 * quietly does nothing when its required input is missing.
 */
package com.valrivel.assemadbase.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valrivel.assemadbase.download.DownIntentService;
import com.valrivel.assemadbase.wv.WebPageActivity;

/**
 * 运营/落地页点击处理：能拉起的 deeplink 优先，其次按内容类型下载应用或打开落地页
 */
public class HandleUtil {
    //内容类型：下载应用
    public static final int CONTENT_TYPE_DOWNLOAD = 2;

    public static void handlerClick(int contentType, String contentUrl, String deepLink, String url) {
        Context context = AppUtils.obtainActivityOrContext();
        // A null context or a deep link that opened ends the click; a deep link that cannot be
        // handled falls through to the content-type branches.
        if (context == null || openDeepLink(context, deepLink)) {
            return;
        }
        // Only type 2 downloads. Any other type opens url when it is non-empty, and does nothing
        // otherwise.
        if (contentType == CONTENT_TYPE_DOWNLOAD) {
            downloadAppWithCheckDeepLink(deepLink, contentUrl);
        } else if (!TextUtils.isEmpty(url)) {
            WebPageActivity.start(context, url);
        }
    }

    public static void downloadAppWithCheckDeepLink(String deepLink, String url) {
        Context context = ContextUtils.getContext();
        // This checks the deep link again so that direct callers get the same priority. An empty
        // download url, or no ContextUtils context, ends without starting the service.
        if (context == null || openDeepLink(context, deepLink) || TextUtils.isEmpty(url)) {
            return;
        }
        DownIntentService.startDownIntentService(context, url);
    }

    private static boolean openDeepLink(Context context, String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return false;
        }
        try {
            // NEW_TASK is added because the context may not be an Activity, and startActivity from
            // a non-Activity context needs it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Resolving first turns "no app handles this link" into false so that the caller's
            // fallback runs; any other exception also yields false.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
