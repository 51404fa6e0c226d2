/*
 * Holds one tag choice with its text, resource id and checked state.
 */
package com.renlatra.tree.repository.remote.resp

import java.io.Serializable

data class TreeEditTag(val tag:String,val tagRes:Int,var isCheck:Boolean=false):Serializable
