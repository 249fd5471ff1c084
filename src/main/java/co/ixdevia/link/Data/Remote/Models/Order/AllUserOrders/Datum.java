/*
 * One order as the server describes it, with one field per JSON key plus a getter and setter each;
 * OrderDetails carries a single instance as its "data" payload. Gson matches keys through the
 * @SerializedName strings, so a Java field can be renamed freely, but editing a key string breaks
 * the mapping for that field. Coordinates, prices, counts and most dates arrive as Strings, fields
 * typed Object take whatever JSON type the server sends, and the Boolean fields are boxed so an
 * absent key leaves null.
 */
package co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {
    /**
     * Kept as a String, so ids compare as text: "10" and "010" are different ids.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Typed Object, so Gson accepts any JSON value here; by Gson's default rules a bare number
     * such as 7 becomes the Double 7.0, a quoted "7" stays a String and an absent key leaves null,
     * so check the runtime type before casting.
     */
    @SerializedName("driver_id")
    @Expose
    private Object driverId;
    @SerializedName("cars_type_id")
    @Expose
    private String carsTypeId;
    /**
     * The "from" and "to" points each have an area text plus latitude and longitude strings; parse
     * them, e.g. Double.parseDouble("30.05"), and handle null or non-numeric text before use.
     */
    @SerializedName("from_area")
    @Expose
    private String fromArea;
    @SerializedName("from_lat")
    @Expose
    private String fromLat;
    @SerializedName("from_lon")
    @Expose
    private String fromLon;
    @SerializedName("to_area")
    @Expose
    private String toArea;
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
     * Status is free text here; nothing in this class limits it to a fixed set of values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Payment and delivery types are also plain strings with no checking in this class.
     */
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("delivery_type")
    @Expose
    private String deliveryType;
    /**
     * Received and added dates are strings in whatever format the server sends; this class does no
     * date parsing.
     */
    @SerializedName("received_date")
    @Expose
    private String receivedDate;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    /**
     * Like driverId, this and the next four Object fields hold null, a String, a Double for a bare
     * number or a map for a JSON object, so readers must test the type before casting.
     */
    @SerializedName("date_accepted")
    @Expose
    private Object dateAccepted;
    @SerializedName("delivery_cost")
    @Expose
    private Object deliveryCost;
    @SerializedName("bill_cost")
    @Expose
    private Object billCost;
    /**
     * The key is spelled "deliverd_date" and must equal the server's key character for character,
     * so keep that spelling when touching the annotation.
     */
    @SerializedName("deliverd_date")
    @Expose
    private Object deliverdDate;
    @SerializedName("completed_date")
    @Expose
    private Object completedDate;
    /**
     * Count, type and floor of the individuals are strings; a count of "3" must be parsed before
     * any arithmetic.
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
     * Object-typed like the dates above, so a cancel reason can arrive as text, a number or null.
     */
    @SerializedName("canceled_reason")
    @Expose
    private Object canceledReason;
    @SerializedName("canceled_date")
    @Expose
    private Object canceledDate;
    /**
     * Distance and the price bounds are strings, so comparing them as text puts "9" after "10";
     * parse them before comparing or summing.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("lowest_price")
    @Expose
    private String lowestPrice;
    @SerializedName("highest_price")
    @Expose
    private String highestPrice;

    /**
     * Parsed from a nested JSON object by Gson and null when the key is absent; neither
     * constructor sets it or any field declared after it.
     */
    @SerializedName("driver_info")
    @Expose
    private DriverInfo driverInfo ;
    @SerializedName("car_img")
    @Expose
    private String car_img ;


    /**
     * The "bill" key and the "bill_value" key further down are separate fields; both hold plain
     * strings.
     */
    @SerializedName("bill")
    @Expose
    private String bill ;

    @SerializedName("client_name")
    @Expose
    private String client_name;
    @SerializedName("client_img")
    @Expose
    private String client_img ;

    /**
     * Boxed Boolean, so a missing key leaves null rather than false, and a test like if
     * (getRating()) would then throw NullPointerException on unboxing.
     */
    @SerializedName("rating")
    @Expose
    private Boolean rating ;


    @SerializedName("order_map_img")
    @Expose
    private String order_map_img ;

    /**
     * Null, not an empty list, when the server omits the key.
     */
    @SerializedName("cancel_reasons")
    @Expose
    private List<cancel_reason>cancel_reasons ;


    @SerializedName("order_owner_mobile")
    @Expose
    private String order_owner_mobile ;

    /**
     * Held as text like id; an absent key leaves null.
     */
    @SerializedName("room_id")
    @Expose
    private String room_id;

    @SerializedName("car_name")
    @Expose
    private String car_name ;

    /**
     * Offer count arrives as a string, e.g. "2", and needs Integer.parseInt before numeric use.
     */
    @SerializedName("offers_count")
    @Expose
    private String offers_count ;

    /**
     * Each image entry is a string; the list is null when the key is absent.
     */
    @SerializedName("order_images")
    @Expose
    private List<String> order_images ;

    /**
     * Estimated date, bill value and canceled_reason_lang are strings taken unchanged from the
     * JSON.
     */
    @SerializedName("estimated_date")
    @Expose
    private String estimated_date;
    @SerializedName("bill_value")
    @Expose
    private String bill_value;
    @SerializedName("canceled_reason_lang")
    @Expose
    private String  canceled_reason_lang;
    /**
     * Boxed like rating: null when the key is missing, so test for null before unboxing.
     */
    @SerializedName("debtor_to_management")
    @Expose
    private Boolean debtor_to_management;
@SerializedName("bill_id")
@Expose
    private String bill_id;

    /**
     * Discount code and value are strings; the value must be parsed, e.g. "5.00" to 5.0, before
     * arithmetic.
     */
    @SerializedName("discount_code")
    @Expose
   private String discount_code;
    @SerializedName("discount_value")
    @Expose
    private String discount_value;

    /**
     * Gson builds instances through this constructor, so each field starts null until its key is
     * read.
     */
    public Datum() {
    }

    /**
     * Sets only the fields from id through highestPrice, in declaration order; most parameters are
     * Strings, so two swapped arguments compile without error, and the fields declared after
     * highestPrice stay null until their setters run.
     */
    public Datum(String id, String userId, Object driverId, String carsTypeId, String fromArea, String fromLat, String fromLon, String toArea, String toLat, String toLon, String description, String status, String paymentType, String deliveryType, String receivedDate, String dateAdded, Object dateAccepted, Object deliveryCost, Object billCost, Object deliverdDate, Object completedDate, String numberOfIndividuals, String individualsType, String floorNumber, Object canceledReason, Object canceledDate, String distance, String lowestPrice, String highestPrice) {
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
    }

    public String getDiscount_code() {
        return discount_code;
    }

    public void setDiscount_code(String discount_code) {
        this.discount_code = discount_code;
    }

    public String getDiscount_value() {
        return discount_value;
    }

    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getCanceled_reason_lang() {
        return canceled_reason_lang;
    }

    public void setCanceled_reason_lang(String canceled_reason_lang) {
        this.canceled_reason_lang = canceled_reason_lang;
    }

    /**
     * May return null; see the field.
     */
    public Boolean getDebtor_to_management() {
        return debtor_to_management;
    }

    public void setDebtor_to_management(Boolean debtor_to_management) {
        this.debtor_to_management = debtor_to_management;
    }

    public String getBill_value() {
        return bill_value;
    }

    public void setBill_value(String bill_value) {
        this.bill_value = bill_value;
    }

    public String getEstimated_date() {
        return estimated_date;
    }

    public void setEstimated_date(String estimated_date) {
        this.estimated_date = estimated_date;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getOffers_count() {
        return offers_count;
    }

    public void setOffers_count(String offers_count) {
        this.offers_count = offers_count;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getOrder_images() {
        return order_images;
    }

    public void setOrder_images(List<String> order_images) {
        this.order_images = order_images;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }


    public String getOrder_owner_mobile() {
        return order_owner_mobile;
    }

    public void setOrder_owner_mobile(String order_owner_mobile) {
        this.order_owner_mobile = order_owner_mobile;
    }

    /**
     * Returns the stored list or null, not a copy.
     */
    public List<cancel_reason> getCancel_reasons() {
        return cancel_reasons;
    }

    public void setCancel_reasons(List<cancel_reason> cancel_reasons) {
        this.cancel_reasons = cancel_reasons;
    }

    public String getOrder_map_img() {
        return order_map_img;
    }

    public void setOrder_map_img(String order_map_img) {
        this.order_map_img = order_map_img;
    }

    /**
     * Returns the boxed value, which is null when the JSON had no "rating".
     */
    public Boolean getRating() {
        return rating;
    }

    public void setRating(Boolean rating) {
        this.rating = rating;
    }

    public String getClient_img() {
        return client_img;
    }

    public void setClient_img(String client_img) {
        this.client_img = client_img;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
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
     * Returns the raw value; cast only after checking with instanceof.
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
     * A cost of 25 sent as a JSON number comes back as the Double 25.0, while "25" sent as text
     * comes back as a String.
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

    /**
     * Returns text; parse before numeric use.
     */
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

    /**
     * Highest price as sent, a String that may be null.
     */
    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

}
