/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.businesslogic.StickerPackageApiTask), which no registry here serves. The sticker store (package downloads, its database) is not rebuilt: keeps the app key its requests would carry. */
package io.rong.sticker.businesslogic;

public class StickerPackageApiTask {
    static String appKey;

    public static void init(String key) { appKey = key; }
}
