package com.elrira.elrira.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Base_Url {

    private static Retrofit retrofit;
    /**
     * Keep the trailing slash: Retrofit rejects a base URL whose path lacks it, and Api's relative
     * paths resolve under /api/. The system property elrira.base_url points it elsewhere (the
     * backend stand-in).
     */
    public static final String  BASE_URL =System.getProperty("elrira.base_url", "https://www.app.example/api/");

    private static OkHttpClient client=new OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100,TimeUnit.SECONDS)
            .build();

    public static  Retrofit getClient(){

        // Builds a new Retrofit on every call; all of them share one OkHttpClient with 100-second
        // connect and read timeouts.
        retrofit=new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit;

    }

    public static final String api_URL = "api/";
}
