/*
 * Pregnancy data for one day, keyed by days, which callers must supply because autoGenerate is
 * off.
 */
package com.minoto.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pregnancy_daily")
data class PregnantDailyEntity(
    @PrimaryKey(autoGenerate = false) val days: Int,
    val motherDailyChange: String,
    val babyDailyChange: String,
    val length: String,
    val weight: String
)
