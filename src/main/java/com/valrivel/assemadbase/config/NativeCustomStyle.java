/*
 * Holds optional style overrides for the fused template views as plain getters and setters with no
 * validation. Every color starts at Integer.MAX_VALUE and every size or corner starts at -1; these
 * are the markers for leave as is. A reader should apply a value only when it differs from its
 * marker, and setting a field back to its marker undoes an earlier override.
 */
package com.valrivel.assemadbase.config;

import android.graphics.Typeface;

/**
 * 融合渲染模版的自定义样式；颜色 Integer.MAX_VALUE、尺寸 -1 表示不修改
 */
public class NativeCustomStyle {
    /**
     * There are fourteen colors, each Integer.MAX_VALUE until set. A setter stores any int, so
     * passing Integer.MAX_VALUE clears the override. For example, setTitleTextColor(0xFF333333)
     * makes getTitleTextColor return that value instead of the marker.
     */
    private int backGroundColor = Integer.MAX_VALUE, sourceTextColor = Integer.MAX_VALUE, titleTextColor = Integer.MAX_VALUE, describeTextColor = Integer.MAX_VALUE, logoStrokeColor = Integer.MAX_VALUE, logoTextColor = Integer.MAX_VALUE, logoBackGroundColor = Integer.MAX_VALUE, actionBackGroundColor = Integer.MAX_VALUE, actionStrokeColor = Integer.MAX_VALUE, actionTextColor = Integer.MAX_VALUE, operateArrowColor = Integer.MAX_VALUE, browserTextColor = Integer.MAX_VALUE, publishTimeTextColor = Integer.MAX_VALUE, containerStrokeColor = Integer.MAX_VALUE;
    /**
     * Text sizes, the container stroke width and three groups of four corners are all -1 until
     * set. The setters take any float, so 0 is a real value, not a clear.
     */
    private float sourceTextSize = -1, titleTextSize = -1, describeTextSize = -1, logoTextSize = -1, actionTextSize = -1, browserTextSize = -1, publishTimeTextSize = -1, containerStrokeWidth = -1, adBorderCornerUl = -1, adBorderCornerUr = -1, adBorderCornerDl = -1, adBorderCornerDr = -1, adMaterialCornerUl = -1, adMaterialCornerUr = -1, adMaterialCornerDl = -1, adMaterialCornerDr = -1, adMarkCornerUl = -1, adMarkCornerUr = -1, adMarkCornerDl = -1, adMarkCornerDr = -1;
    /**
     * Null until set, and null is its only marker.
     */
    private Typeface describeTextTypeface;
    /**
     * Starts null; no other marker is used for it.
     */
    private String closeSourceUrl;
    /**
     * Starts at -1; this class only reads it back.
     */
    private int closeResId = -1;
    /**
     * Both start false. hideCloseIv has only a getter here, while openWZLMarquee can be switched
     * on with its setter.
     */
    private boolean hideCloseIv, openWZLMarquee;
    /**
     * Starts at 5000 and is exposed only through a getter, so every instance reports 5000.
     */
    private long wzlMarqueeDuration = 5000;

    /**
     * Each color getter returns the stored int unchanged, including the marker, so callers must do
     * the Integer.MAX_VALUE check themselves.
     */
    public int getBackGroundColor() { return backGroundColor; }
    public void setBackGroundColor(int v) { backGroundColor = v; }

    public int getSourceTextColor() { return sourceTextColor; }
    public void setSourceTextColor(int v) { sourceTextColor = v; }

    public int getTitleTextColor() { return titleTextColor; }
    public void setTitleTextColor(int v) { titleTextColor = v; }

    public int getDescribeTextColor() { return describeTextColor; }
    public void setDescribeTextColor(int v) { describeTextColor = v; }

    public int getLogoStrokeColor() { return logoStrokeColor; }
    public void setLogoStrokeColor(int v) { logoStrokeColor = v; }

    public int getLogoTextColor() { return logoTextColor; }
    public void setLogoTextColor(int v) { logoTextColor = v; }

    public int getLogoBackGroundColor() { return logoBackGroundColor; }
    public void setLogoBackGroundColor(int v) { logoBackGroundColor = v; }

    public int getActionBackGroundColor() { return actionBackGroundColor; }
    public void setActionBackGroundColor(int v) { actionBackGroundColor = v; }

    public int getActionStrokeColor() { return actionStrokeColor; }
    public void setActionStrokeColor(int v) { actionStrokeColor = v; }

    public int getActionTextColor() { return actionTextColor; }
    public void setActionTextColor(int v) { actionTextColor = v; }

    public int getOperateArrowColor() { return operateArrowColor; }
    public void setOperateArrowColor(int v) { operateArrowColor = v; }

    public int getBrowserTextColor() { return browserTextColor; }
    public void setBrowserTextColor(int v) { browserTextColor = v; }

    public int getPublishTimeTextColor() { return publishTimeTextColor; }
    public void setPublishTimeTextColor(int v) { publishTimeTextColor = v; }

    public int getContainerStrokeColor() { return containerStrokeColor; }
    public void setContainerStrokeColor(int v) { containerStrokeColor = v; }

    /**
     * Size getters likewise return -1 when nothing was set. A caller comparing with 0 instead of
     * -1 would treat unset sizes as set.
     */
    public float getSourceTextSize() { return sourceTextSize; }
    public void setSourceTextSize(float v) { sourceTextSize = v; }

    public float getTitleTextSize() { return titleTextSize; }
    public void setTitleTextSize(float v) { titleTextSize = v; }

    public float getDescribeTextSize() { return describeTextSize; }
    public void setDescribeTextSize(float v) { describeTextSize = v; }

    public float getLogoTextSize() { return logoTextSize; }
    public void setLogoTextSize(float v) { logoTextSize = v; }

    public float getActionTextSize() { return actionTextSize; }
    public void setActionTextSize(float v) { actionTextSize = v; }

    public float getBrowserTextSize() { return browserTextSize; }
    public void setBrowserTextSize(float v) { browserTextSize = v; }

    public float getPublishTimeTextSize() { return publishTimeTextSize; }
    public void setPublishTimeTextSize(float v) { publishTimeTextSize = v; }

    public float getContainerStrokeWidth() { return containerStrokeWidth; }
    public void setContainerStrokeWidth(float v) { containerStrokeWidth = v; }

    /**
     * The border corners are four separate values, so setting one leaves the other three at -1.
     */
    public float getAdBorderCornerUl() { return adBorderCornerUl; }
    public void setAdBorderCornerUl(float v) { adBorderCornerUl = v; }

    public float getAdBorderCornerUr() { return adBorderCornerUr; }
    public void setAdBorderCornerUr(float v) { adBorderCornerUr = v; }

    public float getAdBorderCornerDl() { return adBorderCornerDl; }
    public void setAdBorderCornerDl(float v) { adBorderCornerDl = v; }

    public float getAdBorderCornerDr() { return adBorderCornerDr; }
    public void setAdBorderCornerDr(float v) { adBorderCornerDr = v; }

    /**
     * Material corners follow the same four-value pattern and defaults as the border corners.
     */
    public float getAdMaterialCornerUl() { return adMaterialCornerUl; }
    public void setAdMaterialCornerUl(float v) { adMaterialCornerUl = v; }

    public float getAdMaterialCornerUr() { return adMaterialCornerUr; }
    public void setAdMaterialCornerUr(float v) { adMaterialCornerUr = v; }

    public float getAdMaterialCornerDl() { return adMaterialCornerDl; }
    public void setAdMaterialCornerDl(float v) { adMaterialCornerDl = v; }

    public float getAdMaterialCornerDr() { return adMaterialCornerDr; }
    public void setAdMaterialCornerDr(float v) { adMaterialCornerDr = v; }

    /**
     * Mark corners are the third independent group of four, also -1 until set.
     */
    public float getAdMarkCornerUl() { return adMarkCornerUl; }
    public void setAdMarkCornerUl(float v) { adMarkCornerUl = v; }

    public float getAdMarkCornerUr() { return adMarkCornerUr; }
    public void setAdMarkCornerUr(float v) { adMarkCornerUr = v; }

    public float getAdMarkCornerDl() { return adMarkCornerDl; }
    public void setAdMarkCornerDl(float v) { adMarkCornerDl = v; }

    public float getAdMarkCornerDr() { return adMarkCornerDr; }
    public void setAdMarkCornerDr(float v) { adMarkCornerDr = v; }

    /**
     * Returns null when no typeface was set.
     */
    public Typeface getDescribeTextTypeface() { return describeTextTypeface; }
    public void setDescribeTextTypeface(Typeface v) { describeTextTypeface = v; }

    public String getCloseSourceUrl() { return closeSourceUrl; }
    public void setCloseSourceUrl(String v) { closeSourceUrl = v; }

    public int getCloseResId() { return closeResId; }

    public boolean isHideCloseIv() { return hideCloseIv; }

    /**
     * Marquee switch; false unless setOpenWZLMarquee(true) was called.
     */
    public boolean isOpenWZLMarquee() { return openWZLMarquee; }
    public void setOpenWZLMarquee(boolean v) { openWZLMarquee = v; }

    public long getWzlMarqueeDuration() { return wzlMarqueeDuration; }
}
