/*
 * A second-level category whose seconds field is untyped Any and defaults to a fresh Object.
 */
package com.renlatra.recipes.repository.remote.resp

class RecipeClassifySecondBean(
    var categoryId: Int? = 0,
    var name: String? = "",
    var parentId: Int? = 0,
    var seconds: Any? = Any()
)
