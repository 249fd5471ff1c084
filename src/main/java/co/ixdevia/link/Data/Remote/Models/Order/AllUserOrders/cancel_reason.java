/*
 * Holds one entry parsed by Gson from the JSON keys id, valedate and reason, with all three kept
 * as strings. It also carries a local seleceted flag that no JSON key is declared for, and the
 * code reads and writes that flag only through its getter and setter.
 */
package co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cancel_reason {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("valedate")
    @Expose
    private String valedate;
    @SerializedName("reason")
    @Expose
    private String reason;
    private Boolean seleceted = false;

    /**
     * No args constructor for use in serialization
     *
     */
    public cancel_reason() {
    }

    public cancel_reason(String id, String valedate, String reason) {
        super();
        this.id = id;
        this.valedate = valedate;
        this.reason = reason;
    }

    public Boolean getSeleceted() {
        return seleceted;
    }

    public void setSeleceted(Boolean seleceted) {
        this.seleceted = seleceted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValedate() {
        return valedate;
    }

    public void setValedate(String valedate) {
        this.valedate = valedate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
