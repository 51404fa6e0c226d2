/*
 * Models period analysis tip texts as a nested tree: dysmenorrhea by severity, no-record tips,
 * abnormal duration and flow, and normal duration, flow and pain, each leaf a list of strings.
 */
package com.renlatra.record.analyse.local

data class PeriodAnalyseTipsBean(
    val dysmenorrhea: Dysmenorrhea,
    val noRecord: List<String>,
    val periodAbNormal: PeriodAbNormal,
    val periodNormal: PeriodNormal
) {
    data class Dysmenorrhea(
        val light: List<String>,
        val middle: List<String>,
        val serious: List<String>
    )

    data class PeriodAbNormal(
        val duration: Duration,
        val flow: Flow
    ) {
        data class Duration(
            val lessThanNormal: List<String>,
            val moreThanNormal: List<String>
        )

        /**
         * Separate from PeriodNormal.Flow, which splits tips by record status instead of less or
         * more than normal.
         */
        data class Flow(
            val lessThanNormal: List<String>,
            val moreThanNormal: List<String>
        )
    }

    data class PeriodNormal(
        val durationNormal: List<String>,
        val flow: Flow,
        val pain: Pain
    ) {
        data class Flow(
            val noRecord: List<String>,
            val normal: List<String>
        )

        data class Pain(
            val noRecord: List<String>,
            val normal: List<String>
        )
    }
}
