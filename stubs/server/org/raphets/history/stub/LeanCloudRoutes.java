package org.raphets.history.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * LeanCloud's REST query GET /1.1/classes/CLASS for each class in stubs/data/leancloud.json:
 * the rows equal to every field of the JSON parameter where, then skip and limit (default 100),
 * answered as {"results": [...]}.
 */
class LeanCloudRoutes {
    static void register(StubServer server) {
        for (Map.Entry<String, JsonElement> e : server.data("leancloud").getAsJsonObject().entrySet()) {
            server.route("/1.1/classes/" + e.getKey(), p -> query(e.getValue().getAsJsonArray(), p));
        }
    }

    private static JsonObject query(JsonArray rows, Map<String, String> params) {
        if (params.containsKey("where")) {
            // Only equality is read, compared as text; LeanCloud also takes operators such as $gt
            // and $in, which are not understood here.
            for (Map.Entry<String, JsonElement> w : JsonParser.parseString(params.get("where")).getAsJsonObject().entrySet()) {
                rows = StubServer.filter(rows, w.getKey(), w.getValue().getAsString());
            }
        }
        int skip = Integer.parseInt(params.getOrDefault("skip", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", "100"));
        JsonArray results = new JsonArray();
        for (int i = skip; i < rows.size() && i < skip + limit; i++) {
            results.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }
}
