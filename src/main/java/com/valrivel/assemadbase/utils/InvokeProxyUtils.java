/*
 * Calls into classes of other ad modules by name through reflection, so this module holds no
 * compile-time reference to them: ad loading, cache checks, preloading through a caching strategy,
 * and a float-icon request. Each call is a static invoke with a null receiver, and every failure
 * is caught, so the caller gets nothing back (or false) when the target class or method is absent.
 * The last three methods read a named field from an object's runtime class, its superclass or its
 * grandparent class, and return null on any failure.
 */
package com.valrivel.assemadbase.utils;

import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.impl.IPreloadResult;
import com.valrivel.assemadbase.model.RQChannel;

import java.lang.reflect.Field;

public class InvokeProxyUtils {

    /**
     * Any exception is printed and dropped, whether the class or method is missing or the target
     * method throws (wrapped in InvocationTargetException), so in that case the callback may never
     * be called.
     */
    public static void loadAd(String posId, AbsAdBusinessCallback callback) {
        try {
            Class.forName("com.valrivel.assemadproxy.MidasAdSdk").getMethod("loadAd", String.class, AbsAdBusinessCallback.class).invoke(null, posId, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAd(String posId, boolean isStory, AbsAdBusinessCallback callback) {
        try {
            Class.forName("com.valrivel.assemadproxy.MidasAdSdk").getMethod("loadAd", String.class, boolean.class, AbsAdBusinessCallback.class).invoke(null, posId, isStory, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Targets the four-argument overload with isStory fixed to false; the argument order differs
     * from this method's, with serverParam passed third.
     */
    public static void loadAd(String posId, String serverParam, AbsAdBusinessCallback callback) {
        try {
            Class.forName("com.valrivel.assemadproxy.MidasAdSdk").getMethod("loadAd", String.class, boolean.class, String.class, AbsAdBusinessCallback.class).invoke(null, posId, false, serverParam, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same target as the overload above, but isStory is passed through; serverParam still goes
     * after it.
     */
    public static void loadAd(String posId, String serverParam, boolean isStory, AbsAdBusinessCallback callback) {
        try {
            Class.forName("com.valrivel.assemadproxy.MidasAdSdk").getMethod("loadAd", String.class, boolean.class, String.class, AbsAdBusinessCallback.class).invoke(null, posId, isStory, serverParam, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses CACHE_REQUEST with both the callback and the preload listener null, so the caller gets
     * no notice of the outcome.
     */
    public static void preLoad(String posId, String serverParam) {
        try {
            Class.forName("com.valrivel.assemadbusiness.utils.FxStrategyUtils").getMethod("cache", String.class, RQChannel.class, String.class, AbsAdBusinessCallback.class, IPreloadResult.class).invoke(null, posId, RQChannel.CACHE_REQUEST, serverParam, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the four-parameter cache overload, which takes no serverParam.
     */
    public static void preLoad(String posId, IPreloadResult preloadResult) {
        try {
            Class.forName("com.valrivel.assemadbusiness.utils.FxStrategyUtils").getMethod("cache", String.class, RQChannel.class, AbsAdBusinessCallback.class, IPreloadResult.class).invoke(null, posId, RQChannel.CACHE_REQUEST, null, preloadResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other two preLoad methods, this uses the PRE_LOAD_REQUEST channel rather than
     * CACHE_REQUEST.
     */
    public static void preLoad(String posId, String serverParam, IPreloadResult preloadResult) {
        try {
            Class.forName("com.valrivel.assemadbusiness.utils.FxStrategyUtils").getMethod("cache", String.class, RQChannel.class, String.class, AbsAdBusinessCallback.class, IPreloadResult.class).invoke(null, posId, RQChannel.PRE_LOAD_REQUEST, serverParam, null, preloadResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasCached(String entryId) {
        try {
            // The cast unboxes the returned Boolean; a null return throws inside the try, so false
            // means either not cached or the lookup failed.
            return (boolean) Class.forName("com.valrivel.assemadproxy.MidasAdSdk").getMethod("hasCached", String.class).invoke(null, entryId);
        } catch (Exception e) {
            return false;
        }
    }

    public static void loadBxmFloatIcon(String mPosId, String mDisplayonly, String mClickonly, AbsAdBusinessCallback mRequestCallback) {
        try {
            // Unlike the other calls, a failure here is dropped without printing.
            Class.forName("com.valrivel.assemadalliance.bianxianmao.ads.BxmFloatIconAd").getMethod("requester", String.class, String.class, String.class, AbsAdBusinessCallback.class).invoke(null, mPosId, mDisplayonly, mClickonly, mRequestCallback);
        } catch (Exception e) {

        }
    }

    /**
     * 反射调用获取的实体类信息
     */
    public static Object getInvokeObjectValue(String fileName, Object clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            Class<?> clz = clazz.getClass();
            if (null == clz) {
                return null;
            }
            // getDeclaredField only finds fields declared on the runtime class itself, not
            // inherited ones; the two methods below cover one and two levels up.
            Field field = clz.getDeclaredField(fileName);
            field.setAccessible(true);
            // Primitive fields come back boxed; a missing field or any other failure gives null,
            // the same result as a field that holds null.
            return field.get(clazz);
        } catch (Exception e) {
            //do nothing
        }
        return null;
    }

    /**
     * 获取父类的信息
     */
    public static Object getInvokeParentObjectValue(String fileName, Object clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            // getClass() never returns null; getSuperclass() returns null here only when the
            // object's class is Object itself.
            if (clazz.getClass() == null || clazz.getClass().getSuperclass() == null) {
                return null;
            }
            Class<?> clzParent = clazz.getClass().getSuperclass();
            if (null == clzParent) {
                return null;
            }
            Field field = clzParent.getDeclaredField(fileName);
            field.setAccessible(true);
            // The original instance is passed, since a field declared in the superclass lives on
            // that same object.
            return field.get(clazz);
        } catch (Exception e) {
            //do nothing
        }
        return null;
    }

    /**
     * 获取parentparent的信息
     */
    public static Object getInvokeParentParentObjectValue(String fileName, Object clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            if (clazz.getClass() == null ||
                    clazz.getClass().getSuperclass() == null ||
                    clazz.getClass().getSuperclass().getSuperclass() == null) {
                return null;
            }
            Class<?> clzParent = clazz.getClass().getSuperclass().getSuperclass();
            if (null == clzParent) {
                return null;
            }
            Field field = clzParent.getDeclaredField(fileName);
            field.setAccessible(true);
            return field.get(clazz);
        } catch (Exception e) {
            //do nothing
        }
        return null;
    }

}
