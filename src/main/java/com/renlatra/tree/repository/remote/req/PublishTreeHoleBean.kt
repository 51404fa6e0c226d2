/*
 * Describes one tree hole; it serves as both the publish request and a list item.
 */
package com.renlatra.tree.repository.remote.req

import com.renlatra.tree.vo.IInfoFlow

data class PublishTreeHoleBean(
  var selectTime:Long=0L,
  var moodPos:Int=-1,
  var tagPos:Int=-1,
  var locationPos:Int=-1,
  var content:String,
  val id:Int=0,
  var isExpand:Boolean=false,
  var isShowDate:Boolean=false
): IInfoFlow
