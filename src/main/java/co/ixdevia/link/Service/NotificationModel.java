package co.ixdevia.link.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data of a push message: {"type", "order_id", "details", "id", "title"}. For a "message" push
 * id is the chat room, title the sender's name and details the sender's picture.
 */
public class NotificationModel {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getType() {
        return type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
