/*
 * One ad source's request settings, with a natural order that sorts ascending by price and then by
 * weight. requestOrder starts as an empty string rather than null, and ladderEcpms has no default,
 * so it stays null until assigned.
 */
package com.valrivel.assemadbase.model;

import java.util.List;

/**
 * 单个广告源策略；自然顺序先比 ecpm 再比权重（与 AdInfoModel 一致）
 */
public class ParallelStrategy implements Comparable<ParallelStrategy> {
    public String adId;        //联盟广告位id
    public String adUnion;     //联盟名称
    public String adsAppId;    //联盟应用id
    public float ecpm;         //价格（元）
    public int weight;         //权重
    public String requestOrder = "";
    public boolean isDouDiAd;  //是否兜底
    public List<ECPMLevel> ladderEcpms;

    @Override
    public int compareTo(ParallelStrategy o) {
        // Float.compare gives a total order, so NaN and -0.0 compare consistently. Example: equal
        // ecpm 2.5 with weights 3 and 5 returns negative, so an ascending sort puts the higher
        // weight last.
        int f = Float.compare(ecpm, o.ecpm);
        return f != 0 ? f : Integer.compare(weight, o.weight);
    }
}
