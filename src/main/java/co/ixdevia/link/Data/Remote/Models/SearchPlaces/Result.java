/*
 * Gson target for one text search hit. The nested Geometry and Location classes mirror the JSON
 * nesting, so Gson can fill the coordinates by name.
 */
package co.ixdevia.link.Data.Remote.Models.SearchPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One text search result: {"place_id", "name", "formatted_address",
 * "geometry": {"location": {"lat": number, "lng": number}}}.
 */
public class Result {
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;
    /**
     * geometry is null when its key is missing. The coordinates come from
     * getGeometry().getLocation(), so check both steps for null.
     */
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    public String getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    /**
     * The nested classes are static, so Gson can build them without an enclosing Result instance.
     */
    public static class Geometry {
        @SerializedName("location")
        @Expose
        private Location location;

        public Location getLocation() {
            return location;
        }
    }

    public static class Location {
        /**
         * lat and lng are primitive doubles, so a missing key leaves 0.0, which cannot be told
         * apart from a real point on the equator or prime meridian.
         */
        @SerializedName("lat")
        @Expose
        private double lat;
        @SerializedName("lng")
        @Expose
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

}
