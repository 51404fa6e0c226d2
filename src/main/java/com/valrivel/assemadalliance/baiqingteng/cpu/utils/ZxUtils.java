/*
 * Builds the channel list for the lock-screen feed.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.utils;

import com.valrivel.assemadalliance.baiqingteng.cpu.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁屏资讯的频道列表
 */
public class ZxUtils {
    public static List<CategoryModel> buildCategoryModels() {
        // A new ArrayList on each call, in a fixed order, so callers may change their copy freely.
        List<CategoryModel> list = new ArrayList<>();
        list.add(new CategoryModel(1022, "推荐"));
        list.add(new CategoryModel(1090, "热点"));
        return list;
    }
}
