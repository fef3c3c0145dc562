/*
 * Stand-in for LeanCloud (com.avos.avoscloud), which no registry serves, written for this project
 * with only the members the app calls: one row of a class, as the REST API's JSON gives it.
 */
package com.avos.avoscloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class AVObject {
    private final JsonObject mFields;

    AVObject(JsonObject fields) {
        mFields = fields;
    }

    public Object get(String key) {
        JsonElement v = mFields.get(key);
        if (v == null || v.isJsonNull()) {
            return null;
        }
        if (!v.isJsonPrimitive()) {
            return v;
        }
        JsonPrimitive p = v.getAsJsonPrimitive();
        return p.isString() ? p.getAsString() : p.isNumber() ? p.getAsNumber() : (Object) p.getAsBoolean();
    }

    public String getString(String key) {
        Object v = get(key);
        return v instanceof String ? (String) v : null;
    }

    public int getInt(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }
}
