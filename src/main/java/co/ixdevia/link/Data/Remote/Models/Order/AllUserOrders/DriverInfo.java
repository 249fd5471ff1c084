/*
 * Gson target for the representative shown on an order, read-only after parsing.
 */
package co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The representative of an order: {"full_name", "mobile", "img", "rate", "price", "distance"}.
 */
public class DriverInfo {
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * img is typed Object, so Gson keeps whatever JSON value arrives: a String, null, or a map or
     * list for other shapes. Check its type before using it as a path.
     */
    @SerializedName("img")
    @Expose
    private Object img;
    /**
     * rate, price and distance arrive as Strings and must be parsed before any numeric use.
     */
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("distance")
    @Expose
    private String distance;

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public Object getImg() {
        return img;
    }

    public String getRate() {
        return rate;
    }

    public String getPrice() {
        return price;
    }

    public String getDistance() {
        return distance;
    }
}
