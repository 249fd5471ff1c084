package co.ixdevia.link.Data.Remote.Models.Order.GetOrderProposals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of getOrderPriceOffers: {"errors": String, "data": [Datum]}, null when no offer.
 */
public class GetOrderProposalModel {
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
