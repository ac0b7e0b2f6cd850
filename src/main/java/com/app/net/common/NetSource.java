package com.app.net.common;

import com.app.utiles.other.Json;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the Retrofit services against Constraint's base URL, and builds them again when that URL
 * changes.
 */
public class NetSource {

    private static NetSource instance;
    private static Retrofit retrofit;
    private static String retrofitUrl;

    public static synchronized NetSource getInstance() {
        if (instance == null)
            instance = new NetSource();
        return instance;
    }

    /**
     * @param tag the upload whose progress is followed; the services are the same
     */
    public static NetSource getInstance(Object tag) {
        return getInstance();
    }

    public <T> T create(Class<T> service) {
        return getRetrofit().create(service);
    }

    public static synchronized Retrofit getRetrofit() {
        String url = Constraint.getBaseUrl();
        if (retrofit == null || !url.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(JacksonConverterFactory.create(Json.mapper()))
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }
}
