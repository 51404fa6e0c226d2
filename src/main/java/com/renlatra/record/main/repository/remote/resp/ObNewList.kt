/*
 * Holds two nullable page-show flags, where null means unset.
 */
package com.renlatra.record.main.repository.remote.resp

class ObNewList {
    var obCyclePageShow:Boolean?=null
    var obPhysiPageShow:Boolean?=null
}
