// Stand-in for the Places SDK's FetchPlaceResponse (the served Places SDK lacks the API the app
// calls). No places client exists here, so none is made.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public abstract class FetchPlaceResponse {

    public abstract Place getPlace();
}
