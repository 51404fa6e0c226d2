/*
 * A remote response holding a nullable list of paper records and nullable period start and end
 * strings.
 */
package com.renlatra.record.paper.repository.remote.resp

class PaperInfos {
    val ovulationPapers: ArrayList<PaperDetail>? = null
    val periodStart: String? = null
    val periodEnd: String? = null
}
