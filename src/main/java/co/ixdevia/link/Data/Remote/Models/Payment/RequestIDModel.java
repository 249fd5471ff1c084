/*
 * Gson target for the checkout preparation answer. Reach the id through getData().getId(), and
 * check data for null first, because a missing key leaves it null.
 */
package co.ixdevia.link.Data.Remote.Models.Payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of prepareCheckout: {"errors": String, "data": {"id"}}.
 */
public class RequestIDModel {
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
