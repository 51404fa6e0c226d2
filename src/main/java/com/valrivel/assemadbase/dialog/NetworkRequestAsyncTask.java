/*
 * Fetches the text at the first URL off the main thread using the shared OkHttp client.
 */
package com.valrivel.assemadbase.dialog;

import android.os.AsyncTask;

import com.valrivel.assemadbase.http.utils.HttpHelp;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台取回 url 的文本内容，失败时结果为 null
 */
class NetworkRequestAsyncTask extends AsyncTask<String, Void, String> {
    @Override
    protected String doInBackground(String... urls) {
        // The response is closed on every path. A missing URL, a bad URL or an I/O error all land
        // in the catch and give null.
        try (Response response = HttpHelp.getInstance().getOkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
