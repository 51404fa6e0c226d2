package com.renlatra.service.mine.entities

/** A predicted period, "yyyy-MM-dd" to "yyyy-MM-dd". */
class PrePeriod(var startDate: String, var endDate: String)
