package com.telrolin.library_model.eventBus

/**
 * Posted after the health records of one day (yyyy-MM-dd) were saved.
 */
class EventAddedHealth(val dateStr: String)
