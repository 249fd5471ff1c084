/*
 * Holds one notification row: Gson fills the eight serialized fields, and code on the device adds
 * notification_txt afterward. status and full_name have setters, so a row can be changed in memory
 * without parsing it again.
 */
package co.ixdevia.link.Data.Remote.Models.Notifications.GetUserNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification: {"id", "order_id", "type": "order"|"balance"|"management"|"managementeditcar",
 * "details", "status": "0" unread|"1" read, "img" and "full_name" of the actor, "date_added"}.
 * notification_txt is the shown text, made on the device.
 */
public class Datum {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    private String notification_txt;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public String getDetails() {
        return details;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setting "1" here marks the row read in memory only; nothing in this class sends the change
     * to the server.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getNotification_txt() {
        return notification_txt;
    }

    public void setNotification_txt(String notification_txt) {
        this.notification_txt = notification_txt;
    }
}
