/*
 * The ad aggregator's server (com.valrivel.assemadbusiness: pizarroadsenseapi/...) in the backend stand-in, for runs
 * and tests on this machine: the SDK's config, and for each ad position a strategy of one tier that the YLH network
 * stand-in fills. A position's ad type comes from content.json "adTypes" (ad position id -> type); any other position
 * is a native template. Answers {"code":200,"msg":"ok","data":...}. A test may give a position its own strategy
 * ({@link #strategies}, the "data" JSON), the operating (self-run) ads' material ({@link #operating}: ads/v1/operatingInfo)
 * the ad source validity ({@link #validTime}, seconds) and the app config's ad switches ({@link #switches}: advertSwitch
 * name -> 1 on / 0 off, over content.json's); Backend.reset() restores the defaults.
 */
package backend;

import static backend.Backend.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdServer {
    static final String PREFIX = "/pizarroadsenseapi/";
    public static final Map<String, String> strategies = new ConcurrentHashMap<>();
    public static final Map<String, String> operating = new ConcurrentHashMap<>();
    public static final AtomicInteger strategyRequests = new AtomicInteger();
    public static volatile int validTime = 30;
    public static final Map<String, Integer> switches = new ConcurrentHashMap<>();

    static void reset() {
        strategies.clear();
        operating.clear();
        strategyRequests.set(0);
        validTime = 30;
        switches.clear();
    }

    /** api/v1/common/config as served: content.json's, with the switches a test set. */
    static JsonElement config(JsonObject config) {
        JsonObject c = config.deepCopy();
        switches.forEach(c.getAsJsonObject("advertSwitch")::addProperty);
        return c;
    }

    private AdServer() {}

    static Map<String, Object> answer(String path, byte[] body) {
        if (path.endsWith("/config/v6/ads")) return o("code", 200, "msg", "ok", "data", o("adsSourceValidTime", validTime));
        JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (path.endsWith("/ads/v1/operatingInfo")) {
            String material = operating.get(req.get("operatingId").getAsString());
            return o("code", 200, "msg", "ok", "data", material == null ? null : JsonParser.parseString(material));
        }
        if (!path.endsWith("/ads/v6/strategy")) return o("code", 404, "msg", "unknown " + path, "data", null);
        strategyRequests.incrementAndGet();
        String position = req.get("adPositionId").getAsString();
        if (strategies.containsKey(position)) return o("code", 200, "msg", "ok", "data", JsonParser.parseString(strategies.get(position)));
        JsonElement type = Store.C.has("adTypes") ? Store.C.getAsJsonObject("adTypes").get(position) : null;
        Map<String, Object> source = o("adUnion", "youlianghui", "adId", position, "adsAppId", "app-youlianghui", "weight", 1);
        return o("code", 200, "msg", "ok", "data", o("adPostId", position, "adStrategyId", "s-" + position,
                "adType", type == null ? "native_template" : type.getAsString(), "adsStrategy", List.of(o("adList", List.of(source)))));
    }
}
