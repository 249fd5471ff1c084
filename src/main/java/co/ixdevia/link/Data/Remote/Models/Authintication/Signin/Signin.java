package co.ixdevia.link.Data.Remote.Models.Authintication.Signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope: {"errors": String, "data": user}. data is null when the request failed.
 */
public class Signin {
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
