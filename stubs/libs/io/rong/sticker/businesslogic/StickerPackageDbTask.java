/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.businesslogic.StickerPackageDbTask), which no registry here serves. The sticker store (package downloads, its database) is not rebuilt: keeps the user whose packages it would hold. */
package io.rong.sticker.businesslogic;

import android.content.Context;

public class StickerPackageDbTask {
    static String userId;

    public static void init(Context context, String appKey, String user) { userId = user; }

    public static void destroy() { userId = null; }
}
