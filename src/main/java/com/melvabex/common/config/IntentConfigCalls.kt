/*
 * Top-level functions, compiled into a class named IntentConfigCalls for Java callers; each
 * forwards to the Intent extension function of the same name.
 */
@file:JvmName("IntentConfigCalls")

package com.melvabex.common.config

import android.content.Intent

/** The plain-call form getIntentStingValue(intent, key) most screens use. */
fun getIntentStingValue(intent: Intent, key: String): String = intent.getIntentStingValue(key)

fun getIntentIntegerValue(intent: Intent, key: String): Int = intent.getIntentIntegerValue(key)

fun getIntentBooleanValue(intent: Intent, key: String): Boolean = intent.getIntentBooleanValue(key)

fun getIntentSerializableValue(intent: Intent, key: String): java.io.Serializable? = intent.getIntentSerializableValue(key)
