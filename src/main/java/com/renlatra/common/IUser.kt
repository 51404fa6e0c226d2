/*
 * Contract through which User reads profile fields and performs logout.
 */
package com.renlatra.common

interface IUser {
    fun id(): String?
    fun name(): String?
    fun mobile(): String?
    fun avatar(): String?
    fun introduction(): String?
    fun gender(): Int
    fun logout()
}
