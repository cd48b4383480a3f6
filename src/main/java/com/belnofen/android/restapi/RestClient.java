package com.belnofen.android.restapi;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * All calls share one AsyncHttpClient and POST to a single endpoint. The "tag" parameter selects
 * the action.
 */
public class RestClient {

    private static final String BASE_URL = "https://api.sample-host.example/api/json.php";
    /**
     * Java system property that, when set, replaces BASE_URL, e.g. to reach the stand-in server on
     * this machine.
     */
    public static final String KEY_SERVER_URL = "belnofen.server.url";
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(Context context, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        client.post(context, System.getProperty(KEY_SERVER_URL, BASE_URL), params, responseHandler);
    }
}
