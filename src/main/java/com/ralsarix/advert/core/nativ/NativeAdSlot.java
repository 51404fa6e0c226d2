package com.ralsarix.advert.core.nativ;

import com.ralsarix.advert.info.AdAppInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息流广告位数据：由服务端广告信息经 RewardBuilder 填充；展示用到的字段有 getter，其余（上报地址、应用信息等）
 * 按设置名保存在 extras 里
 */
public class NativeAdSlot {
    private String actionText, desc, from, iconUrl, title, videoUrl, video_cover, video_endcover;
    private String[] imageUrls;
    private int adPatternType, ecpm, height, interactionType, width;
    private long cache_time_ms;
    private final Map<String, Object> extras = new HashMap<>();

    public String getActionText() { return actionText; }
    public int getAdPatternType() { return adPatternType; }
    public long getCache_time_ms() { return cache_time_ms; }
    public String getDesc() { return desc; }
    public int getEcpm() { return ecpm; }
    public String getFrom() { return from; }
    public int getHeight() { return height; }
    public String getIconUrl() { return iconUrl; }
    public String[] getImageUrls() { return imageUrls; }
    public int getInteractionType() { return interactionType; }
    public String getTitle() { return title; }
    public String getVideoUrl() { return videoUrl; }
    public String getVideo_cover() { return video_cover; }
    public String getVideo_endcover() { return video_endcover; }
    public int getWidth() { return width; }
    public void setAdPatternType(int v) { adPatternType = v; }
    public void setImageUrls(String[] v) { imageUrls = v; }
    public void setVideoUrl(String v) { videoUrl = v; }

    public class RewardBuilder {
        public RewardBuilder setAppId(String v) { extras.put("AppId", v); return this; }
        public RewardBuilder setPosId(String v) { extras.put("PosId", v); return this; }
        public RewardBuilder setTitle(String v) { title = v; return this; }
        public RewardBuilder setDesc(String v) { desc = v; return this; }
        public RewardBuilder setPkg(String v) { extras.put("Pkg", v); return this; }
        public RewardBuilder setInteractionType(int v) { interactionType = v; return this; }
        public RewardBuilder setWidth(int v) { width = v; return this; }
        public RewardBuilder setHeight(int v) { height = v; return this; }
        public RewardBuilder setDUrl(String v) { extras.put("DUrl", v); return this; }
        public RewardBuilder setAppName(String v) { extras.put("AppName", v); return this; }
        public RewardBuilder setDeepLink(String v) { extras.put("DeepLink", v); return this; }
        public RewardBuilder setMonitorUrl(String[] v) { extras.put("MonitorUrl", v); return this; }
        public RewardBuilder setResponUrl(String[] v) { extras.put("ResponUrl", v); return this; }
        public RewardBuilder setClickUrl(String[] v) { extras.put("ClickUrl", v); return this; }
        public RewardBuilder setDn_start(String[] v) { extras.put("Dn_start", v); return this; }
        public RewardBuilder setDn_succ(String[] v) { extras.put("Dn_succ", v); return this; }
        public RewardBuilder setDn_inst_start(String[] v) { extras.put("Dn_inst_start", v); return this; }
        public RewardBuilder setDn_inst_succ(String[] v) { extras.put("Dn_inst_succ", v); return this; }
        public RewardBuilder setDn_active(String[] v) { extras.put("Dn_active", v); return this; }
        public RewardBuilder setDp_start(String[] v) { extras.put("Dp_start", v); return this; }
        public RewardBuilder setDp_fail(String[] v) { extras.put("Dp_fail", v); return this; }
        public RewardBuilder setDp_succ(String[] v) { extras.put("Dp_succ", v); return this; }
        public RewardBuilder setWeb_start(String[] v) { extras.put("Web_start", v); return this; }
        public RewardBuilder setWeb_succ(String[] v) { extras.put("Web_succ", v); return this; }
        public RewardBuilder setWeb_fail(String[] v) { extras.put("Web_fail", v); return this; }
        public RewardBuilder setWxMin_start(String[] v) { extras.put("WxMin_start", v); return this; }
        public RewardBuilder setWxMin_succ(String[] v) { extras.put("WxMin_succ", v); return this; }
        public RewardBuilder setWxMin_fail(String[] v) { extras.put("WxMin_fail", v); return this; }
        public RewardBuilder setVideo_start(String[] v) { extras.put("Video_start", v); return this; }
        public RewardBuilder setVideo_one_quarter(String[] v) { extras.put("Video_one_quarter", v); return this; }
        public RewardBuilder setVideo_one_half(String[] v) { extras.put("Video_one_half", v); return this; }
        public RewardBuilder setVideo_three_quarter(String[] v) { extras.put("Video_three_quarter", v); return this; }
        public RewardBuilder setVideo_complete(String[] v) { extras.put("Video_complete", v); return this; }
        public RewardBuilder setVideo_pause(String[] v) { extras.put("Video_pause", v); return this; }
        public RewardBuilder setVideo_vaild(String[] v) { extras.put("Video_vaild", v); return this; }
        public RewardBuilder setVideo_mute(String[] v) { extras.put("Video_mute", v); return this; }
        public RewardBuilder setVideo_unmute(String[] v) { extras.put("Video_unmute", v); return this; }
        public RewardBuilder setVideo_replay(String[] v) { extras.put("Video_replay", v); return this; }
        public RewardBuilder setImageUrls(String[] v) { imageUrls = v; return this; }
        public RewardBuilder setVideo_cover(String v) { video_cover = v; return this; }
        public RewardBuilder setVideo_endcover(String v) { video_endcover = v; return this; }
        public RewardBuilder setClickid(String v) { extras.put("Clickid", v); return this; }
        public RewardBuilder setPackageName(String v) { extras.put("PackageName", v); return this; }
        public RewardBuilder setContent(String v) { extras.put("Content", v); return this; }
        public RewardBuilder setActionText(String v) { actionText = v; return this; }
        public RewardBuilder setIconUrl(String v) { iconUrl = v; return this; }
        public RewardBuilder setIconTitle(String v) { extras.put("IconTitle", v); return this; }
        public RewardBuilder setFromLogo(String v) { extras.put("FromLogo", v); return this; }
        public RewardBuilder setFrom(String v) { from = v; return this; }
        public RewardBuilder setFromId(String v) { extras.put("FromId", v); return this; }
        public RewardBuilder setDownNum(String v) { extras.put("DownNum", v); return this; }
        public RewardBuilder setScore(String v) { extras.put("Score", v); return this; }
        public RewardBuilder setComments(String v) { extras.put("Comments", v); return this; }
        public RewardBuilder setEcpm(int v) { ecpm = v; return this; }
        public RewardBuilder setCacheTime(long v) { cache_time_ms = v; return this; }
        public RewardBuilder setValid_play_ms(long v) { extras.put("Valid_play_ms", v); return this; }
        public RewardBuilder setValid_show_ms(long v) { extras.put("Valid_show_ms", v); return this; }
        public RewardBuilder setAdAppInfo(AdAppInfo v) { extras.put("AdAppInfo", v); return this; }
        public RewardBuilder setWxMpId(String v) { extras.put("WxMpId", v); return this; }
        public RewardBuilder setWxMpPath(String v) { extras.put("WxMpPath", v); return this; }

        public NativeAdSlot build() { return NativeAdSlot.this; }
    }
}
