package co.ixdevia.link.Data.Remote.Models.AddingVechile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the multipart uploads (car, profile picture, bill, complaint):
 * {"errors": String, "data": Boolean, "img": String, "profileimage": String}.
 * img is the new profile picture of changeProfilePicture; profileimage the one sent with a first car.
 */
public class AddingVechileModel {
    @SerializedName("errors")
    @Expose
    private String errors;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("profileimage")
    @Expose
    private String profileimage;
    @SerializedName("data")
    @Expose
    private Boolean data;

    public String getErrors() {
        return errors;
    }

    public String getImg() {
        return img;
    }

    public String getProfileimage() {
        return profileimage;
    }

    public Boolean getData() {
        return data;
    }
}
