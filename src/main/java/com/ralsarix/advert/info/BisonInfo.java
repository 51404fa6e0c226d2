package com.ralsarix.advert.info;

import java.util.List;

/**
 * 服务端下发的上报信息：主上报地址 track_url 与按事件分组的附加上报地址
 */
public class BisonInfo {
    public String track_url;
    public ExtraTracks extra_tracks;

    public static class ExtraTracks {
        public List<String> click, imp;
        public List<String> deeplink_start, deeplink_succ, deeplink_fail;
        public List<String> download_start, download_succ, download_fail;
        public List<String> install_start, install_succ, install_fail;
        public List<String> page_start, page_succ, page_fail;
        public List<String> wx_mp_start, wx_mp_succ, wx_mp_fail;
        public List<String> play_start, play_valid, play_done;
    }
}
