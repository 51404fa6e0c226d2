/*
 * Wraps RecipeBean records and a total, which default to an empty list and zero.
 */
package com.renlatra.recipes.repository.remote.resp

class RecipeHomeListDatas(
    var records: ArrayList<RecipeBean>? = ArrayList(),
    var total: Int? = 0
)
