package co.ixdevia.link.Data.Remote.Models.Order;

import co.ixdevia.link.Data.Remote.Models.Chat.Chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of a page of chat messages: {"errors": String, "data": [Chat]}.
 */
public class MessageModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private List<Chat> data;

    public String getErrors() {
        return errors;
    }

    public List<Chat> getData() {
        return data;
    }
}
