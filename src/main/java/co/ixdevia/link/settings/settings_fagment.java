/*
 * Drives the settings screen: once the cached user arrives through UserDataViewModel, it fills in
 * the name, picture and marketing code and loads the server's page list into a RecyclerView. For
 * representatives it also shows extra rows and an online/offline switch that follows the server
 * status and starts or stops the location service. Every server call goes through GetDataService
 * with the cached user's authentication code and id, so those calls depend on the observer having
 * set the userData field first. Click handlers bound by ButterKnife open other screens, upload a
 * new profile picture, change the app language or log out. Language change and logout each fetch
 * the Firebase instance-id token before telling the server.
 */
package co.ixdevia.link.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Authintication.LoginActivity1;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Local.UserCached.UserDataViewModel;
import co.ixdevia.link.Data.Remote.Models.AddingVechile.AddingVechileModel;
import co.ixdevia.link.Data.Remote.Models.AllPages.AllPagesModel;
import co.ixdevia.link.Data.Remote.Models.AllPages.PageModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Order.ChangeOrderStatusModel.ChangeOrderStatusModel;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus.ChangeRepresentativeStatus;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus.GetRepresentativeStatus;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.RepresentativeLicense.RepresentativeLicense;
import co.ixdevia.link.Service.MyLocationService;
import co.ixdevia.link.UsersRating.UsersRating;
import co.ixdevia.link.orders.RepresentativeOrders.RepresentativeOrdersActivity;
import co.ixdevia.link.settings.Balance.Balance;
import co.ixdevia.link.settings.ContactUs.ContactUs;
import co.ixdevia.link.settings.EditeProfile.EditeProfile;
import co.ixdevia.link.settings.RepresentativeCars.TransportListActivity;
import co.ixdevia.link.utilities.GrantePermissions;
import co.ixdevia.link.utilities.LocaleHelper;
import co.ixdevia.link.utilities.Utilities;
import co.ixdevia.link.utilities.aFileChooser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class settings_fagment extends Fragment {

    private static final String TAG = "ContentValues";

    //UI ELEMENTS
    Data userData;

    @BindView(R.id.i0)
    ImageView i0;
    @BindView(R.id.i1)
    ImageView i1;
    @BindView(R.id.i2)
    ImageView i2;
    @BindView(R.id.i3)
    ImageView i3;
    @BindView(R.id.i4)
    ImageView i4;
    @BindView(R.id.i5)
    ImageView i5;

    @BindView(R.id.marketing_code)
    TextView marketing_code;
    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.representative_license)
    LinearLayout representative_license;
    @BindView(R.id.currentOrder_lyt)
    LinearLayout currentOrder_lyt;
    @BindView(R.id.transport_lyt)
    LinearLayout transport_lyt;
    /**
     * Online/offline toggle for representatives. Its listener is attached in getStatus only after
     * the loaded status has been applied.
     */
    @BindView(R.id.switchbtn)
    Switch switchbtn;
    /**
     * Last known server status of the representative. getStatus sets it, and each change the
     * server confirms sets it to the status sent.
     */
    boolean active;
    @BindView(R.id.status_switch)
    TextView status_switch_txt;

    //language
    static Boolean ischanged = false;

    //Image
    private final static int profileimage_code = 4;

    /**
     * Picture picked for upload. It is null until sendUri stores one, and sendData refuses to
     * upload while it is null.
     */
    Uri profileimage_uri;
    @BindView(R.id.profile_img)
    CircleImageView profile_img;
    @BindView(R.id.selected_img)
    ImageView selected_img;
    @BindView(R.id.switchbtn_lyt)
    LinearLayout switchbtn_lyt;
    /**
     * Filled by setupAllPagesAdapter once getAllPages gets a non-empty list.
     */
    @BindView(R.id.recyclerview_allpages)
    RecyclerView recyclerview_allpages;
    //effect on the screen
    @BindView(R.id.editeimage_layout)
    RelativeLayout editeimage_layout;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the observer below, because setupUI writes into the bound
        // views.
        ButterKnife.bind(this, view);
        UserDataViewModel model = ViewModelProviders.of(this).get(UserDataViewModel.class);
        model.init(getContext());
        // Each emission of the cached user replaces userData and reruns setupUI and getAllPages,
        // so the network methods below read the latest user.
        model.getUserData().observe(this, new Observer<Data>() {
            @Override
            public void onChanged(Data user) {
                userData = user;
                setupUI();
                getAllPages();
            }
        });
    }

    public void setupUI() {
        // Only users whose type is exactly "representative" get the license, transport and
        // current-order rows and the status lookup.
        if (userData.getUserType().equals("representative")) {
            setupRepresntativeUi();
        }
        username.setText(userData.getFullName());
        Log.e(TAG, "onViewCreated: " + "https://uploads.example/api/uploads/users/" + userData.getImg());
        // With no image name the avatar keeps what the layout shows. Otherwise the name is
        // appended to the fixed uploads path, and the account icon shows while the picture loads.
        if(!Utilities.isNullOrEmpty(userData.getImg())){
            Picasso.get().load("https://uploads.example/api/uploads/users/" + userData.getImg())
                    .placeholder(R.drawable.ic_account_circle_white_24dp)
                    .into(profile_img);
        }

        // A null marketing code leaves the text view as the layout set it.
        if (userData.getMarketing_code() != null) {
            marketing_code.setText(userData.getMarketing_code());
        }
    }

    @OnClick(R.id.logout_lyt)
    void showLogOutAlert() {
        // The positive button runs logout. The negative button has a null listener, so it only
        // dismisses the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage(getResources().getString(R.string.Logout_alert_msg))
                .setPositiveButton(getResources().getString(R.string.Logout), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        logout();
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), null);
        AlertDialog logoutDialog = alert.create();
        logoutDialog.show();
    }

    private void logout() {
        // The token fetch starts first and completes asynchronously. onlineLogout then reads the
        // userData field held by this fragment, not the stored data removed on the next line. The
        // login screen is started before the host activity finishes.
        getAccessToken();
        UserData.RemoveUserData(getContext());
        startActivity(new Intent(getActivity(), LoginActivity1.class));
        getActivity().finish();
    }

    /**
     * On failure only a warning is logged and the server logout is skipped. On success the token
     * goes to onlineLogout.
     */
    public void getAccessToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        String token = task.getResult().getToken();
                        onlineLogout(token);
                    }
                });
    }

    public void onlineLogout(String accesstoken) {
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // Sends action "userLogout" with the auth code, user id and device token. The response
            // code is read, but nothing depends on it; only a transport failure shows a toast, and
            // when offline nothing is sent.
            Call<ChangeOrderStatusModel> call = service.logOut("userLogout", userData.getAuthenticationCode(), userData.getId(), accesstoken);
            call.enqueue(new Callback<ChangeOrderStatusModel>() {
                @Override
                public void onResponse(Call<ChangeOrderStatusModel> call, Response<ChangeOrderStatusModel> response) {
                    int resp_code = response.code();
                }

                @Override
                public void onFailure(Call<ChangeOrderStatusModel> call, Throwable t) {
                    Utilities.ShowToast(getContext(), getContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }


    //REPRESENTATIVE METHODS
    public void setupRepresntativeUi() {
        // Shows the representative-only rows, then asks the server for the current online status.
        representative_license.setVisibility(View.VISIBLE);
        transport_lyt.setVisibility(View.VISIBLE);
        currentOrder_lyt.setVisibility(View.VISIBLE);

        getStatus();
    }

    public void Set_Listener_to_Switch() {
        switchbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Maps the switch to the server's status codes: checked sends "1" and unchecked
                // sends "0".
                if (isChecked) {
                    ChangeRepresntativeStatus("1");
                } else {
                    ChangeRepresntativeStatus("0");
                }
            }
        });
    }

    /**
     * When offline nothing is sent. On a failed or rejected request the switch keeps the position
     * the user gave it, and active keeps its previous value.
     */
    public void ChangeRepresntativeStatus(String status) {
        Log.e(TAG, "ChangeRepresntativeStatus: " + status);
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<ChangeRepresentativeStatus> call = service.changeRepresentativeStatus("changeUserStatus", userData.getAuthenticationCode()
                    , userData.getId(), status);
            call.enqueue(new Callback<ChangeRepresentativeStatus>() {
                @Override
                public void onResponse(Call<ChangeRepresentativeStatus> call, Response<ChangeRepresentativeStatus> response) {
                    int resp_code = response.code();
                    if (resp_code == 200) {
                        // A null or false data flag leaves the label and the active field as they
                        // were.
                        if (response.body().getData() != null) {
                            if (response.body().getData()) {
                                // The flag is set from the status sent, so it follows the switch
                                // even after an earlier change failed. setChecked to the state
                                // the switch already has fires no listener, so this cannot loop.
                                if (status.equals("0")) {
                                    NotactiveRepresentative();
                                    active = false;
                                } else {
                                    ActiveRepresentative();
                                    active = true;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChangeRepresentativeStatus> call, Throwable t) {
                }
            });
        }
    }


    /**
     * The switch row appears only with a 200 reply whose data is non-null. Status "1" marks the
     * user active and starts MyLocationService; any other value marks them inactive and stops it.
     */
    public void getStatus() {
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<GetRepresentativeStatus> call = service.getRepresentativeStatus("getUserStatus", userData.getAuthenticationCode(), userData.getId());
            call.enqueue(new Callback<GetRepresentativeStatus>() {
                @Override
                public void onResponse(Call<GetRepresentativeStatus> call, Response<GetRepresentativeStatus> response) {
                    int resp_code = response.code();
                    if (resp_code == 200) {
                        if (response.body().getData() != null) {
                            switchbtn_lyt.setVisibility(View.VISIBLE);
                            if (response.body().getData().getStatus().equals("1")) {
                                active = true;
                                //START LOCATION SERVICE
                                try{
                                    getActivity().startService(new Intent(getContext(), MyLocationService.class));
                                }catch (NullPointerException e){

                                }

                                ActiveRepresentative();
                            } else {
                                active = false;
                                // Guarded like the start above: a late reply finds no activity.
                                try{
                                    getActivity().stopService(new Intent(getContext(), MyLocationService.class));
                                }catch (NullPointerException e){

                                }
                                NotactiveRepresentative();
                            }
                            // The listener is attached only after the switch has been set from the
                            // server value, so on the first call applying the loaded status does
                            // not send a change back.
                            Set_Listener_to_Switch();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetRepresentativeStatus> call, Throwable t) {
                }
            });
        }
    }



    public void ActiveRepresentative() {
        // getResources throws IllegalStateException when the fragment is no longer attached. After
        // a late reply the switch is still set, but the label keeps its old text.
        try {
            switchbtn.setChecked(true);
            status_switch_txt.setText(getResources().getString(R.string.status_switch_active));
        } catch (IllegalStateException e) {

        }

    }

    public void NotactiveRepresentative() {
        // As in ActiveRepresentative, a detached fragment keeps the text unchanged.
        try {
            switchbtn.setChecked(false);
            status_switch_txt.setText(getResources().getString(R.string.status_switch_notactive));
        } catch (IllegalStateException e) {

        }
    }

    //lANGUAGE MEHTODS
    @OnClick(R.id.language_lyt)
    public void showChangeLanguageDialog() {
        // The two arrays are read as parallel lists: the name at index which is matched to the
        // language code at the same index.
        final String[] listItems = getContext().getResources().getStringArray(R.array.language_list_name);
        final String[] listItemsvalues = getContext().getResources().getStringArray(R.array.language_list_code);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.selectlanguage));

        // -1 preselects no item, so any tap, even on the current language, triggers the change.
        builder.setSingleChoiceItems(listItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The static flag is shared by every instance of this fragment and outlives the
                // activity restart below.
                ischanged = true;
                LocaleHelper.setLocale(getContext(), listItemsvalues[which]);

                Configuration config = getResources().getConfiguration();
                // setLayoutDirection needs API 17. Older devices get only the locale set by
                // LocaleHelper, without the direction update.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Log.e("clicked", "");
                    config.setLayoutDirection(new Locale(listItemsvalues[which]));
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                }
                // Finishing and restarting the host activity with its own intent rebuilds the
                // screens in the new locale. updateDeviceLanguage then reports the language, and
                // its token fetch finishes asynchronously.
                getActivity().finish();
                startActivity(getActivity().getIntent());
                updateDeviceLanguage();
            }
        });


        builder.show();
    }


    //goto Current Order
    @OnClick(R.id.currentOrder_lyt)
    public void goTo_currentOrder_lyt() {
        startActivity(new Intent(getContext(), RepresentativeOrdersActivity.class));
    }


    //CHANGE PROFILE IMAGE

    //open and close the effect
    @OnClick(R.id.editeimage_btn)
    public void editeimage_btn() {
        // Shows the picture editing panel; close_btn and a successful upload hide it again.
        editeimage_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.close_btn)
    public void close_btn() {
        editeimage_layout.setVisibility(View.GONE);
    }

    //End: open and close the effect


    //Check IF User allow To Access The Storage Or Not
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the read-storage request code is handled, and only the first permission and result
        // are read. Both outcomes just log, so a grant opens nothing by itself and the user must
        // tap choose again.
        if (requestCode == GrantePermissions.READ_EXTERNAL_STORAGE_PERMISSION_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            } else {
                Log.e(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
            }
        }
    }

    //recive uri
    public void sendUri(Uri profileimage_uri) {
        Log.e(TAG, "sendUri: " + profileimage_uri);
        // Stores the picked picture for sendData and previews it in selected_img. The avatar is
        // not changed until the upload succeeds.
        this.profileimage_uri = profileimage_uri;
        Picasso.get().load(this.profileimage_uri).into(selected_img);

    }

    //CHECK IF IMAGE URI IS NULL
    public boolean Image_Uris_Is_Null() {
        return profileimage_uri == null;
    }

    //converte The uri to File
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public File convertUrisToFiles() {
        // aFileChooser resolves the content URI to a File; this path requires API 19 (KITKAT).
        return aFileChooser.getFile(getContext(), profileimage_uri);

    }

    //choose image btn
    @OnClick(R.id.choose_image_btn)
    public void chooseImage() {
        // When isReadStoragePermissionGranted returns false, no picker opens. Otherwise the system
        // chooser lists apps that return any image type, using request code profileimage_code (4).
        if (GrantePermissions.isReadStoragePermissionGranted(getContext())) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), profileimage_code);
        }
    }

    //send to server
    @OnClick(R.id.send_btn)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void sendData() {
        //check if network is available or no
        if (Utilities.checkNetworkConnection(getContext())) {
            //if user select image
            if (!Image_Uris_Is_Null()) {
                //convert the image_uri to file
                File file = convertUrisToFiles();
                //compress the image
                File compressedimageFile = null;
                try {
                    // The picture is compressed before upload so a smaller file is sent.
                    compressedimageFile = new Compressor(getContext()).compressToFile(file);
                } catch (IOException e) {
                    // A picture that cannot be read or compressed has to be chosen again.
                    Utilities.ShowToast(getContext(), getResources().getString(R.string.updateprofilepictureslogan));
                    return;
                }
                //To Send to the server
                RequestBody filepart = RequestBody.create(MediaType.parse("*/*"), compressedimageFile);
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", compressedimageFile.getName(), filepart);
                MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", userData.getId());
                //server request
                GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                Call<AddingVechileModel> call = service.updateProfileImage(
                        userData.getAuthenticationCode(),
                        user_id,
                        imagePart);
                //get response from server
                call.enqueue(new Callback<AddingVechileModel>() {
                    @Override
                    public void onResponse(Call<AddingVechileModel> call, Response<AddingVechileModel> response) {
                        int resp_code = response.code();
                        // A 200 reply whose data is false shows the server's errors. Any other status
                        // code shows the generic error.
                        if (resp_code == 200) {
                            if (response.body().getData() != null) {
                                AddingVechileModel item = response.body();
                                if (item.getData()) {
                                    Utilities.ShowToast(getContext(), getResources().getString(R.string.successfullyupdateProfilePicture));
                                    editeimage_layout.setVisibility(View.GONE);
                                    // The image name returned by the server, not the local file
                                    // name, is what gets cached and shown.
                                    updateLocaluserdata(response.body().getImg());
                                } else {
                                    Utilities.ShowToast(getContext(), item.getErrors());
                                }
                            }
                        } else {
                            Utilities.ShowToast(getContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                        }
                    }

                    @Override
                    public void onFailure(Call<AddingVechileModel> call, Throwable t) {
                        Log.e(TAG, "onFailure: " );
                        Log.e(TAG, t.getMessage() );
                        Utilities.ShowToast(getContext(), getString(R.string.errorhappenpleasetryagain));
                    }
                });
            } else {
                // No picture has been picked yet, so the user is prompted to choose one.
                Utilities.ShowToast(getContext(), getResources().getString(R.string.updateprofilepictureslogan));
            }
        }
    }

    public void updateLocaluserdata(String image_name) {
        // Updates the in-memory user and saves it back through UserData so the new picture name
        // persists. It then reloads the avatar from the uploads path with that name.
        userData.setImg(image_name);
        UserData.SaveUserData(getContext(), userData);
        Picasso.get().load("https://uploads.example/api/uploads/users/" + image_name).into(profile_img);
    }

    //  END: CHANGE PROFILE IMAGE


    //change language
    public void updateDeviceLanguage() {
        // Same token flow as getAccessToken: a failure only logs, and success passes the token to
        // sendDeviceLanguage.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        String token = task.getResult().getToken();
                        sendDeviceLanguage(token);
                    }
                });
    }

    //change language
    public void sendDeviceLanguage(String token) {
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // Sends action "updateDevicesLanguage" with the token and the language
            // Utilities.getLang reports for this context. The reply code is ignored; a transport
            // failure shows a toast.
            Call<ChangeOrderStatusModel> call = service.changeLanguage("updateDevicesLanguage",
                    userData.getAuthenticationCode()
                    , userData.getId(), token, Utilities.getLang(getContext()));
            call.enqueue(new Callback<ChangeOrderStatusModel>() {
                @Override
                public void onResponse(Call<ChangeOrderStatusModel> call, Response<ChangeOrderStatusModel> response) {
                    int resp_code = response.code();
                }

                @Override
                public void onFailure(Call<ChangeOrderStatusModel> call, Throwable t) {
                    Utilities.ShowToast(getContext(), getContext().getString(R.string.errorhappenpleasetryagain));
                }
            });
        }
    }

    //  END: change language

    //goto update profile
    @OnClick(R.id.editeprofie)
    public void gotoUpdateProfile() {
        startActivity(new Intent(getContext(), EditeProfile.class));
    }

    //go to my cars
    @OnClick(R.id.mybus_lyt)
    public void gotoMyCarsActivity() {
        startActivity(new Intent(getContext(), TransportListActivity.class));
    }

    //goto ContactUsLyt
    @OnClick(R.id.ContactUsLyt)
    public void goToContactUs() {
        startActivity(new Intent(getContext(), ContactUs.class));
    }

    //goto balance
    @OnClick(R.id.balance)
    public void gotoBalance() {
        startActivity(new Intent(getContext(), Balance.class));
    }

    //goto rate
    @OnClick(R.id.rate)
    public void gotoUsersRating() {
        Intent intent = new Intent(getContext(), UsersRating.class);
        // The user's own id is passed under "user_rate_id", so the rating screen shows ratings for
        // this user.
        intent.putExtra("user_rate_id", userData.getId());
        startActivity(intent);
    }

    //START : GET ALL PAGES
    public void getAllPages() {
        // For example, a 200 reply with two pages and empty errors shows both pages in the list. A
        // 200 reply with an empty list shows the server's errors text as a toast. Any other code
        // shows the generic error.
        if (Utilities.checkNetworkConnection(getContext())) {
            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            Call<AllPagesModel> call = service.getAllPages("getAllPages", userData.getAuthenticationCode(),
                    userData.getId(), Utilities.getLang(getContext()));
            call.enqueue(new Callback<AllPagesModel>() {
                @Override
                public void onResponse(Call<AllPagesModel> call, Response<AllPagesModel> response) {

                    int resp_code = response.code();
                    if (resp_code == 200) {
                        if (!(response.body().getData().isEmpty()) && Utilities.isNullOrEmpty(response.body().getErrors())) {
                            setupAllPagesAdapter(response.body().getData());
                        } else {
                            Utilities.ShowToast(getContext(), response.body().getErrors());
                        }
                    } else {
                        Utilities.ShowToast(getContext(), getContext().getResources().getString(R.string.errorhappenpleasetryagain));

                    }
                }

                @Override
                public void onFailure(Call<AllPagesModel> call, Throwable t) {
                    // getContext returns null after the fragment is detached, so a late failure
                    // skips the toast instead of crashing.
                    try {
                        Utilities.ShowToast(getContext(), getContext().getString(R.string.errorhappenpleasetryagain));
                    } catch (NullPointerException e) {

                    }
                }
            });
        }
    }

    //setup pages
    public void setupAllPagesAdapter(List<PageModel> dataList) {
        // Every call builds a fresh vertical layout manager and adapter, so each reload of the
        // user replaces the previous list. setHasFixedSize tells RecyclerView that item changes do
        // not resize the list itself.
        recyclerview_allpages.setHasFixedSize(true);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview_allpages.setLayoutManager(manager);
        AllPagesRecyclerViewAdapter adapter = new AllPagesRecyclerViewAdapter(
                getContext(), dataList);
        recyclerview_allpages.setAdapter(adapter);
        recyclerview_allpages.setVisibility(View.VISIBLE);
    }

    //FOR SHARING THE APP TO SOCIAL MEDIA
    @OnClick(R.id.sendtosocial)
    public void sendtosocial() {
        // Shares a fixed plain-text message with download links through a chooser titled with the
        // app name.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT
                , "حمل تطبيق لينك لتوصيل الطلبات الى المنازل \n" +
                        "للاندرويد\n" +
                        "https://app-download.example/android\n" +
                        "للايفون\n" +
                        "https://app-download.example/ios"
        );
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.app_name)));
    }

    @OnClick(R.id.representative_license)
    public void representative_licenseGo(){
        startActivity(new Intent(getContext(), RepresentativeLicense.class));
    }
}
