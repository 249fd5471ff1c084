/*
 * Gson target for the nearby-places answer. places holds this package's Place objects, which carry
 * the delivery-place fields and can travel in a Parcel.
 */
package co.ixdevia.link.Data.Remote.Models.NearByPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of getPlacesNearBy: {"errors": String, "places": [Place]}.
 */
public class NearByPlaceModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("places")
    @Expose
    private List<Place> places;

    public String getErrors() {
        return errors;
    }

    public List<Place> getPlaces() {
        return places;
    }
}
