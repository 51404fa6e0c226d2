package com.renlatra.recipes.repository.remote.resp

/** One entry of a category or tag list: its id (categoryId or tagId) and name. */
class DictBean(
    var categoryId: String? = null,
    var tagId: String? = null,
    var name: String? = null
)
