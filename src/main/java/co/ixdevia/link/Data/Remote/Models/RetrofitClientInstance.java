package co.ixdevia.link.Data.Remote.Models;

import android.os.Handler;
import android.os.Looper;

import co.ixdevia.link.utilities.Constants;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the app's backend. The base URL is the system property "link.base_url"
 * (default Constants.BASE_URL), read on every call.
 */
public class RetrofitClientInstance {
    private static final Map<String, Retrofit> clients = new HashMap<>();

    public static Retrofit getRetrofitInstance() {
        return forUrl(System.getProperty("link.base_url", Constants.BASE_URL));
    }

    /** The client of a base URL, built on its first use; the places search has its own URL. */
    public static synchronized Retrofit forUrl(String url) {
        return clients.computeIfAbsent(url, baseUrl -> new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks touch views: run them on the main thread, as Retrofit does on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build());
    }
}
