/*
 * Declares an empty class that carries no fields or behavior.
 */
package com.renlatra.service.record

class EventAddPaper
