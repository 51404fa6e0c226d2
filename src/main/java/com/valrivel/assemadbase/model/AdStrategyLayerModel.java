/*
 * Plain data holder for one ad position's cloud-controlled strategy. It carries the serial
 * strategy list, the parallel (bidding) strategy list and a floor strategy, plus refresh,
 * template, style and render settings and the top-level timing values. Several switches are ints
 * rather than booleans; the class itself has no logic.
 */
package com.valrivel.assemadbase.model;

import java.util.List;

/**
 * 云控策略公共model
 */
public class AdStrategyLayerModel {

    public Object operating;//运营策略
    public String adStrategyId;    //策略id
    public String adPostId;    //资源位id
    public int adsDisType;   //请求方式
    public List<SerialStrategy> adsStrategy;    //串行策略列表
    /**
     * Parallel strategies, kept separate from the serial adsStrategy list.
     */
    public List<ParallelStrategy> adsRTBStrategy;
    public ParallelStrategy floorStrategy;  //获取兜底竞价策略
    public int frequencyLimit;     //间隔X次刷新广告
    public long adsenseIntervalMinute; //广告时间间隔
    public long timestamp;
    public int adsenseClose;
    public List<AdTemplateModel> templates;
    public int isSelfAdaption;  //是否自适应样式布局
    public int openType; //点击后跳转方式
    public AdNativeWrapModel defaultTemplateStyle; //默认模版样式
    public int template;   //模版
    public int templateUsescenario;  // 模版 使用场景
    public String subject; //视频卖点
    public String renderType;           //渲染类型
    public String adType;               //广告类型（AdType.adType）

    public VirtualAdPositionModel include; //用来获取新的资源位，控制层使用该字段
    public NativeCustomStyleModel styleConfig;//模版自定义样式

    public boolean isCachestrategy = false; //是缓存模式

    //******** 顶层参数

    public int rtbGroupNum = 3;       //扩容持有比数
    public int realBestwaiting = 5;        //同组内等待回掉时间
    public int realTimeOut = 5;          //竞价请求最大等待时长
    public int isMidasRender = 0;          //midas渲染方式
    public int isCacheNext = 1;             // 是否设置下次预加载
    public String positionType = "";//资源位控制title布局位置
    public int isMainThread = 0;//Midas请求回调是否切换线程,默认0
    /**
     * These timing fields, like the other top-level fields, carry non-zero defaults that hold
     * whenever no other value is assigned.
     */
    public int ad_timeout = 10000;
    public int load_timeout = 10000;
    public int source_timeout = 10000;
    public int strategy_staytime = 180000;
}
