package co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope: {"errors": String, "data": Boolean}. data stays null when the key is absent.
 */
public class ChangeRepresentativeStatus {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private Boolean data;

    public String getErrors() {
        return errors;
    }

    public Boolean getData() {
        return data;
    }
}
