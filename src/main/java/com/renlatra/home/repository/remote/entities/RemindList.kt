/*
 * Serializable wrapper around a nullable list of Remind entries.
 */
package com.renlatra.home.repository.remote.entities

import java.io.Serializable

data class RemindList(val reminds: ArrayList<Remind>?) : Serializable
