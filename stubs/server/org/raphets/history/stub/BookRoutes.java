/*
 * Registers two routes over the guwen_books data: book.aspx finds a book by id and lists its
 * chapters' ids and names; bookv.aspx scans every book's chapters for the id and returns that
 * chapter, its translations wrapped as cont objects, and its neighbours' ids, "0" past either end.
 */
package org.raphets.history.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The gushiwen book API (app.gushiwen.cn/api/guwen/...) from stubs/data/guwen_books.json: a book's
 * catalogue, and one chapter with its translations and the ids of its neighbours ("0" at the ends).
 * An unknown id gets an empty object.
 */
class BookRoutes {

    static void register(StubServer server) {
        server.route("/api/guwen/book.aspx", p -> {
            JsonObject answer = new JsonObject();
            JsonElement book = StubServer.find(books(server), "id", p.get("id"));
            if (book != null) {
                JsonObject tbBook = new JsonObject();
                tbBook.add("nameStr", book.getAsJsonObject().get("nameStr"));
                tbBook.add("cont", book.getAsJsonObject().get("cont"));
                JsonArray views = new JsonArray();
                for (JsonElement c : book.getAsJsonObject().getAsJsonArray("chapters")) {
                    JsonObject view = new JsonObject();
                    view.add("id", c.getAsJsonObject().get("id"));
                    view.add("nameStr", c.getAsJsonObject().get("nameStr"));
                    views.add(view);
                }
                JsonObject tbBookviews = new JsonObject();
                tbBookviews.add("bookviews", views);
                answer.add("tb_book", tbBook);
                answer.add("tb_bookviews", tbBookviews);
            }
            return answer;
        });
        server.route("/api/guwen/bookv.aspx", p -> {
            JsonObject answer = new JsonObject();
            for (JsonElement book : books(server)) {
                JsonArray chapters = book.getAsJsonObject().getAsJsonArray("chapters");
                for (int i = 0; i < chapters.size(); i++) {
                    JsonObject c = chapters.get(i).getAsJsonObject();
                    if (!c.get("id").getAsString().equals(p.get("id"))) {
                        continue;
                    }
                    JsonObject view = new JsonObject();
                    view.add("id", c.get("id"));
                    view.add("nameStr", c.get("nameStr"));
                    view.add("cont", c.get("cont"));
                    JsonArray fanyis = new JsonArray();
                    for (JsonElement f : c.getAsJsonArray("fanyis")) {
                        JsonObject fanyi = new JsonObject();
                        fanyi.add("cont", f);
                        fanyis.add(fanyi);
                    }
                    JsonObject tbFanyis = new JsonObject();
                    tbFanyis.add("bvfanyis", fanyis);
                    answer.add("tb_bookview", view);
                    answer.add("tb_fanyis", tbFanyis);
                    answer.addProperty("prevId", i == 0 ? "0" : chapters.get(i - 1).getAsJsonObject().get("id").getAsString());
                    answer.addProperty("nextId", i == chapters.size() - 1 ? "0" : chapters.get(i + 1).getAsJsonObject().get("id").getAsString());
                }
            }
            return answer;
        });
    }

    private static JsonArray books(StubServer server) {
        return server.data("guwen_books").getAsJsonArray();
    }
}
