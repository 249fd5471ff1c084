package co.ixdevia.link.Data.Remote.Models.UsersRating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rated user and one page of the ratings received, newest first: {"full_name", "img",
 * "rate" (average), "count", "ratings": [Datum]}; ratings is empty past the last page.
 */
public class Data {
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("ratings")
    @Expose
    private List<Datum> ratings;

    public String getFullName() {
        return fullName;
    }

    public String getImg() {
        return img;
    }

    public String getRate() {
        return rate;
    }

    public String getCount() {
        return count;
    }

    public List<Datum> getRatings() {
        return ratings;
    }
}
