/*
 * Holds one server response whose JSON carries an "errors" string and a "data" array of PageModel
 * items; Gson fills the fields by key through the no-argument constructor.
 */
package co.ixdevia.link.Data.Remote.Models.AllPages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPagesModel {
    @SerializedName("errors")
    @Expose
    private String errors;

    /**
     * Stays null, not an empty list, when the "data" key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<PageModel>data = null;

    public AllPagesModel() {
    }

    public AllPagesModel(String errors, List<PageModel> data) {
        this.errors = errors;
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public List<PageModel> getData() {
        return data;
    }

    public void setData(List<PageModel> data) {
        this.data = data;
    }
}
