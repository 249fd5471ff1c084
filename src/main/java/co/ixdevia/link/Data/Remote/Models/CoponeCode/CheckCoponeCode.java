package co.ixdevia.link.Data.Remote.Models.CoponeCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of checkDiscountCode: {"errors": "" or the refusal text, "code": String,
 * "data": String (the discount value)}.
 */
public class CheckCoponeCode {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private String data;

    public String getErrors() {
        return errors;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
