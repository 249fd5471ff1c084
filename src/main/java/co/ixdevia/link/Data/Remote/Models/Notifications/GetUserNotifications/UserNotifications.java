/*
 * Gson target for the notification list. data keeps the order of the JSON array, so index 0 is the
 * newest, and it is null rather than empty when the key is missing.
 */
package co.ixdevia.link.Data.Remote.Models.Notifications.GetUserNotifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of getNotificationsList: {"errors": String, "data": [Datum]}, newest first.
 */
public class UserNotifications {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getErrors() {
        return errors;
    }

    public List<Datum> getData() {
        return data;
    }
}
