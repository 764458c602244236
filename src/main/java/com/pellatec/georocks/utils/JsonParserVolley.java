package com.pellatec.georocks.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Sends one request through Volley and hands its body to the callback on the main thread, or null
 * when the request fails.
 */
public class JsonParserVolley {
    private static RequestQueue requestQueue;
    private final Context context;

    public JsonParserVolley(Context context) {
        this.context = context.getApplicationContext();
    }

    public void executeRequest(int method, String url, VolleyCallback callback) {
        StringRequest request = new StringRequest(method, url,
                callback::getResponse,
                error -> callback.getResponse(null));
        getRequestQueue().add(request);
    }

    private synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public interface VolleyCallback {
        void getResponse(String response);
    }
}
