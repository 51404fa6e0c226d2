/*
 * Singleton holding the tracker settings in plain fields set through chainable setters, plus the
 * device uuid. preInit reads the uuid from preferences or stores a new random one, so it stays the
 * same across launches while the app data lasts. init runs preInit if no uuid is loaded yet and
 * then sets the initialized flag.
 */
package com.quatatec.plus.statistic.plus;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Settings of the app's event tracker (app id, channel, product, user, upload mode) and its
 * start-up. The device uuid is kept in preferences "NIU_DATA_PROVIDER" / "UUID".
 */
public final class XNPlusConfigApi {
    /**
     * Public and volatile for the double-checked locking in getInstance.
     */
    public static volatile XNPlusConfigApi sInstance;

    private XNPlusUploadMode uploadMode = XNPlusUploadMode.MODE_RELEASE;
    private String appId = "";
    private String marketName = "";
    private String productName = "";
    private String userId = "";
    private String uuid = "";
    private boolean initialized;

    private XNPlusConfigApi() {
    }

    public static XNPlusConfigApi getInstance() {
        if (sInstance == null) {
            synchronized (XNPlusConfigApi.class) {
                if (sInstance == null) sInstance = new XNPlusConfigApi();
            }
        }
        return sInstance;
    }

    public XNPlusConfigApi setUploadUrlMode(XNPlusUploadMode mode) {
        this.uploadMode = mode;
        return this;
    }

    public XNPlusConfigApi setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public XNPlusConfigApi setMarketName(String marketName) {
        this.marketName = marketName;
        return this;
    }

    public XNPlusConfigApi setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public XNPlusConfigApi setUserId(String userId) {
        // null becomes "", so getUserId never returns null and onLogin records "" instead.
        this.userId = userId == null ? "" : userId;
        return this;
    }

    /** Loads (or creates) the device uuid; events are accepted from here on. */
    public void preInit(Application application) {
        SharedPreferences prefs = application.getSharedPreferences("NIU_DATA_PROVIDER", Context.MODE_PRIVATE);
        String saved = prefs.getString("UUID", "");
        // A null or empty saved value gets a new random UUID written back; apply saves in the
        // background, while the field is set at once.
        if (saved == null || saved.isEmpty()) {
            saved = UUID.randomUUID().toString();
            prefs.edit().putString("UUID", saved).apply();
        }
        uuid = saved;
    }

    /** Full start (after the user agreed to the policy). */
    public void init(Application application) {
        // Skips the preferences read when preInit already ran; a second init changes nothing.
        if (uuid.isEmpty()) preInit(application);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public XNPlusUploadMode getUploadMode() {
        return uploadMode;
    }

    public String getAppId() {
        return appId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getProductName() {
        return productName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Package-private: other code reads it through ProjectXNPlusAPI.getUuid or XNPlusApi.getUuid.
     */
    String getUuid() {
        return uuid;
    }
}
