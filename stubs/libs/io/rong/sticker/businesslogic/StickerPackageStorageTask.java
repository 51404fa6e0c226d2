/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.businesslogic.StickerPackageStorageTask), which no registry here serves. The sticker store (package downloads, its database) is not rebuilt: keeps the user whose files it would hold. */
package io.rong.sticker.businesslogic;

import android.content.Context;

public class StickerPackageStorageTask {
    static String userId;

    public static void init(Context context, String appKey, String user) { userId = user; }
}
