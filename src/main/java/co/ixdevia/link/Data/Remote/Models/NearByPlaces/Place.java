package co.ixdevia.link.Data.Remote.Models.NearByPlaces;

import android.os.Parcel;

/**
 * One place near the user, in the same JSON as a delivery place. Parcelable: it travels back to
 * Map as the "placeModel" result extra.
 */
public class Place extends co.ixdevia.link.Data.Remote.Models.CategoryDelivery.Place {

    public Place() {
    }

    protected Place(Parcel in) {
        super(in);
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
}
