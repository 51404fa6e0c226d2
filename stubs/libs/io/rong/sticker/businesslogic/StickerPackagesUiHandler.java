/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.businesslogic.StickerPackagesUiHandler), which no registry here serves. The sticker store (package downloads, its database) is not rebuilt: no packages to show. */
package io.rong.sticker.businesslogic;

import android.content.Context;

public class StickerPackagesUiHandler {
    public static void init(Context context) {}

    public static void destroy() {}
}
