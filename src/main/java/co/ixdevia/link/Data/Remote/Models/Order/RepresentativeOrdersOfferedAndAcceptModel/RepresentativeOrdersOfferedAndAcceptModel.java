/*
 * Gson target for the representative's offered and accepted orders. errors holds the refusal text
 * and data holds this package's Data, which is null when its key is missing.
 */
package co.ixdevia.link.Data.Remote.Models.Order.RepresentativeOrdersOfferedAndAcceptModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of getRepresentativeOrdersOfferedAndAcc: {"errors": String, "data": Data}.
 */
public class RepresentativeOrdersOfferedAndAcceptModel {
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
