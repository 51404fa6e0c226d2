/*
 * Sends JSON POST requests to the ad service through one shared OkHttp client and turns the
 * code/msg/data envelope into HttpCallback calls. url picks the base host and enqueue builds and
 * sends the request. onResponse sorts the outcome into success or one of several failure shapes,
 * dataType reads the callback's type argument for Gson, and deliver decides whether the callback
 * runs on the main thread or the network thread.
 */
package com.valrivel.assemadbase.http.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.http.callback.HttpCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 聚合SDK服务端接口：POST json 到 {host}/{path}，响应为 {"code":200,"msg":"..","data":{..}}，code 200 为成功。
 * 正式/测试域名按 AdConfig.isIsFormal 选择；系统属性 app.host（如 http://127.0.0.1:8080）替换协议、主机与端口。
 */
public class HttpHelp {
    private static final String FORMAL_HOST = "https://adsense.vendor.example/";
    private static final String TEST_HOST = "http://test-adsense.vendor.example/";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final HttpHelp sInstance = new HttpHelp();

    private final Gson gson = new Gson();
    /**
     * Connect and read each time out after 10 seconds; NetworkRequestAsyncTask reuses this client.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpHelp getInstance() {
        return sInstance;
    }

    public Gson getGson() {
        return gson;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * An app.host system property wins. Otherwise the formal host is used unless a config exists
     * and says not formal, so a null config means formal. A slash is added only when missing, so a
     * host without a trailing slash and the path a/b join as host/a/b.
     */
    public String url(String path) {
        String host = System.getProperty("app.host");
        if (host == null || host.isEmpty()) {
            host = GlobalConstants.sAdConfig == null || GlobalConstants.sAdConfig.isIsFormal() ? FORMAL_HOST : TEST_HOST;
        }
        return host.endsWith("/") ? host + path : host + "/" + path;
    }

    //回调在主线程
    public <T> void post(String path, String json, HttpCallback<T> callback) {
        enqueue(path, json, callback, true);
    }

    //回调在网络线程
    public <T> void postInChildThread(String path, String json, HttpCallback<T> callback) {
        enqueue(path, json, callback, false);
    }

    private <T> void enqueue(String path, String json, HttpCallback<T> callback, boolean onMain) {
        // A null body is sent as {}, so the request is always a JSON POST.
        Request request = new Request.Builder().url(url(path)).post(RequestBody.create(json == null ? "{}" : json, JSON)).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports HTTP code 0 and error code -1.
                deliver(onMain, () -> callback.onFailure(0, -1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int http = response.code();
                try {
                    // The body is read before the status check, and the finally block closes the
                    // response after every branch.
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(onMain, () -> callback.onFailure(http, -1, response.message()));
                        return;
                    }
                    JsonObject root = JsonParser.parseString(body).getAsJsonObject();
                    // A missing code becomes -1, which fails the 200 check. A non-numeric code or
                    // msg, or a body that is not a JSON object, throws and lands in the catch as
                    // (http, -1, message).
                    int code = root.has("code") ? root.get("code").getAsInt() : -1;
                    String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
                    if (code != 200) {
                        deliver(onMain, () -> callback.onFailure(http, code, msg));
                        return;
                    }
                    JsonElement data = root.get("data");
                    // A missing or JSON null data gives a null result on success. Otherwise Gson
                    // parses it to the callback's type argument.
                    T result = data == null || data.isJsonNull() ? null : gson.fromJson(data, dataType(callback));
                    deliver(onMain, () -> callback.onSuccess(code, msg, result));
                } catch (Exception e) {
                    deliver(onMain, () -> callback.onFailure(http, -1, String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(boolean onMain, Runnable runnable) {
        if (onMain) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    private static Type dataType(HttpCallback<?> callback) {
        Type type = callback.getClass().getGenericSuperclass();
        // This works only when the callback's class directly extends HttpCallback with a concrete
        // argument; for example, new HttpCallback<List<Foo>>(){} gives List<Foo>. In any other
        // case Object is used, and Gson builds maps, lists and numbers.
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
