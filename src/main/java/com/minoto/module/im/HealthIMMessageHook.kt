/*
 * Turns outgoing text that parses as a Scheme with path "/article/share" into a ShareMessage built
 * from its title, source and url parameters. Any other text returns null.
 */
package com.minoto.module.im

import android.net.Uri
import com.minoto.module.im.message.ShareMessage
import com.xn.router.Scheme
import io.rong.imkit.conversation.extension.MessageHook
import io.rong.imlib.model.MessageContent

class HealthIMMessageHook : MessageHook.IHook {

    override fun hook(content: String): MessageContent? {
        val scheme = Scheme.parse(content)
        if (scheme != null && "/article/share" == scheme.path) {
            // Title and source are URL-decoded, while url is passed on unchanged; a missing
            // parameter becomes an empty string.
            val title = Uri.decode(scheme.getParam("title") ?: "")
            val source = Uri.decode(scheme.getParam("source") ?: "")
            val url = scheme.getParam("url") ?: ""
            return ShareMessage.obtain(title, source, url)
        }
        return null
    }
}
