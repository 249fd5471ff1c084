package co.ixdevia.link.Data.Local.LocationCached;

/**
 * The last known position of the device, kept as Gson JSON by UserLocation.
 */
public class LocationModel {
    private double lat;
    private double lan;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLan() {
        return lan;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }
}
