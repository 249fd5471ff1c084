/*
 * A screen where the user picks a vehicle type and attaches photos of documents, then uploads them
 * all in one multipart request. onCreate reads intent extras to choose between four photo slots
 * (licences and car sides) and six (adding an ID file and a profile image), starts loading vehicle
 * types, and observes the cached user. Tapping a type in the horizontal list calls carType. Each
 * image view opens a permission-gated picker that writes its slot in uris and shows a preview.
 * sendData checks network, type, slots and user before compressing the images and posting them. On
 * success it either opens MainActivity or returns RESULT_OK to its caller.
 */
package co.ixdevia.link.representative;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Local.UserCached.UserDataViewModel;
import co.ixdevia.link.Data.Remote.Models.AddingVechile.AddingVechileModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.Home.Datum;
import co.ixdevia.link.Data.Remote.Models.Home.MainCategoriesModel;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.R;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.utilities.GrantePermissions;
import co.ixdevia.link.utilities.Utilities;
import co.ixdevia.link.utilities.aFileChooser;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.squareup.picasso.Picasso;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RecyclerViewAdapter.Connector so the category adapter can report the tapped vehicle
 * type back through carType.
 */
public class addingCar extends AppCompatActivity implements RecyclerViewAdapter.Connector {

    private static final String TAG = "addingCar";
    @BindView(R.id.createorder_progressbar)
    ProgressBar createorder_progressbar;
    @BindView(R.id.welcome_lyt)
    LinearLayout welcome_lyt;
    @BindView(R.id.addingcar_recyclerView)
    RecyclerView addingcar_recyclerView;
    /**
     * Request codes for chooseImage. onActivityResult maps them to uris slots, which use a
     * different numbering: code 0 fills slot 4, code 5 fills slot 5, and codes 1 to 4 fill slots 0
     * to 3.
     */
    private static final int i_d_file_img_code = 0;
    private static final int owner_licence_img_code = 1;
    private static final int car_licence_img_code = 2;
    private static final int car_front_img_code = 3;
    private static final int car_back_img_code = 4;
    private static final int profile_img_code = 5;
    InputStream is = null;
    private String mediaPath, postPath;
    UserDataViewModel userDataViewModel;
    Data userdata;
    File file = null;
    /**
     * Stays null until the adapter calls carType, and sendData refuses to upload while it is null.
     */
    String carTypeSelected = null;
    @BindView(R.id.i_d_file_img)
    ImageView i_d_file_img;
    @BindView(R.id.profile_img)
    ImageView profile_img;
    @BindView(R.id.owner_licence_img)
    ImageView owner_licence_img;
    @BindView(R.id.car_licence_img)
    ImageView car_licence_img;
    @BindView(R.id.car_front_img)
    ImageView car_front_img;
    @BindView(R.id.car_back_img)
    ImageView car_back_img;
    /**
     * Picked image for each document, by index: 0 owner licence, 1 car licence, 2 car front, 3 car
     * back, 4 ID file, 5 profile. Its length, 4 or 6 as set in onCreate, decides how many images
     * Image_Uris_Is_Null and convertUrisToFiles require.
     */
    Uri[] uris;
    @BindView(R.id.sentdata)
    View sentdata;

    @BindView(R.id.profileAndNationalid_lyt)
    View profileAndNationalid_lyt;
    /**
     * True when the screen was opened with the nocars extra; sendData then adds the ID file and
     * profile parts to the upload.
     */
    boolean nocars=false;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adding_car);

        ButterKnife.bind(this);
       // Only the presence of these extras is checked, never their values.
       if (getIntent().hasExtra("notwelcome")) {
           welcome_lyt.setVisibility(View.GONE);
       }
        if (getIntent().hasExtra("nocars")) {
            nocars=true;
            profileAndNationalid_lyt.setVisibility(View.VISIBLE);
            // Six slots are needed here because pickIdFile and pickProfileImage write indexes 4
            // and 5.
            uris = new Uri[6];
        }else {
            nocars=false;
            profileAndNationalid_lyt.setVisibility(View.GONE);
            uris = new Uri[4];
        }
        // The category request is sent before the user observer is set up; the two are
        // independent, and only sendData needs both results.
        getCarCategory();

        // userdata stays null until the LiveData emits, and sendData treats a null user the same
        // way as missing images.
        userDataViewModel = ViewModelProviders.of(this).get(UserDataViewModel.class);
        userDataViewModel.init(this);
        userDataViewModel.getUserData().observe(this, new Observer<Data>() {
            @Override
            public void onChanged(Data userdata) {
                addingCar.this.userdata = userdata;
            }
        });


    }

    /**
     * Asks only for CAMERA. A grant does nothing here, and a denial shows the list of denied
     * permissions in a toast.
     */
    public void addPermissionListener() {
        PermissionListener permissionlistener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(addingCar.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }


    /**
     * Fetches vehicle types asynchronously and returns with no message when there is no network. A
     * 200 with null or empty data also shows nothing, while other response codes and transport
     * failures show a generic error toast.
     */
    public void getCarCategory() {
        if (Utilities.checkNetworkConnection(this)) {


            GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
            // The first argument names the server action, and the second passes the current
            // language from Utilities.getLang.
            Call<MainCategoriesModel> call = service.getMainCategories("getAllCars", Utilities.getLang(this));
            call.enqueue(new Callback<MainCategoriesModel>() {
                @Override
                public void onResponse(Call<MainCategoriesModel> call, Response<MainCategoriesModel> response) {

                    if (response.code() == 200) {

                        if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                            ArrayList<Datum> category = (ArrayList<Datum>) response.body().getData();
                            if (!category.isEmpty()) {
                                setupRecyclerView(category);
                            } else {
                                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                            }
                        }

                    } else {
                        Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                    }
                }

                @Override
                public void onFailure(Call<MainCategoriesModel> call, Throwable t) {

                    Utilities.ShowToast(getApplicationContext(), getString(R.string.errorhappenpleasetryagain));


                }
            });


        }
    }

    /**
     * Lays the types out horizontally. Passing this as the adapter's first argument is what lets a
     * tap reach carType. Each call replaces the previous adapter.
     */
    public void setupRecyclerView(ArrayList<Datum> category) {


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        addingcar_recyclerView.setLayoutManager(layoutManager);
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, category);
        addingcar_recyclerView.setAdapter(adapter);
    }

    /**
     * Handles only the read-storage request code, and both outcomes are only logged, so after a
     * denial chooseImage keeps doing nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GrantePermissions.READ_EXTERNAL_STORAGE_PERMISSION_CODE: {
                // permission granted
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
                }
                // permission denied
                else {
                    Log.e(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);

                }
            }
        }
    }

    /**
     * Each picker method follows the same chain: check CAMERA through TedPermission, open
     * TedImagePicker once it is granted, then store the chosen Uri in a fixed uris slot and load
     * it into the matching view with Picasso. A later pick overwrites the slot. This one shows a
     * camera tile and fills slot 0.
     */
    @OnClick(R.id.owner_licence_img)
    public void pickOwnerLicence() {
        PermissionListener permissionlistener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {

                TedImagePicker.with(addingCar.this)
                        .showCameraTile(true).start(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NotNull Uri uri) {
                        uris[0] = uri;
                        Picasso.get().load(uris[0]).into(owner_licence_img);

                    }
                });

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(addingCar.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();


    }

    /**
     * Same flow as pickOwnerLicence without the camera tile; fills slot 1.
     */
    @OnClick(R.id.car_licence_img)
    public void pickCarLicence() {

        PermissionListener permissionlistener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {

                TedImagePicker.with(addingCar.this)
                        .start(new OnSelectedListener() {
                            @Override
                            public void onSelected(@NotNull Uri uri) {
                                uris[1] = uri;
                                Picasso.get().load(uris[1]).into(car_licence_img);

                            }
                        });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(addingCar.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();

    }

    /**
     * Fills slot 2, previewed in car_front_img.
     */
    @OnClick(R.id.car_front_img)
    public void pickCarFront() {

        PermissionListener permissionlistener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {

                TedImagePicker.with(addingCar.this)
                        .start(new OnSelectedListener() {
                            @Override
                            public void onSelected(@NotNull Uri uri) {
                                uris[2] = uri;
                                Picasso.get().load(uris[2]).into(car_front_img);

                            }
                        });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(addingCar.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * Fills slot 3, previewed in car_back_img.
     */
    @OnClick(R.id.car_back_img)
    public void pickCarBack() {

        PermissionListener permissionlistener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {

                TedImagePicker.with(addingCar.this)
                        .start(new OnSelectedListener() {
                            @Override
                            public void onSelected(@NotNull Uri uri) {
                                uris[3] = uri;
                                Picasso.get().load(uris[3]).into(car_back_img);

                            }
                        });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(addingCar.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();

    }

    /**
     * Writes index 4, which exists only in the six-slot array that onCreate creates for the nocars
     * extra.
     */
    @OnClick(R.id.i_d_file_img)
    public void pickIdFile() {
        PermissionListener permissionlistener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {

                TedImagePicker.with(addingCar.this)
                        .start(new OnSelectedListener() {
                            @Override
                            public void onSelected(@NotNull Uri uri) {
                                uris[4] = uri;
                                Picasso.get().load(uris[4]).into(i_d_file_img);

                            }
                        });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(addingCar.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * Writes index 5, which exists only in the six-slot array that onCreate creates for the nocars
     * extra.
     */
    @OnClick(R.id.profile_img)
    public void pickProfileImage() {

        PermissionListener permissionlistener = new PermissionListener() {

            @Override
            public void onPermissionGranted() {

                TedImagePicker.with(addingCar.this)
                        .start(new OnSelectedListener() {
                            @Override
                            public void onSelected(@NotNull Uri uri) {
                                uris[5] = uri;
                                Picasso.get().load(uris[5]).into(profile_img);

                            }
                        });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Toast.makeText(addingCar.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_LONG).show();
            }

        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.camera_permissionrejected_txt))
                .setPermissions(Manifest.permission.CAMERA)
                .check();
    }

    /**
     * A second route through the system content chooser. It does nothing unless read-storage
     * permission is already granted, and the code passed in comes back to onActivityResult, which
     * uses it to pick the slot.
     */
    public void chooseImage(int Image_Code) {
        if (GrantePermissions.isReadStoragePermissionGranted(this)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), Image_Code);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the slot and its preview unchanged.
        if (resultCode == RESULT_OK && data.getData() != null) {
            switch (requestCode) {
                case i_d_file_img_code:
                    uris[4] = data.getData();
                    Picasso.get().load(uris[4]).into(i_d_file_img);
                    break;
                case profile_img_code:
                    uris[5] = data.getData();
                    Picasso.get().load(uris[5]).into(profile_img);
                    break;
                case owner_licence_img_code:
                    uris[0] = data.getData();
                    Picasso.get().load(uris[0]).into(owner_licence_img);
                    //owner licence
                    break;
                case car_licence_img_code:
                    uris[1] = data.getData();
                    Picasso.get().load(uris[1]).into(car_licence_img);
                    //vechile licence
                    break;
                case car_front_img_code:
                    uris[2] = data.getData();
                    Picasso.get().load(uris[2]).into(car_front_img);
                    break;
                case car_back_img_code:
                    uris[3] = data.getData();
                    Picasso.get().load(uris[3]).into(car_back_img);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Scans every slot without stopping early and returns true if any slot is null; with four
     * slots and only slot 2 empty, it returns true.
     */
    public boolean Image_Uris_Is_Null() {
        boolean nullimage = false;
        for (int i = 0; i < uris.length; i++) {
            if (uris[i] == null) {
                nullimage = true;
            }
        }
        return nullimage;
    }

    /**
     * Resolves each Uri to a local file through aFileChooser and compresses it with Compressor,
     * keeping slot order so that files[i] matches uris[i]. The returned array has the same length
     * as uris.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public File[] convertUrisToFiles(){
        File files[] = new File[uris.length];
        for (int i = 0; i < uris.length; i++) {
            try {
                files[i]=new Compressor(this).compressToFile(aFileChooser.getFile(this,uris[i]));
            } catch (IOException e) {
                // The slot stays null, and sendData asks for the images again.
            }
            
        }
        return files;
    }

    /**
     * The guards run in order: network (returns silently when offline), vehicle type, then every
     * image slot plus a loaded user. Only after all of them pass are the controls locked and the
     * work started.
     */
    @OnClick(R.id.sentdata)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void sendData() {
        if (Utilities.checkNetworkConnection(this)) {
            if (carTypeSelected != null) {
                if (!Image_Uris_Is_Null() && userdata != null) {
                        // The visible progress bar and a non-clickable button block a second
                        // submit until the callback or the null-file check restores them.
                        createorder_progressbar.setVisibility(View.VISIBLE);
                        sentdata.setClickable(false);
                        File files[] = convertUrisToFiles();
                        // If any image failed to convert, the UI is unlocked before returning so
                        // the user can pick again.
                        if (Arrays.asList(files).contains(null)) {
                            createorder_progressbar.setVisibility(View.GONE);
                            sentdata.setClickable(true);
                            Utilities.ShowToast(this, getResources().getString(R.string.pleaseselectrequiredimages));
                            return;
                        }
                        // Each part pairs a form field name with the compressed file's own name as
                        // its filename, sent under a wildcard media type.
                        RequestBody owner_licence = RequestBody.create(MediaType.parse("*/*"), files[0]);
                        RequestBody car_licence = RequestBody.create(MediaType.parse("*/*"), files[1]);
                        RequestBody car_front = RequestBody.create(MediaType.parse("*/*"), files[2]);
                        RequestBody car_back = RequestBody.create(MediaType.parse("*/*"), files[3]);

                        // Both stay null in the four-slot case and are passed to the call as null.
                        MultipartBody.Part fileToUpload_profile = null;
                        MultipartBody.Part fileToUpload_i_d_file = null;
                        if(nocars) {
                            RequestBody i_d_file = RequestBody.create(MediaType.parse("*/*"), files[4]);
                            fileToUpload_i_d_file = MultipartBody.Part.createFormData("i_d_file", files[4].getName(), i_d_file);

                            RequestBody profile = RequestBody.create(MediaType.parse("*/*"), files[5]);
                            fileToUpload_profile = MultipartBody.Part.createFormData("profile", files[5].getName(), profile);
                        }

                        MultipartBody.Part fileToUpload_owner_licence = MultipartBody.Part.createFormData("owner_licence", files[0].getName(), owner_licence);
                        MultipartBody.Part fileToUpload_car_licence = MultipartBody.Part.createFormData("car_licence", files[1].getName(), car_licence);
                        MultipartBody.Part fileToUpload_car_front = MultipartBody.Part.createFormData("car_front", files[2].getName(), car_front);
                        MultipartBody.Part fileToUpload_car_back = MultipartBody.Part.createFormData("car_back", files[3].getName(), car_back);

                        // The user id and car type go as plain form fields; the cached user's
                        // authentication code is the first argument of the call.
                        MultipartBody.Part user_id = MultipartBody.Part.createFormData("user_id", userdata.getId());
                        MultipartBody.Part car_type_id = MultipartBody.Part.createFormData("car_type_id", carTypeSelected);
                        GetDataService service = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class);
                        // The arguments are passed in the order AddingVechileData declares them,
                        // which differs from the order the parts were built in.
                        Call<AddingVechileModel> call = service.AddingVechileData(userdata.getAuthenticationCode(),user_id, car_type_id, fileToUpload_car_licence, fileToUpload_car_front, fileToUpload_owner_licence, fileToUpload_car_back,fileToUpload_i_d_file,fileToUpload_profile);
                        call.enqueue(new Callback<AddingVechileModel>() {
                            @Override
                            public void onResponse(@NotNull Call<AddingVechileModel> call, @NotNull Response<AddingVechileModel> response) {
                                // Unlocked first so that every response code leaves the button
                                // usable again.
                                createorder_progressbar.setVisibility(View.GONE);
                                sentdata.setClickable(true);
                                if (response.code() == 200) {
                                    // Success is a 200 whose body data is true. A 200 with false
                                    // data shows the server's error text below.
                                    if (response.body().getData() != null) {
                                        AddingVechileModel addingVechileModel=response.body();
                                        if (addingVechileModel.getData()) {
                                            // A returned profile image path is written into the
                                            // saved user data, so later reads through UserData see
                                            // the new image.
                                            if(addingVechileModel.getProfileimage()!=null) {
                                                Data data= UserData.RetriveUserData(getBaseContext());
                                                data.setImg(addingVechileModel.getProfileimage());
                                                UserData.SaveUserData(getBaseContext(),data);
                                            }
                                            // With the nocars extra the flow goes on to the main
                                            // screen; otherwise the caller receives RESULT_OK with
                                            // an empty intent.
                                            if(getIntent().hasExtra("nocars")){

                                            startActivity(new Intent(addingCar.this, MainActivity.class));
                                            finish();

                                            }else {
                                                Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.successfullyAddedvechicle));
                                                Intent intent = new Intent();
                                                setResult(Activity.RESULT_OK, intent);
                                                finish();
                                            }
                                        } else {
                                            Utilities.ShowToast(getApplicationContext(),addingVechileModel.getErrors());


                                        }


                                    }
                                } else {
                                    Utilities.ShowToast(getApplicationContext(), getResources().getString(R.string.errorhappenpleasetryagain));
                                }
                            }

                            @Override
                            public void onFailure(Call<AddingVechileModel> call, Throwable t) {
                                createorder_progressbar.setVisibility(View.GONE);
                                sentdata.setClickable(true);
                                Log.e(TAG, "onFailure: ");
                                Log.e(TAG, t.getMessage());
                                Utilities.ShowToast(getApplicationContext(), getString(R.string.errorhappenpleasetryagain));


                            }
                        });


                } else {
                    Utilities.ShowToast(this, getResources().getString(R.string.pleaseselectrequiredimages));

                }

            } else {
                Utilities.ShowToast(this, getResources().getString(R.string.pleaaseselectthevechicle));
            }

        }
    }

    /**
     * Called by the adapter when a type is tapped. The latest id wins and is sent as car_type_id.
     */
    @Override
    public void carType(String id) {
        this.carTypeSelected = id;
    }
}
