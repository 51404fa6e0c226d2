/*
 * Plain holder of style ids per scene, with nested groups for the info feed, patch and close page.
 * Any field is null when it is not given.
 */
package com.valrivel.assemadbase.model;

/**
 * 智能投放时各场景的样式id
 */
public class AdNativeWrapModel {
    public String adaptiveKp;   //开屏
    public String adaptiveCp;   //插屏
    public String adaptiveZyy;  //站中页
    public String adaptiveTp;   //贴片
    public String adaptivePush; //push
    public String adaptiveWzl;  //文字链
    public String adaptiveBn;   //BN
    public Info info;           //信息流
    public Patch patch;         //贴片场景
    public ClosePath close_path; //关闭页

    public static class Info {
        public String adaptiveXxlDt, adaptiveXxlSt, adaptiveXxlZtyw, adaptiveXxlSp;
    }

    public static class Patch {
        public String adaptiveActionDt, adaptiveActionSt, adaptiveActionZtyw, adaptiveActionSp;
    }

    /**
     * Holds a single id for the close page.
     */
    public static class ClosePath {
        public String adaptiveTckp;
    }
}
