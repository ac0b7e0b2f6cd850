package com.app.net.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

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
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(JacksonConverterFactory.create(mapper))
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }
}
