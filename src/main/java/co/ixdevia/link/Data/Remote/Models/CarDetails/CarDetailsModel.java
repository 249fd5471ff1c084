/*
 * Wraps a response made of an "errors" string and a single Datum object under "data"; Gson fills
 * both by key and callers read them through the getters.
 */
package co.ixdevia.link.Data.Remote.Models.CarDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarDetailsModel {
    @SerializedName("errors")
    @Expose
    private String errors ;
    /**
     * Remains null if "data" is missing from the JSON.
     */
    @SerializedName("data")
    @Expose
    private Datum data = null;

    public CarDetailsModel() {
    }

    public CarDetailsModel(String errors, Datum data) {
        this.errors = errors;
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public Datum getData() {
        return data;
    }

    public void setData(Datum data) {
        this.data = data;
    }

}
