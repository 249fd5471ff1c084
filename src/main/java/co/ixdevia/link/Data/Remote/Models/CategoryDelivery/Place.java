/*
 * Holds one delivery place as Gson reads it, and copies it field by field through a Parcel to pass
 * it between screens. Coordinates and distance stay Strings, so whoever uses them as numbers must
 * parse them. The setters let a caller fill in the name and position directly, without a server
 * reply.
 */
package co.ixdevia.link.Data.Remote.Models.CategoryDelivery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One delivery place: {"name", "img", "lat", "lon", "distance" (km from the asked point)}.
 * Parcelable: it travels to Map as the "place" extra.
 */
public class Place implements Parcelable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("distance")
    @Expose
    private String distance;

    public Place() {
    }

    /**
     * The read order must match writeToParcel exactly: name, img, lat, lon, distance. Swapping two
     * reads silently swaps those fields.
     */
    protected Place(Parcel in) {
        name = in.readString();
        img = in.readString();
        lat = in.readString();
        lon = in.readString();
        distance = in.readString();
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(distance);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Distance is the text the reply sent; it is not recomputed when lat or lon change through the
     * setters.
     */
    public String getDistance() {
        return distance;
    }
}
