/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.renlatra.record.main.event

class EventPregnantExaminationsDateChanged {
}
