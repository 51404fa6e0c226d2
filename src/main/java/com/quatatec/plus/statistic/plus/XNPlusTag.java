package com.quatatec.plus.statistic.plus;

/**
 * 统计事件的归属标签
 */
public class XNPlusTag {
}
