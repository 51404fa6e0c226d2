/*
 * Splits the query part of a URL into a map from parameter name to value, with later duplicates
 * overwriting earlier ones.
 */
package com.melvabex.common.factory;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlDomainUtils {
    public static Map<String, String> parseURLParam(String url) {
        Map<String, String> mapRequest = new HashMap<>();

        String strUrlParam = TruncateUrlPage(url);
        if (strUrlParam == null) {
            return mapRequest;
        }

        String[] arrSplit;
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");

            if (arrSplitEqual.length > 1) {
                // The value is everything after the first '=', so "b=x=y" maps b to "x=y".
                mapRequest.put(arrSplitEqual[0], strSplit.substring(strSplit.indexOf("=") + 1, strSplit.length()));

            } else {
                // "c" or "c=" maps to an empty string, since split drops trailing empties; empty
                // segments such as the one in "&&" are skipped.
                if (!(TextUtils.isEmpty(arrSplitEqual[0]))) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }

        return mapRequest;
    }

    private static String TruncateUrlPage(String strUrl) {
        String strAllParam;
        strUrl = strUrl.trim();
        // With no '?', indexOf gives -1 and the whole trimmed string is parsed as the query.
        strAllParam = strUrl.substring(strUrl.indexOf("?") + 1, strUrl.length());
        return strAllParam;
    }
}
