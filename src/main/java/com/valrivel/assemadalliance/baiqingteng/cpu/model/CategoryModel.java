/*
 * Holds one channel's id and display name as final fields set once in the constructor.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.model;

/**
 * 资讯频道：百青藤频道 id 与显示名
 */
public class CategoryModel {
    public final int id;
    public final String name;

    public CategoryModel(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
