// Stand-in for the Places SDK's Place (the served Places SDK lacks the API the app calls): the
// field names the app asks for and the name it logs. No places client exists here, so none is made.
package com.google.android.libraries.places.api.model;

public abstract class Place {

    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }

    public abstract String getName();
}
