/*
 * Each route rereads the wars data per call; search returns an unpaged array, empty when key_word
 * is absent or empty, matching case-sensitively.
 */
package org.raphets.history.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The war endpoints, from stubs/data/wars.json: the list by type (0 = all) in pages, one war by
 * war_id, and the wars whose name, summary or text holds key_word.
 */
class WarRoutes {
    static void register(StubServer server) {
        server.backend("war/index/", p -> {
            String type = p.get("type");
            JsonArray wars = server.data("wars").getAsJsonArray();
            return StubServer.page(StubServer.filter(wars, "war_type", "0".equals(type) ? null : type), p);
        });
        server.backend("war/detail/", p -> StubServer.find(server.data("wars").getAsJsonArray(), "war_id", p.get("war_id")));
        server.backend("war/search/", p -> {
            String key = p.getOrDefault("key_word", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : server.data("wars").getAsJsonArray()) {
                JsonObject war = e.getAsJsonObject();
                if (!key.isEmpty() && (war.get("war_name").getAsString().contains(key)
                        || war.get("war_describe").getAsString().contains(key)
                        || war.get("war_content").getAsString().contains(key))) {
                    found.add(war);
                }
            }
            return found;
        });
    }
}
