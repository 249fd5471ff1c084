/*
 * Gson target for the offer submission answer. data is a boxed Boolean, so it is null when the key
 * is missing, and unboxing it directly would then throw.
 */
package co.ixdevia.link.Data.Remote.Models.Order.Offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of addRepresentativePriceOffer: {"errors": String, "data": Boolean}.
 */
public class AddingOffer {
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
