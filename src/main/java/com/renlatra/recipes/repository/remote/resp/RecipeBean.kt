/*
 * Holds one recipe as mutable nested records: ingredient groups with their sub-items, steps and
 * tags.
 */
package com.renlatra.recipes.repository.remote.resp

/**
 * All parameters have defaults, so a no-argument instance can be built, but every field stays
 * nullable and may still be set to null.
 */
class RecipeBean(
    var cover: String? = "",
    var describe: String? = "",
    var describeHighlight: String? = "",
    var foodId: Int? = 0,
    var ingredients: List<Ingredient>? = listOf(),
    var name: String? = "",
    var nameHighlight: String? = "",
    var pv: Int? = 0,
    var step: List<Step>? = listOf(),
    var tags: List<Tag>? = listOf()
) {

    class Ingredient(
        var name: String? = "",
        var subs: List<Sub>? = listOf()
    ) {
        class Sub(
            var dosage: String? = "",
            var name: String? = ""
        )
    }

    class Step(
        var describe: String? = "",
        var img: String? = "",
        var name: String? = ""
    )

    /**
     * Has the same three fields as RecipeTagsBean but is a plain class, so two equal tags do not
     * compare equal.
     */
    class Tag(
        var cover: String? = "",
        var name: String? = "",
        var tagId: Int? = 0
    )

}
