/*
 * Sends a request body to the LanroVia service. get builds a POST to the address produced by
 * getAbsoluteUrl and hands the outcome to the caller's Callback asynchronously.
 */
package com.lanrovia.FraudEngine.Utilities;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.lanrovia.FraudEngine.LanroVia;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Fetch {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void get(String url, RequestBody body, Callback handler) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(getAbsoluteUrl(url))
                .post(body)
                .build();
        try {
            // enqueue returns at once and OkHttp later calls the handler on a background thread.
            // If enqueue throws, the handler gets onFailure with a null call and a null exception,
            // so handlers must accept nulls.
            client.newCall(request).enqueue(handler);
        }catch(Exception ex){
            handler.onFailure(null, null);
        }
    }

    public static String getAbsoluteUrl(String path) {
        // For path "status" the result is the fixed base address, then "status/", then the current
        // app key. A null key becomes the text "null".
        return "https://lanrovia.com/api/json/"+path+"/"+LanroVia.getInstance().getAppKey();
    }
}
