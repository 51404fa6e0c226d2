/* Stand-in for RongCloud's IM SDK (io.rong.message.HQVoiceMessage), which no registry here serves: the built-in "RC:HQVCMsg" message, kept as {"localPath": ...}. */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MessageContent {
    private String localPath = "";

    /**
     * Takes a String path and no duration; the SDK's obtain takes a Uri and the voice clip's
     * length.
     */
    public static HQVoiceMessage obtain(String localPath) {
        HQVoiceMessage m = new HQVoiceMessage();
        m.localPath = localPath;
        return m;
    }

    private HQVoiceMessage() {}

    public HQVoiceMessage(byte[] data) {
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
