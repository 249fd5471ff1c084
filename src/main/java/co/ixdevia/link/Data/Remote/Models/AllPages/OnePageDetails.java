/*
 * Holds a response for a single page: an "errors" string and one PageModel object under "data",
 * filled by Gson by key through the no-argument constructor.
 */
package co.ixdevia.link.Data.Remote.Models.AllPages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnePageDetails {
    @SerializedName("errors")
    @Expose
    private String errors;
    /**
     * Null when the response has no "data" key or sends null for it.
     */
    @SerializedName("data")
    @Expose
    private PageModel data;

    public OnePageDetails() {
    }

    public OnePageDetails(String errors, PageModel data) {
        this.errors = errors;
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public PageModel getData() {
        return data;
    }

    public void setData(PageModel data) {
        this.data = data;
    }
}
