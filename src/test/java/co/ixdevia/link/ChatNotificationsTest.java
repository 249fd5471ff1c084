/*
 * Exercises the app's conversation list, chat room, notification list and push-launch routing
 * under Robolectric against the test backend, checking both what each screen shows and what the
 * backend stores. Each test seeds rows in backend.store with message and notification, starts the
 * app as a user through the base class, then drives it with taps and pulls. It waits on
 * conditions, because replies arrive asynchronously over HTTP and Socket.IO. other() builds a
 * second Socket.IO client that acts as the room's other user and records what it hears in heard,
 * which tests then poll. Tests that point a system property at an unreachable port restore it
 * through backend.setAppProperties in a finally block.
 */
package co.ixdevia.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import co.ixdevia.link.Authintication.IntroSlider.IntroSlider;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.messages.Chat.Chat_Activity;
import co.ixdevia.link.messages.Chat.EndlessRecyclerViewScrollListener;
import co.ixdevia.link.messages.Chat.SelectLocation;
import co.ixdevia.link.messages.messages_fagment;
import co.ixdevia.link.notifications.Managment_WebView;
import co.ixdevia.link.notifications.notifications_fagment;
import co.ixdevia.link.orders.Order.OrderDetailes1;
import co.ixdevia.link.settings.Balance.Balance;
import co.ixdevia.link.utilities.Utilities;

/** J20 conversations, J21 chat room, J22 notifications, J23 push routing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatNotificationsTest extends JobTestBase {
    /** What the other party's client heard: "event payload". */
    private final List<String> heard = new CopyOnWriteArrayList<>();
    /**
     * Every client other() opens, kept so stopSockets can disconnect them after the test and no
     * connection lingers into the next one.
     */
    private final List<Socket> others = new CopyOnWriteArrayList<>();

    @Before
    public void pictures() {
        picturesFromTheStandIn();
    }

    /**
     * JUnit makes a fresh instance for each test, so others holds only the sockets this test
     * opened.
     */
    @After
    public void stopSockets() {
        for (Socket socket : others) socket.disconnect();
    }

    // ---- J20 conversations ----------------------------------------------------------------------------

    @Test
    public void conversationsListTheRoomsAndATapOpensTheChat() throws Exception {
        // The representative's list holds the client's room first, and its last message came from
        // her.
        MainActivity main = startAs(REPRESENTATIVE);
        RecyclerView rooms = conversations(main);
        View row = row(rooms, 0);
        assertEquals("Sara Client", text(row, R.id.chat_name));
        assertEquals("Thank you", text(row, R.id.chat_content));
        assertEquals("1", text(row, R.id.chat_count));   // the client's message he hasn't seen

        click(row);
        Chat_Activity chat = next(main, Chat_Activity.class);
        assertEquals("Sara Client", text(chat, R.id.user_name_txt));
        RecyclerView messages = messages(chat);
        // The adapter may be attached only after the chat opens, so it is null-checked before
        // counting. Two is the number of messages seeded in room 1.
        waitFor("the room's messages", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        assertEquals("I am on my way to the restaurant", text(row(messages, 0), R.id.message_txt));
        assertEquals("Thank you", text(row(messages, 1), R.id.message_txt));

        TextView toOrder = chat.findViewById(R.id.gotoorderdetails);   // J21: the room's order
        // The link text is the resource string, a space, then the room's order id, which is 2
        // here.
        assertEquals(app.getString(R.string.gotoorderdetails) + " 2", toOrder.getText().toString());
        click(toOrder);
        // Tapping the link must pass that same id to the order screen as the string extra id.
        assertEquals("2", next(chat, OrderDetailes1.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void eachPullShowsTheRoomsAsTheyAreNow() throws Exception {
        MainActivity main = startAs(CLIENT);
        RecyclerView rooms = conversations(main);
        View row = row(rooms, 0);
        assertEquals("Omar Driver", text(row, R.id.chat_name));
        // When her own message is last, the unread count hides and the status tick shows,
        // unchecked because it is unseen.
        assertEquals(View.GONE, row.findViewById(R.id.chat_count).getVisibility());   // her own message, not yet seen
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_status).getVisibility());
        assertEquals(R.drawable.ic_not_checked, statusIcon(row));

        // Adds a location message from user 2, so the room's last message becomes a map picture
        // from the other side.
        message("2", "location", "map.jpg");
        SwipeRefreshLayout swipe = main.findViewById(R.id.SwipeRefreshLayout);
        pull(swipe);
        waitFor("the new last message", () -> !swipe.isRefreshing());
        // Fetched again after the refresh because the adapter may have rebound or replaced the old
        // row view.
        row = row(rooms, 0);
        // A location last message replaces the text with the location marker. Because it came from
        // the other user, the count shows and her own-message tick hides.
        assertEquals(View.VISIBLE, row.findViewById(R.id.location).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.chat_content).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_count).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.chat_status).getVisibility());

        // With no rooms left, the next refresh must swap the list for the empty-list text.
        backend.store.rows("chat_rooms").clear();
        pull(swipe);
        TextView info = main.findViewById(R.id.info_txt);
        waitFor("the empty list's text", () -> info.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rooms.getVisibility());
        // Reads the app's shared socket from the static field mSocket by reflection.
        Socket socket = (Socket) getStatic(Utilities.class, "mSocket");
        // One initial load plus two pulls must leave a single chatPage handler, so each load must
        // replace its handler rather than add another.
        assertEquals("one listener however often pulled", 1, socket.listeners("chatPage").size());
        // Leaving for the notifications tab tears the conversations view down, and its chatPage
        // handler must go with it.
        tab(main, R.id.notifications);
        assertFalse("none once the list is gone", socket.hasListeners("chatPage"));
    }

    // ---- J21 chat room --------------------------------------------------------------------------------

    @Test
    public void olderPagesComeWithEachPull() throws Exception {
        for (int i = 1; i <= 25; i++) message("2", "text", "older " + i);   // 27 in room 1, 20 a page
        Chat_Activity chat = openChat(CLIENT);
        RecyclerView messages = messages(chat);
        // The first page is the newest 20 of 27: rows 0 to 19 hold older 6 through older 25, so
        // the last row is older 25.
        assertEquals(20, messages.getAdapter().getItemCount());
        assertEquals("older 25", text(row(messages, 19), R.id.message_txt));

        // The pull asks for the page before, which holds only the 7 remaining messages. They are
        // placed above, so row 0 becomes the room's first seeded message.
        pull(chat.findViewById(R.id.SwipeRefreshLayout));
        waitFor("the older page", () -> messages.getAdapter().getItemCount() == 27);
        assertEquals("I am on my way to the restaurant", text(row(messages, 0), R.id.message_txt));
        assertEquals("older 25", text(row(messages, 26), R.id.message_txt));

        SwipeRefreshLayout swipe = chat.findViewById(R.id.SwipeRefreshLayout);
        pull(swipe);
        // Nothing older exists, so the spinner must stop and the count must stay at 27.
        waitFor("the answer past the first message", () -> !swipe.isRefreshing());
        assertEquals(27, messages.getAdapter().getItemCount());
    }

    @Test
    public void aTextShowsWhenTheRoomSendsItBack() throws Exception {
        // With every message gone, room 1 has no history, and the message sent below is stored
        // with id 1.
        backend.store.rows("messages").clear();   // a new room
        Chat_Activity chat = openChat(CLIENT);
        RecyclerView messages = messages(chat);
        assertEquals(0, messages.getAdapter().getItemCount());
        View send = chat.findViewById(R.id.send_btn);
        // Send is enabled only for text that is not blank once trimmed.
        assertFalse(send.isEnabled());
        type(chat, "  ");
        assertFalse("blank text can't be sent", send.isEnabled());
        type(chat, " Where are you? ");
        assertTrue(send.isEnabled());

        click(send);
        // The input clears on the tap, before the message comes back.
        assertEquals("", text(chat, R.id.message_edt));
        // The list grows only when the socket echoes the stored message, not when the button is
        // pressed.
        waitFor("the room's echo", () -> messages.getAdapter().getItemCount() == 1);
        // Both the shown and the stored text are trimmed of the spaces typed around them.
        assertEquals("Where are you?", text(row(messages, 0), R.id.message_txt));
        Map<String, String> stored = backend.store.get("messages", "1");
        // User id 1 is the client's id in this test data.
        assertEquals("1", stored.get("user_id"));
        assertEquals("Where are you?", stored.get("message"));
    }

    @Test
    public void typingAndSeenTravelBetweenTheTwoUsers() throws Exception {
        Chat_Activity chat = openChat(CLIENT);
        // Events emitted next reach her only once the backend has her socket joined to room1.
        waitFor("her socket in the room", () -> backend.inRoom("room1", "1"));
        Socket omar = other("2");
        View typing = chat.findViewById(R.id.typing_lyt);
        // Typing events carry user, room and a flag: true must show the typing layout and false
        // must hide it.
        omar.emit("typing", new JSONObject().put("user_id", "2").put("room_id", "1").put("typing", true));
        waitFor("the other's typing", () -> typing.getVisibility() == View.VISIBLE);
        omar.emit("typing", new JSONObject().put("user_id", "2").put("room_id", "1").put("typing", false));
        waitFor("the other stopped", () -> typing.getVisibility() == View.GONE);

        // His message becomes id 3 in the room. Her chat then reports it seen, which he hears as
        // messageseen 3 2, and the backend stores status 2.
        omar.emit("chat message", new JSONObject().put("user_id", "2").put("chat_rooms_id", "1").put("type", "text").put("message", "Here"));
        RecyclerView messages = messages(chat);
        waitFor("his message", () -> messages.getAdapter().getItemCount() == 3);
        assertEquals("Here", text(row(messages, 2), R.id.message_txt));
        waitFor("he hears it was seen", () -> heard.contains("messageseen 3 2"));
        assertEquals("2", backend.store.get("messages", "3").get("status"));

        // Typing in her box must emit a typing event that reaches him as display1 with her id 1.
        // The false event then follows with no further input, so the chat times the stop itself.
        type(chat, "Coming");
        waitFor("he sees her typing", () -> heard.contains("display1 1 true"));
        waitFor("and stop a second later", () -> heard.contains("display1 1 false"));
        // Her message becomes id 4. His client's room listener answers with message has seen,
        // which sets status 2 and turns her row's tick to the checked icon.
        click(chat.findViewById(R.id.send_btn));
        waitFor("her message", () -> messages.getAdapter().getItemCount() == 4);
        waitFor("his reading it", () -> "2".equals(backend.store.get("messages", "4").get("status")));
        waitFor("her tick", () -> statusIcon(row(messages, 3)) == R.drawable.ic_check_black_24dp);
    }

    @Test
    public void aPictureFromTheGalleryOrCameraIsSentAndZooms() throws Exception {
        Chat_Activity chat = openChat(CLIENT);
        while (shadowOf(chat).getNextStartedActivityForResult() != null) ;   // the screens started so far
        click(chat.findViewById(R.id.share_img));
        click(chat.findViewById(R.id.capturefromgallery_txt));
        // Without the permission granted, tapping gallery only asks for storage read access.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(chat).getNextStartedActivityForResult();   // the permission's question
        assertNull("without the permission no picker opens", shadowOf(chat).getNextStartedActivityForResult());

        // Storage is needed for the gallery path and camera for the capture path below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(chat.findViewById(R.id.capturefromgallery_txt));
        // The gallery path wraps a GET_CONTENT image picker in a chooser, so the inner intent is
        // read from EXTRA_INTENT.
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Writes a 64 by 48 red JPEG to the cache to serve as the picked file.
        File file = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(64, 48, Color.RED).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning the file's URI as the chooser's result starts the upload: the upload overlay
        // shows and the share menu closes until the echo arrives.
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.upload_img_lyt).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.share_lyt).getVisibility());
        RecyclerView messages = messages(chat);
        waitFor("the picture's echo", () -> messages.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, chat.findViewById(R.id.upload_img_lyt).getVisibility());
        // The stored image for message 3 must keep the picked 64 by 48 size.
        assertPicture("3", 64, 48);

        click(chat.findViewById(R.id.share_img));
        click(chat.findViewById(R.id.capturefromcamera_txt));
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries its bitmap under the data extra, here 32 by 24 and blue.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture(32, 24, Color.BLUE)));
        waitFor("the photo's echo", () -> messages.getAdapter().getItemCount() == 4);
        assertPicture("4", 32, 24);

        // Row 2 is message 3, the gallery picture.
        ImageView picture = row(messages, 2).findViewById(R.id.image);
        showsPicture(picture, null);
        click(picture);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.zoom_img_lyt).getVisibility());
        // The zoom view must hold a bitmap at the picture's 64 pixel width.
        Bitmap zoomed = ((BitmapDrawable) ((ImageView) chat.findViewById(R.id.showImagezoom)).getDrawable()).getBitmap();
        assertEquals(64, zoomed.getWidth());
        click(chat.findViewById(R.id.close_zoom_img));
        assertEquals(View.GONE, chat.findViewById(R.id.zoom_img_lyt).getVisibility());
    }

    @Test
    public void aLocationPickedOnTheMapIsSentAsAMapPictureAndShown() throws Exception {
        // Location permission and an enabled GPS provider let the picker get a fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Chat_Activity chat = openChat(CLIENT);
        click(chat.findViewById(R.id.share_img));
        click(chat.findViewById(R.id.sharelocation));
        SelectLocation select = next(chat, SelectLocation.class);
        // Opened from the share menu, the screen shows its pick layout rather than its show
        // layout.
        assertEquals(View.VISIBLE, select.findViewById(R.id.selectLocation_lyt).getVisibility());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.75);
        here.setLongitude(46.7);
        here.setTime(System.currentTimeMillis());
        // Feeds a fix at 24.75, 46.7 through the shadow manager, and the looper runs so the screen
        // has it before Choose is tapped.
        gps.simulateLocation(here);
        idle();
        click(select.findViewById(R.id.choose));
        assertTrue(select.isFinishing());
        // Passes the picker's finish result back to the chat as its activity result.
        shadowOf(chat).receiveResult(select.getIntent(), Activity.RESULT_OK, shadowOf(select).getResultIntent());

        RecyclerView messages = messages(chat);
        waitFor("the location's echo", () -> messages.getAdapter().getItemCount() == 3);
        // The message is stored as a location with the exact coordinates as strings.
        Map<String, String> stored = backend.store.get("messages", "3");
        assertEquals("location", stored.get("type"));
        assertEquals(24.75, Double.parseDouble(stored.get("lat")), 1e-9);
        assertEquals(46.7, Double.parseDouble(stored.get("lon")), 1e-9);
        assertPicture("3", 700, 512);   // the static map the stand-in drew

        // Row 2 is message 3. A location message shows its card, and tapping it opens the same
        // screen in show mode.
        View card = row(messages, 2).findViewById(R.id.location_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        click(card);
        SelectLocation shown = next(chat, SelectLocation.class);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.showLocation_lyt).getVisibility());
        // Reads the screen's private mMap field by reflection to check where the camera points.
        GoogleMap map = (GoogleMap) field(shown, SelectLocation.class, "mMap");
        LatLng at = map.getCameraPosition().target;
        assertEquals(24.75, at.latitude, 1e-9);
        assertEquals(46.7, at.longitude, 1e-9);
    }

    @Test
    public void aChatWithoutItsFirstPageStillTypesAndSends() throws Exception {
        MainActivity main = startAs(CLIENT);
        RecyclerView rooms = conversations(main);
        System.setProperty("link.base_url", "http://127.0.0.1:1");   // the history can't be fetched
        try {
            click(row(rooms, 0));
            Chat_Activity chat = next(main, Chat_Activity.class);
            SwipeRefreshLayout swipe = chat.findViewById(R.id.SwipeRefreshLayout);
            // The failed history fetch must still stop the spinner.
            waitFor("the failed first page", () -> !swipe.isRefreshing());
            waitFor("her socket in the room", () -> backend.inRoom("room1", "1"));
            // Socket features still work without the history. Both seeded messages remain, so her
            // message is stored as id 3.
            Socket omar = other("2");
            View typing = chat.findViewById(R.id.typing_lyt);
            omar.emit("typing", new JSONObject().put("user_id", "2").put("room_id", "1").put("typing", true));
            waitFor("the other's typing", () -> typing.getVisibility() == View.VISIBLE);
            type(chat, "Hello");
            click(chat.findViewById(R.id.send_btn));
            waitFor("her message", () -> backend.store.get("messages", "3") != null);
            assertEquals("Hello", backend.store.get("messages", "3").get("message"));
        } finally {
            // Restores the app's URLs even if an assertion fails, so later tests reach the
            // backend.
            backend.setAppProperties();
        }
    }

    @Test
    public void aPictureOrMapThatCannotBeReadIsNotSent() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Chat_Activity chat = openChat(CLIENT);
        click(chat.findViewById(R.id.share_img));
        click(chat.findViewById(R.id.capturefromgallery_txt));
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        // gone.jpg is never written, so reading it fails and must show the error toast.
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.jpg"))));
        assertEquals(app.getString(R.string.errorhappenpleasetryagain), toast());

        System.setProperty("link.places_url", "http://127.0.0.1:1");   // the static map can't be fetched
        try {
            // Counts toasts beforehand, so the wait below notices a new toast even if its text
            // repeats the last one.
            int toasts = ShadowToast.shownToastCount();
            click(chat.findViewById(R.id.share_img));
            click(chat.findViewById(R.id.sharelocation));
            Intent select = shadowOf(chat).getNextStartedActivityForResult().intent;
            // Returns a result with lat and lon string extras directly, without opening the map
            // screen.
            shadowOf(chat).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("lat", "24.75").putExtra("lon", "46.7"));
            waitFor("the map's failure", () -> ShadowToast.shownToastCount() > toasts);
        } finally {
            backend.setAppProperties();
        }
        // Neither failure may leave the overlay up or store a message 3.
        assertEquals(View.GONE, chat.findViewById(R.id.upload_img_lyt).getVisibility());
        assertNull(backend.store.get("messages", "3"));
    }

    @Test
    public void theChatAndItsMapLetGoWhenClosed() throws Exception {
        MainActivity main = startAs(CLIENT);
        click(row(conversations(main), 0));
        // Built through an ActivityController so the test can drive pause, stop and destroy itself
        // later.
        ActivityController<Chat_Activity> chat = Robolectric.buildActivity(Chat_Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        Socket socket = (Socket) getStatic(Utilities.class, "mSocket");
        // The listener on event 1, named for the room id, appears once the chat has loaded.
        waitFor("the chat's first page", () -> socket.hasListeners("1"));

        click(chat.get().findViewById(R.id.share_img));
        click(chat.get().findViewById(R.id.sharelocation));
        Intent select = shadowOf(chat.get()).getNextStartedActivityForResult().intent;
        SelectLocation denied = start(SelectLocation.class, select);   // no location permission: no map
        click(denied.findViewById(R.id.choose));
        // Choose does nothing while there is no map, so the screen stays open.
        assertFalse(denied.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With permission granted, a fresh screen must register exactly one GPS listener, and
        // destroying it must remove that listener.
        ActivityController<SelectLocation> map = Robolectric.buildActivity(SelectLocation.class, select).setup();
        ShadowLocationManager gps = shadowOf(app.getSystemService(LocationManager.class));
        assertEquals(1, gps.getRequestLocationUpdateListeners().size());
        map.pause().stop().destroy();
        assertTrue("GPS off once the map is closed", gps.getRequestLocationUpdateListeners().isEmpty());

        chat.pause().stop().destroy();
        // After destroy, none of the chat's socket events may keep a listener.
        for (String event : new String[] {"1", "display1", "messageseen", "refresh1"}) {
            assertFalse(event + " released", socket.hasListeners(event));
        }
    }

    @Test
    public void theChatPagerAsksForMoreNearTheEnd() {
        RecyclerView list = new RecyclerView(app);
        LinearLayoutManager manager = new LinearLayoutManager(app);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(app);
                // Rows are 100 pixels tall, so the 2000 pixel layout in show fits 20 of them.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // 30 rows, more than one screen holds, so the end is reached only by scrolling.
                return 30;
            }
        });
        // An array, because the anonymous listener cannot assign a captured local.
        int[] asked = {0};
        list.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                asked[0]++;
            }
        });
        show(list, 0);   // 20 rows of 30 show
        // Rows 0 to 19 show, far enough from the end that no load is asked for.
        assertEquals(0, asked[0]);
        // Scrolling to row 29 shows the last rows and must call onLoadMore exactly once.
        show(list, 29);
        assertEquals("the next page when the last rows show", 1, asked[0]);
    }

    @Test
    public void theChatHearsWhenTheConnectionGoesAndComes() throws Exception {
        Chat_Activity chat = openChat(CLIENT);
        // Clears the log so a result line logged while the chat opened is not counted.
        ShadowLog.clear();
        network(NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(app.getString(R.string.pleasechecknetworkconnection), toast());
        // While disconnected, the chat must only warn and must not log a result line.
        assertFalse(heardByChat());
        network(NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        // Reconnecting makes the chat fetch again, which logs a line starting with result:.
        assertTrue(heardByChat());
    }

    // ---- J22 notifications ----------------------------------------------------------------------------

    @Test
    public void notificationsPageInAndARefreshStartsOver() throws Exception {
        for (int i = 0; i < 22; i++) notification("2", "order", "addNewOrder", "1", "1");   // 25: pages of 10, 10, 5
        MainActivity main = startAs(REPRESENTATIVE);
        notifications_fagment shown = (notifications_fagment) tab(main, R.id.notifications);
        RecyclerView list = shown.getView().findViewById(R.id.notifications_recyclerview);
        // The first page holds 10 rows, newest first.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        View newest = row(list, 0);
        assertEquals("Sara Client", text(newest, R.id.name_txt));
        // The content is a space, the is string, a space, the new-order string, a space, and order
        // id 1.
        assertEquals(" " + app.getString(R.string.is) + " " + app.getString(R.string.addNewOrderar) + " 1", text(newest, R.id.content_txt));
        scrollToTheEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
        // Rows 22 to 24 are the three seeded notifications. The balance one shows the app's name
        // and the unread color.
        View balance = row(list, 22);
        assertEquals(app.getString(R.string.app_name), text(balance, R.id.name_txt));
        assertEquals(" " + app.getString(R.string.addfrommanagement), text(balance, R.id.content_txt));
        assertEquals(app.getColor(R.color.notificationnotreaded), background(balance));
        assertEquals(" Welcome to Link", text(row(list, 23), R.id.content_txt));
        View accepted = row(list, 24);
        assertEquals(" " + app.getString(R.string.is) + " " + app.getString(R.string.acceptyourofferprice) + " 2", text(accepted, R.id.content_txt));
        // The accepted-offer notification is read, so its row is white.
        assertEquals(app.getColor(R.color.white), background(accepted));

        // A refresh must drop the loaded pages and start again at 10, and paging must still reach
        // all 25.
        pull(shown.getView().findViewById(R.id.SwipeRefreshLayout));
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 10);
        scrollToTheEnd(list);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void noNotificationsSaySo() throws Exception {
        // Removes the client's notifications, user id 1, so her list is empty.
        backend.store.rows("notifications").removeIf(n -> n.get("user_id").equals("1"));
        notifications_fagment none = (notifications_fagment) tab(startAs(CLIENT), R.id.notifications);
        TextView info = none.getView().findViewById(R.id.no_notifications_to_show_txt);
        waitFor("the empty text", () -> info.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.getView().findViewById(R.id.notifications_recyclerview).getVisibility());
    }

    @Test
    public void aFailedPageStopsTheSpinners() throws Exception {
        for (int i = 0; i < 22; i++) notification("2", "order", "addNewOrder", "1", "1");
        MainActivity main = startAs(REPRESENTATIVE);
        notifications_fagment shown = (notifications_fagment) tab(main, R.id.notifications);
        RecyclerView list = shown.getView().findViewById(R.id.notifications_recyclerview);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        System.setProperty("link.base_url", "http://127.0.0.1:1");   // the next pages can't be fetched
        try {
            scrollToTheEnd(list);
            // No later page can arrive, so the list stays at the first 10. scrollToTheEnd returns
            // only once the bottom spinner hides, so the failure must hide it too.
            assertEquals(10, list.getAdapter().getItemCount());
            SwipeRefreshLayout swipe = shown.getView().findViewById(R.id.SwipeRefreshLayout);
            pull(swipe);
            waitFor("the failed refresh", () -> !swipe.isRefreshing());
            assertEquals(app.getString(R.string.errorhappenpleasetryagain), toast());
        } finally {
            backend.setAppProperties();
        }
    }

    @Test
    public void aTapOpensTheNotificationsScreen() throws Exception {
        backend.approveCar("3");                                                  // 5: the vehicle's news
        notification("2", "balance", "deductmanagementcommission", "2", "0");    // 6
        notification("2", "order", "ordercanceled", "1", "0");                   // 7, the newest
        MainActivity main = startAs(REPRESENTATIVE);
        notifications_fagment shown = (notifications_fagment) tab(main, R.id.notifications);
        RecyclerView list = shown.getView().findViewById(R.id.notifications_recyclerview);
        // Six rows: the representative's three seeded notifications plus ids 5 to 7, newest first.
        waitFor("the list", () -> list.getAdapter().getItemCount() == 6);

        View order = row(list, 0);
        click(order);
        OrderDetailes1 details = next(main, OrderDetailes1.class);
        assertEquals("1", details.getIntent().getStringExtra("id"));
        assertTrue(details.getIntent().hasExtra("comefromsettings"));
        // Opening the notification must mark id 7 read on the server with status 1, and its row
        // turns white.
        waitFor("read on the server", () -> "1".equals(backend.store.get("notifications", "7").get("status")));
        assertEquals(app.getColor(R.color.white), background(order));

        View commission = row(list, 1);
        assertEquals(" " + app.getString(R.string.deductmanagementcommission), text(commission, R.id.content_txt));
        while (shadowOf(main).getNextStartedActivity() != null) ;   // the screens started so far
        click(commission);
        // A commission notification opens no screen when tapped.
        assertNull("a commission opens nothing", shadowOf(main).getNextStartedActivity());
        View car = row(list, 2);
        // The car approval shows under the app's name rather than a user's.
        assertEquals(app.getString(R.string.app_name), text(car, R.id.name_txt));
        assertEquals(" " + app.getString(R.string.managementeditcar), text(car, R.id.content_txt));

        // Row 4 is the seeded management message, which opens the web view with its text.
        click(row(list, 4));
        Managment_WebView page = next(main, Managment_WebView.class);
        WebView web = page.findViewById(R.id.webview);
        waitFor("the management message", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Welcome to Link"));

        // Row 3 is the seeded balance notification, which opens Balance, and its total must start
        // with 100.
        click(row(list, 3));
        Balance balance = next(main, Balance.class);
        TextView total = balance.findViewById(R.id.total_txt);
        waitFor("the balance", () -> total.getText().toString().startsWith("100"));
    }

    // ---- J23 push routing -------------------------------------------------------------------------------

    @Test
    public void aTappedPushOpensTheScreenOfItsType() throws Exception {
        loggedIn(CLIENT);
        // An orderstarted push opens the order with comefromsettings set, while addNewOrder opens
        // it without that extra.
        OrderDetailes1 order = next(push("order", "2", "orderstarted", null, null), OrderDetailes1.class);
        assertEquals("2", order.getIntent().getStringExtra("id"));
        assertTrue(order.getIntent().hasExtra("comefromsettings"));
        assertFalse(next(push("order", "1", "addNewOrder", null, null), OrderDetailes1.class).getIntent().hasExtra("comefromsettings"));

        // A message push opens the chat for room id 1 with its title as the name shown.
        Chat_Activity chat = next(push("message", "2", "rep2.png", "1", "Omar Driver"), Chat_Activity.class);
        assertEquals("Omar Driver", text(chat, R.id.user_name_txt));
        RecyclerView messages = messages(chat);
        waitFor("the room's messages", () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);

        Managment_WebView page = next(push("management", "1", "Welcome to Link", null, null), Managment_WebView.class);
        WebView web = page.findViewById(R.id.webview);
        waitFor("the management message", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Welcome to Link"));

        // A balance push opens Balance even with an empty order id.
        next(push("balance", "", "addfrommanagement", null, null), Balance.class);
        // A managementeditcar push opens the main screen.
        next(push("managementeditcar", "1", "approved", null, null), MainActivity.class);
    }

    // ---- helpers ----------------------------------------------------------------------------------------

    /** The launcher as a tapped push message starts it: the message's data as extras, beside the push service's own. */
    private static IntroSlider push(String type, String orderId, String details, String id, String title) {
        // The google.sent_time extra is of the kind the push service adds, so the launcher sees
        // the same keys a tapped push would bring.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("type", type).putExtra("order_id", orderId)
                .putExtra("details", details).putExtra("google.sent_time", 1L);
        // Only message pushes carry the room id and the title to show.
        if (id != null) intent.putExtra("id", id).putExtra("title", title);
        IntroSlider intro = start(IntroSlider.class, intent);
        // The launcher must finish once it has routed the push.
        assertTrue(intro.isFinishing());
        return intro;
    }

    private static RecyclerView conversations(MainActivity main) {
        messages_fagment list = (messages_fagment) tab(main, R.id.messages);
        RecyclerView rooms = list.getView().findViewById(R.id.messages_recyclerview);
        // Waits for at least one row, since the rooms load asynchronously.
        waitFor("the conversations", () -> rooms.getAdapter().getItemCount() > 0);
        return rooms;
    }

    /** The app's start as `mobile`, the messages tab, a tap on the first conversation (room 1): its first page shown. */
    private Chat_Activity openChat(String mobile) throws Exception {
        MainActivity main = startAs(mobile);
        click(row(conversations(main), 0));
        Chat_Activity chat = next(main, Chat_Activity.class);
        RecyclerView messages = messages(chat);
        // Waits only for the adapter to be attached, not for a row count, so it also serves an
        // empty room.
        waitFor("the first page", () -> messages.getAdapter() != null);
        return chat;
    }

    private static RecyclerView messages(Chat_Activity chat) {
        return chat.findViewById(R.id.recyclerview);
    }

    /** The other party of room 1, a plain Socket.IO client speaking as `userId` that reads what it is sent. */
    private Socket other(String userId) throws Exception {
        IO.Options options = new IO.Options();
        // forceNew gives this client its own connection instead of sharing the app's cached
        // manager for the same URL.
        options.forceNew = true;
        Socket socket = IO.socket(backend.socketUrl(), options);
        others.add(socket);
        // On the room's event 1, each message from someone else is answered with message has seen
        // as userId, the way the other party's app would answer. A bad payload is rethrown as an
        // AssertionError.
        socket.on("1", args -> {
            try {
                JSONObject m = new JSONObject(args[0].toString());
                if (!m.getString("user_id").equals(userId)) socket.emit("message has seen", new JSONObject()
                        .put("id", m.getString("id")).put("message_owner_id", m.getString("user_id")).put("user_id", userId));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Records typing relays as display1, the user, and the flag, for example display1 1 true.
        socket.on("display1", args -> {
            JSONObject d = (JSONObject) args[0];
            heard.add("display1 " + d.opt("user_id") + " " + d.opt("typing"));
        });
        socket.on("messageseen", args -> {
            JSONObject d = (JSONObject) args[0];
            heard.add("messageseen " + d.opt("id") + " " + d.opt("status"));
        });
        socket.on("chatPage", args -> heard.add("chatPage"));
        socket.connect();
        // Joins room 1, then emits chatPage and waits for the reply as proof the connection is
        // live before the test goes on.
        socket.emit("join", new JSONObject().put("roomID", "1").put("user_id", userId));
        socket.emit("chatPage", new JSONObject().put("user_id", userId));
        waitFor("the other party in the room", () -> heard.contains("chatPage"));
        return socket;
    }

    /**
     * The id is the row count plus one: after the two seeded messages the first call gives 3, and
     * after clearing it gives 1.
     */
    private static void message(String userId, String type, String text) {
        List<Map<String, String>> rows = backend.store.rows("messages");
        // Map.of takes at most ten pairs, and this call uses all ten. The HashMap copy is needed
        // because Map.of is immutable and stored rows have their status changed later.
        rows.add(new HashMap<>(Map.of("id", String.valueOf(rows.size() + 1), "chat_rooms_id", "1", "user_id", userId,
                "type", type, "message", text, "lat", "", "lon", "", "status", "1", "date_added", "2024-05-03 10:00:00")));
    }

    private static void notification(String userId, String type, String details, String orderId, String status) {
        // The same id rule as messages: with three seeded notifications, the next is id 4.
        List<Map<String, String>> rows = backend.store.rows("notifications");
        rows.add(new HashMap<>(Map.of("id", String.valueOf(rows.size() + 1), "user_id", userId, "actor_id", "1",
                "type", type, "details", details, "order_id", orderId, "status", status, "date_added", "2024-05-03 10:00:00")));
    }

    /** The picture the stand-in keeps for that message, which must be that size. */
    private static void assertPicture(String messageId, int width, int height) {
        Map<String, String> stored = backend.store.get("messages", messageId);
        // A picture message's text column holds the file name, which the backend keeps under the
        // messages/ prefix.
        byte[] data = backend.store.files.get("messages/" + stored.get("message"));
        assertNotNull("picture of message " + messageId, data);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    private static Bitmap picture(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid color is enough, since only the size is checked.
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static void type(Activity screen, String text) {
        ((TextView) screen.findViewById(R.id.message_edt)).setText(text);
        // Runs the work setText posted, such as text watchers and the typing emit.
        idle();
    }

    /** What a pull-to-refresh gesture does at its end. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Sets the spinner first, as the gesture would, so tests can wait for the refresh to turn
        // it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(layout, SwipeRefreshLayout.class, "mListener")).onRefresh();
        idle();
    }

    private static Object field(Object target, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at the given class, so type must be the class that declares
        // the field, not a subclass.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static boolean heardByChat() {
        // The chat's log lines beginning with result: mark that it received a reply.
        return ShadowLog.getLogsForTag("Chat_Activity").stream().anyMatch(l -> l.msg.startsWith("result:"));
    }

    private static int statusIcon(View row) {
        // Gives the resource id the tick's drawable was created from, to compare against drawable
        // ids.
        return shadowOf(((ImageView) row.findViewById(R.id.chat_status)).getDrawable()).getCreatedFromResId();
    }

    private static int background(View row) {
        // Assumes the row's background is a plain color, such as the white or unread color.
        return ((ColorDrawable) row.findViewById(R.id.notification_item_layout).getBackground()).getColor();
    }

    /** Scrolls down as the pages come until the list asks for no more (its bottom spinner shows while a page comes). */
    private static void scrollToTheEnd(RecyclerView list) {
        // The bottom spinner sits outside the list, so it is found from the root view.
        View spinner = list.getRootView().findViewById(R.id.bottomProgressbar);
        waitFor("all pages", () -> {
            // Each poll shows the current last row, which makes the pager ask for the next page,
            // and the loop ends once the spinner is hidden.
            show(list, list.getAdapter().getItemCount() - 1);
            return spinner.getVisibility() == View.GONE;
        });
    }

    /** Lays the list out on a tall screen, scrolled to `position`, as the list shows it. */
    private static void show(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A fixed 1000 by 2000 size, so with the 100 pixel rows above, 20 rows are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }



}
