/*
 * Wraps a response of an "errors" string and a "data" object that Gson parses into this package's
 * Datum, which holds the category and place lists.
 */
package co.ixdevia.link.Data.Remote.Models.CategoryDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDeliveryModel {

    @SerializedName("errors")
    @Expose
    private String errors;

    /**
     * Null when the "data" key is absent; check it before reaching for its lists.
     */
    @SerializedName("data")
    @Expose
    private Datum data = null ;

    public CategoryDeliveryModel() {
    }

    public CategoryDeliveryModel(String errors, Datum data) {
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
