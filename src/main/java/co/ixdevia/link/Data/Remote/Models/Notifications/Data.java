/*
 * details is the raw HTML string exactly as sent, and it is null when the key is missing.
 */
package co.ixdevia.link.Data.Remote.Models.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One management message: {"details" (HTML)}.
 */
public class Data {
    @SerializedName("details")
    @Expose
    private String details;

    public String getDetails() {
        return details;
    }
}
