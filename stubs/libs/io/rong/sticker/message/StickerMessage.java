/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.message.StickerMessage), which no registry here serves: a sticker sent in a conversation. */
package io.rong.sticker.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:StkMsg", flag = MessageTag.ISCOUNTED)
public class StickerMessage extends MessageContent {
    private String packageId = "", stickerId = "", digest = "";

    /**
     * Reads only these three fields; the Sticker kit's message also keeps the image's width and
     * height, dropped here.
     */
    public StickerMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, StandardCharsets.UTF_8));
            packageId = o.optString("packageId");
            stickerId = o.optString("stickerId");
            digest = o.optString("digest");
        } catch (JSONException ignored) {
        }
    }

    public String getDigest() { return digest; }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("packageId", packageId).put("stickerId", stickerId).put("digest", digest)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
