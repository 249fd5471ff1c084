/*
 * Holds one car record as Gson reads it from JSON. Every value stays a String, numeric flags
 * included, so callers compare mode and status as text such as "1" rather than as numbers. The
 * class has no setters, so its fields are set only when the JSON is read.
 */
package co.ixdevia.link.Data.Remote.Models.CarDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One representative car with its type: {"id", "name", "description", "img", "owner_licence",
 * "car_licence", "car_front", "car_back", "mode": "0" waiting|"1" approved, "status": "0"|"1"}.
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
    @SerializedName("owner_licence")
    @Expose
    private String ownerLicence;
    @SerializedName("car_licence")
    @Expose
    private String carLicence;
    /**
     * Each of the four image fields holds whatever string the reply sends for that picture;
     * nothing here turns it into a full address.
     */
    @SerializedName("car_front")
    @Expose
    private String carFront;
    @SerializedName("car_back")
    @Expose
    private String carBack;
    /**
     * Compared as text; null means the key was absent from the reply.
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

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getOwnerLicence() {
        return ownerLicence;
    }

    public String getCarLicence() {
        return carLicence;
    }

    public String getCarFront() {
        return carFront;
    }

    public String getCarBack() {
        return carBack;
    }

    public String getMode() {
        return mode;
    }

    public String getStatus() {
        return status;
    }
}
