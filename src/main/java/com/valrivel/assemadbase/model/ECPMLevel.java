/*
 * Price tier with a name and an ecpm, read only through getters; getEcpm autoboxes the primitive
 * float, so it never returns null.
 */
package com.valrivel.assemadbase.model;

/**
 * 分层价格：层级名与该层 ecpm
 */
public class ECPMLevel {
    private String ranking;
    private float ecpm;

    public String getRanking() {
        return ranking;
    }

    public Float getEcpm() {
        return ecpm;
    }
}
