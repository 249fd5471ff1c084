/*
 * Gson target for the ratings answer. data holds the rated user and one page of ratings, and it is
 * null when the data key is missing.
 */
package co.ixdevia.link.Data.Remote.Models.UsersRating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of getUsersRatings: {"errors": String, "data": Data}.
 */
public class UserRatingModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getErrors() {
        return errors;
    }

    public Data getData() {
        return data;
    }
}
