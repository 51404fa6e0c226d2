/*
 * Declares an empty interface with no members for types to implement.
 */
package com.renlatra.base.vo

interface IHomeVO
