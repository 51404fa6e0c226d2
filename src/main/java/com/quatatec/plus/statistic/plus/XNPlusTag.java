package com.quatatec.plus.statistic.plus;

/** Marks which part of the app an XNPlusApi user reports for. */
public class XNPlusTag {
}
