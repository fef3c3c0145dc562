/*
 * Stand-in for LeanCloud (com.avos.avoscloud), which no registry serves, written for this project
 * with only the members the app calls. A query asks GET /1.1/classes/<Class> (LeanCloud's REST
 * API: limit, skip, where = JSON of equality filters) at the address in the system property
 * history.server, or at a placeholder host when it is unset. The request runs off the main thread;
 * the callback runs on the main thread.
 */
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AVQuery<T extends AVObject> {
    private static final String DEFAULT_SERVER = "https://leancloud.example/";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mClassName;
    private final JsonObject mWhere = new JsonObject();
    private int mLimit = -1;
    private int mSkip;

    public AVQuery(String className) {
        mClassName = className;
    }

    public AVQuery<T> setLimit(int limit) {
        mLimit = limit;
        return this;
    }

    public AVQuery<T> skip(int skip) {
        mSkip = skip;
        return this;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        mWhere.add(key, new Gson().toJsonTree(value));
        return this;
    }

    public void findInBackground(FindCallback<T> callback) {
        find(callback::done);
    }

    /** The first matching row; none gives an error, as LeanCloud does. */
    public void getFirstInBackground(GetCallback<T> callback) {
        mLimit = 1;
        find((list, e) -> {
            if (e == null && list.isEmpty()) {
                e = new AVException("Object is not found.", null);
            }
            callback.done(e == null ? list.get(0) : null, e);
        });
    }

    private interface Done<T> {
        void done(List<T> list, AVException e);
    }

    @SuppressWarnings("unchecked")
    private void find(Done<T> done) {
        String server = System.getProperty("history.server");
        HttpUrl.Builder url = HttpUrl.get(server == null || server.isEmpty() ? DEFAULT_SERVER : server)
                .newBuilder().addPathSegments("1.1/classes/" + mClassName);
        if (mLimit >= 0) {
            url.addQueryParameter("limit", String.valueOf(mLimit));
        }
        if (mSkip > 0) {
            url.addQueryParameter("skip", String.valueOf(mSkip));
        }
        if (mWhere.size() > 0) {
            url.addQueryParameter("where", mWhere.toString());
        }
        // The request carries no application id or key, unlike LeanCloud's SDK, which sends the
        // app's keys with every request it makes.
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> done.done(null, new AVException(e.toString(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                List<T> list = new ArrayList<>();
                AVException error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IllegalStateException(response.code() + " " + body);
                    }
                    for (JsonElement row : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("results")) {
                        list.add((T) new AVObject(row.getAsJsonObject()));
                    }
                } catch (RuntimeException e) {
                    error = new AVException(e.getMessage(), e);
                }
                AVException e = error;
                MAIN.post(() -> done.done(e == null ? list : null, e));
            }
        });
    }
}
