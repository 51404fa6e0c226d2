/*
 * Reads the install-attribution row that the Huawei AppGallery content provider keeps for a
 * package. When the row's track data is JSON with channel, callback and taskid keys, it reports
 * the channel, the track string and the two timing fields as a custom cx_huawei trace event.
 * processTraceId is the entry point. A stored flag makes it query only while that flag is unset,
 * and the flag is set before the query runs, so a failed or empty query is not retried.
 */
package com.melvabex.tidalhealth.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.alibaba.android.arouter.utils.TextUtils;
import com.melvabex.common.util.SP;
import com.xn.trace.Trace;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiADUtil {
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    private static final String TAG = "HuaweiADUtil";
    private static final int INDEX_REFERRER = 0;
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_START_DOWNLOAD_TIME = 2;
    private static final int INDEX_TRACKID = 4;

    public static String getTrackId(String packageName, Context mContext) {
        Cursor cursor = null;
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver resolver = mContext.getContentResolver();
        String enterAGTime;
        String startDownTime;
        String trackid = null;
        try {
            // The package name is passed as the only selection argument, with no selection string.
            cursor = resolver.query(uri, null, null, new String[]{packageName}, null);
            if (cursor != null && cursor.moveToFirst()) {
                Log.i(TAG, "packageName=" + packageName);
                // Rows with five or more columns hold the track ID in its own column at index 4.
                // Rows with three or four columns hold it in the referrer column, and narrower
                // rows leave the track ID null.
                if (cursor.getColumnCount() > 4) {
                    Log.i(TAG, "referrer=" + cursor.getString(INDEX_REFERRER));
                    enterAGTime = cursor.getString(INDEX_ENTER_AG_TIME);
                    startDownTime = cursor.getString(INDEX_START_DOWNLOAD_TIME);
                    trackid = cursor.getString(INDEX_TRACKID);
                } else if (cursor.getColumnCount() > 2) {
                    // older AppGallery versions deliver the track data in the referrer column
                    trackid = cursor.getString(INDEX_REFERRER);
                    Log.i(TAG, "referrer=" + cursor.getString(INDEX_REFERRER));
                    enterAGTime = cursor.getString(INDEX_ENTER_AG_TIME);
                    startDownTime = cursor.getString(INDEX_START_DOWNLOAD_TIME);
                } else {
                    Log.e(TAG, "appgallery not support");
                    enterAGTime = null;
                    startDownTime = null;
                }
            } else {
                enterAGTime = null;
                startDownTime = null;
            }
        } finally {
            // Closing in finally releases the cursor even when the query or a column read throws.
            if (null != cursor) {
                cursor.close();
            }
        }

        // Only a non-empty track string is parsed. Any JSONException, whether from malformed text
        // or an absent key, skips the trace, but the raw string is still returned.
        if (!TextUtils.isEmpty(trackid)) {
            try {
                JSONObject obj = new JSONObject(trackid);
                String channel = obj.getString("channel");
                // both keys are required, a missing one aborts the report
                obj.get("callback");
                obj.get("taskid");
                HashMap<String, Object> map = new HashMap<>();
                map.put("pressInstallBtnTime", enterAGTime);
                map.put("installStartTime", startDownTime);
                map.put("channel", channel);
                map.put("trackId", trackid);
                new Trace.Builder("cx_huawei").type("custom")
                        .params(map)
                        .commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return trackid;
    }

    public static void processTraceId(Context mContext) {
        if (!SP.getBoolean(mContext, SP.SP_Key_REPORT_HW_AD, false)) {
            SP.saveBoolean(mContext, SP.SP_Key_REPORT_HW_AD, true);
            getTrackId(mContext.getPackageName(), mContext);
        }
    }
}
