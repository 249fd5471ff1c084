package co.ixdevia.link.Data.Remote.Models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of getAllCars: {"errors": String, "id": String, "data": [Datum]}. A non-empty id names the
 * one vehicle type to go on with at once.
 */
public class MainCategoriesModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getErrors() {
        return errors;
    }

    public String getId() {
        return id;
    }

    public List<Datum> getData() {
        return data;
    }
}
