/*
 * Maps one order record from JSON, covering the pickup and drop-off areas with their coordinates,
 * status, payment and delivery kind, several dates and costs, individuals and floor details,
 * cancellation data, distance, a price range and images. Gson fills the fields through the no-args
 * constructor and the @SerializedName keys, while the long constructor lets code build a record by
 * hand. Most values are strings even where they hold numbers, and several fields are typed Object,
 * so they take whatever JSON value arrives. The class does no parsing, checking or conversion, and
 * each getter returns exactly what was stored.
 */
package co.ixdevia.link.Data.Remote.Models.Order.RepresentativeOrdersOfferedAndAcceptModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferedOrdered {

    /**
     * client_name is the only field with an underscore in its Java name. The long constructor has
     * no parameter for it, so it stays null unless Gson or setClient_name fills it.
     */
    @SerializedName("client_name")
    @Expose
    private String client_name;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Typed Object, so Gson stores whatever JSON value comes: a String for text, a Double for any
     * number, a Boolean, a LinkedTreeMap for an object, an ArrayList for an array, or null.
     * Callers must check the runtime type before casting.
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
     * Coordinates are kept as text, so code that needs numbers must parse them; for example,
     * Double.parseDouble("30.05") gives 30.05, while a null value throws NullPointerException and
     * a non-numeric one throws NumberFormatException.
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
     * Kept in the same text form as the from coordinates, with the same parsing needs.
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
    /**
     * status is free text, and the class enforces no set of allowed values.
     */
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
     * Like driverId, this date and the four Object fields after it hold whatever JSON type
     * arrives, so a date may come back as a String, and an absent one as null.
     */
    @SerializedName("date_accepted")
    @Expose
    private Object dateAccepted;
    /**
     * A cost sent as a JSON number becomes a Double, so 15 reads back as 15.0. Sent as text, it
     * stays a String such as "15".
     */
    @SerializedName("delivery_cost")
    @Expose
    private Object deliveryCost;
    @SerializedName("bill_cost")
    @Expose
    private Object billCost;
    @SerializedName("deliverd_date")
    @Expose
    private Object deliverdDate;
    @SerializedName("completed_date")
    @Expose
    private Object completedDate;
    /**
     * Kept as a string, so a count such as "3" must be parsed before any arithmetic.
     */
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
     * Typed Object, so this may arrive as text or as a nested JSON object mapped to a
     * LinkedTreeMap. Callers should handle text, a map and null alike.
     */
    @SerializedName("canceled_reason")
    @Expose
    private Object canceledReason;
    @SerializedName("canceled_date")
    @Expose
    private Object canceledDate;
    /**
     * distance is text, so sorting records by it as strings would place "10" before "9". Parse it
     * first when comparing.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Both price bounds are strings, and nothing checks that lowestPrice is at most highestPrice,
     * so the class accepts them in either order.
     */
    @SerializedName("lowest_price")
    @Expose
    private String lowestPrice;
    @SerializedName("highest_price")
    @Expose
    private String highestPrice;
    @SerializedName("car_img")
    @Expose
    private String carImg;
    /**
     * Unlike carImg, which is a String, clientImg is Object, so it may be a String, another JSON
     * type or null.
     */
    @SerializedName("client_img")
    @Expose
    private Object clientImg;

    /**
     * No args constructor for use in serialization
     * 
     */
    public OfferedOrdered() {
    }

    /**
     * Copies each of its 31 arguments into the field of the same name, in the order given. Because
     * many of them are String or Object, swapping two adjacent arguments still compiles and puts
     * values into the wrong fields.
     */
    public OfferedOrdered(String id, String userId, Object driverId, String carsTypeId, String fromArea, String fromLat, String fromLon, String toArea, String toLat, String toLon, String description, String status, String paymentType, String deliveryType, String receivedDate, String dateAdded, Object dateAccepted, Object deliveryCost, Object billCost, Object deliverdDate, Object completedDate, String numberOfIndividuals, String individualsType, String floorNumber, Object canceledReason, Object canceledDate, String distance, String lowestPrice, String highestPrice, String carImg, Object clientImg) {
        super();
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
        this.carImg = carImg;
        this.clientImg = clientImg;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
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
     * Returns the raw Object Gson stored. An id sent as a JSON number comes back as a Double, so
     * 42 reads as 42.0, and string comparisons against "42" fail.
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

    public Object getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Object deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    /**
     * Returns the stored value with no conversion. See deliveryCost for the Double or String forms
     * it may take.
     */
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

    /**
     * Returns whatever was stored, which may be a String, a map or null.
     */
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

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    /**
     * May return null or a non-String value, so check its type before treating it as text.
     */
    public Object getClientImg() {
        return clientImg;
    }

    public void setClientImg(Object clientImg) {
        this.clientImg = clientImg;
    }

}
