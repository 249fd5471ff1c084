/*
 * Wraps a single-order response: an "errors" string and a "data" object that Gson parses into the
 * AllUserOrders Datum order model.
 */
package co.ixdevia.link.Data.Remote.Models.Order;

import co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders.Datum;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetails {
    @SerializedName("errors")
    @Expose
    private String errors;
    /**
     * Null when the key is absent, so check it before reading order fields.
     */
    @SerializedName("data")
    @Expose
    private Datum data = null;

    public OrderDetails() {
    }

    public OrderDetails(String errors, Datum data) {
        this.errors = errors;
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public Datum getData() {
        return data;
    }

    public void setData(Datum data) {
        this.data = data;
    }


}
