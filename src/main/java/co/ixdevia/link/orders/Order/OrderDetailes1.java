/*
 * Loads one order from the server and lets the signed-in user act on it, whether a client or a
 * representative. onCreate takes the order id from the intent and requests the order. Only after
 * that request succeeds does handelOrderDetails fill the views and start loading offers, and
 * setupSocket create the offers list and attach the live offer listener. Nearly every other method
 * reads orderModel, so it must not run before that point. Accepting, starting, delivering,
 * cancelling, rating, receipts and complaints are all sent to the server, and each success
 * finishes the activity and starts it again with the same intent to reload. A phase counter
 * records whether an overlay is open, so the back button closes overlays before leaving the
 * screen.
 */
package co.ixdevia.link.orders.Order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.LocationCached.LocationModel;
import co.ixdevia.link.Data.Local.LocationCached.UserLocation;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.AddingVechile.AddingVechileModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.Chat.ChatListModel;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders.cancel_reason;
import co.ixdevia.link.Data.Remote.Models.Order.ChangeOrderStatusModel.ChangeOrderStatusModel;
import co.ixdevia.link.Data.Remote.Models.Order.GetOrderProposals.Datum;
import co.ixdevia.link.Data.Remote.Models.Order.GetOrderProposals.GetOrderProposalModel;
import co.ixdevia.link.Data.Remote.Models.Order.Offer.AddingOffer;
import co.ixdevia.link.Data.Remote.Models.Order.OrderDetails;
import co.ixdevia.link.Data.Remote.Models.Payment.RequestIDModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.UsersRating.UsersRating;
import co.ixdevia.link.messages.Chat.Chat_Activity;
import co.ixdevia.link.utilities.GrantePermissions;
import co.ixdevia.link.utilities.Utilities;
import co.ixdevia.link.utilities.aFileChooser;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.Transaction;
import com.oppwa.mobile.connect.provider.TransactionType;
import com.squareup.picasso.Picasso;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocpsoft.prettytime.PrettyTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for three adapters: acceptOrder from the offers list, selectReason
 * from the cancellation reasons list, and showImageClicked from the attached images grid.
 */
public class OrderDetailes1 extends AppCompatActivity implements OrderProposelsRecyclerViewAdapter.Communicator, CancellationReasonsAdapter.CancellationCommunicator,RecyclerViewAdapterAttachedImage.HandelClicked {
/**
 * Request codes given to startActivityForResult and matched in onActivityResult to decide which
 * image field and preview receive a picked image. In this class only complaint_img_code is passed
 * to chooseImage; the receipt image arrives directly from the picker started in img0.
 */
private static final int complaint_img_code=5, receipt_img_code=4 ;
private static final String TAG = "OrderDetailes1";
/**
 * All views are bound by ButterKnife.bind in onCreate. This loading layout is hidden, and the
 * scroll view shown, only at the very end of handelOrderDetails, after every field is filled.
 */
@BindView(R.id.progressbarLayout)
        LinearLayout progressbarLayout;
@BindView(R.id.scroll)
        NestedScrollView scrollView ;

@BindView(R.id.name)
        TextView name ;

@BindView(R.id.date)
        TextView date ;

@BindView(R.id.presentative_img)
        ImageView presentative_img ;

@BindView(R.id.price_txt)
        TextView price_txt ;

@BindView(R.id.offerrange_txt)
        TextView offerrange_txt ;
@BindView(R.id.from_area_txt)
        TextView from_area_txt ;

@BindView(R.id.to_area_txt)
        TextView to_area_txt ;

@BindView(R.id.floornumber_txt)
        TextView floornumber_txt ;

/**
 * Holds the price a representative types. confirm_proposal_btn accepts it only when it lies
 * between the order's lowest and highest price, both ends included.
 */
@BindView(R.id.offerproposal_edt)
        EditText offerproposal_edt ;
/**
 * The complaint, receipt, offer and cancel overlays, together with the image zoom, are always
 * hidden as a group, both by closePopWindows and by onBackPressed when phase drops to 1.
 */
@BindView(R.id.addingcomplaint_layout)
        RelativeLayout addingcomplaint_layout;
@BindView(R.id.addreceipt_layout)
        RelativeLayout addreceipt_layout;
@BindView(R.id.orderdetails_txt)
        TextView orderdetails_txt ;

@BindView(R.id.recyclerview)
        RecyclerView recyclerView ;
@BindView(R.id.copone_value)
        TextView copone_value ;
@BindView(R.id.payment_method_txt)
        TextView payment_method_txt ;

@BindView(R.id.order_type_txt)
        TextView order_type_txt ;

@BindView(R.id.user_info_title)
        TextView user_info_title ;
@BindView(R.id.request_type_txt)
        TextView request_type_txt ;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
@BindView(R.id.order_images_lyt)
LinearLayout order_images_lyt;
@BindView(R.id.ratingrepresentative_edt)
        EditText ratingrepresentative_edt ;

@BindView(R.id.imageview)
        ImageView imageview ;

@BindView(R.id.offerprice_btn)
        Button offerprice_btn ;
@BindView(R.id.orderstaus_txt)
        TextView orderstaus_txt ;
    @BindView(R.id.addcomplaint_description)
    EditText addcomplaint_description_edt;
    @BindView(R.id.valu_of_receipt_edt)
    EditText valu_of_receipt_edt;
    @BindView(R.id.add_receipt_btn)
    View add_receipt_btn;
    @BindView(R.id.confirm_receipt_btn)
    View confirm_receipt_btn;
@BindView(R.id.add_complaint_btn)
    LinearLayout add_complaint_btn;

/**
 * Rewritten on every tick of the timer in handleCountDownTimer as hours, minutes and seconds, each
 * padded to two digits.
 */
@BindView(R.id.estimatereceipttime)
        TextView mTextViewCountDown ;
@BindView(R.id.estimated_time_lyt)
        LinearLayout estimated_time_lyt ;

@BindView(R.id.distance_txt)
        TextView distance_txt ;
@BindView(R.id.employmentnumber_txt)
        TextView employmentnumber_txt ;

@BindView(R.id.employmenttype_txt)
        TextView employmenttype_txt ;
@BindView(R.id.delivered_cost)
        TextView delivered_cost ;
@BindView(R.id.timeofreceipt_date)
        TextView timeofreceipt_date_txt ;

@BindView(R.id.confirm_proposal_btn)
        Button confirm_proposal_btn ;

@BindView(R.id.zoom_img_lyt)
        LinearLayout zoom_img_lyt ;

@BindView(R.id.showinmap)
        LinearLayout showinmap_lyt ;
@BindView(R.id.cancell_message)
        TextView cancell_message ;
@BindView(R.id.order_delivered_lyt)
        LinearLayout order_delivered_lyt ;
@BindView(R.id.copone_lyt)
        View copone_lyt ;
@BindView(R.id.copone_bill_lyt)
        View copone_bill_lyt ;
@BindView(R.id.imagefrommap)
        ImageView imagefrommap  ;
@BindView(R.id.showImagezoom)
        PhotoView showImagezoom ;
@BindView(R.id.Applicants_non_txt)
        TextView Applicants_non_txt ;
@BindView(R.id.copone_code)
        TextView copone_code ;
@BindView(R.id.car_img)
        ImageView car_img ;

/**
 * Its visibility depends on the status in handleOrderStatus: accepted (for clients), completed
 * (for representatives) and canceled make it invisible, and delivered removes it from the layout.
 */
@BindView(R.id.track_btn)
        TextView track_btn ;

@BindView(R.id.bill_img)
        ImageView bill_img ;
@BindView(R.id.bill_view_layout)
        View bill_view_layout ;
@BindView(R.id.bill_layout)
        LinearLayout bill_layout ;
@BindView(R.id.complaint_img)
        ImageView complaint_img ;
@BindView(R.id.receipt_img)
        ImageView receipt_img ;
@BindView(R.id.cancel_order_btn)
        ImageView cancel_order_btn ;

@BindView(R.id.bill_cost)
        TextView bill_cost ;

@BindView(R.id.total_cost)
        TextView total_cost ;

@BindView(R.id.addingoffer_layout)
        RelativeLayout addingoffer_layout ;
@BindView(R.id.cancelorder_layout)
        RelativeLayout cancelorder_layout ;
@BindView(R.id.info_layout)
        LinearLayout info_layout ;
@BindView(R.id.cancel_order_description_edt)
        EditText cancel_order_description_edt ;

@BindView(R.id.individuals_type_lyt)
        LinearLayout individuals_type_lyt ;

@BindView(R.id.individuals_number_lyt)
        LinearLayout individuals_number_lyt ;
@BindView(R.id.startdeivery_btn)
        Button startdeivery_btn ;

@BindView(R.id.recyclerview_cancellation_list)

RecyclerView recyclerview_cancellation_list;
        /**
         * Created in setupUserRecyclerView once the order is loaded. Both the offers fetched by
         * getOrdersPriceRepresentativesOffers and the offers pushed over the socket are added to
         * this one adapter.
         */
        OrderProposelsRecyclerViewAdapter offersrecyclerViewAdapter  ;
    @BindView(R.id.add_bill_btn_progressbar)
    ProgressBar add_bill_btn_progressbar;

  @BindView(R.id.confirm_proposal_btn_progressbar)
    ProgressBar confirm_proposal_btn_progressbar;
/**
 * The loaded order. It stays null until getOrderDetails succeeds, and almost every handler reads
 * it, so those handlers must only run after the load.
 */
public   co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders.Datum orderModel ;
private CountDownTimer mCountDownTimer;
        /**
         * Star count chosen in the rating bar, truncated to an int. It stays null until the user
         * moves the bar, and confirm_rating_btn refuses to send while it is null.
         */
        Integer rating;

    @BindView(R.id.selectdimage)

   RecyclerView attachedimagerececleview;

@BindView(R.id.rating_representative)
    RatingBar rating_representative;

@BindView(R.id.ratingorder_layout)
    RelativeLayout ratingorder_layout;
private boolean mTimerRunning;
        private long mTimeLeftInMillis;
private long mEndTime;

/*control_views*/
@BindView(R.id.Applicants_layout)
        LinearLayout Applicants_layout ;

@BindView(R.id.Representative_communicate_info_item_lyt)
        LinearLayout Representative_communicate_info_item_lyt ;
@BindView(R.id.client_communicate_info_item_lyt)
        LinearLayout client_communicate_info_item_lyt ;
@BindView(R.id.cancellation_reason_lyt)
        LinearLayout cancellation_reason_lyt ;
/**
 * The signed-in user from the local cache. Its id and auth code go with every request, and its
 * type ("client" or "representative") decides which panels and buttons appear.
 */
Data data ;
    /**
     * Bill value plus delivery cost minus discount. handelOrderDetails sets it only when the order
     * has a non-zero bill, the viewer is its owner or driver, and the delivery cost is known.
     * getCheckId sends it as the amount to pay.
     */
    Double total_coste;
/**
 * Overlay depth read by onBackPressed. 1 means no overlay is open and 2 means one is open. Openers
 * set it to 2, openaddComplaint adds one, closePopWindows resets it to 1, and each back press
 * subtracts one.
 */
int phase = 1;
    /**
     * Set when the intent carries the "comefromsettings" extra. handelOrderDetails then leaves the
     * offer button hidden for representatives.
     */
    boolean iscomefromsettings = false;

    /*Receipt_data*/
    Uri receipt_uri;

    /*complaint_data*/

    Uri complaint_uri =  null;
    /**
     * Order id read from the intent's "id" extra. It is sent with every request and compared
     * against the order id of each offer arriving over the socket.
     */
    String ordrer_id ;

    /**
     * Socket that Utilities returns for this user's id, kept in a field so that onDestroy can
     * detach the offer listener.
     */
    Socket msocket;
    /**
     * Reason the user picked in the cancellation list, set through selectReason. It stays null
     * until a pick, and confirm_cancel_Order checks for that.
     */
    cancel_reason cancel_reason;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detailes1);
        ButterKnife.bind(this);
        // The user data must be loaded before getOrderDetails, which sends the user's id and auth
        // code.
        data = UserData.RetriveUserData(this);
        imageview.setColorFilter(Color.WHITE);
        if(getIntent().hasExtra("comefromsettings")){
            iscomefromsettings = true;
        }
        // Without an "id" extra no request is made, so handelOrderDetails never runs and the views
        // are never filled.
        if(getIntent().hasExtra("id")){
            ordrer_id = getIntent().getStringExtra("id");
            getOrderDetails();
        }
    }

    /**
     * The socket is shared with the rest of the app, so only this screen's offer listener is
     * removed; it exists once the order's details were loaded.
     */
    @Override
    protected void onDestroy() {
        // Nothing else is released here. The countdown timer is not kept in a field, so it is not
        // cancelled.
        super.onDestroy();
        if (msocket != null) {
            msocket.off("orderdetails", newOfferListener);
        }
    }

    /**
     * Runs only after the order has loaded. The offers adapter is created before the listener is
     * attached, because an incoming offer goes to addNewOffer, which needs that adapter. After
     * that, addListener and addEventuserOpenOrderDetails each emit the same "user open order
     * details" event carrying the order id.
     */
    public void setupSocket(){
        setupUserRecyclerView();
        msocket = Utilities.getSocketConnectSocketIo(data.getId());
        msocket.on("orderdetails", newOfferListener);
        addListener();
        addEventuserOpenOrderDetails();
    }
    /**
     * Only the order's owner sees a reason. A non-empty free-text reason is shown first. When it
     * is null or empty, the language-specific reason text is shown instead, and that text must
     * then be non-null.
     */
    public void showCancellMessage(){
        if (data.getId().equals(orderModel.getUserId())){
            cancell_message.setVisibility(View.VISIBLE);
            if (orderModel.getCanceledReason()==null || orderModel.getCanceledReason().toString().equals("")){
                cancell_message.setText(getResources().getString(R.string.cancelreason)+" "+orderModel.getCanceled_reason_lang().toString());

            }else {
                cancell_message.setText(getResources().getString(R.string.cancelreason)+" "+orderModel.getCanceledReason().toString());
            }
        }

    }
    /**
     * Emits on the socket that setupSocket stored. If adding the id to the JSON fails, the error
     * is only printed and the event is still sent, possibly without the id.
     */
    public void addListener(){
        JSONObject object = new JSONObject();
        try {
            object.put("order_id",orderModel.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msocket.emit("user open order details",object);

    }
    /**
     * Sends the same event as addListener, but gets the socket again from Utilities for the user's
     * id instead of using the stored field.
     */
    public void addEventuserOpenOrderDetails(){
        Socket msocket;
        msocket = Utilities.getSocketConnectSocketIo(data.getId());
        JSONObject object = new JSONObject();
        try {
            object.put("order_id",orderModel.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        msocket.emit("user open order details",object);

    }

    /**
     * Adds one offer to the list. A representative's list only takes offers whose representative
     * id matches their own, while clients take every offer. In both cases the list is shown and
     * the "no applicants" text is hidden, even if the offer itself was skipped.
     */
    public void addNewOffer(Datum newoffer){
        Log.e(TAG, "addNewOffer: ------" );
        if (data.getUserType().equals("representative")){
            if(data.getId().equals(newoffer.getRepresentativeId())){
                offersrecyclerViewAdapter.addNewOffer(newoffer);
            }
        }else{
            offersrecyclerViewAdapter.addNewOffer(newoffer);

        }
        recyclerView.setVisibility(View.VISIBLE);
        Applicants_non_txt.setVisibility(View.GONE);

    }
    /**
     * Called after the server confirms a representative's offer. It emits "add new order offer"
     * with the order id and this user's id on the socket from Utilities.
     */
    public void addNewOrderOffer(){
        Socket mSocket = Utilities.getSocketConnectSocketIo(data.getId());
        JSONObject object = new JSONObject();

        try {
            object.put("order_id",orderModel.getId());
            object.put("user_id",data.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }      mSocket.emit("add new order offer",object);
    }

    /**
     * Called from the client's offer dialog with that offer's representative id. On a 200 response
     * the body's data is read, but nothing on screen changes. Any other code, or a failure, shows
     * an error toast. With no network, nothing is sent.
     */
    public void rejectRepresentativeOffer(String id){
        if(Utilities.checkNetworkConnection(this)){
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .rejectRepresentativePriceOffer(data.getAuthenticationCode(),data.getId(),ordrer_id,id).enqueue(new Callback<ChangeOrderStatusModel>() {
                @Override
                public void onResponse(Call<ChangeOrderStatusModel> call, Response<ChangeOrderStatusModel> response) {
                    if(response.code()==200 ){
                        response.body().getData();
                    }else{
                        Utilities.ShowToast(getApplication(),getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }
                @Override
                public void onFailure(Call<ChangeOrderStatusModel> call, Throwable t) {
                    Utilities.ShowToast(getApplication(),getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    /**
     * This is the screen's entry point for data. The offers request started inside
     * handelOrderDetails answers later on the main thread. By then setupSocket, which runs right
     * after it here, has created the adapter that the callback fills, so these two calls must stay
     * in this order.
     */
    public void getOrderDetails(){
        if(Utilities.checkNetworkConnection(this)){
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getOrderDetails("getOneOrderDetails",data.getAuthenticationCode(),data.getId(),ordrer_id,Utilities.getLang(this)).enqueue(new Callback<OrderDetails>() {
                @Override
                public void onResponse(Call<OrderDetails> call, Response<OrderDetails> response) {
                    if(response.code()==200 ){
                        // A 200 response without data leaves the screen untouched and shows no
                        // message.
                        if(response.body().getData()!=null){
                            orderModel = response.body().getData();
                            handelOrderDetails();
                            setupSocket();
                        }
                    }else{

                        Utilities.ShowToast(getApplication(),getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<OrderDetails> call, Throwable t) {
                    Utilities.ShowToast(getApplication(),getString(R.string.errorhappenpleasetryagain));

                }
            });
        }
    }
    /**
     * Fills every section from orderModel. Status is handled first because it decides which panels
     * show, and later steps can override it. For example, a non-zero bill hides the client's
     * cancel button that a pending or accepted status had shown.
     */
    public void handelOrderDetails(){
        handleOrderStatus();
        order_type_txt.setText(orderModel.getCar_name());
        // Representatives always get the map link. The offer button shown here can be hidden again
        // when the offers request answers and finds their own offer already in the list.
        if(data.getUserType().equals("representative")){
            showinmap_lyt.setVisibility(View.VISIBLE);
            if (!iscomefromsettings){
                offerprice_btn.setVisibility(View.VISIBLE);
            }
        }
        // Builds the price range text. A lowest price of 100 and a highest of 300 give 100 and
        // 300, each followed by the currency string, joined by " - ".
        offerrange_txt.setText(orderModel.getLowestPrice()+getResources().getString(R.string.saudiriyal)+" - "+ orderModel.getHighestPrice() +getResources().getString(R.string.saudiriyal));
        getOrdersPriceRepresentativesOffers();

        if(!Utilities.isNullOrEmpty(orderModel.getFromArea())){
            from_area_txt.setText(orderModel.getFromArea());
        }
        if(!Utilities.isNullOrEmpty(orderModel.getToArea())){
            to_area_txt.setText(orderModel.getToArea());
        }
        // Floor number, individuals number and individuals type fall back to a "not specified" or
        // "none" text. The other fields simply keep whatever the layout holds.
        if(!Utilities.isNullOrEmpty(orderModel.getFloorNumber())){
            floornumber_txt.setText(orderModel.getFloorNumber());
        }else{
            floornumber_txt.setText(getResources().getString(R.string.notspecefied));

        }
        if(!Utilities.isNullOrEmpty(orderModel.getDescription())){
            orderdetails_txt.setText(orderModel.getDescription());
        }
        if(!Utilities.isNullOrEmpty(orderModel.getPaymentType())){
            payment_method_txt.setText(orderModel.getPaymentType());
        }
        if(!Utilities.isNullOrEmpty(orderModel.getDeliveryType())){
            request_type_txt.setText(orderModel.getDeliveryType());
        }
        if(!Utilities.isNullOrEmpty(orderModel.getReceivedDate())){
            timeofreceipt_date_txt.setText(orderModel.getReceivedDate());
        }
        // Without a number of individuals the whole row is hidden, although its text is still set.
        if(!Utilities.isNullOrEmpty(orderModel.getNumberOfIndividuals())){
            employmentnumber_txt.setText(orderModel.getNumberOfIndividuals());
        }else{
            individuals_number_lyt.setVisibility(View.GONE);
            employmentnumber_txt.setText(getResources().getString(R.string.notspecefied));
        }
        // Type code "0" hides the row. "1" and "2" each name one worker service. Any other
        // non-empty value shows both services joined by a comma.
        if(!Utilities.isNullOrEmpty(orderModel.getIndividualsType())){
            if(orderModel.getIndividualsType().equals("0")){
                individuals_type_lyt.setVisibility(View.GONE);
                employmenttype_txt.setText(getResources().getString(R.string.none));

            }else if(orderModel.getIndividualsType().equals("1")){
                employmenttype_txt.setText(getResources().getString(R.string.Workersunpackandinstall));

            }else if(orderModel.getIndividualsType().equals("2")){
                employmenttype_txt.setText(getResources().getString(R.string.Workersuploadanddownload));

            }else{
                employmenttype_txt.setText(getResources().getString(R.string.Workersunpackandinstall)+" , "+
                        getResources().getString(R.string.Workersuploadanddownload));
            }
        }
        // Loads the route map image from the server's order map folder. Tapping it opens the zoom
        // overlay with the same image and sets phase to 2, so back closes the zoom first.
        if(!Utilities.isNullOrEmpty(orderModel.getOrder_map_img())){
            Picasso.get().load("https://orders.example/api/uploads/order_map_imgs/"+orderModel.getOrder_map_img()).into(imagefrommap);
            imagefrommap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phase = 2;
                    zoom_img_lyt.setVisibility(View.VISIBLE);
                    Picasso.get().load("https://orders.example/api/uploads/order_map_imgs/"+orderModel.getOrder_map_img())
                        .placeholder(R.drawable.loader)
                        .into(showImagezoom);
                }
            });

        }
        if (!Utilities.isNullOrEmpty(orderModel.getCar_img())){
            Picasso.get().load("https://orders.example/api/uploads/cars/"+orderModel.getCar_img()).into(car_img);
        }
        // The bill section applies only when a bill value exists and is not the text "0". Of
        // everyone viewing, only the order's owner or its assigned driver sees it.
        if(!Utilities.isNullOrEmpty(orderModel.getBill_value()) && !orderModel.getBill_value().equals("0")){
            if (data.getUserType().equals("client")){
                cancel_order_btn.setVisibility(View.GONE);
            }
            if (data.getId().equals(orderModel.getUserId())  || data.getId().equals(orderModel.getDriverId())){
            bill_layout.setVisibility(View.VISIBLE);
            // The bill photo is optional. Without it only the amounts appear, and the photo row is
            // hidden.
            if(!Utilities.isNullOrEmpty(orderModel.getBill())){
                bill_view_layout.setVisibility(View.VISIBLE);
                    Picasso.get().load("https://orders.example/api/uploads/bills/"+orderModel.getBill()).into(bill_img);
            }else{
                bill_view_layout.setVisibility(View.GONE);
            }
            bill_cost.setText(orderModel.getBill_value().toString()+" "+getResources().getString(R.string.saudiriyal));
            if (orderModel.getDeliveryCost()!=null){
                delivered_cost.setText(orderModel.getDeliveryCost().toString()+" "+getResources().getString(R.string.saudiriyal));
            }
            if (orderModel.getDiscount_value() != null){
                copone_bill_lyt.setVisibility(View.VISIBLE);
                copone_value.setText(orderModel.getDiscount_value()+ " "+getResources().getString(R.string.saudiriyal));
            }else{
                copone_bill_lyt.setVisibility(View.GONE);

            }
            // the total is only shown when the delivery cost is known
            if (orderModel.getDeliveryCost() != null){
                // Both strings must parse as numbers, or parseDouble throws. For example, a bill
                // of 120, delivery of 30 and discount of 20 give 120 + 30 = 150, then 150 − 20 =
                // 130.0. Being a Double, it is shown as "130.0".
                total_coste = Double.parseDouble(orderModel.getBill_value().toString())+ Double.parseDouble(orderModel.getDeliveryCost().toString()) ;
                if(orderModel.getDiscount_value() != null){
                    total_coste-= Double.parseDouble(orderModel.getDiscount_value());
                }
                total_cost.setText(total_coste+ " "+getResources().getString(R.string.saudiriyal));
            }

            }
        }
            // Attached images appear only when the list is non-empty, in the grid built by
            // setupAttachedImages.
            if (orderModel.getOrder_images() != null && !orderModel.getOrder_images().isEmpty()){
                order_images_lyt.setVisibility(View.VISIBLE);
                setupAttachedImages(orderModel.getOrder_images());
            }
        // The coupon row shows for any non-empty discount code, independent of the bill section.
        if(orderModel.getDiscount_code() != null && !orderModel.getDiscount_code().equals("")){
            copone_lyt.setVisibility(View.VISIBLE);
            copone_code.setText(orderModel.getDiscount_code());
        }
        // The loading view is swapped for the content only after every field above is set.
        progressbarLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }
    /**
     * Four-column grid of the order's attached images. The adapter reports taps back through
     * showImageClicked, which opens the zoom overlay.
     */
    public void setupAttachedImages(final List<String> attachedimag){
        RecyclerViewAdapterAttachedImage adapter = new RecyclerViewAdapterAttachedImage(this,attachedimag);
        final GridLayoutManager manager = new GridLayoutManager(this,4);
        attachedimagerececleview.setLayoutManager(manager);
        attachedimagerececleview.setItemAnimator(new DefaultItemAnimator());
        attachedimagerececleview.setAdapter(adapter);
    }
    /**
     * Maps the status string to a code from 0 to 5. An unknown string maps to -1 and changes
     * nothing. Each code sets the status text and colour and then splits by role: clients see the
     * representative's info, and the representative assigned as driver sees the client's. A
     * representative who is not the driver sees neither.
     */
    public void handleOrderStatus(){
        int StatusCode  ;
        // The status must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (orderModel.getStatus()){
            case "pending" : StatusCode =0;break;
            case "accepted" : StatusCode =1;break;
            case "started" : StatusCode =2;break;
            case "delivered" : StatusCode =3;break;
            case "completed" : StatusCode =4;break;
            case "canceled" : StatusCode =5;break;
            default : StatusCode =-1;break;
        }
        switch (StatusCode){
            // Pending: the applicants list is shown, and clients may still cancel.
            case 0 : orderstaus_txt.setText(getResources().getString(R.string.pendingslogan));
                orderstaus_txt.setTextColor(getResources().getColor(R.color.green));
                Applicants_layout.setVisibility(View.VISIBLE);
                if(data.getUserType().equals("client")){
                    cancel_order_btn.setVisibility(View.VISIBLE);
                }
                break ;
            // Accepted: the client sees the driver, a countdown to the estimated date, and the
            // cancel button. The assigned driver gets the start-delivery button and the client's
            // details.
            case 1 : orderstaus_txt.setText(getResources().getString(R.string.acceptedslogan));
                orderstaus_txt.setTextColor(getResources().getColor(R.color.green));
                if(data.getUserType().equals("client")){
                    showRepresentativeInfo();
                    handleCountDownTimer(orderModel.getEstimated_date());
                    track_btn.setVisibility(View.INVISIBLE);
                    cancel_order_btn.setVisibility(View.VISIBLE);
                }else{
                    if (data.getId().equals(orderModel.getDriverId())){
                        startdeivery_btn.setVisibility(View.VISIBLE);
                        showClientInfo();
                    }
                }
                break ;
            // Started: the client keeps the driver info, countdown and cancel button. The assigned
            // driver gets the panel for marking the order delivered.
            case 2 : orderstaus_txt.setText(getResources().getString(R.string.startedslogan));
                orderstaus_txt.setTextColor(getResources().getColor(R.color.green));
                if(data.getUserType().equals("client")){
                    showRepresentativeInfo();
                    handleCountDownTimer(orderModel.getEstimated_date());
                    cancel_order_btn.setVisibility(View.VISIBLE);
                }else{
                    if (data.getId().equals(orderModel.getDriverId())) {
                        showClientInfo();
                        order_delivered_lyt.setVisibility(View.VISIBLE);
                    }
                }
                break ;
            // Delivered: whichever side is viewing gets the rating form, but only while the
            // order's rating flag is false.
            case 3 : orderstaus_txt.setText(getResources().getString(R.string.deliveredslogan));
                track_btn.setVisibility(View.GONE);

                orderstaus_txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                if(data.getUserType().equals("client")) {
                    showRepresentativeInfo();
                    if (!orderModel.getRating()){
                        rating_representative();
                        ratingorder_layout.setVisibility(View.VISIBLE);
                    }

                }else{
                    if (data.getId().equals(orderModel.getDriverId())) {
                        showClientInfo();
                        /*if user is driver*/
                        if (!orderModel.getRating()){
                            rating_representative();
                            ratingorder_layout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs after showRepresentativeInfo or showClientInfo, which make these contact
                // rows visible. Hiding them here keeps the contact buttons off once an order is
                // delivered or completed.
                Representative_communicate_info_item_lyt.setVisibility(View.GONE);
                client_communicate_info_item_lyt.setVisibility(View.GONE);
                break;
            case 4 : orderstaus_txt.setText(getResources().getString(R.string.completedslogan));
                orderstaus_txt.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                if(data.getUserType().equals("client")) {
                    showRepresentativeInfo();
                }else{
                    track_btn.setVisibility(View.INVISIBLE);
                    if (data.getId().equals(orderModel.getDriverId())){
                        showClientInfo();
                    }
                }
                Representative_communicate_info_item_lyt.setVisibility(View.GONE);
                client_communicate_info_item_lyt.setVisibility(View.GONE);

                break ;
            // Canceled: hides the estimate and tracking, and shows the reason to the owner through
            // showCancellMessage.
            case 5 : estimated_time_lyt.setVisibility(View.GONE);
                track_btn.setVisibility(View.INVISIBLE);
                orderstaus_txt.setText(getResources().getString(R.string.canceledslogan));
                orderstaus_txt.setTextColor(Color. RED);
                showCancellMessage();
                break ;
            default : break;
        }

    }

    /**
     * Goes through onBackPressed, so the back arrow also closes an open overlay before leaving the
     * screen.
     */
    @OnClick(R.id.back_btn)
    public void goBack(){
        onBackPressed();
    }

    /**
     * Whichever close control is tapped, every overlay is hidden and phase is reset to 1.
     */
    @OnClick({2131296467,R.id.close_alert,R.id.close_alert_lyt,R.id.closeaddreceipt,R.id.closeaddcomplaint})
    public void closePopWindows(){
        phase = 1;
        addingoffer_layout.setVisibility(View.GONE);
        addreceipt_layout.setVisibility(View.GONE);
        cancelorder_layout.setVisibility(View.GONE);
        addingcomplaint_layout.setVisibility(View.GONE);
        zoom_img_lyt.setVisibility(View.GONE);
    }

    /**
     * Lowers phase first. From 1 it reaches 0 and the activity goes back. From 2 it reaches 1 and
     * every overlay is hidden. From 3, which happens when openaddComplaint runs while another
     * overlay is open, it only drops to 2, and a second press is needed.
     */
    @Override
    public void onBackPressed() {

        phase--;
        if(phase == 0){
            super.onBackPressed();
        }else if(phase==1){
            addingoffer_layout.setVisibility(View.GONE);
            addreceipt_layout.setVisibility(View.GONE);
            cancelorder_layout.setVisibility(View.GONE);
            addingcomplaint_layout.setVisibility(View.GONE);
            zoom_img_lyt.setVisibility(View.GONE);
        }
    }
    /**
     * Representatives flagged as owing the management get an explaining dialog instead of the
     * offer form. A NullPointerException, from a missing flag or from an order that has not loaded
     * yet, is caught and shown as a "can't offer a price" toast.
     */
    @OnClick(R.id.add_offer_lyt)
    public void OpenOfferProposal_layout(){
        try{
            if (!orderModel.getDebtor_to_management()){
                phase = 2;
                addingoffer_layout.setVisibility(View.VISIBLE);
            }else{
                handleAlertLimitDept();
            }
        }catch (NullPointerException e){
            Toast.makeText(this, getString(R.string.cantofferprice), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Purely informational: the single OK button only dismisses the dialog.
     */
    public void handleAlertLimitDept(){
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(getResources().getString(R.string.Debtor_to_management))
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).show();

    }
    /**
     * Accepts only prices inside the inclusive range. With a lowest price of 100 and a highest of
     * 300, both 100 and 300 pass, while 99.5 and 300.5 get the range toast. Text that is not a
     * number, in the field or in either bound, makes parseDouble throw. The button is dimmed and
     * the spinner shown before the request goes out.
     */
    @OnClick(R.id.confirm_proposal_btn)

    public void confirm_proposal_btn(){
        if(!Utilities.isNullOrEmpty(offerproposal_edt.getText().toString().trim())){
            if(Double.parseDouble(offerproposal_edt.getText().toString().trim())>=Double.parseDouble(orderModel.getLowestPrice()) && Double.parseDouble(offerproposal_edt.getText().toString().trim())<=Double.parseDouble(orderModel.getHighestPrice())){
                confirm_proposal_btn.setActivated(false);
                confirm_proposal_btn.setAlpha(0.5f);
                confirm_proposal_btn_progressbar.setVisibility(View.VISIBLE);
                sendPriceOffer(offerproposal_edt.getText().toString().trim());
            }else{
                Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.rangeofofferprice));
            }
        }else{
            Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.pleaseententeryouroffer));

        }
    }

    /**
     * A reason must be picked first. Reasons whose valedate flag is "1" also require a written
     * description, and other reasons send an empty one. Cancelling goes through changeOrderStatus
     * with an empty representative and price, and reloads the screen on success.
     */
    @OnClick(R.id.confirm_cancel_Order)
    public void confirm_cancel_Order(){
       if (cancel_reason != null){
           if (cancel_reason.getValedate().equals("1")){
               if(!Utilities.isNullOrEmpty(cancel_order_description_edt.getText().toString().trim())){
                   changeOrderStatus(orderModel.getId(),"","","canceled",cancel_order_description_edt.getText().toString().trim(),cancel_reason.getId());
               }else{
                   Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.cancelorderslogan));
               }

           }else{
               changeOrderStatus(orderModel.getId(),"","","canceled","",cancel_reason.getId());
           }
       }else{
           Utilities.ShowToast(this,getResources().getString(R.string.pleaseselectselectcancellationreson));
       }
    }
    /**
     * Sends the offer along with the representative's cached location. With no cached location,
     * "0.0" is sent for both coordinates. When the server answers true, the form closes, the offer
     * button is hidden, and the socket event from addNewOrderOffer goes out.
     */
    public void sendPriceOffer(String value){
        if(Utilities.checkNetworkConnection(this)){
            LocationModel location = UserLocation.RetriveUserData(this);
            Double lat,lan ;
            if(location ==null){
                lat=0.0 ;lan=0.0;
            }else{
                lat=location.getLat();
                lan =location.getLan();
            }
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .addRepresentativePriceOffer("addRepresentativePriceOffer",data.getAuthenticationCode(),data.getId(),ordrer_id,value,lat+"",lan+""
                    ).enqueue(new Callback<AddingOffer>() {
                @Override
                public void onResponse(Call<AddingOffer> call, Response<AddingOffer> response) {
                    if(response.code()==200 ){
                        if(response.body().getData()){
                            addingoffer_layout.setVisibility(View.GONE);
                            offerprice_btn.setVisibility(View.GONE);
                            addNewOrderOffer();
                            Utilities.ShowToast(getApplication(),getString(R.string.youroffersuccessfullyadded));
                        }else{
                            Utilities.ShowToast(getApplication(),getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    }else{
                        Utilities.ShowToast(getApplication(),getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<AddingOffer> call, Throwable t) {
                    Utilities.ShowToast(getApplication(),getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }
    /**
     * On a 200 response with a list, first shows or hides the representative's offer button, then
     * fills the adapter. When the data is null, the "no applicants" text appears and
     * representatives may make an offer.
     */
    public void getOrdersPriceRepresentativesOffers(){
        if(Utilities.checkNetworkConnection(this)){
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .getOrdersPriceRepresentativesOffers("getOrderPriceOffers",data.getAuthenticationCode(),data.getId(),ordrer_id).enqueue(new Callback<GetOrderProposalModel>() {
                @Override
                public void onResponse(Call<GetOrderProposalModel> call, Response<GetOrderProposalModel> response) {
                    if(response.code()==200 ){

                        if(response.body().getData()!=null){
                            showOfferBtnForRepresentativeIFNotProposals(response.body().getData());
                            checkIfIRepresentativeOrNot(response.body().getData());

                        }else{
                            Applicants_non_txt.setVisibility(View.VISIBLE);
                            Applicants_non_txt.setText(getResources().getString(R.string.thereisnoApplicantstillnow));
                            if(data.getUserType().equals("representative")){
                                offerprice_btn.setVisibility(View.VISIBLE);
                            }
                        }

                    }else{
                        Utilities.ShowToast(getApplication(),getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<GetOrderProposalModel> call, Throwable t) {
                    Utilities.ShowToast(getApplication(),getString(R.string.errorhappenpleasetryagain));

                }
            });
        }
    }
    /**
     * Removes items through the iterator, so the caller's list itself shrinks. For representative
     * "7" with offers from 7, 9 and 7, two offers remain. Any exception during filtering, such as
     * a null representative id, is swallowed, and the list as filtered so far is still passed on.
     */
    public void checkIfIRepresentativeOrNot(List<Datum> list){
        String userid =  data.getId();
        if(data.getUserType().equals("representative")){
            try{
                // a representative only sees his own offers
                Iterator<Datum> iterator = list.iterator();
                while (iterator.hasNext()){
                    Datum item = iterator.next();
                    if(!item.getRepresentativeId().equals(userid)){
                        iterator.remove();
                    }
                }
            }catch (Exception e){
            }
            offersrecyclerViewAdapter.addOldOffers(list);
        }else{
            offersrecyclerViewAdapter.addOldOffers(list);
        }
     }
    /**
     * The adapter receives the viewer's type and the order status at load time. It is never
     * rebuilt here, since every status change reloads the whole activity instead.
     */
    public void setupUserRecyclerView(){
        recyclerView.setHasFixedSize(true);
        offersrecyclerViewAdapter = new OrderProposelsRecyclerViewAdapter(this,data.getUserType(),orderModel.getStatus());
        final LinearLayoutManager manager  = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(offersrecyclerViewAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }
    /**
     * Linear search for this representative's id. The loop leaves i equal to list.size() only when
     * no offer matched. For example, with three offers none of which is theirs, i ends at 3 and
     * the button shows; with a match at index 1, the loop stops at 1 and the button is hidden.
     * Other user types are left untouched.
     */
    public void showOfferBtnForRepresentativeIFNotProposals(List<Datum> list){
        if(data.getUserType().equals("representative")){
            int i;
            for(i = 0; i< list.size(); i++){
                if(data.getId().equals(list.get(i).getRepresentativeId())){
                    break;
                }
            }
            if(i == list.size()){
                offerprice_btn.setVisibility(View.VISIBLE);
                Log.e("i","-------------------"+i);
            }else{
                offerprice_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both the offers adapter and the accept button of the offer dialog call this. It moves the
     * order to accepted with the chosen representative and price.
     */
    @Override
    public void acceptOrder(String order_id, String representative_id,  String price) {
      changeOrderStatus(order_id,representative_id,price,"accepted","","");
    }
    /**
     * Shared by accept, start, delivered and cancel, with unused arguments sent as empty strings.
     * When the server answers true, this activity finishes and a new one starts with the same
     * intent. The order is therefore reloaded from scratch, and the back stack keeps its depth.
     */
    public void changeOrderStatus(String order_id, String representative_id,  String price,
                                  String status,String reason_detailes,String reason_id){
        if(Utilities.checkNetworkConnection(this)) {
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .changeOrderStatusApp("changeOrderStatus", data.getAuthenticationCode(),
                            data.getId(), order_id, representative_id, price, status,reason_detailes,reason_id)
                    .enqueue(new Callback<ChangeOrderStatusModel>() {
                        @Override
                        public void onResponse(Call<ChangeOrderStatusModel> call, Response<ChangeOrderStatusModel> response) {
                            if (response.code() == 200) {
                                if (response.body().getData()) {
                                    Utilities.ShowToast(getApplication(), getResources().getString(R.string.orderstatuschengedsuccessfully));
                                    OrderDetailes1.this.finish();
                                    startActivity(getIntent());
                                } else {
                                    Utilities.ShowToast(getApplication(), getResources().getString(R.string.errorhappenpleasetryagain));
                                }
                            } else {
                                Utilities.ShowToast(getApplication(), getResources().getString(R.string.errorhappenpleasetryagain));
                            }
                        }
                        @Override
                        public void onFailure(Call<ChangeOrderStatusModel> call, Throwable t) {
                            Utilities.ShowToast(getApplication(), getString(R.string.errorhappenpleasetryagain));
                        }
                    });
        }
    }


/**
 * The four coordinates must be numeric strings, because they are parsed first. The route opens
 * through ACTION_VIEW with the drop-off as the destination and the pickup as a waypoint, in
 * driving mode.
 */
@OnClick(R.id.showinmap)
        public void showInMap(){
    Utilities.getDistance(Double.parseDouble(orderModel.getFromLat()), Double.parseDouble(orderModel.getFromLon()), Double.parseDouble(orderModel.getToLat()), Double.parseDouble(orderModel.getToLon()));
    String origin = orderModel.getFromLat()+","+orderModel.getFromLon();
    String destination = orderModel.getToLat()+","+orderModel.getToLon();

    String url = "https://www.google.com/maps/dir/?api=1&map_action=satellite&destination="+orderModel.getToLat()+","+orderModel.getToLon() +"&waypoints="+orderModel.getFromLat()+","+orderModel.getFromLon()+"&travelmode=driving&dir_action=navigate";
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(intent);


}
    /**
     * Opens the receipt form. Phase 2 lets back close it.
     */
    @OnClick(R.id.add_receipt_btn)
    public void add_receipt_btn(){
        addreceipt_layout.setVisibility(View.VISIBLE);
        phase = 2;

    }

    /**
     * Rebuilds the reasons list before showing the cancel overlay, then sets phase 2 so back
     * closes it.
     */
    @OnClick(R.id.cancel_order_btn)
    public void cancel_order_btn(){
        handeCancellationLayout();
        phase = 2;

    }

    /**
     * Needs driver info to be present, and its rate must parse as a float unless the driver is not
     * rated yet (no rate). Both the name and the photo open the driver's rating page.
     */
    public void showRepresentativeInfo(){
        user_info_title.setText(getResources().getString(R.string.representativeinfo));
        name.setText(orderModel.getDriverInfo().getFullName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OrderDetailes1.this, UsersRating.class);
                i.putExtra("user_rate_id",orderModel.getDriverId().toString());
                startActivity(i);
            }
        });
        // An empty rate shows 0 stars. A rate such as "4.5" shows four and a half.
        ratingBar2.setRating(Utilities.isNullOrEmpty(orderModel.getDriverInfo().getRate()) ? 0 : Float.parseFloat(orderModel.getDriverInfo().getRate()));
        if (!Utilities.isNullOrEmpty((String) orderModel.getDriverInfo().getImg())){
            Picasso.get().load("https://orders.example/api/uploads/users/"+orderModel.getDriverInfo().getImg()).into(presentative_img);
        }
        presentative_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OrderDetailes1.this, UsersRating.class);
                i.putExtra("user_rate_id",orderModel.getDriverId().toString());
                startActivity(i);
            }
        });
        price_txt.setText(orderModel.getDriverInfo().getPrice());
        Representative_communicate_info_item_lyt.setVisibility(View.VISIBLE);
        distance_txt.setVisibility(View.VISIBLE);
        // Shows the distance value from the driver info followed by the kilometre unit string.
        distance_txt.setText(orderModel.getDriverInfo().getDistance()+" "+getResources().getString(R.string.KM));
        info_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors showRepresentativeInfo for the driver's view: both the name and the photo open the
     * client's rating page. The price still comes from the driver info, so that info must be
     * present here as well.
     */
    public void showClientInfo(){
        user_info_title.setText(getResources().getString(R.string.clientinfo));
        name.setText(orderModel.getClient_name());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OrderDetailes1.this, UsersRating.class);
                i.putExtra("user_rate_id",orderModel.getUserId());
                startActivity(i);
            }
        });
        if (!Utilities.isNullOrEmpty(orderModel.getClient_img())){
            Picasso.get().load("https://orders.example/api/uploads/users/"+orderModel.getClient_img()).into(presentative_img);
        }
        presentative_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OrderDetailes1.this, UsersRating.class);
                i.putExtra("user_rate_id",orderModel.getUserId());
                startActivity(i);
            }
        });
        price_txt.setText(orderModel.getDriverInfo().getPrice());
        client_communicate_info_item_lyt.setVisibility(View.VISIBLE);
        info_layout.setVisibility(View.VISIBLE);
    }


    /**
     * Moves the order to started. On success changeOrderStatus reloads the screen, which then
     * shows the delivered panel instead.
     */
    @OnClick(R.id.startdeivery_btn)
    public void startdeivery(){

        changeOrderStatus(orderModel.getId(),"","","started","","");

    }
    /**
     * Moves the order to delivered, and the reload then shows the rating form.
     */
    @OnClick(R.id.order_delivered_btn)
    public void Order_deliveried(){
        changeOrderStatus(orderModel.getId(),"","","delivered","","");

    }

    /**
     * Only the storage permission result is looked at, and its outcome is just logged. No image
     * pick is started from here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // if request is cancelled, the result arrays are empty.
        if (requestCode == GrantePermissions.READ_EXTERNAL_STORAGE_PERMISSION_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Permission: "+permissions[0]+ "was "+grantResults[0]);
            } else {
                Log.e(TAG, "Permission: "+permissions[0]+ "was "+grantResults[0]);
            }
        }
    }
    /**
     * Two separate checks run. First, for RESULT_OK with a data URI, the request code decides
     * which image field and preview receive it. Then the result code alone is compared with 100,
     * 101 and 102, whatever the request code was, to handle the checkout outcome.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (data.getData() != null) {
                switch (requestCode) {
                    case receipt_img_code:
                        receipt_uri = data.getData();
                        Picasso.get().load(receipt_uri).into(receipt_img);
                        break;

                    case complaint_img_code:
                        complaint_uri =  data.getData();
                        Picasso.get().load(complaint_uri).into(complaint_img);
                        break;
                }
            }
        }

        // The codes that the log tags below call success, canceled and error. Results are read
        // from the intent by the checkout library's extra keys.
        switch (resultCode) {
            case 100:
                Log.e("RESULT_OK", "-----------------------");
                Transaction transaction = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION");
                data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH");

                // The transaction type only changes the toast text. Nothing is sent to the server
                // here.
                if (transaction.getTransactionType() == TransactionType.SYNC) {
                    Toast.makeText(OrderDetailes1.this, "TransactionType.SYNC", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(OrderDetailes1.this, "OrderDetailes1", Toast.LENGTH_LONG).show();
                }
                break;
            case 101:
                Log.e("RESULT_CANCELED", "-----------------------");
                break;
            case 102:
                Log.e("RESULT_ERROR", "-----------------------");
                PaymentError error = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR");
                Log.e("RESULT_ERROR", error.getErrorMessage());
                break;
            default:
                break;
        }
    }

    ///for complaint and receipt images


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
 public File convertUrisToFiles(Uri uri){
        // Turns a content URI into a File through aFileChooser. sendReceipt and sendComplaint then
        // compress that file before upload.
        return aFileChooser.getFile(this, uri);
    }
    /**
     * Opens the system chooser for any image type, and the chosen image comes back through
     * onActivityResult with this code. Without read permission nothing opens.
     */
    public void chooseImage(int code){
        if (GrantePermissions.isReadStoragePermissionGranted(this)){
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);

        }
    }
    /**
     * Receipt photo: after camera permission is granted through TedPermission, TedImagePicker
     * opens. The chosen URI goes straight into receipt_uri and the preview, without passing
     * through onActivityResult. A denial shows the denied permissions in a toast.
     */
    @OnClick(R.id.img0)
    public void img0() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                TedImagePicker.with(OrderDetailes1.this)
                        .start(new OnSelectedListener() {
                            @Override
                            public void onSelected(@NotNull Uri uri) {
                               receipt_uri = uri;
                                Picasso.get().load(receipt_uri).into(receipt_img);
                            }
                        });
            }
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(OrderDetailes1.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }
        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();

    }

    /**
     * Complaint photo: goes through the system chooser, and onActivityResult stores the result in
     * complaint_uri.
     */
    @OnClick(R.id.img1)
    public void img1(){
        chooseImage(complaint_img_code);
    }


    /**
     * A value is required, while the photo is optional; without a photo the bill part is passed as
     * null. The spinner is shown and the button dimmed before the work starts. A compression
     * failure restores both and stops before any request is made.
     */
    @OnClick(R.id.sendreceipt)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void sendReceipt (){

        if(Utilities.checkNetworkConnection(this)){
            if(!TextUtils.isEmpty(valu_of_receipt_edt.getText().toString().trim())){
                add_bill_btn_progressbar.setVisibility(View.VISIBLE);
                confirm_receipt_btn.setAlpha(0.5F);

                File receiptfile = null;
                MultipartBody.Part receiptbody = null;
                if (!Image_Uris_Is_Null(receipt_uri)){
                    File receipt_img_file = convertUrisToFiles(receipt_uri);
                    try {
                        receiptfile = new Compressor(this).compressToFile(receipt_img_file);
                    }catch (IOException e){
                        add_bill_btn_progressbar.setVisibility(View.GONE);
                        confirm_receipt_btn.setAlpha(1F);
                        Utilities.ShowToast(this,getResources().getString(R.string.errorhappenpleasetryagain));
                        return;
                    }
                    // Uploaded as the "bill" form field under the compressed file's own name, with
                    // a wildcard media type.
                    RequestBody reqFile = RequestBody.create(MediaType.parse("*/*"), receiptfile);
                    receiptbody = MultipartBody.Part.createFormData("bill", receiptfile.getName(), reqFile);

                }
                MultipartBody.Part representativeid = MultipartBody.Part.createFormData("user_id", data.getId());
                MultipartBody.Part order_id = MultipartBody.Part.createFormData("order_id", ordrer_id);
                MultipartBody.Part valu_of_receipt = MultipartBody.Part.createFormData("value", valu_of_receipt_edt.getText().toString().trim());
                // The order must carry a bill id, since toString is called on it without a null
                // check.
                MultipartBody.Part id = MultipartBody.Part.createFormData("id",orderModel.getBill_id().toString().trim());
                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                        .AddingReceiptImage(data.getAuthenticationCode(),representativeid,order_id,receiptbody,valu_of_receipt,id)
                        .enqueue(new Callback<AddingVechileModel>() {
                    @Override
                    public void onResponse(Call<AddingVechileModel> call, Response<AddingVechileModel> response) {
                        // A 200 response with data true shows a success toast and reloads the
                        // screen. A 200 response with data false shows no message.
                        if (response.code()==200){
                            if (response.body().getData()){
                                if (response.body().getData()){
                                    Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.successfullyAddedreceipt));
                                    OrderDetailes1.this.finish();
                                    startActivity(getIntent());
                                }else{
                                    Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.errorhappenpleasetryagain));
                                }
                            }
                        }else{
                            Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    }
                    @Override
                    public void onFailure(Call<AddingVechileModel> call, Throwable t) {
                        Log.e(TAG, "onFailure: ");
                        Log.e(TAG, t.getMessage());
                        Utilities.ShowToast(getApplicationContext(),getString(R.string.errorhappenpleasetryagain));
                    }
                });
            }else{
                Utilities.ShowToast(this,getResources().getString(R.string.pleaseenterthecost));
            }

        }
    }


    /**
     * A description is required, while the photo is optional and goes in the "file" field when
     * present. A compression failure shows an error toast and sends nothing. On success the screen
     * reloads just as it does for receipts.
     */
    @OnClick(R.id.sendcomplaint)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
public void sendComplaint (){
    if(Utilities.checkNetworkConnection(this)){
        if(!Utilities.isNullOrEmpty(addcomplaint_description_edt.getText().toString().trim())){
            File complaintfile = null;
            MultipartBody.Part complainbody = null;
            if (!Image_Uris_Is_Null(complaint_uri)){
                File complaint_img_file = convertUrisToFiles(complaint_uri);
                try {
                    complaintfile = new Compressor(this).compressToFile(complaint_img_file);
                }catch (IOException e){
                    Utilities.ShowToast(this,getResources().getString(R.string.errorhappenpleasetryagain));
                    return;
                }
                RequestBody reqFile = RequestBody.create(MediaType.parse("*/*"), complaintfile);
                complainbody = MultipartBody.Part.createFormData("file", complaintfile.getName(), reqFile);
            }
            MultipartBody.Part representativeid = MultipartBody.Part.createFormData("user_id", data.getId());
            MultipartBody.Part order_id = MultipartBody.Part.createFormData("order_id", ordrer_id);
            MultipartBody.Part description_of_complaint = MultipartBody.Part.createFormData("description", addcomplaint_description_edt.getText().toString().trim());
            RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                    .addComplaint(data.getAuthenticationCode(),representativeid,order_id,complainbody,description_of_complaint)
                    .enqueue(new Callback<AddingVechileModel>() {
                        @Override
                        public void onResponse(Call<AddingVechileModel> call, Response<AddingVechileModel> response) {
                            if (response.code()==200){
                                if (response.body().getData()){
                                    if (response.body().getData()){
                                        Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.complamaintsentsuccessfully));
                                        OrderDetailes1.this.finish();
                                        startActivity(getIntent());
                                    }else{
                                        Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.errorhappenpleasetryagain));
                                    }
                                }
                            }else{
                                Utilities.ShowToast(getApplicationContext(),getResources().getString(R.string.errorhappenpleasetryagain));
                            }
                        }
                        @Override
                        public void onFailure(Call<AddingVechileModel> call, Throwable t) {
                            Log.e(TAG, "onFailure: ");
                            Log.e(TAG, t.getMessage());
                            Utilities.ShowToast(getApplicationContext(),getString(R.string.errorhappenpleasetryagain));
                        }
                    });
        }else{
            Utilities.ShowToast(this,getResources().getString(R.string.pleasewritecomplaimentdescription));
        }

    }
}




    /*rating*/
public void rating_representative(){
    // Only installs the listener, so rating stays null until the user moves the bar. Fractional
    // stars are truncated, so 3.5 becomes 3.
    rating_representative.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
            rating = (int) newRating;
        }
    });
}




    /**
     * Requires both a star count and a written opinion, then sends them with the order id. With no
     * network nothing happens. On success the screen reloads.
     */
    @OnClick(R.id.confirm_rating_btn)
public void confirm_rating_btn(){
    if(rating != null){
        if(!Utilities.isNullOrEmpty(ratingrepresentative_edt.getText().toString().trim())){
            if(Utilities.checkNetworkConnection(this)){
                RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                        .ratingRepresentative("addOrderDriverRating",data.getAuthenticationCode(),data.getId(),ordrer_id,rating+"",ratingrepresentative_edt.getText().toString().trim())
                        .enqueue(new Callback<ChangeOrderStatusModel>() {
                            @Override
                            public void onResponse(Call<ChangeOrderStatusModel> call, Response<ChangeOrderStatusModel> response) {
                                if(response.code()==200){
                                    if(response.body().getData()){
                                        Utilities.ShowToast(getApplication(),getResources().getString(R.string.successfullyrating));
                                        OrderDetailes1.this.finish();
                                        startActivity(getIntent());
                                    }else{
                                        Utilities.ShowToast(getApplication(),getResources().getString(R.string.errorhappenpleasetryagain));
                                    }
                                }else{
                                    Utilities.ShowToast(getApplication(),getResources().getString(R.string.errorhappenpleasetryagain));
                                }
                            }
                            @Override
                            public void onFailure(Call<ChangeOrderStatusModel> call, Throwable t) {
                                Utilities.ShowToast(getApplication(),getString(R.string.errorhappenpleasetryagain));
                            }
                        });
            }
        }else{
            Utilities.ShowToast(this,getResources().getString(R.string.pleasewriteyouropinionintheservice));
        }
    }else{
        Utilities.ShowToast(this,getResources().getString(R.string.ratingrepresentativesslogan));
    }
}


    /**
     * Counts down from now to the estimated date in one-second ticks. The parsed date minus the
     * current time gives the remaining milliseconds. A missing or unreadable date hides the
     * estimate.
     */
    public void handleCountDownTimer(String date){
        // The estimate row is shown first and hidden again only when the date cannot be parsed.
        estimated_time_lyt.setVisibility(View.VISIBLE);
        Date estimatedDate = null;
        long millisLeft = 0;
        // kk is the hour of the day from 1 to 24, and M accepts a month with one or two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd kk:mm:ss", Locale.ENGLISH);
        try {
            estimatedDate = format.parse(date);

        } catch (ParseException | NullPointerException e) {
            // No estimated date, or one in another form: there is nothing to count down to.
            e.printStackTrace();
            estimated_time_lyt.setVisibility(View.GONE);
            return;
        }

        long now = Calendar.getInstance().getTime().getTime();

// An estimate already in the past gives a negative value, and the timer then finishes without
// ticking, so the text keeps the value it already had.
millisLeft = estimatedDate.getTime() - now;

        CountDownTimer countDownTimer = new CountDownTimer(millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into parts. 3,725,000 ms is 3725 s: hours = 1, leaving
                // 125 s, which gives minutes = 2 and seconds = 5, shown as "01:02:05". Hours are
                // not capped, so 90,000 s shows as "25:00:00".
                int seconds = (int) (millisUntilFinished / 1000);

                int hours = seconds / (60 * 60);
                int secondsAfterHours = (seconds - (hours * 60 * 60));
                int minutes = secondsAfterHours / 60;
                seconds = secondsAfterHours - (minutes * 60);
                mTextViewCountDown.setText(String.format("%02d", hours)
                        +":"+String.format("%02d", minutes)
                        +":"+String.format("%02d", seconds));
            }
            @Override
            public void onFinish() {
            }
        }.start();

    }
    /**
     * Passes the driver and owner ids to the tracking screen as strings. Prefixing "" turns a
     * non-String id into text.
     */
    @OnClick(R.id.track_btn)
    public void track(){
        Intent i = new Intent(this,Tracking.class);
        i.putExtra("driver_id",""+orderModel.getDriverId());
        i.putExtra("user_id",""+orderModel.getUserId());
        startActivity(i);
    }
    /*cancellation data*/
    public void handeCancellationLayout(){

                // The reasons list comes with the order, and the list view is rebuilt every time
                // the overlay opens.
                cancelorder_layout.setVisibility(View.VISIBLE);

        setup_RecyclerView(orderModel.getCancel_reasons());


    }
    /**
     * The adapter reports the tapped reason back through selectReason.
     */
    public void setup_RecyclerView(List<cancel_reason> list){
        final LinearLayoutManager manager  = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        CancellationReasonsAdapter adapter = new CancellationReasonsAdapter(list, this);

        recyclerview_cancellation_list.setNestedScrollingEnabled(false);
        manager.setAutoMeasureEnabled(false);
        recyclerview_cancellation_list.setLayoutManager(manager);
        recyclerview_cancellation_list.setAdapter(adapter);
        recyclerview_cancellation_list.setVisibility(View.VISIBLE);
    }
    /**
     * Keeps the reason for confirm_cancel_Order. The description field shows only for reasons
     * flagged "1", the same flag that makes a description mandatory there.
     */
    @Override
    public void selectReason(cancel_reason Reason) {
    this.cancel_reason = Reason;
    if (Reason.getValedate().equals("1")){
        cancellation_reason_lyt.setVisibility(View.VISIBLE);
    }else{
        cancellation_reason_lyt.setVisibility(View.GONE);
    }

    }

    /**
     * Socket callbacks arrive off the main thread, so all view work is posted with runOnUiThread.
     * args[0] is a single offer as JSON, parsed into Datum. An offer for another order (the shared
     * socket still follows every order opened before) is skipped. Clients get an accept or reject
     * dialog; anyone else passes it to addNewOffer, which keeps only their own offers.
     */
    private Emitter.Listener newOfferListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("run",args[0].toString());
                    if (args != null && args.length > 0){
                        Datum offerdatum = new Gson().fromJson(args[0].toString(),Datum.class);
                        if (!ordrer_id.equals(offerdatum.getOrderId())){
                            return;
                        }
                        if (data.getUserType().equals("client")){
                            showAlertDialogButtonClicked(offerdatum);
                        }else{
                            addNewOffer(offerdatum);
                        }
                    }
                }
            });
        }
    };

    /*add_complaint*/
    @OnClick(R.id.add_complaint_btn)
    public void openaddComplaint(){
        // Increases phase instead of setting it. Opened from the main screen it goes from 1 to 2,
        // so a single back press closes it.
        phase++;
        addingcomplaint_layout.setVisibility(View.VISIBLE);

    }
    /**
     * Builds the chat header from the other party: clients chat with the driver, and everyone else
     * with the client. A missing image becomes an empty string. The room id and order id come from
     * the order.
     */
    @OnClick({R.id.chat,R.id.messenger_btn})
    public void chat(){
        ChatListModel model = new ChatListModel();
        model.setChatRoomsId(orderModel.getRoom_id());
        model.setOrder_id(orderModel.getId());
        if (data.getUserType().equals("client")){
            if (orderModel.getDriverInfo().getImg() != null && !Utilities.isNullOrEmpty(orderModel.getDriverInfo().getImg().toString())){
                model.setImg(orderModel.getDriverInfo().getImg().toString());
            }else{
                model.setImg("");
            }
            model.setFullName(orderModel.getDriverInfo().getFullName());
        }else{
            if (orderModel.getClient_img() != null && !Utilities.isNullOrEmpty(orderModel.getClient_img())){
                model.setImg(orderModel.getClient_img());
            }else{
                model.setImg("");
            }
            model.setFullName(orderModel.getClient_name());
        }
        Intent i = new Intent(this, Chat_Activity.class);
        i.putExtra("model",model);
        startActivity(i);
    }
    @OnClick(R.id.callrepresentative)
    public void callrepresentative(){
        CallPhone(orderModel.getDriverInfo().getMobile());
    }
    @OnClick(R.id.callclient)
    public void callclient(){
        CallPhone(orderModel.getOrder_owner_mobile());
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user places the call, so no
     * call permission is involved.
     */
    public void CallPhone(String phonNumber){
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:"+phonNumber));
        startActivity(phoneIntent);
    }
    ///Show image data
    @Override
    public void showImageClicked(String img) {
        // Callback from the attached images grid. The image name is loaded from the server's order
        // images folder into the zoom view, and phase 2 lets back close it.
        phase = 2;
        zoom_img_lyt.setVisibility(View.VISIBLE);
        Picasso.get().load("https://orders.example/api/uploads/order_images/"+img)
                .placeholder(R.drawable.loader)
                .into(showImagezoom);
    }
    /**
     * Only clients get this popup, for an offer arriving over the socket. Cancel asks the server
     * to reject that representative's offer. Accept sends the accepted status, whose success
     * reloads the screen, and meanwhile adds the offer to the list. The offer date is shown as a
     * relative time in the app's language, and a date that does not parse leaves the layout's
     * text.
     */
    public void showAlertDialogButtonClicked(final Datum newoffer) {
        closeKeyBoard();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View customLayout = getLayoutInflater().inflate(R.layout.order_proposal_item_layout_alertdialog, null);
        builder.setView(customLayout);
        Picasso.get().load("https://orders.example/api/uploads/cars/"+newoffer.getCar_img()).into((ImageView) customLayout.findViewById(R.id.car_img));
       if (!Utilities.isNullOrEmpty((String) newoffer.getImg())){
           Picasso.get().load("https://orders.example/api/uploads/users/"+newoffer.getImg()).into((ImageView) customLayout.findViewById(R.id.presentative_img));
        }
       ((ImageView) customLayout.findViewById(R.id.presentative_img)).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent i = new Intent(OrderDetailes1.this, UsersRating.class);
               i.putExtra("user_rate_id",newoffer.getRepresentativeId());
               startActivity(i);
           }
       });
        ((TextView) customLayout.findViewById(R.id.presentative_name)).setText(newoffer.getFullName());
        ((TextView) customLayout.findViewById(R.id.presentative_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OrderDetailes1.this, UsersRating.class);
                i.putExtra("user_rate_id",newoffer.getRepresentativeId());
                startActivity(i);
            }
        });
        final PrettyTime prettyTime = new PrettyTime(new Locale(Utilities.getLang(this)));
        try {
            ((TextView) customLayout.findViewById(R.id.date)).setText(prettyTime.format(
                    new SimpleDateFormat("yyyy-MM-dd kk:mm:ss").parse(newoffer.getDateAdded())
                    ));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ((TextView) customLayout.findViewById(R.id.price_txt)).setText(
                newoffer.getPrice()
                        +" "+getResources().getString(R.string.saudiriyal));
        ((RatingBar) customLayout.findViewById(R.id.ratingBar2)).setRating(Utilities.isNullOrEmpty(newoffer.getRate()) ? 0 : Float.parseFloat(newoffer.getRate()));
        ((TextView) customLayout.findViewById(R.id.distence_txt)).setText(
                newoffer.getDistance()
                +" "+getResources().getString(R.string.KM));

        builder.setNegativeButton(
                getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        rejectRepresentativeOffer(newoffer.getRepresentativeId());
                        dialog.dismiss();
                    }

                });

        builder.setPositiveButton(
                getResources().getString(R.string.accept),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        acceptOrder(ordrer_id,newoffer.getRepresentativeId(),newoffer.getPrice());
                        addNewOffer(newoffer);
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        // Any exception from showing the dialog is ignored, and then no dialog appears.
        try {dialog.show();} catch (Exception ex) {}
        }
    /**
     * Shows the given text as a short toast.
     */
    private void sendDialogDataToActivity(String data) {
        Toast.makeText(this,
                data, Toast.LENGTH_SHORT).show();
    }
    /**
     * Hides the keyboard for the focused view. With no focused view the lookup fails, and that
     * exception is swallowed.
     */
    public void closeKeyBoard(){
        try {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
        }
    }

    /**
     * Opens the bill photo in the zoom overlay. Phase 2 lets back close it.
     */
    @OnClick(R.id.bill_img)
    public void showbill(){
        phase = 2;
        zoom_img_lyt.setVisibility(View.VISIBLE);
        Picasso.get().load("https://orders.example/api/uploads/bills/"+orderModel.getBill())
                .placeholder(R.drawable.loader)
                .into(showImagezoom);

    }

      @OnClick(R.id.visa_pay_btn)

    public void visa_pay_btn(){
          getCheckId();
        }
        /**
         * Asks the server for a checkout id for this order, with total_coste as the amount. On a
         * 200 response with data, the checkout opens. Other answers and failures are silent.
         */
        public void getCheckId(){
        RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .getCheckID(data.getAuthenticationCode(),data.getId(),ordrer_id,total_coste+"")
                .enqueue(new Callback<RequestIDModel>() {
            @Override
            public void onResponse(Call<RequestIDModel> call, Response<RequestIDModel> response) {
                if(response.code() == 200){
                    if (response.body().getData() != null){
                        configureTheCheckoutSettings( response.body().getData().getId() );
                    }
                }
            }

            @Override
            public void onFailure(Call<RequestIDModel> call, Throwable t) {

            }
        });
        }


    /**
     * Starts the checkout library's activity for the given id, offering VISA, MASTER and SEPA
     * direct debit, in test mode. The outcome comes back to onActivityResult, which looks only at
     * the result code and not at request code 242.
     */
    public  void configureTheCheckoutSettings(String id) {
        Set<String> paymentBrands = new LinkedHashSet<String>();
        paymentBrands.add("VISA");
        paymentBrands.add("MASTER");
        paymentBrands.add("DIRECTDEBIT_SEPA");

        CheckoutSettings checkoutSettings = new CheckoutSettings(id, paymentBrands, Connect.ProviderMode.TEST);
        String shopperResultUrl = "companyname://result";
        checkoutSettings.setShopperResultUrl(shopperResultUrl);
        Intent intent = checkoutSettings.createCheckoutActivityIntent(this);
        this.startActivityForResult(intent, 242);
    }

    /**
     * Returns true only for a null URI. Any non-null URI counts as present, even one that cannot
     * be read.
     */
    public boolean Image_Uris_Is_Null( Uri uri){
        if(uri == null){
            return true ;
        }
        return false;
    }
}
