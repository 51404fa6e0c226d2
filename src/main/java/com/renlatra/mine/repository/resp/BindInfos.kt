/*
 * Serializable wrapper around a mutable list of BindInfo entries, which starts empty.
 */
package com.renlatra.mine.repository.resp

import java.io.Serializable
import java.util.ArrayList

data class BindInfos(
    var infos: ArrayList<BindInfo> = ArrayList(),
) : Serializable
