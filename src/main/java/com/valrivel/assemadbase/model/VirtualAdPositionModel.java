/*
 * Groups sibling position ids under one parent id; both fields start null.
 */
package com.valrivel.assemadbase.model;

import java.util.List;

/**
 * 兄弟广告位：brotherNode 共用 parentNode 的缓存
 */
public class VirtualAdPositionModel {
    public String parentNode;
    public List<String> brotherNode;
}
