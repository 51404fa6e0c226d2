/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.businesslogic.StickerPackagesConfigTask), which no registry here serves. The sticker store (package downloads, its database) is not rebuilt: there is no package configuration to fetch or keep. */
package io.rong.sticker.businesslogic;

import android.content.Context;

public class StickerPackagesConfigTask {
    public void getConfig() {}

    public void saveConfig(Context context) {}
}
