package co.ixdevia.link.Data.Remote.Models.RepresentativeCars.DeleteRepresentativeCar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope {"errors": String, "data": String (message)}; errors is empty on success.
 */
public class Result {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private String data;

    public String getErrors() {
        return errors;
    }

    public String getData() {
        return data;
    }
}
