/* Stand-in for RongCloud's IM SDK (io.rong.message.ImageMessage), which no registry here serves: the built-in "RC:ImgMsg" message, kept as {"localUri": ...}. */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private String localUri = "";

    /**
     * Takes the image as a String and makes no thumbnail; the SDK's obtain takes Uri values for
     * the thumbnail and the local image.
     */
    public static ImageMessage obtain(String localUri) {
        ImageMessage m = new ImageMessage();
        m.localUri = localUri;
        return m;
    }

    private ImageMessage() {}

    public ImageMessage(byte[] data) {
        try {
            localUri = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("localUri");
        } catch (JSONException e) {
            localUri = "";
        }
    }

    public String getLocalUri() { return localUri; }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("localUri", localUri).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
