package com.renlatra.recipes.repository

/**
 * Declares an empty recipes repository class with no members or behaviour.
 */
class RecipesRepository
