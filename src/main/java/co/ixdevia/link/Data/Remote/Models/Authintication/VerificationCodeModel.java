package co.ixdevia.link.Data.Remote.Models.Authintication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of checkVerificationCode: {"errors": String, "data": Boolean}, true when the code
 * matches the mobile.
 */
public class VerificationCodeModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("data")
    @Expose
    private Boolean data;

    public String getErrors() {
        return errors;
    }

    public Boolean getData() {
        return data;
    }
}
