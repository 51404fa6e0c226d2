/*
 * Holds one tag. As a data class it gets value-based equals, hashCode and copy.
 */
package com.renlatra.recipes.repository.remote.resp

data class RecipeTagsBean(
    var cover: String? = "",
    var name: String? = "",
    var tagId: Int? = 0
)
