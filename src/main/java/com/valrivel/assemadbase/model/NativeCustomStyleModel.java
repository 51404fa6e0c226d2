/*
 * Mutable holder for template style values, with every field public and assigned directly. Float
 * sizes and corner radii default to -1, while String and int fields keep Java defaults (null and
 * 0) until assigned.
 */
package com.valrivel.assemadbase.model;

/**
 * 策略下发的模版自定义样式；颜色为空串、尺寸为 -1 表示未配置
 */
public class NativeCustomStyleModel {
    public String adBgCol, advTextCol, adTitleTextCol, adDescCol, adMarkSideCol, adMarkTextCol, adMarkBgCol;
    public String btnBgCol, btnSideCol, btnTextCol, btnSideArrowCol, viewsTextCol, releaseTextCol;
    public String adCloseImgSource, adPackSideCol;
    public float advTextSize = -1, adTitleTextSize = -1, adDescTextSize = -1, adMarkTextSize = -1;
    public float btnTextSize = -1, viewsTextSize = -1, releaseTextSize = -1, adPackSideSize = -1;
    public int adDescTextBold, isLamp;
    /**
     * Corners are named Ul, Ur, Dl, Dr. A -1 default cast to int is still -1, which
     * MidasRoundRectLayout.setAdMaterialCorner treats as keep the existing radius.
     */
    public float adBorderCornerUl = -1, adBorderCornerUr = -1, adBorderCornerDl = -1, adBorderCornerDr = -1;
    public float adMaterialCornerUl = -1, adMaterialCornerUr = -1, adMaterialCornerDl = -1, adMaterialCornerDr = -1;
    public float adMarkCornerUl = -1, adMarkCornerUr = -1, adMarkCornerDl = -1, adMarkCornerDr = -1;
}
