/* Stand-in for RongCloud's IMKit picture selector (io.rong.imkit.picture.config.PictureMimeType), which no registry here serves. */
package io.rong.imkit.picture.config;

public final class PictureMimeType {
    private PictureMimeType() {}

    public static int ofAll() { return 0; }
}
