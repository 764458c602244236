package com.pellatec.georocks.network.APICalling;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client for ApiInterface, one for the app. Callbacks come back on the main thread,
 * where the screens update their views.
 */
public class APIClient {
    private static final String BASE_URL = "https://www.fieldportal.example/man/";
    private static APIClient instance;
    private final ApiInterface api;

    private APIClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        api = retrofit.create(ApiInterface.class);
    }

    public static synchronized APIClient getInstance() {
        if (instance == null) {
            instance = new APIClient();
        }
        return instance;
    }

    public ApiInterface getApi() {
        return api;
    }
}
