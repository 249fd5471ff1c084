/*
 * Gson target for one entry of the vehicle-type list. Every field is a String, filled by its
 * serialized name and left null when its key is absent, and with only getters the object is
 * read-only after parsing.
 */
package co.ixdevia.link.Data.Remote.Models.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vehicle type: {"id", "name", "description", "img", "type": "dlivery"|"transport"}.
 */
public class Datum {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("type")
    @Expose
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
