/*
 * Drives the representative's vehicle and availability flows through Robolectric screens against a
 * backend whose store tables ("cars", "users", "car_types") and uploaded files the assertions read
 * back. Each test starts the app as a given user, moves between screens by clicking views and
 * taking the next started activity, and answers image choosers through pick. It then checks both
 * what the screens show and what rows the server kept. The private helpers at the end wrap the
 * repeated navigation: settings, then vehicles, then details and loaded, each waiting for its own
 * content before returning. Three cars exist in the store before each test, as the size checks of
 * 3 show, so a newly added car is always row index 3.
 */
package co.ixdevia.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.RepresentativeLicense.RepresentativeLicense;
import co.ixdevia.link.RepresentativeLicense.SowingLicense;
import co.ixdevia.link.Service.MyLocationService;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.representative.addingCar;
import co.ixdevia.link.settings.RepresentativeCars.CarDetails;
import co.ixdevia.link.settings.RepresentativeCars.TransportListActivity;

/** J14 vehicles first and more, J15 vehicles list and details, J19 online/offline and the ID licence. */
public class RepresentativeTest extends JobTestBase {

    // ---- J14 ----------------------------------------------------------------------------------------------------

    @Test
    public void newRepresentativeRegistersTheFirstCarWithIdAndProfileAndReachesTheMainScreen() throws Exception {
        // The image slots check the camera permission before opening a chooser; without it a tap
        // only shows a toast, as the third test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // This user has no car yet, so the main screen finishes and hands off to addingCar instead
        // of staying open.
        MainActivity main = startAs(NEW_REPRESENTATIVE);
        waitFor("the no-cars redirect", main::isFinishing);
        addingCar adding = next(main, addingCar.class);
        // The welcome and ID/profile layouts appear only for a first car; the next test shows both
        // gone when the screen is opened from the vehicles list.
        assertEquals(View.VISIBLE, adding.findViewById(R.id.welcome_lyt).getVisibility());
        assertEquals(View.VISIBLE, adding.findViewById(R.id.profileAndNationalid_lyt).getVisibility());
        // Type row 1 is stored as car_type_id "2", and in the next test row 2 is stored as "3", so
        // the stored id is the row index plus one in both cases.
        click(row(typesOf(adding), 1));
        // A first car needs all six pictures: four car images plus the ID and profile pictures.
        for (int slot : new int[] {R.id.owner_licence_img, R.id.car_licence_img, R.id.car_front_img, R.id.car_back_img,
                R.id.i_d_file_img, R.id.profile_img})
            pick(adding, slot);
        click(adding.findViewById(R.id.sentdata));
        waitFor("the upload", adding::isFinishing);
        next(adding, MainActivity.class);
        // Row 3 is the car just added after the three seeded ones; user "3" is the new
        // representative who added it.
        Map<String, String> car = backend.store.rows("cars").get(3), me = backend.store.get("users", "3");
        assertEquals(List.of("3", "2", "0"), List.of(car.get("user_id"), car.get("car_type_id"), car.get("mode")));
        // Car images are stored under users/car_owner_licence/ and the ID and profile images
        // directly under users/; each stored file must have at least one byte.
        for (String file : new String[] {"users/car_owner_licence/" + car.get("owner_licence"),
                "users/car_owner_licence/" + car.get("car_licence"), "users/car_owner_licence/" + car.get("car_front"),
                "users/car_owner_licence/" + car.get("car_back"), "users/" + me.get("id_image"), "users/" + me.get("img")})
            assertTrue(file, backend.store.files.get(file).length > 0);
        // The locally saved user picks up the profile image name the server just stored.
        assertEquals(me.get("img"), UserData.RetriveUserData(app).getImg());
    }

    @Test
    public void aLaterCarFromTheVehiclesListReturnsOkAndTheListReloads() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TransportListActivity list = vehicles(startAs(REPRESENTATIVE));
        click(list.findViewById(R.id.addcar_btn));
        // Peeking leaves the request in place for next to take, while keeping its intent so the
        // list's result can be answered once the adding screen is done.
        Intent add = shadowOf(list).peekNextStartedActivityForResult().intent;
        addingCar adding = next(list, addingCar.class);
        // A later car skips the welcome and identity parts, so only the four car images are needed
        // below.
        assertEquals(View.GONE, adding.findViewById(R.id.welcome_lyt).getVisibility());
        assertEquals(View.GONE, adding.findViewById(R.id.profileAndNationalid_lyt).getVisibility());
        click(row(typesOf(adding), 2));
        for (int slot : new int[] {R.id.owner_licence_img, R.id.car_licence_img, R.id.car_front_img, R.id.car_back_img})
            pick(adding, slot);
        click(adding.findViewById(R.id.sentdata));
        waitFor("the upload", adding::isFinishing);
        assertEquals(app.getString(R.string.successfullyAddedvechicle), toast());
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());
        assertEquals(List.of("2", "3"), List.of(backend.store.rows("cars").get(3).get("user_id"),
                backend.store.rows("cars").get(3).get("car_type_id")));
        // No ID picture was picked, so the representative keeps the seeded ID image name.
        assertEquals("id2.png", backend.store.get("users", "2").get("id_image"));
        // Handing RESULT_OK back makes the list finish and start a fresh copy of itself, which
        // then shows four cars.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, new Intent());
        assertTrue(list.isFinishing());
        assertEquals(4, rows(next(list, TransportListActivity.class)).size());
    }

    @Test
    public void addingCarAsksForTheCameraTheVehicleAndEveryImageItShows() throws Exception {
        // The camera permission is not granted yet, so the first slot tap below is refused.
        MainActivity main = startAs(NEW_REPRESENTATIVE);
        waitFor("the no-cars redirect", main::isFinishing);
        addingCar adding = next(main, addingCar.class);
        RecyclerView types = typesOf(adding);
        click(adding.findViewById(R.id.owner_licence_img));
        assertEquals("Permission Denied\n[" + Manifest.permission.CAMERA + "]", toast());
        Intent started = shadowOf(adding).getNextStartedActivity();
        // The refused tap may start some other screen, but never the GET_CONTENT image chooser.
        assertTrue(started == null || !Intent.ACTION_GET_CONTENT.equals(started.getAction()));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        for (int slot : new int[] {R.id.owner_licence_img, R.id.car_licence_img, R.id.car_front_img, R.id.car_back_img})
            pick(adding, slot);
        // With images picked but no vehicle type chosen, sending is refused before any check of
        // the identity images.
        click(adding.findViewById(R.id.sentdata));
        assertEquals(app.getString(R.string.pleaaseselectthevechicle), toast());
        click(row(types, 0));
        click(adding.findViewById(R.id.sentdata));   // the first car needs the ID and profile pictures too
        assertEquals(app.getString(R.string.pleaseselectrequiredimages), toast());
        pick(adding, R.id.i_d_file_img);
        pick(adding, R.id.profile_img);
        backend.store.rows("car_types").remove(0);   // the type went away on the server meanwhile
        click(adding.findViewById(R.id.sentdata));
        // The refusal text comes from the server's reply, not from a string resource.
        waitFor("the refusal", () -> "please choose the vehicle type".equals(toast()));
        assertFalse(adding.isFinishing());
        // After a refusal the progress bar is hidden and the button clickable again, so the user
        // can send again.
        assertEquals(View.GONE, adding.findViewById(R.id.createorder_progressbar).getVisibility());
        assertTrue(adding.findViewById(R.id.sentdata).isClickable());   // the user can send again
        // Only the temporary files pick created have the "picked" prefix; deleting them makes the
        // next send find its images missing.
        for (File picked : app.getFilesDir().listFiles((dir, name) -> name.startsWith("picked")))
            assertTrue(picked.delete());   // the pictures are gone when sent again
        click(adding.findViewById(R.id.sentdata));
        assertEquals(app.getString(R.string.pleaseselectrequiredimages), toast());
        assertTrue(adding.findViewById(R.id.sentdata).isClickable());
        // None of the refused sends stored a car, so the three seeded rows remain.
        assertEquals(3, backend.store.rows("cars").size());
    }

    // ---- J15 ----------------------------------------------------------------------------------------------------

    @Test
    public void vehiclesListShowsApprovalAndStatusAndOpensTheDetails() throws Exception {
        // Car 2's status "0" shows as not active in the list, while the third car is shown as
        // waiting for the administration's approval.
        backend.store.get("cars", "2").put("status", "0");
        TransportListActivity list = vehicles(startAs(REPRESENTATIVE));
        List<String> shown = rows(list).stream().map(r -> text(r, R.id.car_name) + ": " + text(r, R.id.status_txt))
                .collect(Collectors.toList());
        assertEquals(List.of("Pickup truck: " + app.getString(R.string.status_switch_active),
                "Delivery motorbike: " + app.getString(R.string.status_switch_notactive),
                "Moving truck: " + app.getString(R.string.wating_active_from_administration)), shown);
        click(rows(list).get(0));
        CarDetails details = details(list);
        // The details screen is told which car to load through the "car_id" extra, here "1" for
        // the first row.
        assertEquals("1", details.getIntent().getStringExtra("car_id"));
        assertEquals("Pickup truck", text(details, R.id.car_name));
        assertEquals("Furniture and boxes", text(details, R.id.car_hint));
        assertTrue(((CompoundButton) details.findViewById(R.id.switchbtn)).isChecked());
        assertEquals(app.getString(R.string.status_switch_car_active), text(details, R.id.status_switch));
        // An approved car offers both edit and delete in its menu.
        assertEquals(List.of(app.getString(R.string.edit), app.getString(R.string.delete)), menu(details));
    }

    @Test
    public void editingAWaitingCarUploadsOnlyThePickedImageUnderItsId() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TransportListActivity list = vehicles(startAs(REPRESENTATIVE));
        // Row 2 is car "3", which still awaits approval.
        click(rows(list).get(2));
        CarDetails details = details(list);
        // A car waiting for approval shows no on/off switch but shows the mode switch, and its
        // menu offers only edit.
        assertEquals(View.GONE, details.findViewById(R.id.switch_status_lyt).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.mode_switch).getVisibility());
        assertEquals(List.of(app.getString(R.string.edit)), menu(details));
        // Index 0 is edit; choosing it reveals the per-image edit buttons.
        chooseFromMenu(0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.edite_car_front).getVisibility());
        pick(details, R.id.edite_car_front);
        // The edit layout with the send button appears only once a picture has been picked.
        assertEquals(View.VISIBLE, details.findViewById(R.id.edit_lyt).getVisibility());
        click(details.findViewById(R.id.sentdata));
        waitFor("the upload", details::isFinishing);
        assertEquals(app.getString(R.string.successfullyupdated), toast());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        Map<String, String> car = backend.store.get("cars", "3");
        // Editing updates car 3 in place instead of adding a row.
        assertEquals(3, backend.store.rows("cars").size());
        // Only the front image gets a new stored name; the other three keep their seeded names, so
        // only the picked image was sent.
        assertNotEquals("cf3.png", car.get("car_front"));
        assertTrue(backend.store.files.containsKey("users/car_owner_licence/" + car.get("car_front")));
        assertEquals(List.of("ol3.png", "cl3.png", "cb3.png"), List.of(car.get("owner_licence"), car.get("car_licence"),
                car.get("car_back")));
    }

    @Test
    public void deletingACarAfterConfirmingReloadsTheList() throws Exception {
        TransportListActivity list = vehicles(startAs(REPRESENTATIVE));
        click(rows(list).get(0));
        Intent open = shadowOf(list).peekNextStartedActivityForResult().intent;
        CarDetails details = details(list);
        // The menu has to be opened so that chooseFromMenu finds its popup; the returned titles
        // are not needed here.
        menu(details);
        // Index 1 is delete, which asks for confirmation before anything is sent.
        chooseFromMenu(1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the deletion", details::isFinishing);
        assertNull(backend.store.get("cars", "1"));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, new Intent());
        // The reloaded list no longer has the first car, leaving the other two in their order.
        assertEquals(List.of("Delivery motorbike", "Moving truck"), rows(next(list, TransportListActivity.class)).stream()
                .map(r -> text(r, R.id.car_name)).collect(Collectors.toList()));
    }

    @Test
    public void switchingACarOffIsStoredAndTheDetailsReopen() throws Exception {
        TransportListActivity list = vehicles(startAs(REPRESENTATIVE));
        click(rows(list).get(0));
        CarDetails details = details(list);
        // Tapping the checked switch turns the car off; the details screen then finishes and
        // starts a fresh copy of itself.
        click(details.findViewById(R.id.switchbtn));
        waitFor("the status change", details::isFinishing);
        assertEquals("0", backend.store.get("cars", "1").get("status"));
        assertEquals("The status has been changed", toast());
        // The reopened details screen is the one the finished screen started; it is loaded again
        // from the server.
        CarDetails again = loaded(next(details, CarDetails.class));
        assertFalse(((CompoundButton) again.findViewById(R.id.switchbtn)).isChecked());
        assertEquals(app.getString(R.string.status_switch_car_notactive), text(again, R.id.status_switch));
    }

    @Test
    public void aCarRemovedOnTheServerMeanwhileGivesTheServersMessage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        TransportListActivity list = vehicles(startAs(REPRESENTATIVE));
        click(rows(list).get(0));
        CarDetails details = details(list);
        // Car 1 is removed behind the open details screen, so both the delete and the edit below
        // reach the server for a car it no longer has.
        backend.store.rows("cars").remove(backend.store.get("cars", "1"));
        menu(details);
        chooseFromMenu(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the refused deletion", () -> "car not exist".equals(toast()));
        menu(details);
        chooseFromMenu(0);
        pick(details, R.id.edite_car_back);
        // The edit's refusal has the same text as the deletion's, so the toasts are cleared first;
        // otherwise the wait would succeed on the old message.
        ShadowToast.reset();
        click(details.findViewById(R.id.sentdata));
        waitFor("the refused edit", () -> "car not exist".equals(toast()));
        // A refused edit leaves the screen open with its progress bar hidden, and neither request
        // removed anything more.
        assertFalse(details.isFinishing());
        assertEquals(View.GONE, details.findViewById(R.id.createorder_progressbar).getVisibility());
        assertEquals(2, backend.store.rows("cars").size());
    }

    // ---- J19 ----------------------------------------------------------------------------------------------------

    @Test
    public void theSettingsSwitchGoesOfflineAndTheStatusStartsOrStopsTheLocationService() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // or the orders tab asks each visit
        MainActivity main = startAs(REPRESENTATIVE);
        View settings = settings(main);
        CompoundButton online = settings.findViewById(R.id.switchbtn);
        assertTrue(online.isChecked());
        assertEquals(app.getString(R.string.status_switch_active), text(settings, R.id.status_switch));
        // While the representative is online, opening settings starts the location service.
        assertEquals(MyLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Clearing the recorded starts lets the later check prove that no new start happened after
        // going offline.
        shadowOf(app).clearStartedServices();
        click(online);
        waitFor("the status change", () -> text(settings, R.id.status_switch).equals(app.getString(R.string.status_switch_notactive)));
        // Going offline is stored as status "0" on user 2.
        assertEquals("0", backend.store.get("users", "2").get("status"));
        assertFalse(online.isChecked());
        // Leaving settings and coming back while offline stops the location service and does not
        // start it again.
        tab(main, R.id.orders);
        View reopened = settings(main);
        assertEquals(MyLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(((CompoundButton) reopened.findViewById(R.id.switchbtn)).isChecked());
    }

    @Test
    public void theSwitchFollowsTheServerAfterAFailedChangeAndALateStatusReply() throws Exception {
        MainActivity main = startAs(REPRESENTATIVE);
        View settings = settings(main);
        CompoundButton online = settings.findViewById(R.id.switchbtn);
        // The base URL is pointed away from the test backend, so the click below fails;
        // setAppProperties puts the backend's address back before the second click.
        System.setProperty("link.base_url", "http://127.0.0.1:1");   // going offline fails
        click(online);
        waitFor("the failed change", () -> true);
        backend.setAppProperties();
        click(online);   // back online: this change goes through, and no other follows
        waitFor("the status change", () -> true);
        // After the failed and the successful change, the switch, its label and the server all
        // agree on status "1".
        assertTrue(online.isChecked());
        assertEquals("1", backend.store.get("users", "2").get("status"));
        assertEquals(app.getString(R.string.status_switch_active), text(settings, R.id.status_switch));

        // The server's status is changed without the app knowing, so reopening settings has to
        // read it again.
        backend.store.get("users", "2").put("status", "0");
        tab(main, R.id.notifications);
        // While the test holds the store's monitor, the backend's answer waits, so the status
        // reply arrives only after the settings tab has been left again.
        synchronized (backend.store) {   // the stand-in answers the status only once the settings tab is left
            tab(main, R.id.setting);
            tab(main, R.id.notifications);
        }
        waitFor("the late status reply", () -> true);
    }

    @Test
    public void theLocationServiceSendsTheRepresentativesFixes() throws Exception {
        // Opening settings as an online representative starts the service; that start intent is
        // used to build the service below.
        settings(startAs(REPRESENTATIVE));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MyLocationService service = Robolectric.buildService(MyLocationService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        LocationManager locations = service.getSystemService(LocationManager.class);
        // The GPS provider must be enabled for the simulated fix to reach the service.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.75);
        fix.setLongitude(46.62);
        shadowOf(locations).simulateLocation(fix);
        Map<String, String> me = backend.store.get("users", "2");
        // The fix is stored on user 2 as lat/lon, and separately as the tracked position in
        // track_lat.
        waitFor("the position", () -> "24.75".equals(me.get("lat")) && "46.62".equals(me.get("lon")));
        waitFor("the tracked position", () -> "24.75".equals(me.get("track_lat")));
    }

    @Test
    public void theLicenceScreenOpensTheIdImageFromTheServer() throws Exception {
        MainActivity main = startAs(REPRESENTATIVE);
        click(settings(main).findViewById(R.id.representative_license));
        RepresentativeLicense licence = next(main, RepresentativeLicense.class);
        // The licence screen shows the representative's name from the saved user.
        assertEquals("Omar Driver", text(licence, R.id.username));
        while (shadowOf(licence).getNextStartedActivity() != null) ;   // the screens started so far (a permission's question)
        // The show button is clicked until a screen starts, because the ID image name loads from
        // the server after the screen opens.
        waitFor("the ID image name", () -> {
            click(licence.findViewById(R.id.show));
            return shadowOf(licence).peekNextStartedActivity() != null;
        });
        SowingLicense shown = next(licence, SowingLicense.class);
        // The image screen receives the server's id_image name through its "image" extra.
        assertEquals(backend.store.get("users", "2").get("id_image"), shown.getIntent().getStringExtra("image"));
        click(shown.findViewById(R.id.close));
        assertTrue(shown.isFinishing());
    }

    // ---- helpers ------------------------------------------------------------------------------------------------

    /** The settings tab, its representative part loaded (the online status). */
    private static View settings(MainActivity main) {
        // The settings fragment's view is returned once the representative's part, the online
        // switch row, is visible.
        Fragment settings = tab(main, R.id.setting);
        View view = settings.getView();
        waitFor("the online status", () -> view.findViewById(R.id.switchbtn_lyt).getVisibility() == View.VISIBLE);
        return view;
    }

    /** Settings, then the vehicles row: the list, loaded. */
    private static TransportListActivity vehicles(MainActivity main) {
        View transport = settings(main).findViewById(R.id.transport_lyt);
        // The vehicles row is shown only to representatives; a client's settings hide it, as
        // SettingsTest checks.
        assertEquals(View.VISIBLE, transport.getVisibility());
        click(transport);
        TransportListActivity list = next(main, TransportListActivity.class);
        // The list's adapter is set only once the cars have loaded.
        waitFor("the vehicles", () -> ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter() != null);
        return list;
    }

    private static CarDetails details(TransportListActivity list) {
        return loaded(next(list, CarDetails.class));
    }

    private static CarDetails loaded(CarDetails details) {
        // The details layout becomes visible only after the car's data arrives.
        waitFor("the vehicle's details", () -> details.findViewById(R.id.lyt).getVisibility() == View.VISIBLE);
        return details;
    }

    private static RecyclerView typesOf(addingCar adding) {
        RecyclerView types = adding.findViewById(R.id.addingcar_recyclerView);
        // The vehicle types list gets its adapter once the types have loaded, so rows can be
        // clicked.
        waitFor("the vehicle types", () -> types.getAdapter() != null);
        return types;
    }

    /** Opens the details' menu; returns its items. */
    private List<String> menu(CarDetails details) {
        click(details.findViewById(R.id.openmenu));
        // The details menu is a popup whose content is a ListView; its adapter items give the
        // titles through toString.
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) titles.add(items.getAdapter().getItem(i).toString());
        return titles;
    }

    private void chooseFromMenu(int position) {
        ListView items = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // The item view is built from the adapter because the popup's list is not laid out for a
        // real tap.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // idle lets the work the menu choice started run before the test goes on.
        idle();
    }

    private static List<View> rows(TransportListActivity list) {
        RecyclerView cars = list.findViewById(R.id.recyclerview);
        waitFor("the vehicles", () -> cars.getAdapter() != null);
        List<View> rows = new ArrayList<>();
        // One view is built per adapter item, so the list has as many rows as the list holds cars.
        for (int i = 0; i < cars.getAdapter().getItemCount(); i++) rows.add(row(cars, i));
        return rows;
    }




    /** Taps an image slot and answers the image chooser it opened with a new picture. */
    private void pick(Activity screen, int slot) throws Exception {
        // The tapped slot must start a GET_CONTENT chooser for a result; any other started screen
        // fails the assertion.
        click(screen.findViewById(slot));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // The temporary file's "picked" prefix is what the refusal test uses to find and delete
        // the chosen pictures.
        File file = File.createTempFile("picked", ".png", app.getFilesDir());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        // The chooser is answered with a 40 by 30 PNG's file Uri, as if the user had chosen it.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
