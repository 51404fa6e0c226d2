/*
 * Stand-in for the "XN data plus" statistics SDK (com.data.plus.statistic.plus): the tag type its API names.
 */
package com.data.plus.statistic.plus;

public class XNPlusTag {
}
