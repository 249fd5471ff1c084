/*
 * Holds a reply with an error string and a list of Place objects. data is null, not an empty list,
 * when the reply has no data key.
 */
package co.ixdevia.link.Data.Remote.Models.CategoryDelivery.CategoryDetails;

import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.Place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of a page of places: {"errors": String, "data": [Place]}.
 */
public class CategoryDetails {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private List<Place> data;

    public String getErrors() {
        return errors;
    }

    public List<Place> getData() {
        return data;
    }
}
