package co.ixdevia.link.Data.Remote;

import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.utilities.Constants;

import retrofit2.Retrofit;

/**
 * The Retrofit client of the places text search. The base URL is the system property
 * "link.places_url" (default Constants.SEARCH_PLACE_URL), read on every call.
 */
public class SearchPlaceRetrofitClientInstance {

    public static Retrofit getRetrofitInstance() {
        return RetrofitClientInstance.forUrl(System.getProperty("link.places_url", Constants.SEARCH_PLACE_URL));
    }
}
