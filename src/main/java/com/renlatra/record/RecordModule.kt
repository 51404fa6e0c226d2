/*
 * Starts the pregnancy and then the period resource setup in one task on the disk I/O executor, so
 * init() returns without waiting.
 */
package com.renlatra.record

import com.renlatra.record.main.repository.local.resource.PeriodResource
import com.renlatra.record.main.repository.local.resource.PregnancyResource
import com.xn.framework.AppExecutors

object RecordModule {

    fun init() {
        AppExecutors.diskIO().execute {
            PregnancyResource.init()
            PeriodResource.init()
        }
    }

}
