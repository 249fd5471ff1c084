/*
 * Holds one category's id, name and image value as Gson reads them from JSON. It has no setters,
 * so its fields are set only when the JSON is read.
 */
package co.ixdevia.link.Data.Remote.Models.CategoryDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery category: {"id", "name", "img"}.
 */
public class categoryitem {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
