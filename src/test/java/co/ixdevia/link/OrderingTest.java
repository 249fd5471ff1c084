/*
 * Robolectric tests of ordering: the vehicle types on the home tab, the delivery places lists
 * (paging, category filter, search, location permission and location services), and building
 * orders on the map up to the rows the backend stores. Each test starts from the reset backend and
 * statics of JobTestBase, logs in as the seeded client and drives screens by clicks, typed text
 * and simulated location fixes. Screens do not start one another here: next, mapOpened and answer
 * read the recorded intents and hand starts and results on. The Geocoding shadow turns each point
 * into its own coordinates at four decimals, so address texts such as "24.7150, 46.6760" follow
 * from the coordinates.
 */
package co.ixdevia.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import co.ixdevia.link.Authintication.IntroSlider.IntroSlider;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.Place;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.Map.AddCopone_Activity;
import co.ixdevia.link.Map.Map;
import co.ixdevia.link.SearchPlaces.SearchPlace;
import co.ixdevia.link.home.DeliveryOrder_fragment;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.orders.Delivery.DeliveryOrder;
import co.ixdevia.link.orders.Delivery.SubCategoryRecyclerViewAdapter;
import co.ixdevia.link.orders.Order.OrderDetailes1;
import co.ixdevia.link.settings.settings_fagment;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** J9 vehicle types on the home tab, J10 delivery places, J11 creating an order on the map. */
@Config(shadows = OrderingTest.Geocoding.class)
public class OrderingTest extends JobTestBase {
    /**
     * Every fixAt call gets this point; with the Geocoding shadow its address reads "24.7136,
     * 46.6753", the text several assertions expect.
     */
    static final double LAT = 24.7136, LON = 46.6753;   // the client, in Riyadh near the seeded places

    // ---- J9 ---------------------------------------------------------------------------------------

    @Test
    public void homeListsTheVehicleTypesAndATapOpensTheirOrderScreen() throws Exception {
        MainActivity main = startAs(CLIENT);
        RecyclerView types = vehicleTypes(main);
        // The list keeps the seeded order: the row at position n holds car type n + 1, so tapping
        // row 1 gives car_id "2" and row 2 gives "3".
        assertEquals("Delivery motorbike", text(row(types, 1), R.id.home_item_title));
        assertEquals("Furniture and boxes", text(row(types, 0), R.id.home_item_text));
        click(row(types, 1));
        // next consumes the recorded intent, so the following mapOpened sees only the intent
        // started by the tap on row 2.
        assertEquals("2", next(main, DeliveryOrder.class).getIntent().getStringExtra("car_id"));
        // Any type other than delivery goes straight to the map with type "transport" and no
        // "generalorder" extra.
        click(row(types, 2));
        Intent map = mapOpened(main, "transport", "3");
        assertFalse(map.hasExtra("generalorder"));
    }

    // ---- J10 --------------------------------------------------------------------------------------

    @Test
    public void aSingleDeliveryTypeOpensItsPlacesOnTheHomeTabAndAPlaceOpensTheMap() throws Exception {
        // With only the "dlivery" car type left, the home tab is expected to show the delivery
        // places screen instead of the vehicle list.
        backend.store.rows("car_types").removeIf(t -> !t.get("type").equals("dlivery"));
        loggedIn(CLIENT);
        // The controller is kept rather than using startAs, so the test can recreate the main
        // screen later; no location grant is given, so the screen must ask.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start(IntroSlider.class)).getNextStartedActivity()).setup();
        MainActivity main = shell.get();
        waitFor("delivery places screen", () -> current(main) instanceof DeliveryOrder_fragment);
        // the screen asks through the main screen; the user allows it and the grant is handed on
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Both asked-for permissions are granted in the shadow and handed on with two results of 0
        // (PERMISSION_GRANTED), one per permission; granting in the shadow alone calls back
        // nothing.
        assertEquals(12, asked.requestCode);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(12, asked.requestedPermissions, new int[]{0, 0});
        View screen = current(main).getView();
        RecyclerView places = placesAfterAFix(screen);
        // Three seeded categories reach the category list.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.delivery_category)).getAdapter().getItemCount());
        // The fix the places screen got is cached through UserLocation; compared with a tolerance
        // because the latitude is a double.
        assertEquals(LAT, UserLocation.RetriveUserData(app).getLat(), 1e-9);
        assertEquals("Najd Grill", text(row(places, 0), R.id.subcategoryname));   // the nearest first
        click(row(places, 0));
        Place place = mapOpened(main, "dlivery", "2").getParcelableExtra("place");
        assertEquals("Najd Grill", place.getName());
        // A place's latitude stays the backend's four-decimal text, not a reformatted double.
        assertEquals("24.7150", place.getLat());
        shell.recreate();   // a rotation: the system re-creates the shown screen without arguments
        waitFor("delivery places screen", () -> current(shell.get()) instanceof DeliveryOrder_fragment);
        // The re-created screen needs a fresh fix before it fills, so placesAfterAFix runs again
        // on the new view.
        click(row(placesAfterAFix(current(shell.get()).getView()), 1));
        assertEquals("Green Cross Pharmacy", ((Place) mapOpened(shell.get(), "dlivery", "2").getParcelableExtra("place")).getName());
    }

    /**
     * Paging by scroll, one category's places, the all-categories reset and the separate search
     * results list, on the home tab's places screen.
     */
    @Test
    public void homeTabPlacesPageOnScrollFilterByCategoryAndSearchAsYouType() throws Exception {
        backend.store.rows("car_types").removeIf(t -> !t.get("type").equals("dlivery"));
        grantLocation();
        MainActivity main = startAs(CLIENT);
        waitFor("delivery places screen", () -> current(main) instanceof DeliveryOrder_fragment);
        View screen = current(main).getView();
        RecyclerView places = placesAfterAFix(screen);
        places.scrollBy(0, 100_000);
        // The first page has 10 places; scrolling past its end loads the next page, which adds two
        // more.
        waitFor("the next page", () -> places.getAdapter().getItemCount() == 12);
        // Brings row 11 into range; row would also lay the list out tall enough.
        places.scrollToPosition(11);
        assertEquals("City Hypermarket", text(row(places, 11), R.id.subcategoryname));   // the farthest last
        RecyclerView categories = screen.findViewById(R.id.delivery_category);
        assertEquals("Pharmacies", text(row(categories, 1), R.id.categoryname));
        // Category row 1 is the pharmacies, which hold three places.
        click(row(categories, 1));
        waitFor("one category's places", () -> places.getAdapter().getItemCount() == 3);
        assertEquals("Green Cross Pharmacy", text(row(places, 0), R.id.subcategoryname));
        click(screen.findViewById(R.id.allcategory));
        // All categories restarts at the first page of 10 instead of keeping the 12 loaded before.
        waitFor("all categories again", () -> places.getAdapter().getItemCount() == 10);
        SearchView search = screen.findViewById(R.id.searchview);
        RecyclerView found = screen.findViewById(R.id.searched_recyclerview);
        search.setQuery("pharm", false);
        // Results go to their own list, shown while the query is not empty; "pharm" matches three
        // places.
        waitFor("search results", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, found.getVisibility());
        click(row(found, 2));
        assertEquals("Night Pharmacy", ((Place) mapOpened(main, "dlivery", "2").getParcelableExtra("place")).getName());
        search.setQuery("", false);
        // Clearing the query hides the results at once, without waiting for a request.
        assertEquals(View.GONE, found.getVisibility());
        click(screen.findViewById(R.id.general_order));
        assertTrue(mapOpened(main, "dlivery", "2").hasExtra("generalorder"));
    }

    /**
     * Two edge cases: a category whose last page is empty ends without a spinner, and a screen
     * left while its request hangs survives that request's failure.
     */
    @Test
    public void homeTabPlacesEndWithoutASpinnerAndALeftScreenOutlivesItsFailedRequest() throws Exception {
        backend.store.rows("car_types").removeIf(t -> !t.get("type").equals("dlivery"));
        // A fourth category with no places; it becomes row 3 of the category list.
        backend.store.rows("categories").add(new HashMap<>(java.util.Map.of("id", "4", "name_en", "Bakeries", "name_ar", "مخابز", "img", "")));
        grantLocation();
        MainActivity main = startAs(CLIENT);
        waitFor("delivery places screen", () -> current(main) instanceof DeliveryOrder_fragment);
        View screen = current(main).getView();
        RecyclerView places = placesAfterAFix(screen), categories = screen.findViewById(R.id.delivery_category);
        click(row(categories, 1));   // three pharmacies: the list asks for a second page, which is empty
        waitFor("one category's places", () -> places.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, screen.findViewById(R.id.bottomprogressbar).getVisibility());
        click(row(categories, 3));   // no bakeries
        // The condition holds at once; waitFor still lets every pending request's callback run
        // before the check.
        waitFor("an empty category", () -> true);
        assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
        // the user leaves while a request waits for its answer, which then fails
        try (ServerSocket silent = new ServerSocket(0)) {
            // The socket listens but never accepts, so a request sent to it waits for an answer
            // until the socket closes.
            String silentUrl = "http://127.0.0.1:" + silent.getLocalPort();
            System.setProperty("link.base_url", silentUrl);
            // The category tap sends its request to the silent address.
            click(row(categories, 1));
            // The real address is set back before switching tabs, so the settings screen's own
            // requests reach the backend.
            backend.setAppProperties();
            assertTrue(tab(main, R.id.setting) instanceof settings_fagment);
            // waitFor's own request check looks only at the instances from getRetrofitInstance, so
            // the dispatcher looked up for the silent address is watched here instead.
            Dispatcher requests = ((OkHttpClient) RetrofitClientInstance.forUrl(silentUrl).callFactory()).dispatcher();
            // Closing the socket makes the waiting request fail while the settings tab is shown.
            silent.close();
            waitFor("the failed request", () -> requests.runningCallsCount() == 0);
        }
        assertTrue(current(main) instanceof settings_fagment);
    }

    /**
     * The places screen listens for PROVIDERS_CHANGED_ACTION only while location services are off
     * and it is shown; leaving the tab must drop the receiver.
     */
    @Test
    public void homeTabPlacesWaitForLocationServicesOnlyWhileTheyAreOffAndTheScreenIsShown() throws Exception {
        backend.store.rows("car_types").removeIf(t -> !t.get("type").equals("dlivery"));
        grantLocation();
        LocationManager location = app.getSystemService(LocationManager.class);
        Intent providersChanged = new Intent(LocationManager.PROVIDERS_CHANGED_ACTION);
        shadowOf(location).setLocationEnabled(false);
        MainActivity main = startAs(CLIENT);
        waitFor("delivery places screen", () -> current(main) instanceof DeliveryOrder_fragment);
        assertEquals(app.getString(R.string.pleaseenablelocation), toast());
        shadowOf(location).setLocationEnabled(true);
        // The broadcast goes to any receiver registered on the app; idle lets it run on the main
        // looper.
        app.sendBroadcast(providersChanged);
        idle();
        // Places fill only after location is back on and a fix arrives.
        placesAfterAFix(current(main).getView());
        assertFalse(shadowOf(app).hasReceiverForIntent(providersChanged));   // it waits no longer
        shadowOf(location).setLocationEnabled(false);
        tab(main, R.id.setting);
        tab(main, R.id.home);   // a new delivery places screen, waiting again
        assertTrue(shadowOf(app).hasReceiverForIntent(providersChanged));
        tab(main, R.id.setting);
        assertFalse(shadowOf(app).hasReceiverForIntent(providersChanged));
    }

    /**
     * The delivery vehicle's own screen, opened from the home list, asks for location with request
     * code 12 just as the home tab does.
     */
    @Test
    public void deliveryScreenAsksForLocationListsPlacesAndOpensAGeneralOrder() throws Exception {
        MainActivity main = startAs(CLIENT);
        click(row(vehicleTypes(main), 1));
        DeliveryOrder delivery = next(main, DeliveryOrder.class);
        PermissionsRequest asked = shadowOf(delivery).getLastRequestedPermission();
        assertEquals(12, asked.requestCode);
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        delivery.onRequestPermissionsResult(12, asked.requestedPermissions, new int[]{0, 0});
        View screen = delivery.getWindow().getDecorView();
        RecyclerView places = placesAfterAFix(screen);
        // a recycled row of a place with no or no readable distance shows none, not the last row's
        ((SubCategoryRecyclerViewAdapter) places.getAdapter()).addSubCategories(Arrays.asList(new Place(),
                new Gson().fromJson("{\"distance\": \"\"}", Place.class)));
        // Each holder is bound first to row 0, which shows a distance, then rebound to the odd
        // row, whose distance text must be cleared.
        for (int position : new int[]{10, 11}) {
            assertEquals("", text(recycled(places, 0, position), R.id.subcategorydistance));
        }
        // Category row 2 is the supermarkets, with four places.
        click(row(screen.findViewById(R.id.delivery_category), 2));
        waitFor("supermarkets", () -> places.getAdapter().getItemCount() == 4);
        assertEquals("Family Market", text(row(places, 0), R.id.subcategoryname));
        click(screen.findViewById(R.id.allcategory));
        waitFor("all categories again", () -> places.getAdapter().getItemCount() == 10);
        places.scrollBy(0, 100_000);   // the category's pages ask no more: one next page
        waitFor("the next page", () -> places.getAdapter().getItemCount() == 12);
        click(screen.findViewById(R.id.general_order));
        assertTrue(mapOpened(delivery, "dlivery", "2").hasExtra("generalorder"));
    }

    // ---- J11 --------------------------------------------------------------------------------------

    @Test
    public void transportOrderOnTheMapReachesTheBackendWithItsParts() throws Exception {
        // Granted beforehand, so no permission request interrupts the map.
        grantLocation();
        MainActivity main = startAs(CLIENT);
        // Row 0 is car type "1", a transport type, which opens the map directly.
        click(row(vehicleTypes(main), 0));
        Map map = next(main, Map.class);
        fixAt(LAT, LON);
        // Phase 1 starts at the client's fix, shown as its geocoded coordinates.
        assertEquals("24.7136, 46.6753", text(map, R.id.phase1_address_details));
        // the pickup: a nearby place chosen on the search screen
        SearchPlace search = search(map, R.id.phase1_lyt);
        RecyclerView nearby = search.findViewById(R.id.nearbyrecyclerview);
        assertEquals("Najd Grill", text(row(nearby, 0), R.id.place_name));
        click(row(nearby, 0));
        // The search screen finished with the chosen place; its result is handed to the map like a
        // real activity result.
        answer(map, search);
        assertEquals("24.7150, 46.6760", text(map, R.id.phase1_address_details));
        // The city comes from the Geocoding shadow, which sets "Riyadh" as the locality of every
        // address.
        assertEquals("Riyadh", text(map, R.id.phase1_address_city));
        click(map.findViewById(R.id.phase1_btn));
        assertEquals("24.7150, 46.6760", text(map, R.id.phase2_address_from_details));
        // the drop-off: the search screen's text search
        search = search(map, R.id.phase2_lyt);   // typed once the places near the client show, as a user would
        ((SearchView) search.findViewById(R.id.SearchView)).setQuery("fresh", false);
        RecyclerView found = search.findViewById(R.id.searchrecyclerview);
        // The one match replaces the nearby list, which is checked hidden next.
        waitFor("text search", () -> found.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.nearbyNestScrollView).getVisibility());
        assertEquals("Al Yasmin, Riyadh", text(row(found, 0), R.id.place_address));
        click(row(found, 0));
        answer(map, search);
        click(map.findViewById(R.id.phase2_btn));
        assertEquals("24.7800, 46.7300", text(map, R.id.phase3_address_to_details));
        // the details
        type(map, R.id.description, "A sofa and two chairs");
        type(map, R.id.floornumber, "3");
        type(map, R.id.employmentnumber, "2");
        click(map.findViewById(R.id.workerinstalles));
        click(map.findViewById(R.id.visa_lyt));
        click(map.findViewById(R.id.share_with_other_Order_radio));
        click(map.findViewById(R.id.dateTimebtn));
        // The date button opens a popup menu; this choice is sent as received_date "48".
        chooseFromMenu("Within two days");
        java.util.Map<String, String> order = send(map);
        // "1" is the seeded client's user id; cars_type_id "1" is the transport type tapped on row
        // 0.
        assertEquals("1", order.get("user_id"));
        assertEquals("1", order.get("cars_type_id"));
        assertEquals("24.7150, 46.6760", order.get("from_area"));
        // The pickup's latitude went through a double, so it is sent as "24.715" while from_area
        // keeps the geocoder's "24.7150".
        assertEquals("24.715", order.get("from_lat"));
        assertEquals("24.7800, 46.7300", order.get("to_area"));
        assertEquals("24.78", order.get("to_lat"));
        assertEquals("A sofa and two chairs", order.get("description"));
        assertEquals("visa", order.get("payment_type"));
        assertEquals("sharing", order.get("delivery_type"));
        assertEquals("48", order.get("received_date"));
        // Installers alone give individuals_type "1" (see the workers test: both give 3).
        assertEquals("1", order.get("individuals_type"));
        assertEquals("2", order.get("number_of_individuals"));
        assertEquals("3", order.get("floor_number"));
        click(map.findViewById(R.id.phase4_btn));
        // The order details screen is started with the id of the order just stored.
        Intent details = shadowOf(map).getNextStartedActivity();
        assertEquals(OrderDetailes1.class.getName(), details.getComponent().getClassName());
        assertEquals(order.get("id"), details.getStringExtra("id"));
    }

    /**
     * An order from a chosen place: the coupon screen's offline, unknown-code and accepted paths,
     * and photos including one whose file no longer exists.
     */
    @Test
    public void deliveryFromAPlaceWithACouponAndAPhoto() throws Exception {
        DeliveryOrder delivery = deliveryPlaces();
        click(row(delivery.findViewById(R.id.delivery_subcategory), 0));
        Map map = next(delivery, Map.class);
        idle();
        // the place is the pickup; the drop-off is where the client is
        assertEquals(View.VISIBLE, map.findViewById(R.id.phase2_layout).getVisibility());
        assertEquals("Najd Grill", text(map, R.id.phase2_address_from_details));
        assertEquals("24.7136, 46.6753", text(map, R.id.phase2_address_to_details));
        click(map.findViewById(R.id.phase2_btn));
        // Worker and floor fields are hidden for a delivery order.
        assertEquals(View.GONE, map.findViewById(R.id.employment_layout_bottomsheet).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.floornumber).getVisibility());
        type(map, R.id.description, "Two grill plates");
        click(map.findViewById(R.id.addcopone));
        AddCopone_Activity coupon = next(map, AddCopone_Activity.class);
        type(coupon, R.id.code, "NOPE");
        // Both mobile and wifi are reported down before the tap.
        network(NetworkInfo.State.DISCONNECTED);   // no check is sent: the screen says so and stops waiting
        click(coupon.findViewById(R.id.verify));
        assertEquals(app.getString(R.string.pleasechecknetworkconnection), toast());
        assertEquals(View.GONE, coupon.findViewById(R.id.progressbar).getVisibility());
        network(NetworkInfo.State.CONNECTED);
        click(coupon.findViewById(R.id.verify));
        waitFor("unknown code", () -> app.getString(R.string.thiscodenotexist).equals(toast()));
        // An unknown code leaves the coupon screen open for another try.
        assertFalse(coupon.isFinishing());
        type(coupon, R.id.code, "LINK10");
        click(coupon.findViewById(R.id.verify));
        waitFor("code accepted", coupon::isFinishing);
        assertEquals(app.getString(R.string.codeaddedsuccessfully), toast());
        answer(map, coupon);
        assertEquals(View.VISIBLE, map.findViewById(R.id.code_lyt).getVisibility());
        assertTrue(text(map, R.id.code_txt).startsWith("LINK10\n") && text(map, R.id.code_txt).contains("10"));
        addPhoto(map, new File(app.getCacheDir(), "gone.png"));   // a picture deleted before it could be compressed
        addPhoto(map);
        // Three cells: the add cell plus both pictures, the missing one included.
        assertEquals(3, ((RecyclerView) map.findViewById(R.id.selectdimage)).getAdapter().getItemCount());
        java.util.Map<String, String> order = send(map);
        assertEquals("2", order.get("cars_type_id"));
        assertEquals("Najd Grill", order.get("from_area"));
        // From a place the latitude is the place's four-decimal text, unlike the "24.715" of a
        // searched point.
        assertEquals("24.7150", order.get("from_lat"));
        assertEquals("24.7136, 46.6753", order.get("to_area"));
        assertEquals("LINK10", order.get("discount_code"));
        assertEquals("10", order.get("discount_value"));
        // Cash and special are the values sent when neither visa nor sharing was tapped.
        assertEquals("cash", order.get("payment_type"));
        assertEquals("special", order.get("delivery_type"));
        // Only the readable picture is stored for the order; the deleted file yields no image.
        assertEquals(1, backend.store.rows("order_images").stream().filter(i -> i.get("order_id").equals(order.get("id"))).count());
    }

    /**
     * A general order starts at phase 1 on the client's position and is refused locally without a
     * description.
     */
    @Test
    public void generalDeliveryStartsAtThePickupAndNeedsADescription() throws Exception {
        DeliveryOrder delivery = deliveryPlaces();
        click(delivery.findViewById(R.id.general_order));
        Map map = next(delivery, Map.class);
        idle();
        assertEquals(View.VISIBLE, map.findViewById(R.id.phase1_layout).getVisibility());
        assertEquals("24.7136, 46.6753", text(map, R.id.phase1_address_details));
        click(map.findViewById(R.id.phase1_btn));
        click(map.findViewById(R.id.phase2_btn));
        // The order count is noted so a refused tap can be shown to store nothing.
        int orders = backend.store.rows("orders").size();
        click(map.findViewById(R.id.phase3_btn));
        assertEquals(app.getString(R.string.pleaseinputdescriptionoforder), toast());
        assertEquals(orders, backend.store.rows("orders").size());
        map.onBackPressed();   // one press goes back to the drop-off
        assertEquals(View.VISIBLE, map.findViewById(R.id.phase2_layout).getVisibility());
        click(map.findViewById(R.id.phase2_btn));
        type(map, R.id.description, "Medicine from any pharmacy");
        java.util.Map<String, String> order = send(map);
        assertEquals("2", order.get("cars_type_id"));
        assertEquals("Medicine from any pharmacy", order.get("description"));
        // Neither end was moved, so pickup and drop-off share the client's latitude.
        assertEquals(order.get("from_lat"), order.get("to_lat"));
    }

    /**
     * Choosing loaders makes photos required; a backend refusal, an offline tap and an unreachable
     * server each leave the form usable for a later send.
     */
    @Test
    public void workersRuleLoadersNeedPhotosAndARefusedOrderLeavesTheFormUsable() throws Exception {
        grantLocation();
        MainActivity main = startAs(CLIENT);
        click(row(vehicleTypes(main), 2));
        Map map = next(main, Map.class);
        fixAt(LAT, LON);
        click(map.findViewById(R.id.phase1_btn));
        click(map.findViewById(R.id.phase2_btn));
        type(map, R.id.description, "The contents of a flat");
        click(map.findViewById(R.id.workeruploades));
        int orders = backend.store.rows("orders").size();
        click(map.findViewById(R.id.phase3_btn));
        assertEquals(app.getString(R.string.selectimagesofobjects), toast());
        addPhoto(map);
        RecyclerView photos = map.findViewById(R.id.selectdimage);
        // Removing the only photo leaves just the add cell, count 1.
        click(row(photos, 0).findViewById(R.id.remove_img));   // the only photo
        assertEquals(1, photos.getAdapter().getItemCount());
        click(map.findViewById(R.id.phase3_btn));
        assertTrue(map.findViewById(R.id.phase3_btn).isEnabled());   // not sent: no photo again
        assertEquals(orders, backend.store.rows("orders").size());
        addPhoto(map);
        click(map.findViewById(R.id.workerinstalles));   // both: 3
        click(map.findViewById(R.id.workeruploades));    // installers only: 1
        click(map.findViewById(R.id.workeruploades));    // both again: 3
        // the vehicle type is withdrawn while the client fills the form: the backend refuses the order
        java.util.Map<String, String> truck = backend.store.get("car_types", "3");
        backend.store.rows("car_types").remove(truck);
        click(map.findViewById(R.id.phase3_btn));
        // The toast shows the backend's own refusal text.
        waitFor("refusal", () -> "please choose the vehicle type".equals(toast()));
        assertTrue(map.findViewById(R.id.phase3_btn).isEnabled());
        assertEquals(View.GONE, map.findViewById(R.id.createorder_progressbar).getVisibility());
        backend.store.rows("car_types").add(truck);
        network(NetworkInfo.State.DISCONNECTED);   // nothing sent: the form stays usable
        click(map.findViewById(R.id.phase3_btn));
        assertEquals(app.getString(R.string.pleasechecknetworkconnection), toast());
        assertTrue(map.findViewById(R.id.phase3_btn).isEnabled());
        assertEquals(View.GONE, map.findViewById(R.id.createorder_progressbar).getVisibility());
        network(NetworkInfo.State.CONNECTED);
        // Port 1 on the loopback address: the request is expected to fail instead of reaching the
        // backend.
        System.setProperty("link.base_url", "http://127.0.0.1:1");   // the server unreachable
        click(map.findViewById(R.id.phase3_btn));
        // The progress bar hiding marks that the failure callback ran.
        waitFor("the failed request", () -> map.findViewById(R.id.createorder_progressbar).getVisibility() == View.GONE);
        assertTrue(map.findViewById(R.id.phase3_btn).isEnabled());
        // The real address is restored before the final send.
        backend.setAppProperties();
        java.util.Map<String, String> order = send(map);
        // individuals_type "3" confirms the three toggle taps ended with both worker kinds chosen.
        assertEquals("3", order.get("individuals_type"));
        assertEquals("The contents of a flat", order.get("description"));
        assertEquals(1, backend.store.rows("order_images").stream().filter(i -> i.get("order_id").equals(order.get("id"))).count());
    }

    /**
     * Without a cached location the map still opens at phase 2 from the place, and it must remove
     * the one GPS listener it adds once it is destroyed.
     */
    @Test
    public void aPlaceOpensTheMapWithoutACachedLocationAndTheClosedMapLeavesNoGpsListener() throws Exception {
        DeliveryOrder delivery = deliveryPlaces();
        UserLocation.RemoveUserData(app);   // as when the places screen could not keep its fix
        LocationManager manager = app.getSystemService(LocationManager.class);
        // A copy of the listeners from earlier screens, compared with the manager's list after the
        // map closes.
        List<LocationListener> others = new ArrayList<>(shadowOf(manager).getRequestLocationUpdateListeners());
        click(row(delivery.findViewById(R.id.delivery_subcategory), 0));
        ActivityController<Map> map = Robolectric.buildActivity(Map.class, shadowOf(delivery).getNextStartedActivity()).setup();
        idle();
        assertEquals(View.VISIBLE, map.get().findViewById(R.id.phase2_layout).getVisibility());
        assertEquals("Najd Grill", text(map.get(), R.id.phase2_address_from_details));
        // The map adds exactly one listener of its own.
        assertEquals(others.size() + 1, shadowOf(manager).getRequestLocationUpdateListeners().size());
        map.pause().stop().destroy();
        // List equality checks order too: the map removed its listener and nothing else.
        assertEquals(others, shadowOf(manager).getRequestLocationUpdateListeners());
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** Stands in for the platform's geocoding service, which Robolectric lacks: a point's address is its coordinates. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        /**
         * Robolectric calls this in place of Geocoder.getFromLocation; max is ignored and exactly
         * one address is returned. Locale.US keeps the decimal point a dot, so 24.715 becomes
         * "24.7150".
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.US);
            address.setLocality("Riyadh");
            address.setAddressLine(0, String.format(Locale.US, "%.4f, %.4f", lat, lon));
            return Collections.singletonList(address);
        }
    }

    /**
     * Granted on the app before any screen asks, so no permission request is made and no result
     * needs handing on.
     */
    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A location fix from the device, on each provider, as the platform delivers it. */
    private void fixAt(double lat, double lon) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        // Both providers get the fix, so a screen listening on either receives it.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lon);
            location.setAccuracy(5);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(location);
        }
        // Lets listeners posted to the main looper run before the caller checks the screen.
        idle();
    }

    /** The delivery places screen (home, the delivery vehicle) with the places near the client. */
    private DeliveryOrder deliveryPlaces() throws Exception {
        grantLocation();
        MainActivity main = startAs(CLIENT);
        click(row(vehicleTypes(main), 1));
        DeliveryOrder delivery = next(main, DeliveryOrder.class);
        placesAfterAFix(delivery.getWindow().getDecorView());
        return delivery;
    }

    /**
     * A screen lists places only after a fix, so the fix comes first; 10 is one page of places
     * near the client.
     */
    private RecyclerView placesAfterAFix(View screen) {
        fixAt(LAT, LON);
        RecyclerView places = screen.findViewById(R.id.delivery_subcategory);
        waitFor("places near the client", () -> places.getAdapter() != null && places.getAdapter().getItemCount() == 10);
        return places;
    }

    private static RecyclerView vehicleTypes(MainActivity main) {
        RecyclerView types = main.findViewById(R.id.home_recyclerView);
        // Three seeded vehicle types; waiting for all of them keeps row positions stable.
        waitFor("vehicle types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
        return types;
    }

    /** Taps a place field of the map: the search screen, once it lists the places near the client. */
    private static SearchPlace search(Map map, int field) {
        click(map.findViewById(field));
        SearchPlace search = next(map, SearchPlace.class);
        RecyclerView nearby = search.findViewById(R.id.nearbyrecyclerview);
        // The search screen fills its nearby list from the client's position; callers tap or type
        // only after that.
        waitFor("nearby places", () -> nearby.getAdapter() != null && nearby.getAdapter().getItemCount() > 0);
        return search;
    }

    private static Intent mapOpened(Activity from, String type, String carId) {
        // getNextStartedActivity removes the intent it returns, so each start is checked once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Map.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(carId, intent.getStringExtra("car_id"));
        return intent;
    }

    /** Sends the form; the order the backend stored. */
    private static java.util.Map<String, String> send(Map map) {
        // The third phase's button sends the order; phase 4 showing means the backend accepted it.
        click(map.findViewById(R.id.phase3_btn));
        waitFor("order accepted", () -> map.findViewById(R.id.phase4_layout).getVisibility() == View.VISIBLE);
        List<java.util.Map<String, String>> orders = backend.store.rows("orders");
        // The last row of the orders table, taken as the order just stored.
        return orders.get(orders.size() - 1);
    }

    /** Taps the add cell and picks a picture in the system's chooser. */
    private void addPhoto(Map map) throws Exception {
        File picture = File.createTempFile("goods", ".png", app.getCacheDir());
        // A real 16x16 PNG, so the app has a readable picture to compress and upload.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", picture);
        addPhoto(map, picture);
    }

    private static void addPhoto(Map map, File picture) {
        RecyclerView photos = map.findViewById(R.id.selectdimage);
        // The add cell is always the last row of the photo list.
        click(row(photos, photos.getAdapter().getItemCount() - 1));
        Intent chooser = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The chooser's answer is a file Uri, delivered as the activity result the map waits for.
        shadowOf(map).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }


    /** Hands the result of a finished screen back to the screen that started it. */
    private static void answer(Activity caller, Activity finished) {
        // The finished screen's own start intent identifies the request, and its result code and
        // data go back to the caller.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Taps an item of the popup menu shown last. */
    private void chooseFromMenu(String title) {
        // The popup shown last on the app is the one the date button opened; its items are
        // MenuItems.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getTitle().toString().equals(title)) {
                // Position and id are both the index, as for a plain list adapter.
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Depth-first search returning the first ListView found, or null if none; the loop condition
     * stops at once for a view that is not a ViewGroup.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The fragment in the container is the screen of the tab shown now.
     */
    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }




}
