/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.businesslogic.GifImageLoader), which no registry here serves. The sticker store (package downloads, its database) is not rebuilt: there are no animated stickers to cache. */
package io.rong.sticker.businesslogic;

public class GifImageLoader {
    private static final GifImageLoader INSTANCE = new GifImageLoader();

    public static GifImageLoader getInstance() { return INSTANCE; }

    public void clear() {}
}
