/*
 * Strategy-request event holding a single url_type value, set only through the constructor.
 */
package com.valrivel.assemadbase.model;

/**
 * 策略请求事件；url_type 1 实时、2 预加载、3 缓存
 */
public class ConfigRequestModel extends MidasEvent {
    private int url_type;

    public ConfigRequestModel(int url_type) {
        this.url_type = url_type;
    }
}
