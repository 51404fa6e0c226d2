/*
 * One serial tier; adList starts as an empty list rather than null.
 */
package com.valrivel.assemadbase.model;

import java.util.ArrayList;

/**
 * 串行策略中的一个梯队，梯队内的广告源并行请求
 */
public class SerialStrategy {
    public ArrayList<ParallelStrategy> adList = new ArrayList<>();
}
