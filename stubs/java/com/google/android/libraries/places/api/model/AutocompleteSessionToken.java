// Stand-in for the Places SDK's AutocompleteSessionToken (the served Places SDK lacks the API the
// app calls). The app only declares a field of this type; nothing makes one.
package com.google.android.libraries.places.api.model;

public abstract class AutocompleteSessionToken {
}
