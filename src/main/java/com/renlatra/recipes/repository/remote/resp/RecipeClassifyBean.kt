/*
 * A category record whose seconds list nests RecipeClassifySecondBean entries one level deep.
 */
package com.renlatra.recipes.repository.remote.resp

class RecipeClassifyBean(
    var categoryId: Int? = 0,
    var name: String? = "",
    var parentId: Int? = 0,
    var seconds: List<RecipeClassifySecondBean>? = listOf()
)
