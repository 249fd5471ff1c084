/*
 * id is the only field, a String that stays null when the key is absent.
 */
package co.ixdevia.link.Data.Remote.Models.Payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A prepared checkout: {"id"}.
 */
public class Data {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
