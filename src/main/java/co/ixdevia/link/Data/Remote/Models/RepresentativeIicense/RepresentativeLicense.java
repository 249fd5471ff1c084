package co.ixdevia.link.Data.Remote.Models.RepresentativeIicense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope {"errors": String, "data": String}: the ID image file name (getRepresentativeIDImg) or
 * the permission "0"|"1" (checkUserPermission).
 */
public class RepresentativeLicense {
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
