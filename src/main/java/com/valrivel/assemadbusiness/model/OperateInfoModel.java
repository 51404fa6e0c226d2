/*
 * A field holder for one material. template starts at -1, so an unset template differs from 0.
 */
package com.valrivel.assemadbusiness.model;

/**
 * 自运营（保底运营位）素材
 */
public class OperateInfoModel {
    public String operatingId;
    public String source;
    public String title;
    public String contentDesc;
    public String imgUrl;
    public int contentType;      //2 下载应用，其他打开落地页
    public String url;
    public String deepLinkUrl;
    public String defaultStlye;  //默认样式id
    public int template = -1;
}
