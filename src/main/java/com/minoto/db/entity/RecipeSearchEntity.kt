/*
 * Recipe search history row keyed by name, so each name holds one row with its cover and
 * timestamp.
 */
package com.minoto.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "recipe_search")
class RecipeSearchEntity : Serializable {

    /*id*/
    @PrimaryKey
    var name: String = ""

    var cover: String? = ""

    /*添加时间或修改时间*/
    var timestamp: Long? = 0L
}
