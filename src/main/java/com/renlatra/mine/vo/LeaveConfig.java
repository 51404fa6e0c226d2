/*
 * Holds one static, non-final reply name shared by every reader.
 */
package com.renlatra.mine.vo;

public class LeaveConfig {
    public static String leaveMessageReplyer = "好闺蜜小编";
}
