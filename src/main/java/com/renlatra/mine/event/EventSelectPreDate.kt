/*
 * Plain mutable holder carrying a single date string, dateStr.
 */
package com.renlatra.mine.event

class EventSelectPreDate(var dateStr: String)
