/* Stand-in for RongCloud's IM SDK (io.rong.message.SightMessage), which no registry here serves: the built-in "RC:SightMsg" message, kept as {"localPath": ...}. */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MessageContent {
    private String localPath = "";

    /**
     * Takes a String path and no duration; the SDK's obtain takes a Uri and the clip's length.
     */
    public static SightMessage obtain(String localPath) {
        SightMessage m = new SightMessage();
        m.localPath = localPath;
        return m;
    }

    private SightMessage() {}

    public SightMessage(byte[] data) {
        try {
            localPath = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("localPath");
        } catch (JSONException e) {
            localPath = "";
        }
    }

    public String getLocalPath() { return localPath; }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("localPath", localPath).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
