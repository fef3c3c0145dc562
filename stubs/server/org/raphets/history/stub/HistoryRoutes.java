/*
 * Registers backend routes over the dynasty, banners, title-list and todayonhistory data: lookups
 * by id, field filters and pages, with each picture name turned into an images/ address on this
 * server and the detail's picNo counting those pictures.
 */
package org.raphets.history.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend's history answers: dynasties and their events, banners by category, the paged
 * title lists (hey-day, fairy tales, proverbs) and today on history by "M/D" date or by e_id.
 * Image names in the data become addresses on this server.
 */
final class HistoryRoutes {

    static void register(StubServer server) {
        server.backend("dynasty/index/", p -> server.data("dynasty"));
        server.backend("dynasty/detail/", p -> StubServer.find(array(server, "dynasty"), "dynasty_id", p.get("dynasty_id")));
        server.backend("dynasty/event/detail/", p -> {
            for (JsonElement dynasty : array(server, "dynasty")) {
                JsonElement event = StubServer.find(dynasty.getAsJsonObject().getAsJsonArray("events"), "event_id", p.get("event_id"));
                if (event != null) {
                    return event;
                }
            }
            return null;
        });
        server.backend("banners/", p -> {
            JsonArray banners = new JsonArray();
            for (JsonElement e : StubServer.filter(array(server, "banners"), "banner_cate", p.get("banner_cate"))) {
                JsonObject banner = e.getAsJsonObject().deepCopy();
                banner.addProperty("banner_img", image(server, banner.get("banner_img")));
                banners.add(banner);
            }
            return banners;
        });
        for (String name : new String[]{"heyday", "fairy_tale", "proverb"}) {
            server.backend(name + "/index/", p -> StubServer.page(array(server, name), p));
        }
        server.backend("todayonhistory/index/", p -> StubServer.filter(array(server, "todayonhistory"), "day", p.get("date")));
        server.backend("todayonhistory/detail/", p -> {
            JsonElement event = StubServer.find(array(server, "todayonhistory"), "e_id", p.get("e_id"));
            if (event == null) {
                return null;
            }
            JsonArray pics = new JsonArray();
            for (JsonElement pic : event.getAsJsonObject().getAsJsonArray("pics")) {
                JsonObject url = new JsonObject();
                url.addProperty("url", image(server, pic));
                pics.add(url);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("picNo", pics.size());
            detail.add("picUrl", pics);
            detail.add("content", event.getAsJsonObject().get("content"));
            return detail;
        });
    }

    private static JsonArray array(StubServer server, String name) {
        return server.data(name).getAsJsonArray();
    }

    private static String image(StubServer server, JsonElement name) {
        return server.url() + "images/" + name.getAsString();
    }
}
