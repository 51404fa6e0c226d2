/*
 * Stateless class with no members; only its type distinguishes it.
 */
package com.renlatra.habit.event

class EventAddedHabits
