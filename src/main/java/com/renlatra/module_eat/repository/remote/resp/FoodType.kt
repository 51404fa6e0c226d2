/*
 * Holds one food category's id, cover and name, all nullable.
 */
package com.renlatra.module_eat.repository.remote.resp

class FoodType {
    var canEatFoodCategoryId: String? = null
    var cover: String? = null
    var name: String? = null
}
