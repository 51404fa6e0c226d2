/*
 * Push message title and links; only url defaults to an empty string.
 */
package com.renlatra.record.main.repository.remote.resp

import java.io.Serializable

class PushData(
    var title: String? = null,
    var url: String? = "",
    var fromUrl: String? = null
) : Serializable
