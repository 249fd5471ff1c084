/*
 * Runs the chat screen for one room and moves messages between the user, a paged REST history and
 * a Socket.IO connection. onCreate reads a parcelled ChatListModel from the "model" extra and only
 * then builds an empty adapter, fetches history with getChatMessage and joins the room through
 * setup_socketio. Outgoing text, images and locations are packed into JSON and emitted on "chat
 * message". The message then reaches the list only when the server broadcasts it back on the room
 * event. Shared fields room_id, userdata, mSocket, page and recyclerViewAdapter tie these paths
 * together, and mSocket must be set by setup_socketio before any emit.
 */
package co.ixdevia.link.messages.Chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.Chat.Chat;
import co.ixdevia.link.Data.Remote.Models.Chat.ChatListModel;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Order.MessageModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.NetworkBroadCastReceiver.NetworkChangeReceiver;
import co.ixdevia.link.R;
import co.ixdevia.link.orders.Order.OrderDetailes1;
import co.ixdevia.link.utilities.GrantePermissions;
import co.ixdevia.link.utilities.Utilities;

import com.agrawalsuneet.dotsloader.loaders.LazyLoader;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoViewAttacher;

public class Chat_Activity extends AppCompatActivity implements RecyclerViewAdapter.Communicator, NetworkChangeReceiver.Communicator {

    private static final String TAG = "Chat_Activity";
    /**
     * Request codes that are passed to startActivityForResult and matched again in
     * onActivityResult: gallery is 1 and camera is 2.
     */
    static final int select_image_from_gallery_code = 1, select_image_from_camera_code = 2, select_place_code = 3;
    /**
     * Request code for the SelectLocation picker, matched in onActivityResult to start the map
     * snapshot download.
     */
    private static final int Choose_Location_Code = 22;

    /**
     * Back-navigation depth used by onBackPressed. It is 1 while the share panel or zoom overlay
     * is open and 0 on the plain chat. Each back press decrements it, so 1 goes to 0 and hides the
     * overlays, and 0 goes to -1 and finishes.
     */
    int state = 0;
    /**
     * Next history page to request. It starts at 1 and advances only after a response with
     * non-null data. reloadList puts it back to 1, and page 1 rebuilds the adapter while later
     * pages go through adapter.addData(page, list).
     */
    int page = 1;
    // Chat_Activity intent variables
    String room_id;

    /**
     * Cached signed-in user; its id goes into every emitted payload and into the "refresh" event
     * name.
     */
    Data userdata;
    ChatListModel chatListModel;

    // reciver variables
    private Socket mSocket;

    public boolean firstitem = false; // set when the server returns no more messages

    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Connectivity receiver created in setupInternetBroadCast and unregistered in onDestroy; it
     * reports back through result(boolean).
     */
    private BroadcastReceiver mNetworkReceiver;

    /**
     * Opens order details with the order id from chatListModel under "id", so it relies on the
     * "model" extra having been present.
     */
    @OnClick(R.id.gotoorderdetails)
    public void gotoorderdetails() {
        Intent intent = new Intent(Chat_Activity.this, OrderDetailes1.class);
        intent.putExtra("id", chatListModel.getOrder_id());
        startActivity(intent);
    }

    /**
     * Upload overlay shown by convertBitmapToString with a blurred preview. addData hides it again
     * when this user's own image or location message comes back from the server.
     */
    @BindView(R.id.upload_img_lyt)
    LinearLayout upload_img_lyt;
    @BindView(R.id.image_blurred)
    ImageView image_blurred;

    @BindView(R.id.gotoorderdetails)
    Button gotoorderdetails;
    // bind view variables
    @BindView(R.id.profile_img)
    CircleImageView profile_img;
    @BindView(R.id.user_name_txt)
    TextView user_name_txt;
    @BindView(R.id.zoom_img_lyt)
    LinearLayout zoom_img_lyt;
    @BindView(R.id.showImagezoom)
    ImageView showImagezoom;
    @BindView(R.id.typing_lyt)
    LinearLayout typing_linear_lyt;
    @BindView(R.id.typingloader)
    LazyLoader typingloader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Share panel with gallery, camera and location options; openShareDialog sets state to 1 while
     * it is visible.
     */
    @BindView(R.id.share_lyt)
    LinearLayout share_lyt;

    @BindView(R.id.message_edt)
    EditText message_edt;
    @BindView(R.id.send_btn)
    ImageButton send_btn;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.cancel_lyt)
    LinearLayout cancel_lyt;

    // recyclerview adapter variable
    RecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before setupTypingLoader and every later view access,
        // because the @BindView fields are null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setupTypingLoader();
        // The user is loaded before setup_socketio, which needs the id both for the connection and
        // for the refresh event name.
        userdata = UserData.RetriveUserData(Chat_Activity.this);
        setupInternetBroadCast();
        if (getIntent().hasExtra("model")) {
            chatListModel = getIntent().getParcelableExtra("model");
            gotoorderdetails.setText(getString(R.string.gotoorderdetails) + " " + chatListModel.getOrder_id());
            room_id = chatListModel.getChatRoomsId();
            user_name_txt.setText(chatListModel.getFullName());
            if (!Utilities.isNullOrEmpty(chatListModel.getImg())) {
                // Loads the counterpart's avatar by appending the image name to the uploads path,
                // but only when the name is non-empty; the loader drawable shows until it arrives.
                Picasso.get().load("https://chat.example/api/uploads/users/" + chatListModel.getImg())
                        .placeholder(getDrawable(R.drawable.loader)).into(profile_img);
            }
            addingListenerToSindBtn();
            Log.e("Chat_Activity", "onCreate: ------------------");
            // An empty adapter is installed first so recyclerViewAdapter is non-null for the
            // scroll calls made by sends and socket events. The page 1 response then replaces it.
            setup_RecyclerView(new ArrayList<>());
            getChatMessage();
            setup_socketio();
        }
    }

    /**
     * Nothing is registered below API level M, which is why unregisterNetworkChanges has to
     * tolerate a receiver that was never registered.
     */
    private void registerNetworkBroadcastForNougat() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterNetworkChanges() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is caught and only printed.
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void setupInternetBroadCast() {
        mNetworkReceiver = new NetworkChangeReceiver(Chat_Activity.this);
        registerNetworkBroadcastForNougat();
    }

    /**
     * The send button starts disabled. Every text change that leaves non-empty text emits
     * typing=true and enables the button at full alpha, and empty text disables it at alpha 0.2.
     */
    public void addingListenerToSindBtn() {
        send_btn.setEnabled(false);
        send_btn.setActivated(false);
        message_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utilities.isNullOrEmpty(message_edt.getText().toString())) {
                    send_btn.setAlpha(.2f);
                    send_btn.setEnabled(false);
                    send_btn.setActivated(false);
                } else {
                    typing();
                    send_btn.setAlpha(1.0f);
                    send_btn.setEnabled(true);
                    send_btn.setActivated(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // The debounced stream calls stoptyping once the text has stayed unchanged for one second,
        // so the other side's indicator clears when the user pauses.
        RxTextView.textChanges(message_edt)
                .debounce(1, TimeUnit.SECONDS) // default Scheduler is Computation
                .subscribe(sequence -> {
                    stoptyping();
                });
    }

    @OnClick(R.id.send_btn)
    public void send_btn() {
        // Typing is stopped before sending so the receiver hides its indicator. Clearing the field
        // fires the watcher with empty text, which disables the button again.
        stoptyping();
        sendTextAndImage("text", message_edt.getText().toString().trim());
        message_edt.setText("");
    }

    @OnClick(R.id.back_img)
    public void goback() {
        finish();
    }

    @OnClick(R.id.share_btn)
    public void openShareDialog() {
        share_lyt.setVisibility(View.VISIBLE);
        state = 1;
    }

    /**
     * Also bound to the cancel text in the share panel. Trace: with the panel open, state goes 1
     * to 0 and the overlays hide; on the plain chat, state goes 0 to -1, which stops typing, sets
     * RESULT_OK and finishes.
     */
    @OnClick(R.id.cancel_txt)
    @Override
    public void onBackPressed() {
        state--;
        switch (state) {
            case 0:
                share_lyt.setVisibility(View.GONE);
                zoom_img_lyt.setVisibility(View.GONE);
                break;

            case -1:
                stoptyping();
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

        }
    }

    @OnClick(R.id.capturefromgallery_txt)
    public void capturefromgallery() {
        chooseImage(select_image_from_gallery_code);
    }

    public void chooseImage(int code) {
        if (GrantePermissions.isReadStoragePermissionGranted(Chat_Activity.this)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
        }
    }

    /**
     * The picker is expected to return the coordinates as "lat" and "lon" string extras, which
     * onActivityResult reads.
     */
    @OnClick(R.id.selectlocation)
    public void sharelocation() {
        Intent intent = new Intent(Chat_Activity.this, SelectLocation.class);
        intent.putExtra("type", "selectLocation");
        startActivityForResult(intent, Choose_Location_Code);
    }

    @OnClick(R.id.capturefromcamera_txt)
    public void capturefromcamera_txt() {
        capturefromcamera();
    }

    /**
     * ACTION_IMAGE_CAPTURE is sent without an output URI, so the camera returns a small thumbnail
     * Bitmap in the "data" extra. handleCapturedImage reads that extra. Both camera and
     * read-storage checks must return true before the camera starts.
     */
    public void capturefromcamera() {
        if (GrantePermissions.isCameraePermissionGranted(Chat_Activity.this)) {
            if (GrantePermissions.isReadStoragePermissionGranted(Chat_Activity.this)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, select_image_from_camera_code);
            }
        }
    }

    /**
     * Builds a path of the form IMG_ plus a yyyyMMdd_HHmmss timestamp plus .jpg inside a
     * CameraDemo folder under the public Pictures directory, creating the folder if needed. It
     * returns null when the folder can't be created, and it writes no file itself.
     */
    private static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CameraDemo");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the share panel open. Any
        // successful result hides it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == select_image_from_gallery_code) {
                handleSelectedImage(data.getData());
            } else if (requestCode == select_image_from_camera_code) {
                handleCapturedImage(data);
            } else if(requestCode == Choose_Location_Code) {
                Log.e("Choose_Location_Code",data.getStringExtra("lat")+ data.getStringExtra("lon"));
                // Builds a static-map image URL from the link.places_url system property, or from
                // SEARCH_PLACE_URL when that property is absent. Trailing slashes are stripped so
                // a base ending in "//" doesn't double the slash before "/maps/api/staticmap". A
                // red marker is placed at lat,lon.
                Uri uri = Uri.parse(System.getProperty("link.places_url", co.ixdevia.link.utilities.Constants.SEARCH_PLACE_URL).replaceAll("/+$", "") + "/maps/api/staticmap?size=700x512&maptype=roadmap\\%20&markers=size:mid%7Ccolor:red%7C|"+data.getStringExtra("lat")+","+data.getStringExtra("lon")+"&key=YOUR_API_KEY");
                // The map image is downloaded off the main thread; GetImageFromUrl sends the
                // location once the bitmap arrives.
                new GetImageFromUrl(data.getStringExtra("lat"),data.getStringExtra("lon")).execute(uri.toString());
            }
            share_lyt.setVisibility(View.GONE);
        }
    }

    @Override
    public void result(boolean connected) {
        if (connected) {
            Log.e("Chat_Activity", "result: ------------------");
        }
    }


    /**
     * The location payload carries lat and lon as strings plus the base64 map snapshot as
     * "message" with type "location". Like other sends, it appears in the list only when the
     * server echoes it on the room event.
     */
    public void sendLocation(String encodedImage,String lat, String lon) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userdata.getId());
            data.put("chat_rooms_id", room_id);
            data.put("lat", lat);
            data.put("lon", lon);
            data.put("message", encodedImage);
            data.put("type", "location");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recyclerview.scrollToPosition(recyclerViewAdapter.getItemCount() - 1);
        emiteMessage(data);
    }

    public void handleCapturedImage(Intent data) {
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        sendTextAndImage("image", convertBitmapToString(bitmap));
    }

    /**
     * If opening the stream fails or the data can't be decoded, the bitmap is null and the user
     * gets an error toast instead of a send.
     */
    public void handleSelectedImage(Uri selectedImageURI) {
        Log.e("handleSelectedImage", "---------------");
        InputStream stream = null;
        try {
            stream = getContentResolver().openInputStream(selectedImageURI);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        if (bitmap == null) {
            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
            return;
        }
        sendTextAndImage("image", convertBitmapToString(bitmap));
    }

    /**
     * Besides returning the base64 text, this shows the upload overlay with a blurred preview
     * (radius 10, sampling 4). The overlay stays until addData sees this user's own image or
     * location come back.
     */
    public String convertBitmapToString(Bitmap bitmap) {
        String encodedImage = encodeTobase64(bitmap);
        Blurry.with(Chat_Activity.this)
                .radius(10)
                .sampling(4)
                .from(bitmap)
                .into(image_blurred);
        upload_img_lyt.setVisibility(View.VISIBLE);

        return encodedImage;
    }

    /**
     * Compresses to JPEG at quality 100 and encodes with Base64.DEFAULT, which wraps lines. The
     * payload size therefore grows with the bitmap's pixel size.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
        Log.e("LOOK", imageEncoded);
        return imageEncoded;
    }

    /**
     * Only "text" and "image" set the type field; any other value sends a payload with no "type".
     * The list is scrolled to the current last item before emitting, since the new message arrives
     * later through addData.
     */
    public void sendTextAndImage(String type, String message) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userdata.getId());
            data.put("chat_rooms_id", room_id);
            if (type.equals("text")) {
                data.put("type", "text");
            } else if (type.equals("image")) {
                data.put("type", "image");
            }
            data.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recyclerview.scrollToPosition(recyclerViewAdapter.getItemCount() - 1);
        emiteMessage(data);
    }

    /**
     * Every outgoing chat payload uses this single "chat message" event. It needs mSocket, which
     * setup_socketio assigns.
     */
    public void emiteMessage(JSONObject data) {
        mSocket.emit("chat message", data);
    }

    /**
     * Adapter callback for tapping an image. state becomes 1 so back closes the overlay, and
     * PhotoViewAttacher adds pinch zoom to the enlarged view.
     */
    @Override
    public void showZoomImage(Bitmap bitmap) {
        state = 1;
        zoom_img_lyt.setVisibility(View.VISIBLE);
        showImagezoom.setImageBitmap(bitmap);
        new PhotoViewAttacher(showImagezoom).update();
    }

    /**
     * Opens SelectLocation in "showLocation" mode; the longitude travels under the extra key
     * "lan".
     */
    @Override
    public void showLocation(String lat, String lan) {
        Intent intent = new Intent(Chat_Activity.this, SelectLocation.class);
        intent.putExtra("type", "showLocation");
        intent.putExtra("lat", lat);
        intent.putExtra("lan", lan);
        startActivity(intent);
    }

    @OnClick(R.id.close_zoom_img)
    public void close_zoom_img() {
        state = 1;
        zoom_img_lyt.setVisibility(View.GONE);
    }

    /**
     * Called on every non-empty text change, so one typing=true event goes out per keystroke. This
     * payload uses "room_id", while join and leave use "roomID".
     */
    public void typing() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userdata.getId());
            data.put("room_id", room_id);
            data.put("typing", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("typing", data);
    }

    public void stoptyping() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userdata.getId());
            data.put("room_id", room_id);
            data.put("typing", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("typing", data);
    }

    //socket.io--------------------------
    public void setup_socketio() {
        // Connects with the user id, joins the room, then subscribes to four events. Messages use
        // the bare room id and typing uses "display" plus the room id, so room 42 listens on "42"
        // and "display42". "messageseen" is unscoped, and refresh uses "refresh" plus the user id.
        // onDestroy must call off with these same names and listener instances.
        mSocket = Utilities.getSocketConnectSocketIo(userdata.getId());
        enterAndLeaveFromRoom("join");
        mSocket.on(room_id, onNewMessage);
        mSocket.on("display" + room_id, Typing);
        mSocket.on("messageseen", messageseen);
        mSocket.on("refresh" + userdata.getId(), Refresh);
    }

    /**
     * The action string itself is the event name: "join" on create and "leave from room" on
     * destroy.
     */
    public void enterAndLeaveFromRoom(String enter_or_leave) {
        JSONObject room = new JSONObject();
        try {
            room.put("roomID", room_id);
            room.put("user_id", userdata.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit(enter_or_leave, room);
    }


    /**
     * Starts history over from page 1, so the next response rebuilds the adapter instead of
     * prepending.
     */
    public void reloadList() {
        SwipeRefreshLayout.setRefreshing(true);
        page = 1;
        Log.e("Chat_Activity", "reloadList: ------------------");
        getChatMessage();
    }

    /**
     * Socket.IO invokes listeners off the main thread, so each one switches to the UI thread
     * before touching views or the adapter.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("run", args[0].toString());
                    addData(args);
                }
            });
        }
    };

    private Emitter.Listener Typing = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    try {
                        // Events carrying this user's own id are ignored so the sender never sees
                        // their own typing indicator.
                        if (!data.getString("user_id").equals(userdata.getId())) {
                            if (data.getBoolean("typing")) {
                                Log.e("TAG", "Typing.......");
                                typing_linear_lyt.setVisibility(View.VISIBLE);
                                recyclerview.scrollToPosition(recyclerViewAdapter.getItemCount() - 1);
                            } else {
                                Log.e("TAG", "Stop.......");
                                typing_linear_lyt.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    };

    private Emitter.Listener Refresh = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only logs, and only when history has moved beyond page 1.
                    if (page != 1) {
                        Log.e(TAG, "Refresh: ---------------");
                    }
                }
            });
        }
    };

    private Emitter.Listener messageseen = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleMessageSeen(args);
                }
            });
        }
    };

    /**
     * Parses the first argument as a Chat and lets the adapter update that message's seen status.
     */
    public void handleMessageSeen(Object... args) {
        Log.e("run", args[0].toString());

        if (args != null) {
            if (args.length > 0) {
                Gson gson = new Gson();
                Chat chat = gson.fromJson(args[0].toString(), Chat.class);
                recyclerViewAdapter.updateStatus(chat);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the room first, then detaches each listener by the same name and instance used in
        // setup_socketio. The socket itself is not disconnected here.
        enterAndLeaveFromRoom("leave from room");
        mSocket.off(room_id, onNewMessage);
        mSocket.off("display" + room_id, Typing);
        mSocket.off("messageseen", messageseen);
        mSocket.off("refresh" + userdata.getId(), Refresh);
        unregisterNetworkChanges();
    }

    /**
     * Handles every broadcast message, this user's own included. An echoed own image or location
     * hides the upload overlay. Each message also triggers a "message has seen" emit before it is
     * appended. A NullPointerException in those three steps is swallowed, which drops the message
     * silently.
     */
    public void addData(Object... args) {
        if (args != null) {
            if (args.length > 0) {
                Gson gson = new Gson();
                Chat chat = gson.fromJson(args[0].toString(), Chat.class);
                if (chat.getUser_id().equals(userdata.getId()) && (chat.getType().equals("image") || chat.getType().equals("location"))) {
                    upload_img_lyt.setVisibility(View.GONE);
                }
                try {
                    messageSeen(chat.getId(), chat.getUser_id());
                    recyclerview.scrollToPosition(recyclerViewAdapter.getItemCount());
                    recyclerViewAdapter.addData(chat);
                } catch (NullPointerException e) {
                }

            }

        }
    }

    /**
     * Tells the server this user saw message id, naming the message owner so the server can route
     * the status update.
     */
    public void messageSeen(String id, String message_owner_id) {
        JSONObject seen = new JSONObject();
        try {
            seen.put("id", id);
            seen.put("message_owner_id", message_owner_id);
            seen.put("user_id", userdata.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("message has seen", seen);
    }

    //set the onRefreshListener events
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            SwipeRefreshLayout.setRefreshing(true);
            Log.e("Chat_Activity", "onRefresh: ---------------------");
            getChatMessage();
        }
    };

    //Chat endpoint
    public void getChatMessage() {
        SwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark));
        SwipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.setOnRefreshListener(refreshListener);
        if (Utilities.checkNetworkConnection(Chat_Activity.this)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // room_id must parse as an integer; a non-numeric id throws NumberFormatException
            // here. With no network, no request is made.
            Call<MessageModel> call = service.getChatMesages(Integer.parseInt(room_id), page, userdata.getId());
            call.enqueue(new Callback<MessageModel>() {
                @Override
                public void onResponse(Call<MessageModel> call, Response<MessageModel> response) {
                    // Trace: page 1 with data rebuilds the adapter, scrolls to the bottom and
                    // moves page to 2. A later swipe sends page 2, prepends through addData(2,
                    // list) and moves page to 3. Null data leaves page unchanged and sets
                    // firstitem, and on page 1 it installs an empty list. A non-200 response only
                    // stops the spinner.
                    if (response.code() == 200) {
                        if (response.body().getData() != null) {
                            Log.e("page", "" + page);
                            if (page == 1) {
                                setup_RecyclerView(response.body().getData());
                                recyclerview.scrollToPosition(recyclerViewAdapter.getItemCount() - 1);
                            } else {
                                recyclerViewAdapter.addData(page, response.body().getData());
                            }
                            page++;
                        } else {
                            if (page == 1) {
                                setup_RecyclerView(new ArrayList<>());
                            }
                            firstitem = true;
                        }
                    }
                    SwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<MessageModel> call, Throwable t) {
                    SwipeRefreshLayout.setRefreshing(false);
                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    //setup recylerview to display data
    public void setup_RecyclerView(List<Chat> chat) {
        if (chat != null) {
            recyclerview.setNestedScrollingEnabled(true);
            recyclerview.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Chat_Activity.this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerViewAdapter = new RecyclerViewAdapter(Chat_Activity.this, chat);
            recyclerview.setAdapter(recyclerViewAdapter);
            recyclerview.scrollToPosition(recyclerViewAdapter.getItemCount() - 1);
        }
    }

    /**
     * Builds the three-dot typing animation in code: 500 ms cycle, delays of 100 and 200 ms,
     * linear interpolation, all in the loader_selected colour. It is added to the bound
     * typingloader container.
     */
    public void setupTypingLoader() {
        LazyLoader loader = new LazyLoader(this, 10, 10,
                ContextCompat.getColor(this, R.color.loader_selected),
                ContextCompat.getColor(this, R.color.loader_selected),
                ContextCompat.getColor(this, R.color.loader_selected)
        );
        loader.setAnimDuration(500);
        loader.setFirstDelayDuration(100);
        loader.setSecondDelayDuration(200);
        loader.setInterpolator(new LinearInterpolator());
        typingloader.addView(loader);
    }

    /**
     * Downloads the static map for a picked location on a background thread and keeps lat and lon
     * to send with it. As a non-static inner class, it calls the activity's methods from
     * onPostExecute on the main thread.
     */
    public class GetImageFromUrl extends AsyncTask<String, Void, Bitmap> {

        Bitmap bitmap;

        String lat,lon;

        public GetImageFromUrl(String lat, String lon) {
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        protected Bitmap doInBackground(String... url) {
            // Only the first URL is used; any extra arguments are ignored.
            String imagepath = url[0];
            bitmap = null;
            try {
                URL imageurl = new URL(imagepath);
                bitmap = BitmapFactory.decodeStream(imageurl.openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A failed download or decode gives null, which shows an error toast and sends
            // nothing.
            if (bitmap == null) {
                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                return;
            }
            sendLocation(convertBitmapToString(bitmap),lat,lon);
        }
    }
}
