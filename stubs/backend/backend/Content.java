/*
 * Content side of the backend stand-in (stubs/backend), for runs and tests on this machine: app config, home
 * articles, encyclopedia, recipes and "can I eat it" foods, all from content.json, filtered and paged by the
 * request's parameters (accountMode, categoryId, tagId, stage, keyWord, offset/limit or pageNum/pageSize, id).
 */
package backend;

import static backend.Backend.o;
import static backend.Backend.on;

import backend.Backend.Fail;
import backend.Backend.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Content {
    static final Map<Integer, Integer> VIEWS = new LinkedHashMap<>();

    private Content() {}

    static void register() {
        on("GET api/v1/common/config", false, r -> AdServer.config(Store.C.getAsJsonObject("config")));
        on("GET api/v1/operation-pop/list", false, r -> Store.C.get("operates"));
        on("GET api/v1/user/ob/obRedirect", false, r -> Store.C.get("obRedirect"));
        on("GET api/v1/user/ob/newList", false, r -> o("obCyclePageShow", true, "obPhysiPageShow", true));
        on("GET api/v1/articles", false, r -> {
            int mode = r.i("accountMode", r.i("model", r.i("mode", r.me() == null ? 1 : r.me().mode)));
            List<Object> l = new ArrayList<>();
            String area = "";
            for (JsonElement e : Store.arr("articles"))
                if (e.getAsJsonObject().get("mode").getAsInt() == mode) {
                    l.add(e);
                    area = e.getAsJsonObject().get("areaTitle").getAsString();
                }
            return o("areaTitle", area, "articles", l);
        });
        on("GET api/v1/knowledge/classify", false, r -> {
            int mode = r.i("accountMode", 0);
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("knowledgeCats")) {
                int m = e.getAsJsonObject().get("mode").getAsInt();
                if (mode <= 0 || m == 0 || m == mode) l.add(o("classifyTagId", e.getAsJsonObject().get("classifyTagId").getAsInt(), "name", e.getAsJsonObject().get("name").getAsString()));
            }
            return l;
        });
        on("GET api/v1/knowledge/list", false, r -> {
            int cat = r.i("classifyTagId", 0);
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("knowledge")) {
                JsonObject x = e.getAsJsonObject();
                if (cat > 0 && x.get("cat").getAsInt() != cat) continue;
                String id = x.get("knowledgeId").getAsString();
                List<Object> tags = new ArrayList<>();
                x.getAsJsonArray("tags").forEach(t -> tags.add(o("name", t.getAsString())));
                l.add(o("knowledgeId", id, "title", x.get("title").getAsString(), "describe", x.get("describe").getAsString(),
                        "img", Store.img(id), "url", Store.base + "/h5/knowledge/" + id, "tagList", tags, "readingNum", x.get("readingNum").getAsInt()));
            }
            return Backend.paged(l, r.i("offset", 1), r.i("limit", 20), "list");
        });

        on("GET api/v1/carefullyChosen/category/list", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("recipeCats")) {
                JsonObject x = Store.copy(e);
                x.addProperty("parentId", 0);
                for (JsonElement s : x.getAsJsonArray("seconds")) s.getAsJsonObject().addProperty("parentId", x.get("categoryId").getAsInt());
                l.add(x);
            }
            return l;
        });
        on("GET api/v1/carefullyChosen/category/tags", false, r -> {
            int cat = r.i("id", r.i("categoryId", 0));
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("recipeTags"))
                if (cat <= 0 || has(e.getAsJsonObject().getAsJsonArray("cats"), cat)) {
                    int id = e.getAsJsonObject().get("tagId").getAsInt();
                    l.add(o("tagId", id, "name", e.getAsJsonObject().get("name").getAsString(), "cover", Store.img("tag" + id)));
                }
            return l;
        });
        on("GET api/v1/carefullyChosen/food/queryByCategory", false, r -> {
            int cat = r.i("categoryId", 0), tag = r.i("tagId", 0);
            return slice(recipes(r, x -> (cat <= 0 || has(x.getAsJsonArray("cats"), cat)) && (tag <= 0 || has(x.getAsJsonArray("tags"), tag)), null), r);
        });
        on("GET api/v1/carefullyChosen/food/search", false, r -> {
            String k = keyWord(r);
            return slice(recipes(r, x -> x.get("name").getAsString().contains(k) || x.get("describe").getAsString().contains(k), k), r);
        });
        on("GET api/v1/carefullyChosen/searchHotList", false, r -> recipes(r, x -> x.has("hot"), null));
        on("GET api/v1/carefullyChosen/food/info", false, r -> {
            JsonObject x = Store.find("recipes", "foodId", r.need("id"));
            VIEWS.merge(x.get("foodId").getAsInt(), 1, Integer::sum);
            return recipe(x, null);
        });

        on("GET api/v1/canEat/category", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("foodCats")) {
                JsonObject x = Store.copy(e);
                x.addProperty("cover", Store.img("cat" + x.get("canEatFoodCategoryId").getAsString()));
                l.add(x);
            }
            return l;
        });
        on("GET api/v1/canEat/searchFoodLevel", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("foodStages")) l.add(o("stage", e.getAsJsonObject().get("stage").getAsString(), "name", e.getAsJsonObject().get("name").getAsString()));
            return l;
        });
        on("GET api/v1/canEat/category/home", false, r -> {
            int stage = stage(r.need("stage"));
            Map<String, Object> m = new LinkedHashMap<>();
            for (String lv : new String[]{"1", "0", "-1"}) {
                List<Object> l = new ArrayList<>();
                for (JsonElement e : Store.arr("foods"))
                    if (e.getAsJsonObject().getAsJsonArray("levels").get(stage).getAsString().equals(lv)) l.add(food(e.getAsJsonObject(), null));
                m.put(lv, l);
            }
            return m;
        });
        on("GET api/v1/canEat/food/queryByCategory", false, r -> {
            String cat = r.s("categoryId", r.s("canEatFoodCategoryId", ""));
            return slice(foods(x -> cat.isEmpty() || x.get("categoryId").getAsString().equals(cat), null), r);
        });
        on("GET api/v1/canEat/food/search", false, r -> {
            String k = keyWord(r);
            return slice(foods(x -> x.get("name").getAsString().contains(k) || x.get("alias").getAsString().contains(k), k), r);
        });
        on("GET api/v1/canEat/searchHotList", false, r -> {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : Store.arr("foods"))
                if (e.getAsJsonObject().has("hot")) l.add(o("name", e.getAsJsonObject().get("name").getAsString(), "cover", Store.img("food" + e.getAsJsonObject().get("canEatFoodId").getAsString()), "timestamp", 0));
            return l;
        });
        on("GET api/v1/canEat/food/info", false, r -> food(Store.find("foods", "canEatFoodId", r.need("id")), null));
    }

    private static boolean has(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    private static String keyWord(Req r) {
        String k = r.s("keyWord", r.s("keyword", r.s("name", "")));
        if (k.isBlank()) throw new Fail(400, "请输入搜索内容");
        return k.trim();
    }

    private static String mark(String s, String k) {
        return k == null ? s : s.replace(k, "<font color='#FF5064'>" + k + "</font>");
    }

    /** offset/limit (recipes) or pageNum/pageSize paging, as {records,total}. */
    private static Object slice(List<Object> all, Req r) {
        int size = r.i("limit", r.i("pageSize", 20));
        int from = r.s("offset") != null ? r.i("offset", 0) : (Math.max(r.i("pageNum", 1), 1) - 1) * size;
        from = Math.max(0, Math.min(from, all.size()));
        return o("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(size, 1)))), "total", all.size());
    }

    private static List<Object> recipes(Req r, Predicate<JsonObject> p, String k) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : Store.arr("recipes")) if (p.test(e.getAsJsonObject())) l.add(recipe(e.getAsJsonObject(), k));
        return l;
    }

    /** A RecipeBean (also read as RecipeData.Recipe): tags resolved, views counted. */
    private static Object recipe(JsonObject x, String k) {
        int id = x.get("foodId").getAsInt();
        List<Object> tags = new ArrayList<>();
        for (JsonElement t : x.getAsJsonArray("tags")) {
            JsonObject tag = Store.find("recipeTags", "tagId", t.getAsString());
            tags.add(o("tagId", tag.get("tagId").getAsInt(), "name", tag.get("name").getAsString(), "cover", Store.img("tag" + t.getAsString())));
        }
        String name = x.get("name").getAsString(), desc = x.get("describe").getAsString();
        return o("foodId", id, "name", name, "nameHighlight", mark(name, k), "describe", desc, "describeHighlight", mark(desc, k),
                "cover", Store.img("recipe" + id), "pv", x.get("pv").getAsInt() + VIEWS.getOrDefault(id, 0), "tags", tags,
                "ingredients", x.get("ingredients"), "step", x.get("step"));
    }

    private static int stage(String s) {
        JsonArray st = Store.arr("foodStages");
        for (int i = 0; i < st.size(); i++) if (st.get(i).getAsJsonObject().get("stage").getAsString().equals(s)) return i;
        throw new Fail(400, "阶段不正确");
    }

    private static List<Object> foods(Predicate<JsonObject> p, String k) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : Store.arr("foods")) if (p.test(e.getAsJsonObject())) l.add(food(e.getAsJsonObject(), k));
        return l;
    }

    /** An EdibleBean.Edible with one stageData entry (title, level, text) per life stage. */
    private static Object food(JsonObject x, String k) {
        JsonArray st = Store.arr("foodStages"), lv = x.getAsJsonArray("levels");
        JsonObject texts = Store.C.getAsJsonObject("levelTexts");
        String name = x.get("name").getAsString(), alias = x.get("alias").getAsString(), id = x.get("canEatFoodId").getAsString();
        List<Object> stages = new ArrayList<>();
        for (int i = 0; i < st.size(); i++)
            stages.add(o("title", st.get(i).getAsJsonObject().get("name").getAsString(), "level", lv.get(i).getAsString(),
                    "describe", st.get(i).getAsJsonObject().get("name").getAsString() + texts.get(lv.get(i).getAsString()).getAsString()));
        return o("canEatFoodId", id, "categoryId", x.get("categoryId").getAsString(), "name", name, "nameHighlight", mark(name, k),
                "alias", alias, "aliasHighlight", mark(alias, k), "cover", Store.img("food" + id), "characteriStic", x.get("characteriStic").getAsString(),
                "edibleDescribe", x.get("characteriStic").getAsString(), "babyMonth", x.get("babyMonth").getAsString(), "sort", id,
                "lactationLevel", lv.get(lv.size() - 1).getAsString(), "stageData", stages);
    }
}
