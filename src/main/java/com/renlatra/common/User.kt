/*
 * Holds the injected IUser. Each field reads as an empty string when no user is injected or the
 * user returns null.
 */
package com.renlatra.common

object User {
    private var user: IUser? = null

    val id: String
        get() = user?.id().orEmpty()

    val name: String
        get() = user?.name().orEmpty()

    val mobile: String
        get() = user?.mobile().orEmpty()

    val avatar: String
        get() = user?.avatar().orEmpty()

    /** Call forms of [id] and [mobile], as most callers write them. */
    @JvmName("idValue")
    fun getId(): String = id

    @JvmName("mobileValue")
    fun getMobile(): String = mobile

    fun inject(iUser: IUser) {
        user = iUser
    }

    fun logout() {
        // The user's own logout runs before the reference is dropped.
        user?.logout()
        user = null
    }
}
