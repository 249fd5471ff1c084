/*
 * Maps a status-change reply from the JSON keys timer, errors, data and success, with data as a
 * Boolean and the other three kept as strings.
 */
package co.ixdevia.link.Data.Remote.Models.Order.ChangeOrderStatusModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeOrderStatusModel {
    @SerializedName("timer")
    @Expose
    private String timer;
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private Boolean data;
    /**
     * success is a String, not a Boolean, so checks on it must compare text rather than test a
     * truth value.
     */
    @SerializedName("success")
    @Expose
    private String success;

    /**
     * No args constructor for use in serialization
     *
     */
    public ChangeOrderStatusModel() {
    }

    /**
     * Leaves timer null, so only setTimer or Gson fills it.
     */
    public ChangeOrderStatusModel(String errors, Boolean data, String success) {
        super();
        this.errors = errors;
        this.data = data;
        this.success = success;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    /**
     * Returns null when the reply lacks data, so unboxing the result straight to boolean would
     * throw a NullPointerException.
     */
    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
