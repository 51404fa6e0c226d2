/*
 * Declares an empty repository class with only a no-argument constructor.
 */
package com.renlatra.module_eat.repository

class EatRepository constructor()
