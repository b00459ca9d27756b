package app.pincode;

import android.util.Log;

import app.http.HttpCall;
import app.http.HttpClient;
import app.http.HttpRequest;
import app.http.HttpResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up a pin code over HTTP and parses the reply as JSON.
 */
public class PinLookup {
    /**
     * Holds the most recent response; shared by all callers.
     */
    public static HttpResponse lastResponse;
    public static JSONObject fetchPinCode(String pin) {
        try {
            HttpClient client = new HttpClient();
            client.setConnectTimeout(30, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
            HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
            requestBuilder.url("https://pincodelookup.com/" + pin);
            HttpRequest request = requestBuilder.build();
            lastResponse = new HttpCall(client, request).execute();
            // Any IO or JSON failure is logged and turns into a null result.
            return new JSONObject(lastResponse.body.string());
        } catch (IOException | JSONException e) {
            Log.e("TAG", "" + e.getLocalizedMessage());
        }
        return null;
    }
}
