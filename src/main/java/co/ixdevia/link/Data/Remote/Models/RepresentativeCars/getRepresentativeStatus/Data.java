/*
 * status is the String "0" or "1", so test it with equals: Boolean.parseBoolean("1") returns
 * false.
 */
package co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The representative's availability: {"status": "0"|"1"}.
 */
public class Data {
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
