/*
 * Works out which distribution channel the app was packaged for. It scans the installed APK
 * archive for a META-INF entry whose name starts with "channel_" and strips the prefix to get the
 * channel id, falling back to "beta" when none is found. getChannel caches the result in a static
 * field on first use. The app-store and no-ad checks compare that cached id against fixed lists.
 */
package com.melvabex.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.xn.framework.App;

import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {
    //读取channel用的key
    private static final String CHANNEL_KEY = "channel_";
    //替换字符串
    private static final String CHANNEL_REPLACE = "META-INF/channel_";
    //应用宝渠道
    public static final String CHANNEL_YYB = "tidal_yingyongbao";
    //默认渠道号
    public static final String DEFAULT_CHANNEL = "beta";

    /**
     * Filled lazily by getChannel and not synchronized, so concurrent first calls may each scan
     * the APK but store equal values.
     */
    private static String sChannel;

    public static String getChannelId(){
        return ChannelUtils.getChannel(App.getContext());
    }

    /**
     * 读取渠道号，读取不到时返回默认渠道号
     */
    public static String setChannel(Context context) {
        String channel = getChannelFromApk(context,CHANNEL_KEY);
        // Empty when no matching entry exists, when the archive cannot be opened, or when the
        // entry name is exactly the prefix.
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static String getChannel(Context context) {
        // setChannel never returns an empty string, so the APK is scanned only on the first call.
        if(TextUtils.isEmpty(sChannel)){
            sChannel = setChannel(context);
        }

        return sChannel;
    }

    /**
     * 获取channel编号
     */
    private static String getChannelFromApk(Context context,String channelKey) {
        String channel = "";
        // Path of the installed base APK, opened below as a plain zip archive.
        String sourceDir = context.getApplicationInfo().sourceDir;

        //获取meta-inf中的channel
        String targetFilePrefix = "META-INF/" + channelKey;

        ZipFile apkZip = null;
        try {
            apkZip = new ZipFile(sourceDir);
            Enumeration<?> entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = ((ZipEntry)entries.nextElement());
                String entryName = zipEntry.getName();
                // The first match wins, so if several channel entries exist, archive order
                // decides.
                if(entryName.startsWith(targetFilePrefix)){
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(apkZip != null){
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // For example, entry "META-INF/channel_tidal_vivo" yields "tidal_vivo"; with no match the
        // empty string is returned unchanged.
        return channel.replace(CHANNEL_REPLACE, "");
    }

    /**
     * 是否为应用市场渠道
     */
    public static boolean isAppStore(){
        String channel = getChannelId();
        List<String> stores = Arrays.asList("tidal_yingyongbao", "tidal_vivo", "tidal_xiaomi", "tidal_oppo","tidal_huawei",
                "tidal_baidu","tidal_360","tidal_wandoujia","tidal_meizu","tidal_sanxing","tidal_yingyonghui","tidal_anzhi",
                "tidal_lianxiang","tidal_sougou","tidal_mumayi");
        // Exact, case-sensitive match against the cached channel id.
        return stores.contains(channel);
    }

    /**
     * 是否为无广告渠道
     */
    public static boolean isNoAdChannel(){
        String channel = getChannelId();
        // The fallback "beta" is in this list, so a package without a channel entry counts as
        // no-ad.
        List<String> stores = Arrays.asList("tidal_kuaishou", "beta");
        return stores.contains(channel);
    }
}
