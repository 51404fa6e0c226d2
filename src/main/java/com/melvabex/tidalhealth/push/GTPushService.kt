package com.melvabex.tidalhealth.push

import com.igexin.sdk.PushService

/**
 * Subclasses the SDK's PushService unchanged, adding no behavior of its own.
 */
class GTPushService : PushService()
