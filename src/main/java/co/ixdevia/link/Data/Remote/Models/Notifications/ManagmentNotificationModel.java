/*
 * Gson fills errors and data by name. data is null whenever the answer has no data key, so check
 * it before calling getDetails.
 */
package co.ixdevia.link.Data.Remote.Models.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of getOneNotificationDetails: {"errors": String, "data": Data}.
 */
public class ManagmentNotificationModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getErrors() {
        return errors;
    }

    public Data getData() {
        return data;
    }
}
