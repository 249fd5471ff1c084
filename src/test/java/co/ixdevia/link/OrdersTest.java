/*
 * Robolectric tests that drive the app's order screens end to end against a backend whose tables
 * the tests read and edit while holding a lock on its store. Each test logs in as the client or
 * the representative, moves through the main tabs, the order lists and the order details screen,
 * then checks views, toasts and the rows the server wrote. A details screen whose change succeeds
 * finishes and starts again, so tests take the new instance before reading it. GPS shadows, the
 * app's Socket.IO listeners and a second socket acting as another phone check live updates. The
 * private helpers at the end wrap opening screens, reflection and table access.
 */
package co.ixdevia.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Order.GetOrderProposals.Datum;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.UsersRating.UsersRating;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.messages.Chat.Chat_Activity;
import co.ixdevia.link.orders.Order.OrderDetailes1;
import co.ixdevia.link.orders.Order.OrderProposelsRecyclerViewAdapter;
import co.ixdevia.link.orders.Order.Tracking;
import co.ixdevia.link.orders.RepresentativeOrders.RepresentativeOrdersActivity;
import co.ixdevia.link.orders.orders_fagment;
import co.ixdevia.link.utilities.Utilities;

/**
 * J12 my orders, J16 suggested orders, J17 my current orders, J18 order details as representative, J13 order details
 * as client, and an order's whole life cycle across both users. Seed: order 1 is the client's pending order (range
 * 48-72), order 2 the client's order accepted by the representative (user 2) for 20, with chat room 1.
 */
public class OrdersTest extends JobTestBase {

    // ---- J12 -------------------------------------------------------------------------------------

    @Test
    public void clientListsOwnOrdersWithStatusAndOpensOne() throws Exception {
        // The client's orders tab must hold an orders_fagment whose list shows both seeded orders.
        MainActivity main = startAs(CLIENT);
        Fragment orders = tab(main, R.id.orders);
        assertTrue(orders instanceof orders_fagment);
        RecyclerView list = orders.getView().findViewById(R.id.recyclerview_orders);
        // Rows come newest first: position 0 is order 2, already accepted with one representative,
        // and position 1 is order 1, still pending with none.
        View newest = row(list, 0), older = row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Desert Pizza", text(newest, R.id.order_item_from_txt));
        assertEquals(s(R.string.acceptedslogan), text(newest, R.id.order_status_txt));
        assertEquals("1 " + s(R.string.representative), text(newest, R.id.representative_count));
        assertEquals(s(R.string.pendingslogan), text(older, R.id.order_status_txt));
        assertEquals("0 " + s(R.string.representative), text(older, R.id.representative_count));
        // Opening position 1 passes order 1's id as the string extra "id"; a pending order without
        // offers shows the no-applicant message.
        OrderDetailes1 details = open(main, list, 1);
        assertEquals("1", details.getIntent().getStringExtra("id"));
        assertEquals("Two boxes and a chair", text(details, R.id.orderdetails_txt));
        assertEquals(s(R.string.thereisnoApplicantstillnow), text(details, R.id.Applicants_non_txt));
    }

    @Test
    public void clientWithoutOrdersIsToldSoAndAFailureAfterLeavingIsOnlyToldToo() throws Exception {
        MainActivity main = startAs(CLIENT);
        Fragment orders = tab(main, R.id.orders);
        RecyclerView list = orders.getView().findViewById(R.id.recyclerview_orders);
        // Reading row 1 ties the emptying below to a list that already shows both orders.
        row(list, 1);
        // The server reads the same store from its own threads, so every edit here holds the
        // store's lock; with no order rows the next load returns an empty list.
        synchronized (backend.store) { backend.store.rows("orders").clear(); }
        SwipeRefreshLayout swipe = orders.getView().findViewById(R.id.SwipeRefreshLayout);
        // SwipeRefreshLayout has a setter for its listener but no getter, so the listener is read
        // from the private field mListener by reflection and called as a pull would.
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener");
        refresh.onRefresh();   // pull to refresh
        // The load counts as done once the spinner stops.
        waitFor("the empty list", () -> !swipe.isRefreshing());
        // An empty result hides the list and shows the info layout with the no-orders text
        // instead.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, orders.getView().findViewById(R.id.infolayout).getVisibility());
        assertEquals(s(R.string.orders_no_orders), text(orders.getView(), R.id.info_text));

        // Port 1 on loopback refuses connections, so the next request fails to connect.
        System.setProperty("link.base_url", "http://127.0.0.1:1");   // the server out of reach
        try {
            refresh.onRefresh();
            // commitNow removes the fragment at once, so the failed reply reaches a fragment that
            // is no longer attached.
            main.getSupportFragmentManager().beginTransaction().remove(orders).commitNow();   // left before the reply
            waitFor("the failed reply", () -> true);
        } finally {
            // The properties are put back even if the steps above throw, so later tests reach the
            // server again.
            backend.setAppProperties();
        }
        // A reply for a fragment already gone must still end as the generic error toast only.
        assertEquals(s(R.string.errorhappenpleasetryagain), toast());
    }

    // ---- J16 -------------------------------------------------------------------------------------

    @Test
    public void representativeSeesOrdersNearHimAndHisFixesGoToTheServer() throws Exception {
        // Location permission and the GPS provider are set before start so the feed can register
        // its location listener.
        LocationManager gps = gpsOn();
        MainActivity main = startAs(REPRESENTATIVE);
        Fragment feed = tab(main, R.id.orders);
        View orders = feed.getView();
        RecyclerView list = orders.findViewById(R.id.recyclerview_orders);
        View order = row(list, 0);
        // The representative's feed holds one row, the only pending order; it shows the client's
        // name and the order's pickup text.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sara Client", text(order, R.id.client_name));
        assertEquals("Olaya St, building 12", text(order, R.id.order_item_from_txt));
        click(order);
        // Tapping the row starts OrderDetailes1 with order 1's id.
        assertEquals("1", next(main, OrderDetailes1.class).getIntent().getStringExtra("id"));

        // a fix far from the order: the server keeps it, the socket relays it, the reloaded feed has nothing near
        Location far = new Location(LocationManager.GPS_PROVIDER);
        far.setLatitude(21.5433);
        far.setLongitude(39.1728);
        far.setTime(System.currentTimeMillis());
        // The shadow LocationManager hands this fix to every listener registered for GPS.
        shadowOf(gps).simulateLocation(far);
        // User 2's lat and track_lat columns must both hold the new latitude, compared as the
        // exact string the server stored.
        waitFor("the fix on the server", () -> "21.5433".equals(find("users", "id", "2").get("lat"))
                && "21.5433".equals(find("users", "id", "2").get("track_lat")));
        // The feed counts as reloaded once its info layout shows.
        waitFor("the reload", () -> orders.findViewById(R.id.infolayout).getVisibility() == View.VISIBLE);
        // Nothing near the new fix gives the mode-4 slogan with the list hidden.
        assertEquals(s(R.string.representativemode4slogan), text(orders, R.id.info_text));
        assertEquals(View.GONE, list.getVisibility());
        // The fix is also saved on the phone; UserLocation reads it back, compared within 1e-9.
        assertEquals(21.5433, UserLocation.RetriveUserData(app).getLat(), 1e-9);
        tab(main, R.id.setting);   // leaving the orders screen ends its fixes
        // The feed's listener is read from its field locationListenerGPS and must no longer be
        // among the shadow's registered listeners.
        assertFalse(shadowOf(gps).getRequestLocationUpdateListeners().contains(field(feed, "locationListenerGPS")));
    }

    @Test
    public void representativeModesOneToFourExplainAnEmptyFeed() throws Exception {
        // Only the grant and the provider matter here; the returned manager is not needed.
        gpsOn();
        View orders = tab(startAs(REPRESENTATIVE), R.id.orders).getView();
        // Reading row 0 waits for the first feed load before any condition is broken.
        row(orders.findViewById(R.id.recyclerview_orders), 0);
        // Each step breaks one condition and undoes the one before, so one reason holds at a time:
        // mode 0 user 2 offline, mode 1 every car's status 0, mode 2 the user's lat empty, mode 3
        // order 1 canceled with the rest restored. Index i pairs with slogans[i].
        Runnable[] why = {
                () -> find("users", "id", "2").put("status", "0"),                                   // offline
                () -> { find("users", "id", "2").put("status", "1"); backend.store.rows("cars").forEach(c -> c.put("status", "0")); },
                () -> { backend.store.rows("cars").forEach(c -> c.put("status", "1")); find("users", "id", "2").put("lat", ""); },
                () -> { find("users", "id", "2").put("lat", "24.71"); find("orders", "id", "1").put("status", "canceled"); }};
        // The slogans, in the same order as the steps above.
        int[] slogans = {R.string.representativemode1slogan, R.string.representativemode2slogan,
                R.string.representativemode3slogan, R.string.representativemode4slogan};
        TextView info = orders.findViewById(R.id.info_text);
        SwipeRefreshLayout swipe = orders.findViewById(R.id.SwipeRefreshLayout);
        for (int mode = 0; mode < 4; mode++) {
            // The step runs under the store's lock, as every store edit here does.
            synchronized (backend.store) { why[mode].run(); }
            // Clearing the text first means the wait below can only pass on text written by this
            // refresh.
            info.setText("");
            ((SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener")).onRefresh();   // pull to refresh
            String slogan = s(slogans[mode]);
            // contentEquals compares the view's CharSequence without needing a String.
            waitFor(slogan, () -> slogan.contentEquals(info.getText()));
            assertEquals(View.VISIBLE, orders.findViewById(R.id.infolayout).getVisibility());
            assertEquals(View.GONE, orders.findViewById(R.id.recyclerview_orders).getVisibility());
            // Each mode must also hide the list and leave the spinner stopped.
            assertFalse(swipe.isRefreshing());
        }
    }

    // ---- J17 -------------------------------------------------------------------------------------

    @Test
    public void representativeCurrentOrdersShowOfferedAndAcceptedTabs() throws Exception {
        // A pending offer by representative 2 on order 1 puts that order on his offered page;
        // order 2, accepted for him, sits on the accepted page.
        put("offers", "id", "2", "order_id", "1", "representative_id", "2", "price", "60", "status", "pending",
                "date_added", "2024-05-03 10:00:00");
        // The current-orders screen opens from the settings tab once its tabs show.
        RepresentativeOrdersActivity current = currentOrders(startAs(REPRESENTATIVE));
        TabLayout tabs = current.findViewById(R.id.tabs);
        assertEquals(s(R.string.RepresentativeProposedOffersTitleTabed), tabs.getTabAt(0).getText().toString());
        assertEquals(s(R.string.RepresentativeMyOffersTitleTabed), tabs.getTabAt(1).getText().toString());
        // Page 0 lists orders he has offered on, page 1 orders accepted for him.
        assertEquals("Olaya St, building 12", text(row(page(current, 0), 0), R.id.order_item_from_txt));
        View accepted = row(page(current, 1), 0);
        assertEquals("Desert Pizza", text(accepted, R.id.order_item_from_txt));
        assertEquals("Sara Client", text(accepted, R.id.client_name));
        // Opening from this screen adds the extra comefromsettings; an accepted order opened there
        // shows the start-delivery button and hides the offer button.
        OrderDetailes1 details = open(current, page(current, 1), 0);
        assertEquals("2", details.getIntent().getStringExtra("id"));
        assertTrue(details.getIntent().hasExtra("comefromsettings"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.startdeivery_btn).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.offerprice_btn).getVisibility());
        // The back button must finish the screen.
        click(current.findViewById(R.id.backbtn));
        assertTrue(current.isFinishing());
    }

    @Test
    public void recycledOrderRowsDropTheLastClientsPicture() throws Exception {
        picturesFromTheStandIn();
        set("users", "1", "img", "rep2.png");   // Sara has a picture; Hala, with a newer order, none
        // A copy of order 1 becomes order 3 for user 4, with a later date_added so it sorts first;
        // the copy keeps order 1's range and status.
        Map<String, String> hala = new LinkedHashMap<>(find("orders", "id", "1"));
        // Map.of gives a fixed map, but putAll copies its entries into the editable LinkedHashMap.
        hala.putAll(Map.of("id", "3", "user_id", "4", "date_added", "2024-05-03 09:00:00"));
        synchronized (backend.store) { backend.store.rows("orders").add(hala); }
        MainActivity main = startAs(REPRESENTATIVE);
        RecyclerView feed = tab(main, R.id.orders).getView().findViewById(R.id.recyclerview_orders);
        // The newer order sorts first in the feed.
        assertEquals("Hala Waiting", text(row(feed, 0), R.id.client_name));
        // A holder bound first to row 1, whose client has a picture, then to row 0, whose client
        // has none, must not keep the loaded picture.
        assertFalse(showsPictureWhenRecycled(feed, 1, 0, R.id.client_img));
        // Offers by representative 2 on both orders put both rows on his offered page, newest
        // first.
        put("offers", "id", "2", "order_id", "1", "representative_id", "2", "price", "60", "status", "pending");
        put("offers", "id", "3", "order_id", "3", "representative_id", "2", "price", "60", "status", "pending");
        RecyclerView offered = page(currentOrders(main), 0);
        assertEquals("Hala Waiting", text(row(offered, 0), R.id.client_name));
        // The offered page's rows must clear the picture the same way.
        assertFalse(showsPictureWhenRecycled(offered, 1, 0, R.id.client_img));
    }

    @Test
    public void currentOrdersShowAgainWhenTheSystemMakesTheScreenAnew() throws Exception {
        // One pending offer fills the offered page; the accepted page holds order 2.
        put("offers", "id", "2", "order_id", "1", "representative_id", "2", "price", "60", "status", "pending");
        loggedIn(REPRESENTATIVE);
        // The screen is built directly instead of through the settings tab; setup runs create,
        // start and resume.
        ActivityController<RepresentativeOrdersActivity> screen = Robolectric.buildActivity(RepresentativeOrdersActivity.class).setup();
        waitFor("the tabs", () -> screen.get().findViewById(R.id.view_pager).getVisibility() == View.VISIBLE);
        // Showing page 1 once makes the screen hold both pages before it is made anew.
        page(screen.get(), 1);
        screen.recreate();   // e.g. a rotation
        // recreate swaps in a new activity instance, so the controller is read again after it.
        RepresentativeOrdersActivity current = screen.get();
        waitFor("the tabs again", () -> current.findViewById(R.id.view_pager).getVisibility() == View.VISIBLE);
        // Both pages must load again in the new instance.
        assertEquals("Olaya St, building 12", text(row(page(current, 0), 0), R.id.order_item_from_txt));
        assertEquals("Desert Pizza", text(row(page(current, 1), 0), R.id.order_item_from_txt));
    }

    // ---- J18 -------------------------------------------------------------------------------------

    @Test
    public void representativeOffersAPriceAndItArrivesOverTheSocket() throws Exception {
        // The representative opens order 1 from his feed.
        MainActivity main = startAs(REPRESENTATIVE);
        OrderDetailes1 details = open(main, tab(main, R.id.orders).getView().findViewById(R.id.recyclerview_orders), 0);
        // The range shows as min and max of order 1, each with the riyal text appended without a
        // space: 48 then 72.
        assertEquals("48" + s(R.string.saudiriyal) + " - 72" + s(R.string.saudiriyal), text(details, R.id.offerrange_txt));
        // 60 lies inside 48 to 72, so the offer is sent.
        offer(details, "60");
        // The offer button hides once the server accepted the offer.
        waitFor("the offer's reply", () -> details.findViewById(R.id.offerprice_btn).getVisibility() == View.GONE);
        // The new offer row is matched on both the order and the representative.
        assertEquals("60", find("offers", "order_id", "1", "representative_id", "2").get("price"));
        assertEquals(s(R.string.youroffersuccessfullyadded), toast());
        assertEquals(View.GONE, details.findViewById(R.id.addingoffer_layout).getVisibility());
        View mine = row(details.findViewById(R.id.recyclerview), 0);   // the socket's `orderdetails` brings it back
        // sar adds a space before the currency, unlike the range text above.
        assertEquals(sar("60"), text(mine, R.id.price_txt));
        assertEquals("Omar Driver", text(mine, R.id.presentative_name));
    }

    @Test
    public void offerOutsideTheRangeEmptyOrByADebtorIsNotSent() throws Exception {
        // The feed's first row is order 1, range 48 to 72.
        MainActivity main = startAs(REPRESENTATIVE);
        RecyclerView feed = tab(main, R.id.orders).getView().findViewById(R.id.recyclerview_orders);
        OrderDetailes1 details = open(main, feed, 0);
        // An empty price is refused before anything is sent.
        offer(details, "");
        assertEquals(s(R.string.pleaseententeryouroffer), toast());
        // 47.5 is below 48 and 73 above 72; both get the range toast, so the check is inclusive of
        // neither outside value.
        offer(details, "47.5");
        assertEquals(s(R.string.rangeofofferprice), toast());
        offer(details, "73");
        assertEquals(s(R.string.rangeofofferprice), toast());
        // Refused prices leave the form open and write no offer row.
        assertEquals(View.VISIBLE, details.findViewById(R.id.addingoffer_layout).getVisibility());
        assertNull(find("offers", "order_id", "1"));

        // past commissions took the balance below the debt limit
        put("transactions", "id", "9", "user_id", "2", "amount", "-350", "details", "deductmanagementcommission", "order_id", "2");
        // Reopening the order makes the screen read the balance after the new transaction.
        OrderDetailes1 debtor = open(main, feed, 0);
        click(debtor.findViewById(R.id.offerprice_btn));
        // getLatestAlertDialog returns the dialog shown last, here the debtor warning.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(s(R.string.Debtor_to_management), shadowOf(dialog).getMessage().toString());
        // A debtor gets the warning and the offer form stays closed.
        assertEquals(View.GONE, debtor.findViewById(R.id.addingoffer_layout).getVisibility());
    }

    @Test
    public void driverStartsUploadsTheBillDeliversRatesAndChats() throws Exception {
        // Camera permission is granted first so tapping the receipt picture goes on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RepresentativeOrdersActivity current = currentOrders(startAs(REPRESENTATIVE));
        // Row 0 of the accepted page is order 2, accepted for representative 2.
        OrderDetailes1 details = open(current, page(current, 1), 0);
        assertEquals("Sara Client", text(details, R.id.name));
        assertEquals(s(R.string.clientinfo), text(details, R.id.user_info_title));
        // The chat button opens Chat_Activity titled with the client's name.
        click(details.findViewById(R.id.chat_client));
        assertEquals("Sara Client", text(next(details, Chat_Activity.class), R.id.user_name_txt));

        click(details.findViewById(R.id.startdeivery_btn));
        // Starting delivery restarts the screen; the old instance must not be read again.
        details = restarted(details);
        assertEquals("started", find("orders", "id", "2").get("status"));
        assertEquals(s(R.string.startedslogan), text(details, R.id.orderstaus_txt));
        // A started order shows the delivered layout.
        assertEquals(View.VISIBLE, details.findViewById(R.id.order_delivered_lyt).getVisibility());

        click(details.findViewById(R.id.add_receipt_btn));
        click(details.findViewById(R.id.receipt_img));   // camera permission, then the picker
        // forResult skips the chat screen's plain start left in the shadow's list and returns the
        // picker's request.
        ShadowActivity.IntentForResult pick = forResult(details);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker hands back a file that was never written.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone())));
        ((EditText) details.findViewById(R.id.valu_of_receipt_edt)).setText("85");
        click(details.findViewById(R.id.confirm_receipt_btn));   // a picture gone before it is sent
        // The failed upload only toasts: the screen stays and no bill row exists.
        assertEquals(s(R.string.errorhappenpleasetryagain), toast());
        assertFalse(details.isFinishing());
        assertNull(find("bills", "order_id", "2"));
        click(details.findViewById(R.id.receipt_img));
        pick = forResult(details);
        // A real 40 by 30 PNG is written to the cache so the upload has bytes to send.
        File photo = new File(app.getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) details.findViewById(R.id.valu_of_receipt_edt)).setText("85");
        // A bill with a picture and a value succeeds and restarts the screen.
        click(details.findViewById(R.id.confirm_receipt_btn));
        details = restarted(details);
        Map<String, String> bill = find("bills", "order_id", "2");
        assertEquals("85", bill.get("value"));
        // The server keeps the upload under bills/ plus the name stored in the bill's img column.
        assertNotNull(backend.store.files.get("bills/" + bill.get("img")));
        assertEquals(sar("85"), text(details, R.id.bill_cost));
        // The representative sees his bill's view layout and its cost.
        assertEquals(View.VISIBLE, details.findViewById(R.id.bill_view_layout).getVisibility());

        // Delivering restarts the screen with the delivered status.
        click(details.findViewById(R.id.deiveredorder_btn));
        details = restarted(details);
        assertEquals("delivered", find("orders", "id", "2").get("status"));
        assertEquals(s(R.string.deliveredslogan), text(details, R.id.orderstaus_txt));
        // The representative rates the client with 5 stars and a comment.
        rate(details, 5, "Quick to answer");
        details = restarted(details);
        assertEquals(s(R.string.successfullyrating), toast());
        // Rating row by user 2 names user 1, the client, as rated_user_id.
        assertEquals("1", find("ratings", "order_id", "2", "user_id", "2").get("rated_user_id"));
        // After rating, the rating form stays hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ratingorder_layout).getVisibility());
    }

    // ---- J13 -------------------------------------------------------------------------------------

    @Test
    public void clientAcceptsAnOfferFromTheList() throws Exception {
        // A pending offer of 55 by representative 2, inside order 1's range.
        put("offers", "id", "2", "order_id", "1", "representative_id", "2", "price", "55", "status", "pending",
                "date_added", "2024-05-03 10:00:00");
        OrderDetailes1 details = clientOpens("1");
        // The client's offers list shows the representative's name and price.
        View offer = row(details.findViewById(R.id.recyclerview), 0);
        assertEquals("Omar Driver", text(offer, R.id.presentative_name));
        assertEquals(sar("55"), text(offer, R.id.price_txt));
        // Accepting an offer restarts the screen.
        click(offer.findViewById(R.id.accept_btn));
        details = restarted(details);
        // Acceptance writes the status, the driver and the offer's price as delivery_cost onto the
        // order.
        Map<String, String> order = find("orders", "id", "1");
        assertEquals("accepted", order.get("status"));
        assertEquals("2", order.get("driver_id"));
        assertEquals("55", order.get("delivery_cost"));
        assertEquals(s(R.string.acceptedslogan), text(details, R.id.orderstaus_txt));
        assertEquals("Omar Driver", text(details, R.id.name));
        // The accepted price shows bare, without the currency text.
        assertEquals("55", text(details, R.id.price_txt));
        // An accepted order with an estimate shows the countdown layout.
        assertEquals(View.VISIBLE, details.findViewById(R.id.estimated_time_lyt).getVisibility());
    }

    @Test
    public void anAcceptedOrderWithoutAnEstimateShowsNoCountdown() throws Exception {
        set("orders", "2", "estimated_date", "");
        // Order 2 is accepted; its estimated_date is now empty.
        OrderDetailes1 details = clientOpens("2");
        assertEquals("Omar Driver", text(details, R.id.name));
        // Without an estimate the countdown layout is hidden while the driver still shows.
        assertEquals(View.GONE, details.findViewById(R.id.estimated_time_lyt).getVisibility());
    }

    @Test
    public void recycledOfferRowsShowTheirOwnPictureAndPriceAndNoRatingYet() throws Exception {
        picturesFromTheStandIn();
        // a representative sees his own price only, in a row that held another's offer, both not rated yet
        MainActivity rep = startAs(REPRESENTATIVE);
        // Representative 2's view of order 1; two offers are then added straight into its offers
        // adapter.
        RecyclerView mine = open(rep, tab(rep, R.id.orders).getView().findViewById(R.id.recyclerview_orders), 0)
                .findViewById(R.id.recyclerview);
        // Gson's fromJson reads these relaxed strings with unquoted names and single quotes; the
        // first is representative 3's offer, the second his own with an empty rate.
        for (String offer : new String[]{"{representative_id: '3', price: '50', date_added: '2024-05-03 10:00:00'}",
                "{representative_id: '2', price: '60', rate: '', date_added: '2024-05-03 10:00:00'}"}) {
            ((OrderProposelsRecyclerViewAdapter) mine.getAdapter()).addNewOffer(new Gson().fromJson(offer, Datum.class));
        }
        // The holder that showed row 0, another's offer, is rebound to row 1, his own: his price
        // layout shows and the bar shows zero stars for the empty rate.
        View own = recycled(mine, 0, 1);
        assertEquals(View.VISIBLE, own.findViewById(R.id.proposed_price_item_lyt).getVisibility());
        assertEquals(0f, ((RatingBar) own.findViewById(R.id.ratingBar2)).getRating(), 0);

        // the client's row of Nour (no picture) held Omar's offer
        put("offers", "id", "2", "order_id", "1", "representative_id", "2", "price", "55", "status", "pending");
        // The client's order 1 now has offers by representatives 2 and 3.
        put("offers", "id", "3", "order_id", "1", "representative_id", "3", "price", "50", "status", "pending");
        // newStartAs drops the representative's socket and saved user type before the client
        // starts.
        MainActivity client = newStartAs(CLIENT);
        RecyclerView offers = open(client, tab(client, R.id.orders).getView().findViewById(R.id.recyclerview_orders), 1)
                .findViewById(R.id.recyclerview);
        // Row 1 holds representative 3's offer.
        assertEquals("Nour New", text(row(offers, 1), R.id.presentative_name));
        // The holder that showed row 0, whose representative has a picture, must not keep it once
        // bound to row 1, whose representative has none.
        assertFalse(showsPictureWhenRecycled(offers, 0, 1, R.id.presentative_img));
    }

    @Test
    public void trackingWaitsForItsMapAndLetsGoOfGpsAndSocketWhenClosed() throws Exception {
        // The extras name the driver to follow and the client following him.
        Intent intent = new Intent(app, Tracking.class).putExtra("driver_id", "2").putExtra("user_id", "1");
        // This first screen starts before any location grant.
        ActivityController<Tracking> early = Robolectric.buildActivity(Tracking.class, intent).setup();
        // Tapping choose without a map must neither finish the screen nor throw.
        click(early.get().findViewById(R.id.choose));   // no location grant yet, so no map
        assertFalse(early.get().isFinishing());
        // The first screen is destroyed before the grant, so only the second registers listeners.
        early.destroy();
        LocationManager gps = gpsOn();
        // An empty LocationModel is saved so the screen finds a saved location to read.
        UserLocation.SaveUserData(app, new LocationModel());
        ActivityController<Tracking> tracking = Robolectric.buildActivity(Tracking.class, intent).setup();
        // The app's shared socket is read from Utilities' static field mSocket.
        Socket socket = (Socket) getStatic(Utilities.class, "mSocket");
        // The screen listens on events named after the driver id and the client's order channel.
        assertTrue(socket.hasListeners("driver2") && socket.hasListeners("ownerorder1"));
        // Exactly one GPS listener is registered while the screen lives.
        assertEquals(1, shadowOf(gps).getRequestLocationUpdateListeners().size());
        tracking.destroy();
        // Destroying the screen removes its GPS listener and both socket listeners.
        assertTrue(shadowOf(gps).getRequestLocationUpdateListeners().isEmpty());
        assertFalse(socket.hasListeners("driver2") || socket.hasListeners("ownerorder1"));
    }

    @Test
    public void aClosedOrderScreenNoLongerHearsLiveOffers() throws Exception {
        loggedIn(CLIENT);
        // The details screen of order 1 is built directly for the logged-in client.
        ActivityController<OrderDetailes1> screen = Robolectric.buildActivity(OrderDetailes1.class,
                new Intent(app, OrderDetailes1.class).putExtra("id", "1")).setup();
        // loaded waits until the order and its offers adapter are in place.
        loaded(screen.get());
        Socket socket = (Socket) getStatic(Utilities.class, "mSocket");
        // The live screen listens for orderdetails on the shared socket.
        assertTrue(socket.hasListeners("orderdetails"));
        screen.destroy();   // e.g. restarted after a status change
        // After destroy the shared socket no longer delivers orderdetails to it.
        assertFalse(socket.hasListeners("orderdetails"));
    }

    @Test
    public void aLiveOfferArrivesOverTheSocketOnItsOrdersScreenAndTheClientRejectsIt() throws Exception {
        MainActivity main = startAs(CLIENT);
        RecyclerView list = tab(main, R.id.orders).getView().findViewById(R.id.recyclerview_orders);
        OrderDetailes1 other = open(main, list, 0);   // order 2, seen before: the socket follows it too
        // backend.inRoom checks that user 1 joined the room for order 2.
        waitFor("the client following order 2", () -> backend.inRoom("order2", "1"));
        OrderDetailes1 details = open(main, list, 1);
        // The client follows order 1 as well once its screen opens.
        waitFor("the client following order 1", () -> backend.inRoom("order1", "1"));
        // A second socket joins as user 2, the representative.
        Socket driver = device("2");
        try {
            // The offer of 65 on order 1 is posted through the app's own API client with
            // representative 2's token and coordinates; the reply's data must be true.
            GetDataService api = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            assertTrue(api.addRepresentativePriceOffer("addRepresentativePriceOffer", "token-rep-2", "2", "1", "65",
                    "24.71", "46.67").execute().body().getData());
            // The representative's socket then announces the offer, which the client's screen
            // turns into a dialog.
            driver.emit("add new order offer", new JSONObject().put("order_id", "1").put("user_id", "2"));
            waitFor("the offer dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            // The extra connection is closed even if the wait fails.
            driver.disconnect();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's context wraps order 1's screen, compared by identity on the base context.
        assertSame(details, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertFalse(ShadowAlertDialog.getShownDialogs().stream()   // order 2's screen shows no offer of order 1
                .anyMatch(d -> ((ContextWrapper) d.getContext()).getBaseContext() == other));
        // The dialog shows the offering representative and the price with currency.
        assertEquals("Omar Driver", ((TextView) dialog.findViewById(R.id.presentative_name)).getText().toString());
        assertEquals(sar("65"), ((TextView) dialog.findViewById(R.id.price_txt)).getText().toString());
        // The negative button rejects the offer.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Rejection marks the offer rejected and leaves the order pending.
        waitFor("the rejection", () -> "rejected".equals(find("offers", "order_id", "1").get("status")));
        assertEquals("pending", find("orders", "id", "1").get("status"));
    }

    @Test
    public void clientCancelsWithAReasonThatNeedsText() throws Exception {
        OrderDetailes1 details = clientOpens("1");
        // The cancel button shows the cancellation layout.
        click(details.findViewById(R.id.cancel_order_btn));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cancelorder_layout).getVisibility());
        // Confirming with no reason chosen only toasts.
        click(details.findViewById(R.id.confirm_cancel_btn));
        assertEquals(s(R.string.pleaseselectselectcancellationreson), toast());
        RecyclerView reasons = details.findViewById(R.id.recyclerview_cancellation_list);
        // The third reason in the list is the one that asks for text.
        assertEquals("Another reason", text(row(reasons, 2), R.id.cancel_reason_txt));
        // Choosing it shows the reason text field.
        click(row(reasons, 2));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cancellation_reason_lyt).getVisibility());
        // Confirming with the field empty toasts and leaves the order pending.
        click(details.findViewById(R.id.confirm_cancel_btn));
        assertEquals(s(R.string.cancelorderslogan), toast());
        assertEquals("pending", find("orders", "id", "1").get("status"));
        // Choosing the first reason hides the text field again.
        click(row(reasons, 0));
        assertEquals(View.GONE, details.findViewById(R.id.cancellation_reason_lyt).getVisibility());
        // The third reason is chosen again and the text filled in.
        click(row(reasons, 2));
        ((EditText) details.findViewById(R.id.cancel_order_description_edt)).setText("Ordered twice");
        click(details.findViewById(R.id.confirm_cancel_btn));
        details = restarted(details);
        assertEquals("canceled", find("orders", "id", "1").get("status"));
        // List position 2 is stored as canceled_reason_id 3.
        assertEquals("3", find("orders", "id", "1").get("canceled_reason_id"));
        assertEquals(s(R.string.canceledslogan), text(details, R.id.orderstaus_txt));
        // The cancel message shows the reason prefix followed by the typed text.
        assertEquals(s(R.string.cancelreason) + " Ordered twice", text(details, R.id.cancell_message));
    }

    @Test
    public void clientRatesTheDriverOnlyWithStarsAndAComment() throws Exception {
        set("orders", "2", "status", "delivered");
        OrderDetailes1 details = clientOpens("2");
        assertEquals(View.VISIBLE, details.findViewById(R.id.ratingorder_layout).getVisibility());
        // Confirming with no stars only toasts.
        click(details.findViewById(R.id.confirm_rating_btn));
        assertEquals(s(R.string.ratingrepresentativesslogan), toast());
        ((RatingBar) details.findViewById(R.id.rating_representative)).setRating(4);
        // Stars without a comment only toast too.
        click(details.findViewById(R.id.confirm_rating_btn));
        assertEquals(s(R.string.pleasewriteyouropinionintheservice), toast());
        // Neither refused attempt writes a rating row.
        assertNull(find("ratings", "order_id", "2"));
        rate(details, 4, "On time");
        details = restarted(details);
        // The rating row names user 1 as rater and user 2 as rated, with 4 stars.
        assertEquals("4", find("ratings", "order_id", "2", "user_id", "1", "rated_user_id", "2").get("rate"));
        assertEquals(View.GONE, details.findViewById(R.id.ratingorder_layout).getVisibility());
    }

    @Test
    public void clientSendsAComplaintThatNeedsADescription() throws Exception {
        // Order 2 is the client's accepted order.
        OrderDetailes1 details = clientOpens("2");
        click(details.findViewById(R.id.add_complaint_btn));
        assertEquals(View.VISIBLE, details.findViewById(R.id.addingcomplaint_layout).getVisibility());
        // A complaint without a description is refused with a toast.
        click(details.findViewById(R.id.confirm_addingcomplaint_btn));
        assertEquals(s(R.string.pleasewritecomplaimentdescription), toast());
        ((EditText) details.findViewById(R.id.addcomplaint_description)).setText("The pizza came cold");
        // With a description the complaint is sent and the screen restarts.
        click(details.findViewById(R.id.confirm_addingcomplaint_btn));
        details = restarted(details);
        assertEquals(s(R.string.complamaintsentsuccessfully), toast());
        // Exactly one complaint row exists after the first send.
        assertEquals(1, backend.store.rows("complaints").size());
        assertNotNull(find("complaints", "order_id", "2", "user_id", "1", "description", "The pizza came cold"));

        // Storage permission is granted so tapping the complaint picture goes on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(details.findViewById(R.id.add_complaint_btn));
        click(details.findViewById(R.id.complaint_img));
        // The picker hands back a file that was never written.
        shadowOf(details).receiveResult(forResult(details).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone())));
        ((EditText) details.findViewById(R.id.addcomplaint_description)).setText("And late");
        click(details.findViewById(R.id.confirm_addingcomplaint_btn));   // a picture gone before it is sent
        // The failed upload toasts and adds no second complaint row.
        assertEquals(s(R.string.errorhappenpleasetryagain), toast());
        assertEquals(1, backend.store.rows("complaints").size());
    }

    @Test
    public void clientSeesTheBillAndTheTotalAndCanNoLongerCancel() throws Exception {
        // A bill of 100 for order 2 and a discount of 15 on the order.
        put("bills", "id", "1", "order_id", "2", "user_id", "2", "value", "100", "img", "");
        set("orders", "2", "discount_value", "15");
        OrderDetailes1 details = clientOpens("2");
        assertEquals(View.VISIBLE, details.findViewById(R.id.bill_layout).getVisibility());
        assertEquals(sar("100"), text(details, R.id.bill_cost));
        // The delivery cost 20 is order 2's seeded accepted price.
        assertEquals(sar("20"), text(details, R.id.delivered_cost));
        assertEquals(sar("15"), text(details, R.id.copone_value));
        // Total is 100 + 20 - 15 = 105, shown with one decimal as 105.0, so the total is worked
        // out as a floating value.
        assertEquals(sar("105.0"), text(details, R.id.total_cost));
        // The client sees the bill layout but not the representative's bill view layout.
        assertEquals(View.GONE, details.findViewById(R.id.bill_view_layout).getVisibility());
        // Once a bill exists the client can no longer cancel.
        assertEquals(View.GONE, details.findViewById(R.id.cancel_order_btn).getVisibility());
    }

    @Test
    public void cardPaymentGoesThroughTheCheckoutWhichAnswersUnpaid() throws Exception {
        // A bill of 100 for order 2, whose delivery cost is 20.
        put("bills", "id", "1", "order_id", "2", "user_id", "2", "value", "100", "img", "");
        OrderDetailes1 details = clientOpens("2");
        // The last toast is kept so the end can show no new one appeared.
        String lastToast = toast();
        click(details.findViewById(R.id.visa_pay_btn));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The one-slot array lets the lambda keep the request it found.
        waitFor("the checkout", () -> (started[0] = forResult(details)) != null);
        // The checkout is started for a result with request code 242.
        assertEquals(242, started[0].requestCode);
        // The checkout id extra leads to the row the server made for this checkout.
        Map<String, String> checkout = find("checkouts", "checkout_id", started[0].intent.getStringExtra(CheckoutActivity.EXTRA_CHECKOUT_ID));
        // The checkout carries user 1's authentication_code as its authorization.
        assertEquals(backend.store.get("users", "1").get("authentication_code"), checkout.get("authorization"));
        assertEquals("1", checkout.get("user_id"));
        assertEquals("2", checkout.get("order_id"));
        // The checkout amount, given the currency text, equals the total shown on screen.
        assertEquals(text(details, R.id.total_cost), sar(checkout.get("amount")));
        // Launched directly, the checkout activity finishes at once.
        CheckoutActivity screen = Robolectric.buildActivity(CheckoutActivity.class, started[0].intent).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(102, shadowOf(screen).getResultCode());   // the SDK's error result: nothing was paid
        // Its result is handed back to the details screen as the real result would be.
        shadowOf(details).receiveResult(started[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // idle lets the details screen handle the result before the checks.
        idle();
        assertFalse(details.isFinishing());
        assertEquals(lastToast, toast());   // no paid-transaction message
        // An unpaid result leaves the screen open, shows no new toast and keeps the order
        // accepted.
        assertEquals("accepted", find("orders", "id", "2").get("status"));
    }

    @Test
    public void clientTracksTheDriverFromPositionsTheSocketRelays() throws Exception {
        set("orders", "2", "status", "started");
        gpsOn();
        LocationModel lastFix = new LocationModel();   // the client's map screen saved the phone's fix
        lastFix.setLat(24.72);
        lastFix.setLan(46.66);
        UserLocation.SaveUserData(app, lastFix);
        // The saved fix lets the client's screens read a phone location.
        OrderDetailes1 details = clientOpens("2");
        assertEquals(View.VISIBLE, details.findViewById(R.id.track_btn).getVisibility());
        click(details.findViewById(R.id.track_btn));
        // The Tracking screen gets the driver's and the client's ids as extras.
        Tracking tracking = next(details, Tracking.class);
        assertEquals("2", tracking.getIntent().getStringExtra("driver_id"));
        assertEquals("1", tracking.getIntent().getStringExtra("user_id"));
        // The map is read from the screen's field mMap.
        GoogleMap map = (GoogleMap) field(tracking, "mMap");
        // The client must join the room for driver 2 before the driver sends a position.
        waitFor("the client following driver 2", () -> backend.inRoom("track2", "1"));
        Socket driver = device("2");
        try {
            // The driver's socket sends a position as strings, with an empty area.
            driver.emit("update driver location", new JSONObject().put("driver_id", "2").put("lat", "24.7001")
                    .put("lon", "46.6802").put("area", ""));
            // The map camera moving to the driver's latitude shows the relayed position arrived.
            waitFor("the driver on the map", () -> Math.abs(map.getCameraPosition().target.latitude - 24.7001) < 1e-9);
        } finally {
            driver.disconnect();
        }
        assertEquals(46.6802, map.getCameraPosition().target.longitude, 1e-9);
        // The map holds a single marker, read from its markers field.
        assertEquals(1, ((List<?>) field(map, "markers")).size());
        // The server also stored the relayed latitude as the driver's track_lat.
        assertEquals("24.7001", find("users", "id", "2").get("track_lat"));
    }

    @Test
    public void theDriversNameAndAnOffersNameOpenTheirRatings() throws Exception {
        // One 4-star rating of user 2 by the client.
        put("ratings", "id", "1", "order_id", "2", "user_id", "1", "rated_user_id", "2", "rate", "4", "comment", "Kind");
        OrderDetailes1 details = clientOpens("2");
        // Tapping the driver's name opens UsersRating for user 2.
        click(details.findViewById(R.id.name));
        UsersRating ratings = next(details, UsersRating.class);
        assertEquals("2", ratings.getIntent().getStringExtra("user_rate_id"));
        // The ratings screen is ready once it shows the driver's name.
        waitFor("the ratings", () -> "Omar Driver".contentEquals(((TextView) ratings.findViewById(R.id.rated_name)).getText()));
        assertEquals(4f, ((RatingBar) ratings.findViewById(R.id.rated_ratingbar)).getRating(), 0);
        // The average shows 4 stars and the list holds the one rating.
        assertEquals(1, ((RecyclerView) ratings.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // An offer row's name opens the same representative's ratings.
        click(row(details.findViewById(R.id.recyclerview), 0).findViewById(R.id.presentative_name));
        assertEquals("2", next(details, UsersRating.class).getIntent().getStringExtra("user_rate_id"));
    }

    // ---- the life cycle --------------------------------------------------------------------------

    @Test
    public void anOrdersLifeCycleAcrossClientAndRepresentative() throws Exception {
        // the representative offers on the client's pending order
        MainActivity rep = startAs(REPRESENTATIVE);
        // The representative offers 70 on order 1 from his feed.
        offer(open(rep, tab(rep, R.id.orders).getView().findViewById(R.id.recyclerview_orders), 0), "70");
        // The offer row must exist before the client starts.
        waitFor("the offer", () -> find("offers", "order_id", "1") != null);

        // the client sees it and accepts it
        MainActivity client = newStartAs(CLIENT);
        // The client's order 1 at position 1 now counts one representative.
        RecyclerView mine = tab(client, R.id.orders).getView().findViewById(R.id.recyclerview_orders);
        assertEquals("1 " + s(R.string.representative), text(row(mine, 1), R.id.representative_count));
        OrderDetailes1 details = open(client, mine, 1);
        // The client accepts the only offer, which restarts the screen.
        click(row(details.findViewById(R.id.recyclerview), 0).findViewById(R.id.accept_btn));
        assertEquals(s(R.string.acceptedslogan), text(restarted(details), R.id.orderstaus_txt));
        assertEquals("accepted", find("orders", "id", "1").get("status"));

        // the driver starts, adds the bill, delivers and rates the client
        RepresentativeOrdersActivity current = currentOrders(newStartAs(REPRESENTATIVE));
        // The representative's accepted page now holds both orders.
        details = open(current, page(current, 1), 1);   // newest first: order 2, then order 1
        assertEquals("1", details.getIntent().getStringExtra("id"));
        assertEquals(s(R.string.acceptedslogan), text(details, R.id.orderstaus_txt));
        // Starting delivery on order 1 restarts the screen.
        click(details.findViewById(R.id.startdeivery_btn));
        details = restarted(details);
        assertEquals("started", find("orders", "id", "1").get("status"));
        // A bill with a value and no picture is accepted here.
        click(details.findViewById(R.id.add_receipt_btn));
        ((EditText) details.findViewById(R.id.valu_of_receipt_edt)).setText("30");
        click(details.findViewById(R.id.confirm_receipt_btn));
        details = restarted(details);
        // The bill row for order 1 holds the value 30.
        assertEquals("30", find("bills", "order_id", "1").get("value"));
        click(details.findViewById(R.id.deiveredorder_btn));
        details = restarted(details);
        assertEquals("delivered", find("orders", "id", "1").get("status"));
        // The driver rates the client 5 stars.
        rate(details, 5, "Clear directions");
        // Only the wait for the reload matters; the new screen is not read.
        restarted(details);

        // the client sees the delivered order with its bill and rates the driver: the order is completed
        client = newStartAs(CLIENT);
        mine = tab(client, R.id.orders).getView().findViewById(R.id.recyclerview_orders);
        // The client's list shows order 1 as delivered.
        assertEquals(s(R.string.deliveredslogan), text(row(mine, 1), R.id.order_status_txt));
        details = open(client, mine, 1);
        assertEquals(s(R.string.deliveredslogan), text(details, R.id.orderstaus_txt));
        assertEquals(sar("30"), text(details, R.id.bill_cost));
        // Delivery cost is the accepted offer of 70, and the total 30 + 70 = 100.0 with no
        // discount.
        assertEquals(sar("70"), text(details, R.id.delivered_cost));
        assertEquals(sar("100.0"), text(details, R.id.total_cost));
        // The client's 4-star rating is the second of the two ratings.
        rate(details, 4, "Careful with the chair");
        details = restarted(details);
        // With both ratings in, the order becomes completed.
        assertEquals("completed", find("orders", "id", "1").get("status"));
        assertEquals(s(R.string.completedslogan), text(details, R.id.orderstaus_txt));
        // Rater 2 gave 5 and rater 1 gave 4 on order 1.
        assertEquals("5", find("ratings", "order_id", "1", "user_id", "2").get("rate"));
        assertEquals("4", find("ratings", "order_id", "1", "user_id", "1").get("rate"));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private String s(int id) {
        // Resolves a string resource through the application context.
        return app.getString(id);
    }

    private String sar(String amount) {
        // Amount, a space, then the riyal text, as price views show it.
        return amount + " " + s(R.string.saudiriyal);
    }

    /** A client's start, orders tab, the order's row (order 2 is the newest). */
    private OrderDetailes1 clientOpens(String orderId) throws Exception {
        // Order 2 is newest, at position 0; any other id opens position 1.
        MainActivity main = startAs(CLIENT);
        OrderDetailes1 details = open(main, tab(main, R.id.orders).getView().findViewById(R.id.recyclerview_orders),
                orderId.equals("2") ? 0 : 1);
        // The id extra guards that mapping from position to order.
        assertEquals(orderId, details.getIntent().getStringExtra("id"));
        return details;
    }

    /** Another user on the same phone: the app starts again (a new process's socket) with that user saved. */
    private MainActivity newStartAs(String mobile) throws Exception {
        // The old socket is dropped and the static UserType cleared so the next start reads the
        // newly saved user.
        dropSocket();
        setStatic(MainActivity.class, "UserType", null);
        return startAs(mobile);
    }

    /** Settings tab, "my current orders", once its tabs show. */
    private static RepresentativeOrdersActivity currentOrders(MainActivity main) {
        // Opens current orders from the settings tab and waits until its pager shows.
        click(tab(main, R.id.setting).getView().findViewById(R.id.currentOrder_lyt));
        RepresentativeOrdersActivity current = next(main, RepresentativeOrdersActivity.class);
        waitFor("the tabs", () -> current.findViewById(R.id.view_pager).getVisibility() == View.VISIBLE);
        return current;
    }

    /** The list of the current-orders page (0 offered, 1 accepted), once the page is shown. */
    private static RecyclerView page(RepresentativeOrdersActivity current, int page) {
        ViewPager pager = current.findViewById(R.id.view_pager);
        // setCurrentItem without animation, then idle, so the page's fragment is created and laid
        // out.
        pager.setCurrentItem(page, false);
        idle();
        // instantiateItem is asked for the page's fragment and its list is read from that
        // fragment's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(R.id.recyclerview);
    }

    /** Taps an order's row: its details screen, loaded. */
    private static OrderDetailes1 open(Activity from, RecyclerView list, int position) {
        // Taps the row and returns the details screen it started, once loaded.
        click(row(list, position));
        return loaded(next(from, OrderDetailes1.class));
    }

    private static OrderDetailes1 loaded(OrderDetailes1 details) {
        // The screen is loaded once its scroll view shows and its offers list has an adapter; idle
        // then lets pending binding run.
        waitFor("the order", () -> details.findViewById(R.id.scroll).getVisibility() == View.VISIBLE
                && ((RecyclerView) details.findViewById(R.id.recyclerview)).getAdapter() != null);
        idle();
        return details;
    }

    /** A status change, bill, complaint or rating that succeeded closes the screen and opens it again. */
    private static OrderDetailes1 restarted(OrderDetailes1 details) {
        // A finishing screen marks the restart; next then takes the screen started in its place.
        waitFor("the screen to reload", details::isFinishing);
        return loaded(next(details, OrderDetailes1.class));
    }

    private static void offer(OrderDetailes1 details, String price) {
        // The offer button is only tapped when the form is hidden, as after a refused offer the
        // form stays open.
        if (details.findViewById(R.id.addingoffer_layout).getVisibility() != View.VISIBLE) {
            click(details.findViewById(R.id.offerprice_btn));
        }
        ((EditText) details.findViewById(R.id.offerproposal_edt)).setText(price);
        // Fills the price and confirms; checks are left to the caller.
        click(details.findViewById(R.id.confirm_proposal_btn));
    }

    private static void rate(OrderDetailes1 details, int stars, String comment) {
        // The rating form must already be visible before stars and comment are set.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ratingorder_layout).getVisibility());
        ((RatingBar) details.findViewById(R.id.rating_representative)).setRating(stars);
        ((EditText) details.findViewById(R.id.ratingrepresentative_edt)).setText(comment);
        click(details.findViewById(R.id.confirm_rating_btn));
    }

    /** The next screen started for a result (the host's list also holds plain starts, with request code -1). */
    private static ShadowActivity.IntentForResult forResult(Activity from) {
        ShadowActivity.IntentForResult next;
        // Pops started activities until one has a request code of 0 or more; plain starts come
        // back with -1 and are dropped, and null means none left.
        do next = shadowOf(from).getNextStartedActivityForResult(); while (next != null && next.requestCode < 0);
        return next;
    }




    /** A picture the picker handed over that is gone by the time it is sent. */
    private File gone() {
        // A cache path that is never written.
        return new File(app.getCacheDir(), "gone.png");
    }

    /** Whether a row holder that showed the picture of the row `first` still shows a loaded picture once recycled for `then`. */
    @SuppressWarnings("unchecked")
    private boolean showsPictureWhenRecycled(RecyclerView list, int first, int then, int picture) {
        // The raw adapter type lets holders be created and bound by hand.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A holder of view type 0 is made outside the list's own recycling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        ImageView view = holder.itemView.findViewById(picture);
        // The holder shows row first, then is rebound to row then, as recycling does.
        adapter.bindViewHolder(holder, first);
        showsPicture(view, null);
        adapter.bindViewHolder(holder, then);
        // idle lets any pending picture load finish before the check.
        idle();
        // True only when a drawable of the loaded-picture class is still set.
        return view.getDrawable() != null && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    /** Location permission held and GPS on, as the phone's settings would have them. */
    private LocationManager gpsOn() {
        // Grants both location permissions, then turns the GPS provider on in the shadow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return manager;
    }

    /** Another phone's socket (the driver's), talking to the backend's Socket.IO server. */
    private static Socket device(String userId) throws Exception {
        IO.Options options = new IO.Options();
        // forceNew gives a connection of its own instead of reusing the app's.
        options.forceNew = true;   // its own connection, not the app's
        Socket socket = IO.socket(System.getProperty("link.socket_url"), options);
        socket.connect();
        // Announces the user id so the server ties this socket to that user.
        socket.emit("new user connected", new JSONObject().put("user_id", userId));
        return socket;
    }

    private static Object field(Object owner, String name) throws Exception {
        // Walks from the object's class up through each superclass; the first declared field with
        // the name wins.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                // setAccessible lets private fields be read.
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        // No class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** A row of the stand-in's store as the seed would hold it. */
    private static void put(String table, String... kv) {
        Map<String, String> row = new LinkedHashMap<>();
        // kv holds names and values in turn; an odd count throws on the last name.
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        // Rows without date_added get a fixed default.
        row.putIfAbsent("date_added", "2024-05-02 13:00:00");
        synchronized (backend.store) { backend.store.rows(table).add(row); }
    }

    private static void set(String table, String id, String key, String value) {
        // Changes one column of the row with that id, under the store's lock.
        synchronized (backend.store) { backend.store.get(table, id).put(key, value); }
    }

    /** The stand-in's first row with these values, or null. */
    private static Map<String, String> find(String table, String... kv) {
        synchronized (backend.store) {
            rows:
            for (Map<String, String> row : backend.store.rows(table)) {
                // The labelled continue moves to the next row on the first value that differs; a
                // missing column never matches.
                for (int i = 0; i < kv.length; i += 2) if (!kv[i + 1].equals(row.get(kv[i]))) continue rows;
                // The live row of the store is returned, not a copy.
                return row;
            }
            return null;
        }
    }
}
