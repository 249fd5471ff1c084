// Stand-in for the Places SDK's PlacesClient (the served Places SDK lacks the API the app calls).
// The app declares a client but never creates one (Google's Places service cannot be reached
// here); its place search goes through the REST text search instead.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
