/*
 * The ad aggregator's server (com.valrivel.assemadbusiness: pizarroadsenseapi/...) in the backend stand-in, for runs
 * and tests on this machine: the SDK's config, and for each ad position a strategy of one tier that the YLH network
 * stand-in fills. A position's ad type comes from content.json "adTypes" (ad position id -> type); any other position
 * is a native template. Answers {"code":200,"msg":"ok","data":...}.
 */
package backend;

import static backend.Backend.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

final class AdServer {
    static final String PREFIX = "/pizarroadsenseapi/";

    private AdServer() {}

    static Map<String, Object> answer(String path, byte[] body) {
        if (path.endsWith("/config/v6/ads")) return o("code", 200, "msg", "ok", "data", o("adsSourceValidTime", 30));
        if (!path.endsWith("/ads/v6/strategy")) return o("code", 404, "msg", "unknown " + path, "data", null);
        JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String position = req.get("adPositionId").getAsString();
        JsonElement type = Store.C.has("adTypes") ? Store.C.getAsJsonObject("adTypes").get(position) : null;
        Map<String, Object> source = o("adUnion", "youlianghui", "adId", position, "adsAppId", "app-youlianghui", "weight", 1);
        return o("code", 200, "msg", "ok", "data", o("adPostId", position, "adStrategyId", "s-" + position,
                "adType", type == null ? "native_template" : type.getAsString(), "adsStrategy", List.of(o("adList", List.of(source)))));
    }
}
