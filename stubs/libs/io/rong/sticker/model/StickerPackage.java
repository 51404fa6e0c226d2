/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.model.StickerPackage), which no registry here serves: a sticker package as its JSON describes it. */
package io.rong.sticker.model;

public class StickerPackage {
    public String packageId;
    public String name;
    public String icon;
}
