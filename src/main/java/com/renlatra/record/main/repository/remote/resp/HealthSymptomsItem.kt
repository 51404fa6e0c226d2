/*
 * A titled group of options within a health section's symptoms.
 */
package com.renlatra.record.main.repository.remote.resp

import java.util.ArrayList

class HealthSymptomsItem constructor(
    var title: String? = "",
    var list: ArrayList<HealthBeanItem>? = null
)
