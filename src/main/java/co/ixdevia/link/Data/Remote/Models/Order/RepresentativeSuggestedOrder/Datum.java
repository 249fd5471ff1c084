/*
 * Holds one order record parsed from a JSON response by Gson, with each field tied to a JSON key
 * through @SerializedName and read or replaced through plain getters and setters. Gson creates the
 * object through the no-argument constructor and then fills fields by key, while the long
 * constructor lets code build a record by hand. Coordinates, prices, distances and counts stay the
 * raw strings the server sends, so callers parse them. Fields typed Object take whatever JSON type
 * arrives, so callers must check the runtime type before use.
 */
package co.ixdevia.link.Data.Remote.Models.Order.RepresentativeSuggestedOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum{
    @SerializedName("car_img")
    @Expose
    private String car_img;
    /**
     * Like car_img and client_name, this is not taken by the long constructor, so only Gson or its
     * setter ever fills it.
     */
    @SerializedName("client_img")
    @Expose
    private String client_img;
    @SerializedName("client_name")
    @Expose
    private String client_name;
    /**
     * Held as a String, so a value the server sends as a number still arrives as its text through
     * Gson's string handling.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value. A JSON null stays null, a
     * string becomes String, a number becomes Double (7 arrives as 7.0) and a JSON object becomes
     * a map, so test with instanceof before casting.
     */
    @SerializedName("driver_id")
    @Expose
    private Object driverId;
    @SerializedName("cars_type_id")
    @Expose
    private String carsTypeId;
    @SerializedName("from_area")
    @Expose
    private String fromArea;
    /**
     * The from_lat and from_lon values stay strings, so a value such as "30.05" must go through
     * Double.parseDouble before numeric use, and that parse throws on null or non-numeric text.
     */
    @SerializedName("from_lat")
    @Expose
    private String fromLat;
    @SerializedName("from_lon")
    @Expose
    private String fromLon;
    @SerializedName("to_area")
    @Expose
    private String toArea;
    /**
     * Same string handling as fromLat and fromLon applies to to_lat and to_lon.
     */
    @SerializedName("to_lat")
    @Expose
    private String toLat;
    @SerializedName("to_lon")
    @Expose
    private String toLon;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    @SerializedName("received_date")
    @Expose
    private String receivedDate;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    /**
     * Like driverId, this may hold null, a String, a Double or a map depending on the JSON.
     */
    @SerializedName("date_accepted")
    @Expose
    private Object dateAccepted;
    /**
     * An Object, unlike lowestPrice and highestPrice, which are Strings. A JSON number here
     * arrives as Double and a quoted one as String, so any arithmetic must handle both.
     */
    @SerializedName("delivery_cost")
    @Expose
    private Object deliveryCost;
    @SerializedName("bill_cost")
    @Expose
    private Object billCost;
    /**
     * The key deliverd_date must match the JSON key character for character for Gson to fill this
     * field.
     */
    @SerializedName("deliverd_date")
    @Expose
    private Object deliverdDate;
    @SerializedName("completed_date")
    @Expose
    private Object completedDate;
    @SerializedName("number_of_individuals")
    @Expose
    private String numberOfIndividuals;
    @SerializedName("individuals_type")
    @Expose
    private String individualsType;
    @SerializedName("floor_number")
    @Expose
    private String floorNumber;
    /**
     * Typed Object, so canceledReason, like canceledDate below, is null whenever the JSON sends
     * null or leaves the key out.
     */
    @SerializedName("canceled_reason")
    @Expose
    private Object canceledReason;
    @SerializedName("canceled_date")
    @Expose
    private Object canceledDate;
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Kept as text, so lowestPrice and highestPrice must be parsed before comparing; comparing the
     * strings directly orders "9" after "10".
     */
    @SerializedName("lowest_price")
    @Expose
    private String lowestPrice;
    @SerializedName("highest_price")
    @Expose
    private String highestPrice;
    @SerializedName("distance_direct")
    @Expose
    private String distanceDirect;

    /**
     * Every field starts null here, so any key missing from the JSON stays null after Gson
     * finishes.
     */
    public Datum(){

    }

    /**
     * Sets every mapped field except car_img, client_img and client_name, which remain null until
     * their setters run.
     */
    public Datum(String id, String userId, Object driverId, String carsTypeId, String fromArea, String fromLat, String fromLon, String toArea, String toLat, String toLon, String description, String status, String paymentType, String deliveryType, String receivedDate, String dateAdded, Object dateAccepted, Object deliveryCost, Object billCost, Object deliverdDate, Object completedDate, String numberOfIndividuals, String individualsType, String floorNumber, Object canceledReason, Object canceledDate, String distance, String lowestPrice, String highestPrice, String distanceDirect) {
        this.id = id;
        this.userId = userId;
        this.driverId = driverId;
        this.carsTypeId = carsTypeId;
        this.fromArea = fromArea;
        this.fromLat = fromLat;
        this.fromLon = fromLon;
        this.toArea = toArea;
        this.toLat = toLat;
        this.toLon = toLon;
        this.description = description;
        this.status = status;
        this.paymentType = paymentType;
        this.deliveryType = deliveryType;
        this.receivedDate = receivedDate;
        this.dateAdded = dateAdded;
        this.dateAccepted = dateAccepted;
        this.deliveryCost = deliveryCost;
        this.billCost = billCost;
        this.deliverdDate = deliverdDate;
        this.completedDate = completedDate;
        this.numberOfIndividuals = numberOfIndividuals;
        this.individualsType = individualsType;
        this.floorNumber = floorNumber;
        this.canceledReason = canceledReason;
        this.canceledDate = canceledDate;
        this.distance = distance;
        this.lowestPrice = lowestPrice;
        this.highestPrice = highestPrice;
        this.distanceDirect = distanceDirect;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_img() {
        return client_img;
    }

    public void setClient_img(String client_img) {
        this.client_img = client_img;
    }

    public String getCar_img() {
        return car_img;
    }

    public void setCar_img(String car_img) {
        this.car_img = car_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the raw value Gson stored, so it may be null, a String, a Double or a map.
     */
    public Object getDriverId() {
        return driverId;
    }

    public void setDriverId(Object driverId) {
        this.driverId = driverId;
    }

    public String getCarsTypeId() {
        return carsTypeId;
    }

    public void setCarsTypeId(String carsTypeId) {
        this.carsTypeId = carsTypeId;
    }

    public String getFromArea() {
        return fromArea;
    }

    public void setFromArea(String fromArea) {
        this.fromArea = fromArea;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getFromLon() {
        return fromLon;
    }

    public void setFromLon(String fromLon) {
        this.fromLon = fromLon;
    }

    public String getToArea() {
        return toArea;
    }

    public void setToArea(String toArea) {
        this.toArea = toArea;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public String getToLon() {
        return toLon;
    }

    public void setToLon(String toLon) {
        this.toLon = toLon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public Object getDateAccepted() {
        return dateAccepted;
    }

    public void setDateAccepted(Object dateAccepted) {
        this.dateAccepted = dateAccepted;
    }

    /**
     * The result may be a Double or a String depending on the JSON, so check its type before
     * converting it to an amount.
     */
    public Object getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Object deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Object getBillCost() {
        return billCost;
    }

    public void setBillCost(Object billCost) {
        this.billCost = billCost;
    }

    public Object getDeliverdDate() {
        return deliverdDate;
    }

    public void setDeliverdDate(Object deliverdDate) {
        this.deliverdDate = deliverdDate;
    }

    public Object getCompletedDate() {
        return completedDate;
    }

    public void setCompletedDate(Object completedDate) {
        this.completedDate = completedDate;
    }

    public String getNumberOfIndividuals() {
        return numberOfIndividuals;
    }

    public void setNumberOfIndividuals(String numberOfIndividuals) {
        this.numberOfIndividuals = numberOfIndividuals;
    }

    public String getIndividualsType() {
        return individualsType;
    }

    public void setIndividualsType(String individualsType) {
        this.individualsType = individualsType;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public Object getCanceledReason() {
        return canceledReason;
    }

    public void setCanceledReason(Object canceledReason) {
        this.canceledReason = canceledReason;
    }

    public Object getCanceledDate() {
        return canceledDate;
    }

    public void setCanceledDate(Object canceledDate) {
        this.canceledDate = canceledDate;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Returns the unparsed text, which may be null if the key was absent from the response.
     */
    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getDistanceDirect() {
        return distanceDirect;
    }

    public void setDistanceDirect(String distanceDirect) {
        this.distanceDirect = distanceDirect;
    }
}
