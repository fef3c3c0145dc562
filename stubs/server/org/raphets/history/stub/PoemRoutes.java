/*
 * Answers poetry/detail/ by poem_id lookup plus the matching translations.
 */
package org.raphets.history.stub;

import com.google.gson.JsonObject;

/**
 * Poems: poetry/detail/ gives the poem with poem_id and its translations and appreciations.
 */
class PoemRoutes {
    static void register(StubServer server) {
        server.backend("poetry/detail/", p -> {
            JsonObject data = server.data("poems").getAsJsonObject();
            String id = p.get("poem_id");
            JsonObject detail = new JsonObject();
            detail.add("poetry", StubServer.find(data.getAsJsonArray("poetry"), "poem_id", id));
            detail.add("poetry_translation", StubServer.filter(data.getAsJsonArray("poetry_translation"), "poem_id", id));
            return detail;
        });
    }
}
