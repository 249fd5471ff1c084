package co.ixdevia.link.Data.Remote.Models.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of addNewOrder: {"errors": String, "data": String (the new order id)}.
 */
public class AddingOrder {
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
