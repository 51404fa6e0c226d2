/*
 * Serializable holder of integer settings, one per named field, each starting at 0 until a
 * deserializer or caller sets it.
 */
package com.melvabex.tidalhealth.record.repository.remote.resp

import java.io.Serializable

class AdvertSwitch : Serializable {
    var bagua_bkxxl: Int = 0
    var lengqi_kaiping_01: Int = 0
    var lengqi_kaiping_02: Int = 0
    var reqi_kaiping_01: Int = 0
    var reqi_kaiping_02: Int = 0
    var shouye_chaping: Int = 0
    var tuichu_xinxiliu: Int = 0
    var wenda_xiangqing: Int = 0
    var wenda_xxl: Int = 0
    var wode_xxl: Int = 0
    var xqy_cp: Int = 0
}
