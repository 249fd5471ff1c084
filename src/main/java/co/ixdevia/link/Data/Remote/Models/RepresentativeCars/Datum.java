/*
 * Gson target for one car in the representative's list, read-only after parsing.
 */
package co.ixdevia.link.Data.Remote.Models.RepresentativeCars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One car of the representative: {"id", "name", "img", "mode": "0" waiting|"1" approved,
 * "status": "0"|"1"}.
 */
public class Datum {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * mode and status are the Strings "0" or "1", not booleans. Compare them with equals("1"), not
     * ==, because == only checks identity.
     */
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getMode() {
        return mode;
    }

    public String getStatus() {
        return status;
    }
}
