/*
 * Declares PagerRepository as an empty class with no members or behaviour.
 */
package com.renlatra.record.paper.repository

class PagerRepository
