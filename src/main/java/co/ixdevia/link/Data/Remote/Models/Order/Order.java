/*
 * Gathers the details of an order on the client and maps them to snake_case JSON keys through Gson
 * annotations, and implements Serializable so a whole instance can also go through Java object
 * serialization. The 15-argument constructor fills the route, payment, delivery and description
 * fields; number_of_individuals, discount_code and the four city and details fields are set only
 * by setters or Gson. Every value, coordinates and distance included, is held as a String.
 */
package co.ixdevia.link.Data.Remote.Models.Order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Order implements Serializable {

    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("cars_type_id")
    @Expose
    private String cars_type_id;
    @SerializedName("from_area")
    @Expose
    private String from_area;
    /**
     * Latitude and longitude are strings, e.g. "30.05", so any formatting of the number is up to
     * the caller.
     */
    @SerializedName("from_lat")
    @Expose
    private String from_lat;
    @SerializedName("from_lon")
    @Expose
    private String from_lon;
    @SerializedName("to_area")
    @Expose
    private String to_area;
    @SerializedName("to_lat")
    @Expose
    private String to_lat;
    @SerializedName("to_lon")
    @Expose
    private String to_lon;
    @SerializedName("payment_type")
    @Expose
    private String payment_type;
    /**
     * Mapped to the key "received_data", which is not the "received_date" key of the AllUserOrders
     * Datum; the two strings are independent.
     */
    @SerializedName("received_data")
    @Expose
    private String received_data;
    @SerializedName("delivery_type")
    @Expose
    private String delivery_type;
    @SerializedName("individuals_type")
    @Expose
    private String individuals_type;
    @SerializedName("floor_number")
    @Expose
    private String floor_number;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Distance is a String, so arithmetic needs parsing first.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    private String from_city;
    private String from_details;
    private String to_city;
    private String to_details;
    /**
     * Starts as "" rather than null, including for Gson reads that lack the key, because Gson runs
     * the no-argument constructor; default Gson omits null fields when writing, so this key is
     * sent as "" unless a setter changed it.
     */
    @SerializedName("discount_code")
    @Expose
    private String discount_code="";

    /**
     * Not set by either constructor; only its setter or Gson fills it.
     */
    @SerializedName("number_of_individuals")
    @Expose
    private String number_of_individuals;

    /**
     * Leaves every field null except discount_code; callers then fill fields one by one with the
     * setters.
     */
    public Order() {
    }

    /**
     * Parameters follow field order from user_id to distance; all are Strings, so two swapped
     * arguments compile silently.
     */
    public Order(String user_id, String cars_type_id, String from_area, String from_lat, String from_lon, String to_area, String to_lat, String to_lon, String payment_type, String received_data, String delivery_type, String individuals_type, String floor_number, String description, String distance) {
        this.user_id = user_id;
        this.cars_type_id = cars_type_id;
        this.from_area = from_area;
        this.from_lat = from_lat;
        this.from_lon = from_lon;
        this.to_area = to_area;
        this.to_lat = to_lat;
        this.to_lon = to_lon;
        this.payment_type = payment_type;
        this.received_data = received_data;
        this.delivery_type = delivery_type;
        this.individuals_type = individuals_type;
        this.floor_number = floor_number;
        this.description = description;
        this.distance = distance;
    }

    public String getDiscount_code() {
        return discount_code;
    }

    /**
     * Passing null replaces the "" default, after which default Gson leaves the key out when
     * writing.
     */
    public void setDiscount_code(String discount_code) {
        this.discount_code = discount_code;
    }

    public String getNumber_of_individuals() {
        return number_of_individuals;
    }

    public void setNumber_of_individuals(String number_of_individuals) {
        this.number_of_individuals = number_of_individuals;
    }

    /**
     * Null unless set, since no constructor fills the city and details fields.
     */
    public String getFrom_city() {
        return from_city;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public String getFrom_details() {
        return from_details;
    }

    public void setFrom_details(String from_details) {
        this.from_details = from_details;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public String getTo_details() {
        return to_details;
    }

    public void setTo_details(String to_details) {
        this.to_details = to_details;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCars_type_id() {
        return cars_type_id;
    }

    public void setCars_type_id(String cars_type_id) {
        this.cars_type_id = cars_type_id;
    }

    public String getFrom_area() {
        return from_area;
    }

    public void setFrom_area(String from_area) {
        this.from_area = from_area;
    }

    public String getFrom_lat() {
        return from_lat;
    }

    public void setFrom_lat(String from_lat) {
        this.from_lat = from_lat;
    }

    public String getFrom_lon() {
        return from_lon;
    }

    public void setFrom_lon(String from_lon) {
        this.from_lon = from_lon;
    }

    public String getTo_area() {
        return to_area;
    }

    public void setTo_area(String to_area) {
        this.to_area = to_area;
    }

    public String getTo_lat() {
        return to_lat;
    }

    public void setTo_lat(String to_lat) {
        this.to_lat = to_lat;
    }

    public String getTo_lon() {
        return to_lon;
    }

    public void setTo_lon(String to_lon) {
        this.to_lon = to_lon;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getReceived_data() {
        return received_data;
    }

    public void setReceived_data(String received_data) {
        this.received_data = received_data;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getIndividuals_type() {
        return individuals_type;
    }

    public void setIndividuals_type(String individuals_type) {
        this.individuals_type = individuals_type;
    }

    public String getFloor_number() {
        return floor_number;
    }

    public void setFloor_number(String floor_number) {
        this.floor_number = floor_number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns distance exactly as stored, a String or null.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

}
