package co.ixdevia.link.Data.Remote;

import android.os.Handler;
import android.os.Looper;

import co.ixdevia.link.utilities.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the places text search. The base URL is the system property
 * "link.places_url" (default Constants.SEARCH_PLACE_URL), read on every call; the client is built
 * again when it changed.
 */
public class SearchPlaceRetrofitClientInstance {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized Retrofit getRetrofitInstance() {
        String url = System.getProperty("link.places_url", Constants.SEARCH_PLACE_URL);
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    // callbacks touch views: run them on the main thread, as Retrofit does on a device
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
