/*
 * One period row keyed by integer id, holding start, end and audit times as text.
 */
package com.minoto.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "period")
data class PeriodEntity(
    @PrimaryKey val id: Int,
    val start: String,
    val end: String,
    val updateAt: String,
    val createAt: String,
)
