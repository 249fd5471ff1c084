/*
 * Callback that receives the Place a user picked; SearchPlace implements it to return that place
 * to its caller.
 */
package co.ixdevia.link.SearchPlaces;

import co.ixdevia.link.Data.Remote.Models.NearByPlaces.Place;

public interface ChoosePlace {
    void ChoosePlace(Place place);
}
