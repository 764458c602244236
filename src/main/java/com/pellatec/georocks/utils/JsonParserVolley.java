package com.pellatec.georocks.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * Sends one request through Volley, with params as its form-encoded body, and hands the answer's
 * body to the callback on the main thread, or null when the request fails.
 */
public class JsonParserVolley {
    private static RequestQueue requestQueue;
    private final Context context;

    public JsonParserVolley(Context context) {
        this.context = context.getApplicationContext();
    }

    public void executeRequest(int method, String url, Map<String, String> params, VolleyCallback callback) {
        StringRequest request = new StringRequest(method, url,
                callback::getResponse,
                error -> callback.getResponse(null)) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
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
