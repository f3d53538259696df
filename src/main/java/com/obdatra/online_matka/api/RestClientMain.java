/*
 * Builds Retrofit implementations of ApiServicesMain that all share one OkHttpClient and one
 * lenient Gson. Each getApiServices call builds a fresh Retrofit and reads the base URL at that
 * moment.
 */
package com.obdatra.online_matka.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obdatra.online_matka.Utility.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientMain {//Return methods to make api calls.
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Lenient mode lets Gson parse replies that are not strict JSON instead of throwing.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();

    private static Retrofit getRetroClient() {
        return new Retrofit.Builder()
                .baseUrl(Constant.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static ApiServicesMain getApiServices() {
        return getRetroClient().create(ApiServicesMain.class);
    }
}
