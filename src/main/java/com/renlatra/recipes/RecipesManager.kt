/*
 * Declares an empty recipes manager class with no members or behaviour.
 */
package com.renlatra.recipes

class RecipesManager
