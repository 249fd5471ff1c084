/*
 * Gson target for the status answer. getData().getStatus() gives the "0" or "1" value, but check
 * data for null first, because a missing key leaves it null.
 */
package co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of getUserStatus: {"errors": String, "data": {"status"}}.
 */
public class GetRepresentativeStatus {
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
