/*
 * Gson target for the search answer. results keeps the order of the JSON array and is null, not
 * empty, when the key is absent.
 */
package co.ixdevia.link.Data.Remote.Models.SearchPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Places text search answer: {"results": [Result]}.
 */
public class SearchPlaceModel {
    @SerializedName("results")
    @Expose
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
