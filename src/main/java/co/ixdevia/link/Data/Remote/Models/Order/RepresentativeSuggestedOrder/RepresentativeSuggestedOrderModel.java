package co.ixdevia.link.Data.Remote.Models.Order.RepresentativeSuggestedOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of getUserSuggestsOrders: {"errors": String, "mode": int, "data": [Datum]}. Mode 5 comes
 * with the list; 1-4 say why there is none.
 */
public class RepresentativeSuggestedOrderModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("mode")
    @Expose
    private int mode;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getErrors() {
        return errors;
    }

    public int getMode() {
        return mode;
    }

    public List<Datum> getData() {
        return data;
    }
}
