/*
 * Collects static helpers shared across screens: connectivity, GPS and permission checks that may
 * show toasts or dialogs, routing of push notifications to the screen that matches their type,
 * localized notification and order-status text, and bitmap rotation. Two pieces of static state
 * are shared by every caller: a cached country-code list read once from an asset, and a single
 * socket.io connection that is created, connected and announced with a user id on the first
 * request. Methods that show UI or start activities need a Context that can do so, and
 * handleNotifications casts it to Activity for management notifications.
 */
package co.ixdevia.link.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import co.ixdevia.link.Data.Remote.Models.Chat.ChatListModel;
import co.ixdevia.link.Data.Remote.Models.Notifications.GetUserNotifications.Datum;
import co.ixdevia.link.R;
import co.ixdevia.link.Service.NotificationModel;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.messages.Chat.Chat_Activity;
import co.ixdevia.link.notifications.Managment_WebView;
import co.ixdevia.link.orders.Order.OrderDetailes1;
import co.ixdevia.link.settings.Balance.Balance;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utilities {

    public static final String CHANGE_PHONE = "ChangePhone";
    public static final String CHANGE_USER_NAME = "ChangeUserName";
    public static final String CHANGE_PASSWORD = "ChangePassword";

    /***** used to load an image from a url into the view ************/
    @BindingAdapter({"loadimg"})
    public static void loadimg(View view, String url) {
        // The binding attribute "loadimg" may only be set on an ImageView, since any other view
        // type throws ClassCastException here.
        ImageView imageView = (ImageView) view;
        Picasso.get().load(url).into(imageView);
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network reports CONNECTED. Otherwise it
     * shows a toast and returns false, so callers don't need a message of their own. Other network
     * types, such as Ethernet, are not checked.
     */
    public static boolean checkNetworkConnection(Context context) {
        // check network connection
        boolean IsNetwork = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A device without a mobile radio (or without Wi-Fi) has no info for that type.
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                    || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {

                IsNetwork = true;
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.pleasechecknetworkconnection), Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            // A NullPointerException, for example from a null connectivity service, gives false
            // without the toast.
            IsNetwork = false;
        }
        return IsNetwork;
    }


    /**
     * Looks only at the GPS provider, so network-based location being on still gives false when
     * GPS is off.
     */
    public static boolean checkGPSStatus(Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /*to check if enter rtl or not*/
    public static boolean isRtl(@NonNull Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Layout direction only exists from API 17, so older devices always count as
        // left-to-right.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void ShowToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getLang(Context context) {
        return LocaleHelper.getLanguage(context);
    }

    public static boolean isNullOrEmpty(String string) {
        // Blank text counts as empty: "  " gives true, " a " gives false.
        return string == null || string.trim().isEmpty();
    }

    /**
     * Shows a dialog only when the GPS provider is off. Its positive button opens the system
     * location settings and its negative button just closes it. Nothing is returned, so the caller
     * can't learn what the user chose.
     */
    public static void isLocationEnabled(Context context, LocationManager manager) {
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(context.getResources().getString(R.string.EnableLocation));
            alertDialogBuilder.setMessage(context.getResources().getString(R.string.EnableLocationSlogan));
            alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.LocationSettings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);
                }
            });
            alertDialogBuilder.setNegativeButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it returns false right
     * away and the request runs on its own: after an explanation dialog whose OK button asks the
     * system, or directly when no explanation is due. The answer arrives in the activity's
     * permission callback with GrantePermissions.Location_PERMISSION_CODE.
     */
    public static boolean checkLocationPermission(final Activity activity) {


        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.

                //Prompt the user once explanation has been shown
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.title_location_permission)
                        .setMessage(R.string.text_location_permission)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(activity,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        GrantePermissions.Location_PERMISSION_CODE);
                            }
                        })
                        .create()
                        .show();


            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        GrantePermissions.Location_PERMISSION_CODE);
            }
            // False here means "pending or refused", not a final no. The caller must retry after
            // the permission callback.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens the screen that matches the notification type. Types "advertisement" and any unknown
     * type do nothing. A null type throws, because switching on a null String throws
     * NullPointerException.
     */
    public static void handleNotifications(Context context, NotificationModel model) {
        /*to check type of notification if the type is order then go to order details
         * but if the type message go to chat*/
        switch (model.getType()) {
            /*to open the order*/
            case "order":
                Intent intent = new Intent(context, OrderDetailes1.class);
                intent.putExtra("id", model.getOrder_id());
                String details = model.getDetails();
                // Only "addNewOrder" leaves out the comefromsettings extra; any other details
                // value adds it. A null details value throws here.
                if (!details.equals("addNewOrder")) {
                    intent.putExtra("comefromsettings", "comefromsettings");
                }

                context.startActivity(intent);
                break;
            /*to open the chat*/
            case "message":
                // Reuses the notification's fields for the chat: id becomes the chat room id,
                // title the full name, and details the image.
                ChatListModel chatListModel = new ChatListModel();
                chatListModel.setChatRoomsId(model.getId());
                chatListModel.setOrder_id(model.getOrder_id());
                chatListModel.setFullName(model.getTitle());
                chatListModel.setImg(model.getDetails());

                intent = new Intent(context, Chat_Activity.class);
                intent.putExtra("model", chatListModel);
                context.startActivity(intent);
                break;

            case "management":
                intent = new Intent(context, Managment_WebView.class);
                intent.putExtra("id", model.getOrder_id());
                ((Activity) context).startActivity(intent);
                break;
            case "advertisement":

                break;

            case "balance":
                context.startActivity(new Intent(context, Balance.class));
                break;

            case "managementeditcar":
                context.startActivity(new Intent(context, MainActivity.class));
                break;
            default:
                break;

        }
    }

    /**
     * Edits each item in place and returns the same list. Order items get text built from the
     * localized "is" word, an action phrase and the order id; for example, addNewOrder on order 42
     * gives "<is> <addNewOrderar> 42". Details values with no case keep their existing text. A
     * null type or details value throws NullPointerException.
     */
    public static List<Datum> handleUserNotificationList(Context context, List<Datum> list) {

        for (int i = 0; i < list.size(); i++) {
            Datum data = list.get(i);

            if (data.getType().equals("order")) {
                switch (data.getDetails()) {
                    case "addNewOrder":
                        data.setNotification_txt(context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.addNewOrderar) + " " + data.getOrderId());

                        break;

                    case "addOrderOfferPrice":
                        data.setNotification_txt(context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.addOrderOfferPricear) + " " + data.getOrderId());
                        break;

                    case "orderaccepted":
                        data.setNotification_txt(context.getResources().getString(R.string.is) +
                                " " + context.getResources().getString(R.string.acceptyourofferprice) + " " + data.getOrderId());
                        break;

                    case "rejectOrderOfferPrice":
                        data.setNotification_txt(context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.rejectedoffer) + " " + data.getOrderId());
                        break;

                    case "orderstarted":
                        data.setNotification_txt(context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.startimplementationyourorder) + " " + data.getOrderId());
                        break;
                    case "orderdelivered":
                        data.setNotification_txt(context.getResources().getString(R.string.is) +
                                " " + context.getResources().getString(R.string.deliveredyourorder) + " " + data.getOrderId() + " " + context.getResources().getString(R.string.successfully));
                        break;

                    case "ordercanceled":
                        data.setNotification_txt(context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.cancelledtheorder) + " " + data.getOrderId());
                        break;

                    case "uploadBill":
                        data.setNotification_txt(context.getResources().getString(R.string.is) + " " + context.getResources().getString(R.string.billuploadedandcheck) + " " + data.getOrderId());
                        break;
                }

            } else if (data.getType().equals("balance")) {
                // Balance, management and managementeditcar items all show the app name as sender,
                // since they come from the service rather than a user.
                data.setFullName(context.getResources().getString(R.string.app_name));
                switch (data.getDetails()) {
                    case "deductmanagementcommission":
                        data.setNotification_txt(context.getResources().getString(R.string.deductmanagementcommission));

                        break;

                    case "addfrommanagement":
                        data.setNotification_txt(context.getResources().getString(R.string.addfrommanagement));

                        break;


                }


            } else if (data.getType().equals("management")) {
                data.setFullName(context.getResources().getString(R.string.app_name));
                // Management text is the server-sent details shown as is, with no localization.
                data.setNotification_txt(data.getDetails());


            } else if (data.getType().equals("managementeditcar")) {
                data.setFullName(context.getResources().getString(R.string.app_name));
                data.setNotification_txt(context.getResources().getString(R.string.managementeditcar));
            }
        }
        return list;
    }

    /**
     * Static cache shared by all callers and filled by getCountryCodeJson. Anything that adds to
     * it changes what later callers get.
     */
    public static List<String> countrylist = new ArrayList<String>();

    public static List<String> getCountryCodeJson(Context context) {

        // Loads only while the cache is empty. A read that added nothing is tried again on the
        // next call.
        if (countrylist.isEmpty()) {
            String json = null;
            try {
                InputStream is = context.getAssets().open("countrycode.json");

                // Sizes the buffer from available() and fills it with one read call before
                // decoding.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");

                // Expects an object whose "countries" array holds objects with a "code" string.
                JSONObject obj = new JSONObject(json);

                JSONArray countries = obj.getJSONArray("countries");

                for (int i = 0; i < countries.length(); i++) {
                    JSONObject country = countries.getJSONObject(i);

                    String code = country.getString("code");

                    countrylist.add(code);

                }

            } catch (IOException ex) {
                // Codes added before a failure stay in the list. A non-empty partial list is never
                // reloaded, because the empty check above no longer passes.
                ex.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return countrylist;
    }

    /**
     * One socket for the whole process, made by the first call to getSocketConnectSocketIo.
     */
    static Socket mSocket = null;

    public static Socket getSocketConnectSocketIo(String userId) {

        // Later calls return the existing socket and emit nothing, so a different userId passed
        // later is ignored.
        if (mSocket == null) {
            try {
                // A link.socket_url system property overrides Constants.SOCKET_URL.
                mSocket = IO.socket(System.getProperty("link.socket_url", Constants.SOCKET_URL));
            } catch (URISyntaxException e) {
            }
            mSocket.connect();

            JSONObject obj = new JSONObject();
            try {
                obj.put("user_id", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Tells the server which user owns this connection. It is sent once, right after
            // connect().
            mSocket.emit("new user connected", obj);
        }

        return mSocket;
    }

    /**
     * Turns the bitmap 90 degrees if it is landscape and 270 if not, and mirrors it left-right.
     * preScale puts the mirror ahead of the rotation in the matrix. For example, an 800x600 bitmap
     * comes back mirrored, turned 90 degrees and sized 600x800.
     */
    public static Bitmap RotateImage(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(fixOrientation(bitmap));
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    /**
     * Judges only by width and height, not EXIF data: landscape gives 90, and portrait or square
     * gives 270.
     */
    private static int fixOrientation(Bitmap bitmap) {
        if (bitmap.getWidth() > bitmap.getHeight())
            return 90;
        return 270;
    }

    /**
     * Decodes the file and turns it upright using its EXIF orientation. An empty path gives null.
     * If the file cannot be decoded, the null bitmap is passed through rotateBitmap unchanged.
     */
    public static Bitmap resetOrientation(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);

        int degree = Utilities.getOrientationDegree(path);
        return Utilities.rotateBitmap(bitmap, degree);

    }

    /**
     * Maps the EXIF rotate tags to 90, 180 or 270. A missing tag, a mirrored orientation or an
     * IOException gives 0, meaning no rotation.
     */
    public static int getOrientationDegree(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return degree;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Zero degrees or a null bitmap comes back as the same object, with no copy made.
        if (degree == 0 || null == bitmap) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        // Rotates about the center. createBitmap then sizes the output to the rotated bounds, so
        // 90 degrees on 800x600 gives 600x800.
        matrix.setRotate(degree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Maps a server order status to its localized slogan. An unknown status gives "", and a null
     * status throws in the switch.
     */
    public static String handleOrderStatus(Context context, String orderStatus) {
        String status = "";
        /*check in which status*/

        switch (orderStatus) {
            case "pending":
                status = context.getResources().getString(R.string.pendingslogan);
                break;

            case "accepted":
                status = context.getResources().getString(R.string.acceptedslogan);
                break;

            case "started":
                status = context.getResources().getString(R.string.startedslogan);
                break;

            case "delivered":
                status = context.getResources().getString(R.string.deliveredslogan);
                break;

            case "completed":
                status = context.getResources().getString(R.string.completedslogan);
                break;

            case "canceled":
                status = context.getResources().getString(R.string.canceledslogan);
                break;
        }
        return status;
    }

    /**
     * Uses the spherical law of cosines to get the central angle in degrees, then converts it to
     * statute miles. For example, two equator points one degree of longitude apart give an angle
     * of 1, and 1 × 60 × 1.1515 = 69.09 miles.
     */
    public static double getDistance(final double firstPointLat, final double firstPointLong, final double secondPointLat, final double secondPointLong) {
        // Rounding can put the cosine of (nearly) equal points just above 1, where acos gives NaN.
        final double degreeAngle = rad2deg(Math.acos(Math.min(1.0, Math.sin(deg2rad(firstPointLat)) * Math.sin(deg2rad(secondPointLat))
                + Math.cos(deg2rad(firstPointLat)) * Math.cos(deg2rad(secondPointLat)) * Math.cos(deg2rad(firstPointLong - secondPointLong)))));

        // 60 nautical miles per degree, 1.1515 statute miles per nautical mile
        return degreeAngle * 60 * 1.1515;
    }

    private static double rad2deg(final double rad) {
        return rad * 180.0 / Math.PI;
    }

    private static double deg2rad(final double deg) {
        return deg * Math.PI / 180.0;
    }

}
