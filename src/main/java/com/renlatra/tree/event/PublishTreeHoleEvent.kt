/*
 * Holds a single flag telling whether a tree hole publish succeeded.
 */
package com.renlatra.tree.event

class PublishTreeHoleEvent(val isSuccess: Boolean)
