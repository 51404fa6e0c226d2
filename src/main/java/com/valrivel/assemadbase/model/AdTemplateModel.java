/*
 * Template settings from strategy. pvLevel and skipPosition default to 2, and isShowClose is boxed
 * so it can stay null when absent.
 */
package com.valrivel.assemadbase.model;

/**
 * 策略下发的模版配置
 */
public class AdTemplateModel {
    public String styleId;
    public Integer isShowClose;
    public int buttonStyle;
    public int pvLevel = 2;
    public int skipPosition = 2;
    public int guideStyle;
    public String guideText;
    public int loopshow;
    public int countdown;
    public String optGuideType;
    public String optCloseJump;
    public String optCloseAnimation;
}
