/*
 * Gson target for one received rating, read-only after parsing.
 */
package co.ixdevia.link.Data.Remote.Models.UsersRating;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rating a user received: {"full_name" and "img" of the rater, "rate" ("1"-"5"),
 * "comment", "date_added"}.
 */
public class Datum {
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * rate is a String such as "4", so parse it before any numeric use, and expect null when the
     * key is missing.
     */
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * date_added stays an unparsed String, so formatting it is left to the caller.
     */
    @SerializedName("date_added")
    @Expose
    private String dateAdded;

    public String getFullName() {
        return fullName;
    }

    public String getImg() {
        return img;
    }

    public String getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }

    public String getDateAdded() {
        return dateAdded;
    }
}
