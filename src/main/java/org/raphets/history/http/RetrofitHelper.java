/*
 * Builds one shared Retrofit whose OkHttp client can send every request to another server.
 * Presenters get their interface through create. The interceptor reads the system property on each
 * request, so setting or clearing it takes effect without rebuilding the client. Gson parses the
 * answers and RxJava 2 turns each call into an Observable.
 */
package org.raphets.history.http;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the backend at BASE_URL; ApiService's absolute URLs go to their own hosts.
 * The system property history.server (e.g. http://127.0.0.1:8080/) sends every request to that
 * scheme, host and port instead, keeping path and query.
 */
public class RetrofitHelper {
    public static final String BASE_URL = "https://history-app.example/history_v2/";
    public static final String SERVER_PROPERTY = "history.server";

    /**
     * Created on first use by getInstance and never replaced.
     */
    private static RetrofitHelper sInstance;
    private final Retrofit mRetrofit;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Read for every request, not once at start-up.
                    HttpUrl server = serverUrl();
                    if (server != null) {
                        // Only scheme, host and port are replaced; path, query, headers and body
                        // stay, so both servers must use the same paths.
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The server named by history.server, or null to use the real hosts.
     */
    public static HttpUrl serverUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        // Both an unset and an empty property mean no redirect; a malformed value makes
        // HttpUrl.get throw inside the request.
        return server == null || server.isEmpty() ? null : HttpUrl.get(server);
    }

    /**
     * synchronized, so two threads asking first cannot build two clients.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
