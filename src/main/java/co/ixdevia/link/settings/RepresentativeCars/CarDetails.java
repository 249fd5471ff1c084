/*
 * Shows one representative car fetched from the server and lets the user replace its four document
 * photos, switch its active status or delete it. onCreate binds the views and reads the cached
 * user. loadCarDeyails then fetches the car named by the car_id intent extra, and setupDesign
 * fills in the images, text, menu and status switch. Picked photos go by slot into the shared uris
 * array, and sendData compresses them and uploads them together in one multipart edit request.
 * Status changes and deletes are separate requests keyed by car_id, which is set only after a
 * successful load; the state counter makes Back close the zoomed image before leaving.
 */
package co.ixdevia.link.settings.RepresentativeCars;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Remote.Models.AddingVechile.AddingVechileModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.CarDetails.CarDetailsModel;
import co.ixdevia.link.Data.Remote.Models.CarDetails.Datum;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.DeleteRepresentativeCar.Result;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.utilities.Utilities;
import co.ixdevia.link.utilities.aFileChooser;

import com.github.chrisbanes.photoview.PhotoView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.squareup.picasso.Picasso;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every popup menu this activity opens uses the activity itself as its click listener, so all menu
 * actions arrive at onMenuItemClick.
 */
public class CarDetails extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    /**
     * Car status as the server sends it; "1" shows the switch on and any other value shows it off.
     * The switch listener rewrites it just before changeCarStatus sends it.
     */
    String CarStatus = "";
    /**
     * Hidden by setupDesign, which then reveals layout, once a car has loaded.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.lyt)
    LinearLayout layout;
    @BindView(R.id.car_img)
    ImageView car_img;
    @BindView(R.id.owner_licence_img)
    ImageView owner_licence_img;
    @BindView(R.id.car_licence_img)
    ImageView car_licence_img;
    @BindView(R.id.car_front_img)
    ImageView car_front_img;
    @BindView(R.id.car_back_img)
    ImageView car_back_img;
    @BindView(R.id.car_name)
    TextView car_name;
    @BindView(R.id.car_hint)
    TextView car_hint;

    /**
     * Full-size view inside zoom_img_lyt; ShowImageInZoomMode loads the chosen document into it.
     */
    @BindView(R.id.showImagezoom)
    PhotoView showImagezoom;
    @BindView(R.id.zoom_img_lyt)
    LinearLayout zoom_img_lyt;

    /**
     * The four edit buttons are revealed together by the edit menu item, and each one opens the
     * picker for one document slot.
     */
    @BindView(R.id.edite_vechicle_license)
    LinearLayout edite_vechicle_license;
    @BindView(R.id.edite_car_front)
    LinearLayout edite_car_front;
    @BindView(R.id.edite_car_back)
    LinearLayout edite_car_back;
    @BindView(R.id.edite_driver_license)
    LinearLayout edite_driver_license;

    /**
     * Save bar, made visible once any photo is picked and made unclickable while an upload is
     * running.
     */
    @BindView(R.id.edit_lyt)
    RelativeLayout edit_lyt;
    @BindView(R.id.createorder_progressbar)
    ProgressBar createorder_progressbar;

    /**
     * Holds the status switch and is shown only for cars in mode "1"; for any other mode the
     * mode_switch text is shown instead.
     */
    @BindView(R.id.switch_status_lyt)
    RelativeLayout switch_status_lyt;
    @BindView(R.id.mode_switch)
    TextView mode_switch;
    @BindView(R.id.status_switch)
    TextView status_switch;
    @BindView(R.id.switchbtn)
    Switch switchbtn;
    @BindView(R.id.openmenu)
    ImageView openmenu;
    /**
     * Id of the loaded car, set only by setupDesign; showAlertDialog, deleteCar and
     * changeCarStatus all check it before doing anything.
     */
    String car_id;
    /**
     * Picked photos by slot: 0 owner licence, 1 car licence, 2 car front, 3 car back. A slot stays
     * null until the user picks a replacement for it.
     */
    Uri[] uris  = new Uri[4];
    /**
     * Cached signed-in user; its authentication code and id are sent with every request this
     * screen makes.
     */
    Data userdata;
    /**
     * Last loaded response; sendData reads the car id for the edit request from it, so a load must
     * have completed before saving.
     */
    CarDetailsModel carDetailsModel;
    // 1 = details shown, 2 = zoomed image shown
    int state  =1 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        ButterKnife.bind(this);
        // The cached user must be read before the load, because the request needs its code and id.
        userdata = UserData.RetriveUserData(this);
        // changeCarStatus restarts the activity with this same intent, so the same car is loaded
        // again afterwards.
        loadCarDeyails(getIntent().getStringExtra("car_id"));
    }

    /**
     * Fetches one car by id with the "getOneCarDetailsByID" action and hands it to setupDesign.
     * When offline, no request is made and this method shows no message.
     */
    public void loadCarDeyails(String car_id){
        if(Utilities.checkNetworkConnection(this)) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.getCarDetails("getOneCarDetailsByID", userdata.getAuthenticationCode(), userdata.getId(),
                    Utilities.getLang(this), car_id).enqueue(new Callback<CarDetailsModel>() {
                @Override
                public void onResponse(Call<CarDetailsModel> call, Response<CarDetailsModel> response) {
                    if (response.code() == 200) {
                        // A 200 with no data leaves the screen untouched, and the model is stored
                        // only when there is data to show.
                        if (response.body().getData() != null) {
                            setupDesign(response.body().getData());
                            carDetailsModel = response.body();
                        }
                    } else {
                        Utilities.ShowToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<CarDetailsModel> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(), getApplicationContext().getString(R.string.errorhappenpleasetryagain));

                }
            });
        }
    }

    /**
     * Fills the screen from one car. The mode decides which popup menu openmenu inflates ("1" the
     * details menu, "0" the edit menu, any other value no listener at all). It also decides
     * whether the status switch or the mode_switch text is shown.
     */
    public void setupDesign(Datum car){

        if(car.getMode().equals("1")){
            openmenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(CarDetails.this, openmenu);
                    popupMenu.setOnMenuItemClickListener(CarDetails.this);
                    popupMenu.getMenuInflater().inflate(R.menu.car_details_menu, popupMenu.getMenu());
                    popupMenu.show();
                }
            });
        }
        else if(car.getMode().equals("0")){
            openmenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(CarDetails.this, openmenu);
                    popupMenu.setOnMenuItemClickListener(CarDetails.this);
                    popupMenu.getMenuInflater().inflate(R.menu.car_edite_menu, popupMenu.getMenu());
                    popupMenu.show();
                }
            });
        }

        // The car photo comes from the cars uploads path and the four documents from the owner
        // licence path; each view gets the server file name appended.
        Picasso.get().load("https://api-host.example/api/uploads/cars/" + car.getImg()).into(car_img);
        Picasso.get().load("https://api-host.example/api/uploads/users/car_owner_licence/" + car.getOwnerLicence()).into(owner_licence_img);
        Picasso.get().load("https://api-host.example/api/uploads/users/car_owner_licence/" + car.getCarLicence()).into(car_licence_img);
        Picasso.get().load("https://api-host.example/api/uploads/users/car_owner_licence/" + car.getCarFront()).into(car_front_img);
        Picasso.get().load("https://api-host.example/api/uploads/users/car_owner_licence/" + car.getCarBack()).into(car_back_img);

        car_name.setText(car.getName());
        car_hint.setText(car.getDescription());
        // For mode "1", CarStatus must be set before setupSwitchBtn reads it.
        if(car.getMode().equals("1")){
            CarStatus =car.getStatus();
            setupSwitchBtn();
        }
        else{
            switch_status_lyt.setVisibility(View.GONE);
            mode_switch.setVisibility(View.VISIBLE);
        }
        // car_id is stored here, after the views are set up, and is what enables the delete and
        // status requests. CarStatus is set again for every mode, so it holds the server value
        // even when the switch is hidden.
        this.car_id = car.getId();
        this.CarStatus = car.getStatus();
        progressbar.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);

        // Each document image opens its own server URL in the zoom view. The listeners build it
        // from car, so zoom shows the server image even after a newly picked photo has replaced
        // the preview.
        owner_licence_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImageInZoomMode("https://api-host.example/api/uploads/users/car_owner_licence/" + car.getOwnerLicence());
            }
        });
        car_licence_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImageInZoomMode("https://api-host.example/api/uploads/users/car_owner_licence/" + car.getCarLicence());
            }
        });
        car_front_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImageInZoomMode("https://api-host.example/api/uploads/users/car_owner_licence/" + car.getCarFront());
            }
        });
        car_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowImageInZoomMode("https://api-host.example/api/uploads/users/car_owner_licence/" + car.getCarBack());
            }
        });
    }

    /**
     * Sets the switch to the loaded status first and only then attaches the listener. On the first
     * call no listener exists yet, so the initial setChecked sends no request; only a later toggle
     * by the user does.
     */
    public void setupSwitchBtn(){
        if(CarStatus.equals("1")){
            ActiveCar();
        }
        else{
            NotactiveCar();
        }
        switchbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: turning the switch on sets CarStatus to "1" and sends it at once; a 200
                // reply then restarts the activity.
                if(isChecked){
                    CarStatus = "1";
                } else{
                    CarStatus = "0";
                }
                changeCarStatus();
            }
        });
        switch_status_lyt.setVisibility(View.VISIBLE);
        mode_switch.setVisibility(View.GONE);
    }

    /**
     * Back arrow: leaves with RESULT_OK and an empty intent, the same result that save and delete
     * return, whatever the zoom state is.
     */
    @OnClick(R.id.back_img)
    public void goback(){
        Log.e("goback: ","------------------" );
        Intent intent =new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Shows the details menu anchored at openmenu, the same menu setupDesign wires up for mode
     * "1".
     */
    public void openMenu(){
        PopupMenu popupMenu= new PopupMenu(CarDetails.this, openmenu);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.getMenuInflater().inflate(R.menu.car_details_menu,popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * Handles both popup menus. Edit only reveals the four edit buttons, and nothing is sent until
     * a photo is picked and saved. Remove asks for confirmation first, and unknown ids return
     * false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()){
            case R.id.edite :
                edite_car_back.setVisibility(View.VISIBLE);
                edite_car_front.setVisibility(View.VISIBLE);
                edite_driver_license.setVisibility(View.VISIBLE);
                edite_vechicle_license.setVisibility(View.VISIBLE);
                return true;
            case R.id.remove :
                showAlertDialog();
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true when at least one of the four slots is null. Example: with only uris[2] picked,
     * slots 0, 1 and 3 are null, so the result is true; it is false only when all four are set.
     */
    public boolean Image_Uris_Is_Null(){
        boolean isnull = false;
        for (int i = 0; i < uris.length  ; i++) {
            if(uris[i] == null ){
                isnull = true;
            }
        }
        return  isnull;
    }
    /**
     * Turns each slot's Uri into a file with aFileChooser and compresses it with Compressor,
     * keeping slot order. Any exception in a slot leaves that entry null and the loop moves on to
     * the next slot.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public File[] convertUrisToFiles(){
        File[] files = new File[uris.length];
        for (int i = 0; i < uris.length; i++) {
                try {
                    File file = aFileChooser.getFile(this, uris[i]);
                    Compressor compressor = new Compressor(this);
                    file = compressor.compressToFile(file);
                    files[i] = file;
                }catch (Exception e){

                }
        }
        return files;
    }

    /**
     * Save button: builds one multipart edit request from the picked photos plus the car id and
     * user id. The save bar stays unclickable until one of the two callbacks restores it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.save_changes_btn)
    public void sendData(){
            if (Utilities.checkNetworkConnection(this)) {
                createorder_progressbar.setVisibility(View.VISIBLE);
                edit_lyt.setClickable(false);
                File[] files = convertUrisToFiles();
                MultipartBody.Part filePart_ownerlicence = null;
                MultipartBody.Part filePart_car_licence = null;
                MultipartBody.Part filePart_car_front = null;
                MultipartBody.Part filePart_car_back = null;
                // Each slot is wrapped separately. A null file throws inside its try, so that part
                // stays null and only the filled slots produce a part.
                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), files[0]);
                    filePart_ownerlicence = MultipartBody.Part.createFormData("owner_licence", files[0].getName(), requestBody);
                } catch (Exception e) {
                }

                try {

                    RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), files[1]);
                    filePart_car_licence = MultipartBody.Part.createFormData("car_licence", files[1].getName(), requestBody);
                } catch (Exception e) {
                }

                try {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), files[2]);
                    filePart_car_front = MultipartBody.Part.createFormData("car_front", files[2].getName(), requestBody);
                } catch (Exception e) {
                }

                try {

                    RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), files[3]);
                    filePart_car_back = MultipartBody.Part.createFormData("car_back", files[3].getName(), requestBody);
                } catch (Exception e) {
                }



                // Needs carDetailsModel from a completed load.
                MultipartBody.Part filePart_car_id = MultipartBody.Part.createFormData("id", carDetailsModel.getData().getId());
                MultipartBody.Part filePart_user_id = MultipartBody.Part.createFormData("user_id", userdata.getId());

                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                // The argument order differs from the slot order: car licence (slot 1), front (2),
                // owner licence (0), back (3). The three literal nulls are fields this screen
                // never sends.
                service.EditeVechicleCar(userdata.getAuthenticationCode(),
                        filePart_user_id,null,filePart_car_licence,filePart_car_front,filePart_ownerlicence,filePart_car_back,null,null,filePart_car_id).enqueue(new Callback<AddingVechileModel>() {
                    @Override
                    public void onResponse(Call<AddingVechileModel> call, Response<AddingVechileModel> response) {
                        createorder_progressbar.setVisibility(View.GONE);
                        edit_lyt.setClickable(true);
                        // Success needs code 200, non-null data and data equal to true; a false
                        // result shows the server's error text. A 200 with null data only hides
                        // the progress bar and re-enables the save bar.
                        if (response.code() == 200) {
                            if (response.body().getData() != null) {
                                AddingVechileModel addingVechileModel = response.body();
                                if (addingVechileModel.getData()) {
                                    // When the server returns a profile image, the cached user
                                    // record is rewritten with it.
                                    if (addingVechileModel.getProfileimage() != null) {
                                        Data cachedUser = UserData.RetriveUserData(getBaseContext());
                                        cachedUser.setImg(addingVechileModel.getProfileimage());
                                        UserData.SaveUserData(getBaseContext(), cachedUser);

                                    }
                                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.successfullyupdated));
                                    // Leaves with RESULT_OK only after a confirmed successful
                                    // edit.
                                    Intent intent =new Intent();
                                    setResult(RESULT_OK,intent);
                                    finish();

                                } else {
                                    Utilities.ShowToast(getApplicationContext(), addingVechileModel.getErrors());
                                }
                            }
                        } else {
                            Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    }

                    @Override
                    public void onFailure(Call<AddingVechileModel> call, Throwable t) {
                        createorder_progressbar.setVisibility(View.GONE);
                        edit_lyt.setClickable(true);
                        Utilities.ShowToast(getApplicationContext(), getString(R.string.errorhappenpleasetryagain));
                    }
                });
            } else {
                Utilities.ShowToast(this, getResources().getString(R.string.pleasechecknetworkconnection));
            }
    }

    /**
     * Asks for confirmation before deleting: OK calls deleteCar and Cancel only closes the dialog.
     * The check on car_id, which setupDesign sets, keeps the dialog from appearing before a load.
     */
    public void showAlertDialog(){
        if(!Utilities.isNullOrEmpty(car_id)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(CarDetails.this);
            builder.setTitle(getResources().getString(R.string.deletecarslogan));

            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    deleteCar();
                }
            });

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                }
            });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Sends the "deleteRepresentativeCar" action for car_id. A 200 with no error text shows the
     * server's message and leaves with RESULT_OK; with error text the screen stays and shows that
     * text.
     */
    public void deleteCar(){
        if(!Utilities.isNullOrEmpty(car_id) && Utilities.checkNetworkConnection(this)){
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.deleteCar("deleteRepresentativeCar",userdata.getAuthenticationCode(),userdata.getId(),car_id).enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    if(response.code() == 200){
                        if(Utilities.isNullOrEmpty(response.body().getErrors())){
                            Utilities.ShowToast(getApplicationContext(),response.body().getData());
                            Intent intent =new Intent();
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            Utilities.ShowToast(getApplicationContext(),response.body().getErrors());
                        }
                    }else{
                        Utilities.ShowToast(getApplicationContext(),getApplicationContext().getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(),getApplicationContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    /**
     * Sends the current CarStatus for car_id with the "changeRepresentativeCarStatus" action.
     */
    public void changeCarStatus(){
        if(!Utilities.isNullOrEmpty(car_id) && Utilities.checkNetworkConnection(this)){
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            service.changeCarStatus("changeRepresentativeCarStatus",userdata.getAuthenticationCode(),userdata.getId(),car_id, CarStatus).enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    if(response.code() == 200){
                        if(Utilities.isNullOrEmpty(response.body().getErrors())){
                            Utilities.ShowToast(getApplicationContext(),response.body().getData());
                        }else {
                            Utilities.ShowToast(getApplicationContext(),response.body().getErrors());
                        }
                        // On any 200, with or without error text, the activity finishes and
                        // restarts from its own intent, so loadCarDeyails runs again and the
                        // switch shows the status the server holds. Other codes and failures show
                        // a toast and leave the switch as the user set it.
                        finish();
                        startActivity(getIntent());

                    }else{
                        Utilities.ShowToast(getApplicationContext(),getApplicationContext().getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    Utilities.ShowToast(getApplicationContext(),getApplicationContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    /**
     * Shows the switch on with the active label. An IllegalStateException from these calls is
     * caught and ignored, which leaves the views as they were.
     */
    public void ActiveCar(){
        try {
            switchbtn.setChecked(true);
            status_switch.setText(getResources().getString(R.string.status_switch_car_active));
        }catch (IllegalStateException e){

        }
    }

    /**
     * Off counterpart of ActiveCar, without the catch.
     */
    public void NotactiveCar(){
        switchbtn.setChecked(false);
        status_switch.setText(getResources().getString(R.string.status_switch_car_notactive));
    }

    /**
     * Opens the zoom overlay for a URL. state is set to 2 rather than incremented, so one Back
     * closes the overlay even if it was opened again while already showing.
     */
    public void ShowImageInZoomMode(String imgURL){
        state  = 2 ;
        Picasso.get().load(imgURL).into(showImagezoom);
        zoom_img_lyt.setVisibility(View.VISIBLE);
    }

    /**
     * The close button reuses onBackPressed, so the state counter stays in step with the overlay.
     */
    @OnClick(R.id.close_img_zoomlayout)
    public void closezoomlayout(){
        onBackPressed();
    }



    /**
     * Steps state down and acts on the new value. Example: from the overlay, 2 becomes 1 and the
     * overlay is hidden; from the details, 1 becomes 0 and the default Back runs, without the
     * RESULT_OK that goback sets. Case 0 falls through into default, which only breaks.
     */
    @Override
    public void onBackPressed() {
        state--;
        switch (state){
            case 0 : super.onBackPressed();
            default:
                break;
            case 1:zoom_img_lyt.setVisibility(View.GONE);
                break;


        }
    }


    /**
     * Picks a new car back photo: asks for CAMERA through TedPermission and then opens the
     * multi-image picker. Only the first chosen image is used; it is previewed in car_back_img,
     * stored in uris[3], and the save bar is shown. A denial shows a toast listing the denied
     * permissions.
     */
    @OnClick(R.id.edite_car_back)
    public void edite_car_back(){
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                        TedImagePicker.with(CarDetails.this)
                                .startMultiImage(new OnMultiSelectedListener() {
                                    @Override
                                    public void onSelected(@NotNull List<? extends Uri> uriList) {
                                        Picasso.get().load(uriList.get(0)).into(car_back_img);
                                        // Picking again overwrites the slot, so only the latest
                                        // pick is uploaded.
                                        uris[3] = uriList.get(0);
                                        edit_lyt.setVisibility(View.VISIBLE);
                                    }
                                });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(CarDetails.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }
        };
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();

    }

    /**
     * Same flow for the car front photo, previewed in car_front_img and stored in uris[2].
     */
    @OnClick(R.id.edite_car_front)
    public void edite_car_front(){
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                        TedImagePicker.with(CarDetails.this)
                                .startMultiImage(new OnMultiSelectedListener() {
                                    @Override
                                    public void onSelected(@NotNull List<? extends Uri> uriList) {
                                        Picasso.get().load(uriList.get(0)).into(car_front_img);
                                        uris[2] = uriList.get(0);
                                        edit_lyt.setVisibility(View.VISIBLE);
                                    }
                                });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(CarDetails.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }
        };
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();

    }

    /**
     * Same flow for the owner licence photo, previewed in owner_licence_img and stored in uris[0].
     */
    @OnClick(R.id.edite_driver_license)
    public void edite_driver_license(){
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                        TedImagePicker.with(CarDetails.this)
                                .startMultiImage(new OnMultiSelectedListener() {
                                    @Override
                                    public void onSelected(@NotNull List<? extends Uri> uriList) {
                                          Picasso.get().load(uriList.get(0)).into(owner_licence_img);
                                        uris[0] = uriList.get(0);
                                        edit_lyt.setVisibility(View.VISIBLE);
                                    }
                                });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(CarDetails.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }
        };
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();

    }

    /**
     * Same flow for the car licence photo, previewed in car_licence_img and stored in uris[1].
     */
    @OnClick(R.id.edite_vechicle_license)
    public void edite_vechicle_license(){
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                        TedImagePicker.with(CarDetails.this)
                                .startMultiImage(new OnMultiSelectedListener() {
                                    @Override
                                    public void onSelected(@NotNull List<? extends Uri> uriList) {
                                        Picasso.get().load(uriList.get(0)).into(car_licence_img);
                                        uris[1] = uriList.get(0);
                                        edit_lyt.setVisibility(View.VISIBLE);
                                    }
                                });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(CarDetails.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }
        };
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();

    }

}
