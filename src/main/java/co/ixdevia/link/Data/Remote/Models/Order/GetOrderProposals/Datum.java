/*
 * Holds one price offer as Gson parses it, whether it comes from the offers list or from a socket
 * event payload, since both share this JSON shape. With only getters, an offer is read-only once
 * parsed.
 */
package co.ixdevia.link.Data.Remote.Models.Order.GetOrderProposals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One price offer, also the payload of the socket event "orderdetails":
 * {"order_id", "representative_id", "price", "rate", "distance", "date_added", "full_name",
 * "img", "car_img"}.
 */
public class Datum {
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("representative_id")
    @Expose
    private String representativeId;
    /**
     * price, rate and distance are Strings exactly as sent. Parse them before comparing offers,
     * because string order puts "9" after "10".
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    /**
     * img is an Object while car_img is a String, so img may arrive as a String, as null or as
     * another JSON shape; check it with instanceof before use.
     */
    @SerializedName("img")
    @Expose
    private Object img;
    @SerializedName("car_img")
    @Expose
    private String car_img;

    public String getOrderId() {
        return orderId;
    }

    public String getRepresentativeId() {
        return representativeId;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }

    public String getDistance() {
        return distance;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getFullName() {
        return fullName;
    }

    public Object getImg() {
        return img;
    }

    public String getCar_img() {
        return car_img;
    }
}
