/*
 * Holds one chart day. The Int constructor stores its probability as a Float, so 30 becomes 30.0.
 */
package com.renlatra.record.analyse.vo

/**
 * One day of the love analysis chart: the day ("yyyy-MM-dd"), the chance of conception (%) and the day's
 * phase in model (0 period, 1 fertile window, 2 safe).
 */
class LoveAnalyseBean(var makeLoveDate: String, pregnancyProbability: Float, var model: Int = 2) {
    var pregnancyProbability: Float = pregnancyProbability

    constructor(makeLoveDate: String, pregnancyProbability: Int, model: Int) :
        this(makeLoveDate, pregnancyProbability.toFloat(), model)
}
