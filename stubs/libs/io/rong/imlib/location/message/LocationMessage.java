/* Stand-in for RongCloud's IM SDK (io.rong.imlib.location.message.LocationMessage), which no registry here serves: the built-in "RC:LBSMsg" message, kept as {"poi": ...}. */
package io.rong.imlib.location.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private String poi = "";

    /**
     * Keeps only the place name; the SDK's obtain also takes latitude, longitude and a thumbnail
     * Uri.
     */
    public static LocationMessage obtain(String poi) {
        LocationMessage m = new LocationMessage();
        m.poi = poi;
        return m;
    }

    private LocationMessage() {}

    public LocationMessage(byte[] data) {
        try {
            poi = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("poi");
        } catch (JSONException e) {
            poi = "";
        }
    }

    public String getPoi() { return poi; }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("poi", poi).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
