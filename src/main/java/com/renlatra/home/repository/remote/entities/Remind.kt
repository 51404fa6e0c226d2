/*
 * Serializable reminder holding a type, text and button label, all nullable.
 */
package com.renlatra.home.repository.remote.entities

import java.io.Serializable

data class Remind(
    val remindType: String?,
    val remind: String?,
    val buttonTitle: String?
) : Serializable
