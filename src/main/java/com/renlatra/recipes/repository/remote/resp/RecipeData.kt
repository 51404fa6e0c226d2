/*
 * A result set where records lists recipes and total holds a count. Both start null, unlike the
 * empty defaults in RecipeBean.
 */
package com.renlatra.recipes.repository.remote.resp

class RecipeData {// 返回结果集
    var records: ArrayList<Recipe>? = null

    var total: Int? = null //同时返回的数目

    /**
     * Unlike RecipeBean, the id and view count are strings here, and tags are untyped string maps.
     */
    class Recipe(
        // 食谱Id
        var foodId: String? = null,
        // 菜品名称
        var name: String? = null,
        // 食谱描述
        var describe: String? = null,
        // 菜品封面图
        var cover: String? = null,
        // 浏览量pv
        var pv: String? = null,
        //标签列表
        var tags: ArrayList<HashMap<String, String>>? = null,
        // 输入主料列表
        var ingredients: ArrayList<RecipeItem>? = null,
        // 输入 步骤列表
        var step: ArrayList<RecipeItem>? = null
    )


    /**
     * One class serves both ingredients and steps, and nothing checks which of its fields apply to
     * each.
     */
    class RecipeItem(
        var type: Int? = null,
        var name: String? = null,
        var img: String? = null,
        var describe: String? = null,
        var subs: Array<HashMap<String, String>>? = null
    )
}
