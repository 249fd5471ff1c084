/*
 * Gson target for the representative's car list. data holds this package's Datum rows and is null,
 * not an empty list, when the key is absent.
 */
package co.ixdevia.link.Data.Remote.Models.RepresentativeCars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of getMyCars: {"errors": String, "data": [Datum]}.
 */
public class RepresentativeCarsModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getErrors() {
        return errors;
    }

    public List<Datum> getData() {
        return data;
    }
}
