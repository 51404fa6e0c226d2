/*
 * Plain mutable holder pairing an index with a hasNext flag.
 */
package com.renlatra.mine.event

class EventJumpHasEntity(var index:Int,var hasNext:Boolean)
