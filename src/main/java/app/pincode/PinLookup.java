/*
 * Fetches a pin code record over HTTP and parses the response body as one JSON object. It returns
 * null when the request or the parsing fails.
 */
package app.pincode;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PinLookup {
    public static Response lastResponse;
    public static JSONObject fetchPinCode(String pin) {
        try {
            // A new client is built for each call, with 30-second connect and read timeouts.
            // execute blocks, so on Android this must not run on the main thread.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
            Request.Builder requestBuilder = new Request.Builder();
            // The pin is appended to the base URL as is; for example, pin 110001 requests the base
            // followed by 110001. The base comes from the system property pincode.url, or a
            // built-in default when that property is unset.
            requestBuilder.url(System.getProperty("pincode.url", "https://pincodelookup.com/") + pin);
            Request request = requestBuilder.build();
            // lastResponse is static, so concurrent calls overwrite each other's response.
            lastResponse = client.newCall(request).execute();
            return new JSONObject(lastResponse.body().string());
        } catch (IOException | JSONException e) {
            // Concatenating with "" turns a null message into the text "null" rather than failing.
            Log.e("TAG", "" + e.getLocalizedMessage());
        }
        return null;
    }
}
