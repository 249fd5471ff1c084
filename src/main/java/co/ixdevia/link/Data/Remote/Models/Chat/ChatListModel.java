/*
 * Holds one row of the chat list, filled by Gson from JSON and passed between Android components
 * inside a Parcel. Gson sets the ten String fields by their serialized names. The Parcel
 * constructor reads them back in the same order that writeToParcel writes them, so both orders
 * must match field for field or values land in the wrong fields. Only the room id, order id, name
 * and image have setters.
 */
package co.ixdevia.link.Data.Remote.Models.Chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One conversation of the "chatPage" socket answer: the other party and the last message.
 * {"chat_rooms_id", "order_id", "full_name", "img", "user_id" (last sender), "type", "message",
 * "status", "date_added", "count" (unread)}. Parcelable: it travels to Chat_Activity as "model".
 */
public class ChatListModel implements Parcelable {
    /**
     * Every field is a String, count included, so a missing JSON key leaves it null; writeString
     * and readString carry that null through the Parcel unchanged.
     */
    @SerializedName("chat_rooms_id")
    @Expose
    private String chatRoomsId;
    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("count")
    @Expose
    private String count;

    /**
     * No-argument constructor, used by Gson and by code that fills the fields through the setters.
     */
    public ChatListModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, room id first and count
     * last; a new field must go at the same position in both methods.
     */
    protected ChatListModel(Parcel in) {
        chatRoomsId = in.readString();
        order_id = in.readString();
        fullName = in.readString();
        img = in.readString();
        userId = in.readString();
        type = in.readString();
        message = in.readString();
        status = in.readString();
        dateAdded = in.readString();
        count = in.readString();
    }

    /**
     * Android's Parcelable contract needs this public static CREATOR, which rebuilds the model
     * through the Parcel constructor when the extra is read.
     */
    public static final Creator<ChatListModel> CREATOR = new Creator<ChatListModel>() {
        @Override
        public ChatListModel createFromParcel(Parcel in) {
            return new ChatListModel(in);
        }

        @Override
        public ChatListModel[] newArray(int size) {
            return new ChatListModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; each field is written as a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatRoomsId);
        dest.writeString(order_id);
        dest.writeString(fullName);
        dest.writeString(img);
        dest.writeString(userId);
        dest.writeString(type);
        dest.writeString(message);
        dest.writeString(status);
        dest.writeString(dateAdded);
        dest.writeString(count);
    }

    public String getChatRoomsId() {
        return chatRoomsId;
    }

    public void setChatRoomsId(String chatRoomsId) {
        this.chatRoomsId = chatRoomsId;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getCount() {
        return count;
    }
}
