/*
 * Plain mutable holder carrying one Int value in the field dateStr.
 */
package com.renlatra.mine.event

class EventJump(var dateStr:Int)
