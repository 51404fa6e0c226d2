/*
 * App update side of the backend stand-in (stubs/backend), for runs and tests on this machine: the latest version
 * (com.common.upgrade's UpgradeResponseDataEntity), the OSS token that points the download back at this server, and the
 * package file itself (placeholder bytes standing in for an APK), served as the OSS object GET /<key>.
 * release(...) sets what the server offers; reset() goes back to version 17 "3.5.0", not forced.
 */
package backend;

import static backend.Backend.o;
import static backend.Backend.on;

import java.util.Arrays;

public final class Upgrade {
    static final String BUCKET = "tidal-health-apk";
    private static int code;
    private static String name, key;
    private static boolean forced, wifiOnly;
    private static byte[] apk;

    private Upgrade() {}

    static void register() {
        reset();
        on("POST api/v1/upgrade/lastVersion", false, r -> {
            synchronized (Upgrade.class) {
                return o("newVersionCode", String.valueOf(code), "newVersionName", name, "channelId", r.s("channelId", ""),
                        "downloadUrl", key, "changeDesc", "1. 经期预测更准确\n2. 修复已知问题", "isOnlyWifi", wifiOnly ? 1 : 0,
                        "backDownloadHint", 1, "forcedUpdate", forced ? 1 : 0, "remindCycle", 2, "remindCycleDay", 1,
                        "nextRemindCycle", 3, "nextRemindCycleDay", 3, "isRetain", 0, "retainDesc", "", "deviceType", r.s("deviceType", "0"),
                        "popup", "", "tag", 0);
            }
        });
        // the app's OssManager only accepts endpoints naming an "oss-cn" region; the SDK ignores the path and
        // addresses a named endpoint as the bucket's domain (http://localhost:port/<key>)
        on("GET api/v1/upgrade/ossToken", false, r -> o("accessKeyId", "local-key", "accessKeySecret", "local-secret",
                "token", Long.toHexString(Store.rnd.nextLong()), "endpoint", Store.ossBase() + "/oss-cn-local", "path", BUCKET,
                "expiration", System.currentTimeMillis() + 3600_000L));
    }

    /** What the server offers from now on: version code and name, forced or not, downloadable on Wi-Fi only or on any network. */
    public static synchronized void release(int versionCode, String versionName, boolean isForced, boolean isWifiOnly) {
        code = versionCode;
        name = versionName;
        forced = isForced;
        wifiOnly = isWifiOnly;
        key = "apk/tidalhealth-" + versionName + ".apk";
        apk = new byte[192 * 1024];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31 + versionCode);
        System.arraycopy(new byte[] {'P', 'K', 3, 4}, 0, apk, 0, 4);
    }

    static void reset() { release(17, "3.5.0", false, false); }

    /** The package's bytes as served, for a test to compare with what the app saved. */
    public static synchronized byte[] packageBytes() { return Arrays.copyOf(apk, apk.length); }

    /** The package file when p is its object path, else null. */
    static synchronized byte[] file(String p) { return p.equals("/" + key) ? apk : null; }
}
