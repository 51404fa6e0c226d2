/*
 * Has no fields, so an instance conveys nothing beyond its type.
 */
package com.renlatra.mine.event

class EventOrderCancel
