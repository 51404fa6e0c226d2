/*
 * Keeps one shared Gson and one JsonParser for turning JSON text or trees into Java objects and
 * back, plus quick shape checks on raw strings. Both are created in the static initializer before
 * any method runs. Every conversion and lookup method locks the class object, so concurrent
 * callers run one at a time. The isJson checks never parse; they only look at the first character.
 */
package com.minoto.http.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.List;

public final class GsonUtils {
    private static volatile Gson gson;
    private static volatile JsonParser jsonParser;

    static {
        if (gson == null) {
            gson = new Gson();
        }
        if (jsonParser == null) {
            jsonParser = new JsonParser();
        }
    }

    /**
     * json to bean
     */
    public static <T> T fromJson(String s, Class<T> beanClazz) {
        synchronized (GsonUtils.class) {
            return gson.fromJson(s, beanClazz);
        }
    }

    /**
     * json to bean
     */
    public static <T> T fromJson(JsonElement s, Class<T> beanClazz) {
        synchronized (GsonUtils.class) {
            return gson.fromJson(s, beanClazz);
        }
    }

    /**
     * json to List<bean>
     */
    public static <T> T fromArray(String s, Type type) {
        synchronized (GsonUtils.class) {
            return gson.fromJson(s, type);
        }
    }

    /**
     * json to List<bean>
     */
    public static <T> T fromArray(JsonElement s, Type type) {
        synchronized (GsonUtils.class) {
            return gson.fromJson(s, type);
        }
    }

    /**
     * bean to json
     */
    public static <T> String toJson(T t) {
        synchronized (GsonUtils.class) {
            return gson.toJson(t);
        }
    }

    /**
     * list bean to json
     */
    public static <T> String toArray(List<T> list) {
        synchronized (GsonUtils.class) {
            return gson.toJson(list);
        }
    }

    /**
     * json string to json object
     */
    public static JsonElement parseJson(String s) {
        synchronized (GsonUtils.class) {
            return jsonParser.parse(s);
        }
    }

    /**
     * get the value of a json key as a string
     */
    public static String getValue(JsonElement o, String key) {
        synchronized (GsonUtils.class) {
            // A null or empty key returns null before the element is examined.
            if (TextUtils.isEmpty(key)) return null;
            if (o != null && !o.isJsonNull()) {
                // getAsJsonObject throws when o is an array or primitive, so o must be an object
                // or null; a missing key returns null, while a key holding JSON null returns an
                // empty string.
                if (o.getAsJsonObject().has(key)) {
                    JsonElement fs = o.getAsJsonObject().get(key);
                    if (fs == null || fs.isJsonNull()) {
                        return "";
                    }
                    // toString gives the value's JSON text, so {"a":"x"} yields "x" with its
                    // quotes kept and {"a":5} yields 5.
                    return fs.toString();
                }
                return null;
            }
            return null;
        }
    }

    /**
     * whether json or not
     */
    public static boolean isJson(String j) {
        boolean f = isJsonObject(j);
        if (!f) {
            f = isJsonArray(j);
        }
        return f;
    }

    /**
     * whether json object or not
     */
    public static boolean isJsonObject(String j) {
        if (TextUtils.isEmpty(j)) return false;
        // Only the leading brace is tested, so "{abc" passes even though it is not valid JSON.
        return j.matches("^\\{.*");
    }

    /**
     * whether json array or not
     */
    public static boolean isJsonArray(String j) {
        if (TextUtils.isEmpty(j)) return false;
        return j.matches("^\\[.*");
    }
}
