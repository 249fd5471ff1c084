package co.ixdevia.link.Data.Remote.Models.Authintication.Signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user, as login, sign-up and the profile changes return it. It is also kept as
 * Gson JSON in the preferences (UserData), so every field here survives that round trip.
 * JSON: {"id", "full_name", "mobile", "user_type": "client"|"representative", "img",
 * "marketing_code", "authentication_code", "activation_management": "0"|"1"}
 */
public class Data {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("marketing_code")
    @Expose
    private String marketing_code;
    @SerializedName("authentication_code")
    @Expose
    private String authenticationCode;
    @SerializedName("activation_management")
    @Expose
    private String activation_management;

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserType() {
        return userType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMarketing_code() {
        return marketing_code;
    }

    public String getAuthenticationCode() {
        return authenticationCode;
    }

    public String getActivation_management() {
        return activation_management;
    }
}
