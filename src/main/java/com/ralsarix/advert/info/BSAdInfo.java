package com.ralsarix.advert.info;

import java.io.Serializable;

/**
 * 自有广告服务端下发的一条广告：素材、落地与下载信息、各环节的上报地址（数组）
 */
public class BSAdInfo implements Serializable {
    private String pid, title, content, ad_pkg, dUrl, app_name, deep_link, video_cover, video_endcover, clickid, package_name, action_text, icon, icon_title, from_logo, from, from_id, down_num, score, comments, wxMpId, wxMpPath;
    private int target_type, width, height, ecpm;
    private Integer creative_type;
    private long cache_time_ms, valid_play_ms, valid_show_ms;
    private String[] monitorUrl, responUrl, clickUrl, dn_start, dn_succ, dn_fail, dn_inst_start, dn_inst_succ, dn_inst_fail, dn_active, dp_start, dp_fail, dp_succ, web_start, web_succ, web_fail, wxmin_start, wxmin_succ, wxmin_fail, video_start, video_one_quarter, video_one_half, video_three_quarter, video_complete, video_pause, video_vaild, video_mute, video_unmute, video_replay, srcUrls;
    private AdAppInfo adAppInfo;

    public String getPid() { return pid; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getAd_pkg() { return ad_pkg; }
    public String getdUrl() { return dUrl; }
    public String getApp_name() { return app_name; }
    public String getDeep_link() { return deep_link; }
    public String getVideo_cover() { return video_cover; }
    public String getVideo_endcover() { return video_endcover; }
    public String getClickid() { return clickid; }
    public String getPackage_name() { return package_name; }
    public String getAction_text() { return action_text; }
    public String getIcon() { return icon; }
    public String getIcon_title() { return icon_title; }
    public String getFrom_logo() { return from_logo; }
    public String getFrom() { return from; }
    public String getFrom_id() { return from_id; }
    public String getDown_num() { return down_num; }
    public String getScore() { return score; }
    public String getComments() { return comments; }
    public String getWxMpId() { return wxMpId; }
    public String getWxMpPath() { return wxMpPath; }
    public int getTarget_type() { return target_type; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getEcpm() { return ecpm; }
    public long getCache_time_ms() { return cache_time_ms; }
    public long getValid_play_ms() { return valid_play_ms; }
    public long getValid_show_ms() { return valid_show_ms; }
    public String[] getMonitorUrl() { return monitorUrl; }
    public void setMonitorUrl(String[] v) { monitorUrl = v; }
    public String[] getResponUrl() { return responUrl; }
    public String[] getClickUrl() { return clickUrl; }
    public void setClickUrl(String[] v) { clickUrl = v; }
    public String[] getDn_start() { return dn_start; }
    public void setDn_start(String[] v) { dn_start = v; }
    public String[] getDn_succ() { return dn_succ; }
    public void setDn_succ(String[] v) { dn_succ = v; }
    public String[] getDn_fail() { return dn_fail; }
    public void setDn_fail(String[] v) { dn_fail = v; }
    public String[] getDn_inst_start() { return dn_inst_start; }
    public void setDn_inst_start(String[] v) { dn_inst_start = v; }
    public String[] getDn_inst_succ() { return dn_inst_succ; }
    public void setDn_inst_succ(String[] v) { dn_inst_succ = v; }
    public String[] getDn_inst_fail() { return dn_inst_fail; }
    public void setDn_inst_fail(String[] v) { dn_inst_fail = v; }
    public String[] getDn_active() { return dn_active; }
    public String[] getDp_start() { return dp_start; }
    public void setDp_start(String[] v) { dp_start = v; }
    public String[] getDp_fail() { return dp_fail; }
    public void setDp_fail(String[] v) { dp_fail = v; }
    public String[] getDp_succ() { return dp_succ; }
    public void setDp_succ(String[] v) { dp_succ = v; }
    public String[] getWeb_start() { return web_start; }
    public void setWeb_start(String[] v) { web_start = v; }
    public String[] getWeb_succ() { return web_succ; }
    public void setWeb_succ(String[] v) { web_succ = v; }
    public String[] getWeb_fail() { return web_fail; }
    public void setWeb_fail(String[] v) { web_fail = v; }
    public String[] getWxmin_start() { return wxmin_start; }
    public void setWxmin_start(String[] v) { wxmin_start = v; }
    public String[] getWxmin_succ() { return wxmin_succ; }
    public void setWxmin_succ(String[] v) { wxmin_succ = v; }
    public String[] getWxmin_fail() { return wxmin_fail; }
    public void setWxmin_fail(String[] v) { wxmin_fail = v; }
    public String[] getVideo_start() { return video_start; }
    public void setVideo_start(String[] v) { video_start = v; }
    public String[] getVideo_one_quarter() { return video_one_quarter; }
    public String[] getVideo_one_half() { return video_one_half; }
    public String[] getVideo_three_quarter() { return video_three_quarter; }
    public String[] getVideo_complete() { return video_complete; }
    public void setVideo_complete(String[] v) { video_complete = v; }
    public String[] getVideo_pause() { return video_pause; }
    public String[] getVideo_vaild() { return video_vaild; }
    public void setVideo_vaild(String[] v) { video_vaild = v; }
    public String[] getVideo_mute() { return video_mute; }
    public String[] getVideo_unmute() { return video_unmute; }
    public String[] getVideo_replay() { return video_replay; }
    public String[] getSrcUrls() { return srcUrls; }
    public Integer getCreative_type() { return creative_type; }
    public AdAppInfo getAdAppInfo() { return adAppInfo; }
}
