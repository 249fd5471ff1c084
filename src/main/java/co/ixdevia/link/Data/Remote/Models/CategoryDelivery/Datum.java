/*
 * Holds the "data" payload of CategoryDeliveryModel as two lists read by Gson: categoryitem
 * entries under "categories" and Place entries under "places".
 */
package co.ixdevia.link.Data.Remote.Models.CategoryDelivery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    /**
     * Each list is null, not empty, when its key is missing.
     */
    @SerializedName("categories")
    @Expose
    private List<categoryitem> categories = null;
    @SerializedName("places")
    @Expose
    private List<Place> places = null;

    public Datum() {
    }

    public Datum(List<categoryitem> categories, List<Place> places) {
        this.categories = categories;
        this.places = places;
    }

    public List<categoryitem> getCategories() {
        return categories;
    }

    public void setCategories(List<categoryitem> categories) {
        this.categories = categories;
    }

    /**
     * Returns the stored list itself, so changes by the caller show in this object.
     */
    public List<Place> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place> places) {
        this.places = places;
    }

}
