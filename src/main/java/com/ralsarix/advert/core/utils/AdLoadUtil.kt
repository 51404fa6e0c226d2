/*
 * Merges an ad's single track_url from BisonInfo into every tracking-event field of a BSAdInfo and
 * returns that same, now mutated, BSAdInfo. When extra_tracks exists, each of its event lists is
 * read and replaced by an empty list if null. trackUrl is inserted at index 0 of each list, and
 * the list is copied to an array on the matching BSAdInfo field. The lists cover impression,
 * click, deeplink, download, install, page, mini-program and video events. Without extra_tracks,
 * each field becomes a one-element array holding only trackUrl. Either way, all twenty fields end
 * up with trackUrl first.
 */
package com.ralsarix.advert.core.utils

import com.ralsarix.advert.info.BSAdInfo
import com.ralsarix.advert.info.BisonInfo

object AdLoadUtil {

    fun adTrackEventHandle(bisonInfo: BSAdInfo, info: BisonInfo): BSAdInfo {
        val extraTracks = info.extra_tracks
        val trackUrl = info.track_url
        // This branch merges trackUrl into the existing lists, while the else branch fills every
        // field with trackUrl alone.
        if (extraTracks != null) {
            //trackUrl置于list顶部
            var click = extraTracks.click
            var imp = extraTracks.imp
            // A replacement ArrayList is local and is never stored back into extraTracks, so only
            // its array copy reaches bisonInfo.
            if (click == null) { click = ArrayList() }
            if (imp == null) { imp = ArrayList() }
            // Existing lists are changed in place. For example, click = [a, b] with trackUrl t
            // becomes [t, a, b], and that change also stays in info.extra_tracks. Calling this
            // twice on the same info therefore puts t in front twice.
            click.add(0, trackUrl)
            imp.add(0, trackUrl)


            //deeplink
            var deeplink_start = extraTracks.deeplink_start
            var deeplink_succ = extraTracks.deeplink_succ
            var deeplink_fail = extraTracks.deeplink_fail
            // The deeplink lists get the same null guard and front insertion as click and imp, so
            // each reported list starts with trackUrl.
            if (deeplink_start == null) { deeplink_start = ArrayList() }
            if (deeplink_succ == null) { deeplink_succ = ArrayList() }
            if (deeplink_fail == null) { deeplink_fail = ArrayList() }
            deeplink_start.add(0, trackUrl)
            deeplink_succ.add(0, trackUrl)
            deeplink_fail.add(0, trackUrl)

            //APP下载
            var download_start = extraTracks.download_start
            var download_succ = extraTracks.download_succ
            var download_fail = extraTracks.download_fail
            if (download_start == null) { download_start = ArrayList() }
            if (download_succ == null) { download_succ = ArrayList() }
            if (download_fail == null) { download_fail = ArrayList() }
            download_start.add(0, trackUrl)
            download_succ.add(0, trackUrl)
            download_fail.add(0, trackUrl)

            //安装
            var install_start = extraTracks.install_start
            var install_succ = extraTracks.install_succ
            var install_fail = extraTracks.install_fail
            // Install events are kept apart from download events here and are mapped to the
            // dn_inst_* fields below, not dn_*.
            if (install_start == null) { install_start = ArrayList() }
            if (install_succ == null) { install_succ = ArrayList() }
            if (install_fail == null) { install_fail = ArrayList() }
            install_start.add(0, trackUrl)
            install_succ.add(0, trackUrl)
            install_fail.add(0, trackUrl)

            //网页
            var page_start = extraTracks.page_start
            var page_succ = extraTracks.page_succ
            var page_fail = extraTracks.page_fail
            if (page_start == null) { page_start = ArrayList() }
            if (page_succ == null) { page_succ = ArrayList() }
            if (page_fail == null) { page_fail = ArrayList() }
            page_start.add(0, trackUrl)
            page_succ.add(0, trackUrl)
            page_fail.add(0, trackUrl)

            //微信小程序
            var wx_mp_start = extraTracks.wx_mp_start
            var wx_mp_succ = extraTracks.wx_mp_succ
            var wx_mp_fail = extraTracks.wx_mp_fail
            if (wx_mp_start == null) { wx_mp_start = ArrayList() }
            if (wx_mp_succ == null) { wx_mp_succ = ArrayList() }
            if (wx_mp_fail == null) { wx_mp_fail = ArrayList() }
            wx_mp_start.add(0, trackUrl)
            wx_mp_succ.add(0, trackUrl)
            wx_mp_fail.add(0, trackUrl)

            //视频
            var play_start = extraTracks.play_start
            var play_valid = extraTracks.play_valid
            var play_done = extraTracks.play_done
            // play_valid marks the middle video event and maps to video_vaild; play_done maps to
            // video_complete.
            if (play_start == null) { play_start = ArrayList() }
            if (play_valid == null) { play_valid = ArrayList() }
            if (play_done == null) { play_done = ArrayList() }
            play_start.add(0, trackUrl)
            play_valid.add(0, trackUrl)
            play_done.add(0, trackUrl)

            // toTypedArray copies each list as it is now, so later changes to the extra_tracks
            // lists do not reach these arrays. Impressions go to monitorUrl and clicks go to
            // clickUrl.
            bisonInfo.monitorUrl = imp.toTypedArray()
            bisonInfo.clickUrl = click.toTypedArray()

            // Field names change in this mapping: install becomes dn_inst, download becomes dn,
            // deeplink becomes dp, page becomes web, wx_mp becomes wxmin, and play becomes video.
            bisonInfo.dn_inst_start = install_start.toTypedArray()
            bisonInfo.dn_inst_succ = install_succ.toTypedArray()
            bisonInfo.dn_inst_fail = install_fail.toTypedArray()
            bisonInfo.dn_start = download_start.toTypedArray()
            bisonInfo.dn_succ = download_succ.toTypedArray()
            bisonInfo.dn_fail = download_fail.toTypedArray()
            bisonInfo.dp_start = deeplink_start.toTypedArray()
            bisonInfo.dp_succ = deeplink_succ.toTypedArray()
            bisonInfo.dp_fail = deeplink_fail.toTypedArray()
            bisonInfo.web_start = page_start.toTypedArray()
            bisonInfo.web_succ = page_succ.toTypedArray()
            bisonInfo.web_fail = page_fail.toTypedArray()
            bisonInfo.wxmin_start = wx_mp_start.toTypedArray()
            bisonInfo.wxmin_succ = wx_mp_succ.toTypedArray()
            bisonInfo.wxmin_fail = wx_mp_fail.toTypedArray()
            bisonInfo.video_start = play_start.toTypedArray()
            bisonInfo.video_vaild = play_valid.toTypedArray()
            bisonInfo.video_complete = play_done.toTypedArray()
        } else {
            // With no extra_tracks, every field gets a fresh one-element array, so a later change
            // to one field's array does not affect another.
            bisonInfo.monitorUrl = arrayOf(trackUrl)
            bisonInfo.clickUrl = arrayOf(trackUrl)

            bisonInfo.dn_inst_start = arrayOf(trackUrl)
            bisonInfo.dn_inst_succ = arrayOf(trackUrl)
            bisonInfo.dn_inst_fail = arrayOf(trackUrl)
            bisonInfo.dn_start = arrayOf(trackUrl)
            bisonInfo.dn_succ = arrayOf(trackUrl)
            bisonInfo.dn_fail = arrayOf(trackUrl)
            bisonInfo.dp_start = arrayOf(trackUrl)
            bisonInfo.dp_succ = arrayOf(trackUrl)
            bisonInfo.dp_fail = arrayOf(trackUrl)
            bisonInfo.web_start = arrayOf(trackUrl)
            bisonInfo.web_succ = arrayOf(trackUrl)
            bisonInfo.web_fail = arrayOf(trackUrl)
            bisonInfo.wxmin_start = arrayOf(trackUrl)
            bisonInfo.wxmin_succ = arrayOf(trackUrl)
            bisonInfo.wxmin_fail = arrayOf(trackUrl)
            bisonInfo.video_start = arrayOf(trackUrl)
            bisonInfo.video_vaild = arrayOf(trackUrl)
            bisonInfo.video_complete = arrayOf(trackUrl)
        }
        // The same instance passed in is returned, after all twenty fields have been overwritten
        // in either branch.
        return bisonInfo
    }


}
