/*
 * Holds the forgetPassword reply as Gson fills it: error text and a Boolean result, either of
 * which is null when its key is absent.
 */
package co.ixdevia.link.Data.Remote.Models.Authintication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of forgetPassword: {"errors": String, "data": Boolean}.
 */
public class ForgetPasswordModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private Boolean data;

    public String getErrors() {
        return errors;
    }

    /**
     * A boxed Boolean, so callers compare it with Boolean.TRUE instead of unboxing it.
     */
    public Boolean getData() {
        return data;
    }
}
