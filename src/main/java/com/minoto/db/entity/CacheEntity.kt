/*
 * One cache row holds a text value keyed by id, and updatedAt defaults to empty.
 */
package com.minoto.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cache")
data class CacheEntity(
    @PrimaryKey val id: String,
    val value: String,
    val updatedAt: String = ""
)
