package com.obdatra.online_matka.RetroFit;

import com.google.gson.GsonBuilder;
import com.obdatra.online_matka.Utility.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit client of {@link ApiInterface} on the backend's base URL setting. */
public class ApiClient {

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Constant.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }
}
