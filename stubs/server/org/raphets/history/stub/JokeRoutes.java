package org.raphets.history.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The joke API's lists (way.jd.com/showapi): wbxh the text jokes, tpxh the image jokes of
 * stubs/data/jokes.json, in pages of maxResult, in the showapi envelope. The real lists hold
 * hundreds of pages and the app starts at a random page from 5 on, so a page number past the
 * sample's last page wraps round to its first. An image joke's img is answered as the same file
 * under this server's images/.
 */
class JokeRoutes {
    static void register(StubServer server) {
        server.route("/showapi/wbxh", p -> answer(server, "text", p));
        server.route("/showapi/tpxh", p -> answer(server, "image", p));
    }

    private static JsonObject answer(StubServer server, String kind, Map<String, String> p) {
        JsonArray all = server.data("jokes").getAsJsonObject().getAsJsonArray(kind);
        int size = Integer.parseInt(p.getOrDefault("maxResult", "20"));
        int pages = (all.size() + size - 1) / size;
        int page = pages == 0 ? 1 : (Integer.parseInt(p.getOrDefault("page", "1")) - 1) % pages + 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));
        JsonArray list = new JsonArray();
        for (JsonElement e : StubServer.page(all, params)) {
            JsonObject joke = e.getAsJsonObject().deepCopy();
            if (joke.has("img")) {
                String img = joke.get("img").getAsString();
                joke.addProperty("img", server.url() + "images/" + img.substring(img.lastIndexOf('/') + 1));
            }
            list.add(joke);
        }
        JsonObject body = new JsonObject();
        body.addProperty("allNum", all.size());
        body.addProperty("allPages", pages);
        body.addProperty("currentPage", page);
        body.addProperty("maxResult", size);
        body.add("contentlist", list);
        JsonObject result = new JsonObject();
        result.addProperty("showapi_res_code", 0);
        result.addProperty("showapi_res_error", "");
        result.add("showapi_res_body", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "10000");
        answer.addProperty("msg", "查询成功");
        answer.add("result", result);
        return answer;
    }
}
