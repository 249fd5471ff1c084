/*
 * Declares the Retrofit endpoint set for the app's backend: sign-in and account changes, device
 * tokens and notifications, representative cars and status, static pages, orders and price offers,
 * bills, coupons, checkout, nearby and category places, complaints, contact messages and chat.
 * Each method returns an unexecuted Call that the caller must execute or enqueue once; a retry
 * needs a clone. Many methods pick the server operation through an "action" query value supplied
 * by the caller, while others fix the action inside the path string. Authenticated methods take
 * the token as a plain Authorization header argument on every call. The interface holds no state
 * beyond one path constant.
 */
package co.ixdevia.link.Data.Remote.Models;

import co.ixdevia.link.Data.Remote.Models.AddingVechile.AddingVechileModel;
import co.ixdevia.link.Data.Remote.Models.AllPages.AllPagesModel;
import co.ixdevia.link.Data.Remote.Models.AllPages.OnePageDetails;
import co.ixdevia.link.Data.Remote.Models.Authintication.ForgetPasswordModel;
import co.ixdevia.link.Data.Remote.Models.Authintication.LoginModel1;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Signin;
import co.ixdevia.link.Data.Remote.Models.Authintication.VerificationCodeModel;
import co.ixdevia.link.Data.Remote.Models.CarDetails.CarDetailsModel;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.CategoryDeliveryModel;
import co.ixdevia.link.Data.Remote.Models.CategoryDelivery.CategoryDetails.CategoryDetails;
import co.ixdevia.link.Data.Remote.Models.CoponeCode.CheckCoponeCode;
import co.ixdevia.link.Data.Remote.Models.Home.MainCategoriesModel;
import co.ixdevia.link.Data.Remote.Models.MoneyTransaction.MoneyTransactionModel;
import co.ixdevia.link.Data.Remote.Models.NearByPlaces.NearByPlaceModel;
import co.ixdevia.link.Data.Remote.Models.Notifications.GetUserNotifications.UserNotifications;
import co.ixdevia.link.Data.Remote.Models.Notifications.ManagmentNotificationModel;
import co.ixdevia.link.Data.Remote.Models.Order.AddingOrder;
import co.ixdevia.link.Data.Remote.Models.Order.AllUserOrders.AllUserOrder;
import co.ixdevia.link.Data.Remote.Models.Order.ChangeOrderStatusModel.ChangeOrderStatusModel;
import co.ixdevia.link.Data.Remote.Models.Order.GetOrderProposals.GetOrderProposalModel;
import co.ixdevia.link.Data.Remote.Models.Order.MessageModel;
import co.ixdevia.link.Data.Remote.Models.Order.Offer.AddingOffer;
import co.ixdevia.link.Data.Remote.Models.Order.Order;
import co.ixdevia.link.Data.Remote.Models.Order.OrderDetails;
import co.ixdevia.link.Data.Remote.Models.Order.RepresentativeOrdersOfferedAndAcceptModel.RepresentativeOrdersOfferedAndAcceptModel;
import co.ixdevia.link.Data.Remote.Models.Order.RepresentativeSuggestedOrder.RepresentativeSuggestedOrderModel;
import co.ixdevia.link.Data.Remote.Models.Payment.RequestIDModel;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.DeleteRepresentativeCar.Result;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.RepresentativeCarsModel;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus.ChangeRepresentativeStatus;
import co.ixdevia.link.Data.Remote.Models.RepresentativeCars.getRepresentativeStatus.GetRepresentativeStatus;
import co.ixdevia.link.Data.Remote.Models.RepresentativeIicense.RepresentativeLicense;
import co.ixdevia.link.Data.Remote.Models.SearchPlaces.SearchPlaceModel;
import co.ixdevia.link.Data.Remote.Models.UsersRating.UserRatingModel;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations. Every path here starts
 * with "/", so it resolves from the root of the base URL's host, and any path segment in the base
 * URL is dropped. Responses are parsed into the model types by whatever converter the Retrofit
 * instance was built with.
 */
public interface GetDataService {


    /**
     * Interface fields are implicitly public static final, and a compile-time constant is what
     * lets this appear in annotation values and in the concatenated path used by
     * updateProfileImage. Changing it moves only the methods that reference it, not the ones that
     * spell users.php out in full, such as getUserPermission, contactUs or getChatMesages.
     */
    String relative_url_user = "/api/app-api/users.php";



    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<Signin> SignIn(@Query("action") String action,@Field("mobile") String mobileNumber
            , @Field("password") String password);

    /**
     * Shares the path and the Signin response type with SignIn, so only the caller's action string
     * and the extra form fields tell the server which operation is meant. For example, a null
     * marketing_code sends no marketing_code key at all.
     */
    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<Signin> SignUp(@Query("action") String action,@Field("mobile") String mobileNumber
            , @Field("password") String password,@Field("full_name") String FullName,@Field("user_type") String user_type,@Field("marketing_code") String marketing_code);

    /**
     * The token goes out exactly as passed in the Authorization header, with any prefix the server
     * expects already part of the string. A null header value is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<Signin> changePhoneNumber(@Query("action") String action,
                                    @Header("Authorization") String AuthnticationKey,
                                    @Field("user_id") String user_id,
                                    @Field("mobile") String mobileNumber);

    /**
     * The "password" field carries the old password and "new_password" the new one. Because
     * Retrofit skips null fields, passing null for newPassword sends only full_name alongside
     * user_id, not an empty new password.
     */
    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<Signin> changeUserData(@Query("action") String action,
                                          @Header("Authorization") String AuthnticationKey,
                                          @Field("user_id") String user_id,
                                          @Field("full_name") String fullName,
                                          @Field("password") String oldPassword,
                                          @Field("new_password") String newPassword);

    /**
     * This method takes no Authorization header, so it can run before a token exists. The code and
     * mobile are both sent as form fields.
     */
    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<VerificationCodeModel> checkVerificationCode(
    @Query("action") String action,
            @Field("mobile") String mobile,
            @Field("code") String code);

    /**
     * This is another unauthenticated form post. It carries only the mobile number and returns a
     * LoginModel1.
     */
    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<LoginModel1> checkUserPhone(@Query("action")String action,@Field("mobile")String mobile);

    /**
     * Like checkUserPhone, this is unauthenticated and sends only the mobile number, but it parses
     * the reply as a ForgetPasswordModel.
     */
    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<ForgetPasswordModel> ForgetPassword(@Query("action")String action, @Field("mobile")String mobile);


    /**
     * Goes to notifications.php rather than users.php and sends the device token id with the user
     * id. It reuses ChangeOrderStatusModel as the reply shape.
     */
    @FormUrlEncoded
    @POST("/api/app-api/notifications.php")
    public Call<ChangeOrderStatusModel> logOut(@Query("action")String action,
                                               @Header("Authorization") String AuthnticationKey,
                                               @Field("user_id")String user_id,
                                               @Field("device_token_id") String device_token_id);

    /**
     * Matches logOut's path and fields, adding a "type" field; the caller's action value is what
     * distinguishes the two.
     */
    @FormUrlEncoded
    @POST("/api/app-api/notifications.php")
    public Call<ChangeOrderStatusModel> updateDeviceToken(@Query("action")String action,
                                               @Header("Authorization") String AuthnticationKey,
                                               @Field("user_id")String user_id,
                                               @Field("device_token_id") String device_token_id,
                                               @Field("type")String type);


    /**
     * As a GET, every value travels in the query string, URL-encoded. page is passed as text, so a
     * caller sending "2" yields page=2.
     */
    @GET("/api/app-api/notifications.php")
    public Call<UserNotifications> getUserNotifications(@Query("action")String action
                                                        ,@Header("Authorization") String AuthnticationKey
                                                        ,@Query("user_id")String user_id
                                                        , @Query("page")String page);

    /**
     * The device token is sent under the same device_token_id key that logOut and
     * updateDeviceToken use, together with the chosen language code.
     */
    @FormUrlEncoded
    @POST("/api/app-api/notifications.php")
    public Call<ChangeOrderStatusModel> changeLanguage(@Query("action")String action
            ,@Header("Authorization") String AuthnticationKey
            ,@Field("user_id")String user_id
            , @Field("device_token_id")String device_token
            , @Field("lang_code")String lang_code);

    /**
     * This marks one notification, given by notification_id, for the given user and returns the
     * shared ChangeOrderStatusModel.
     */
    @FormUrlEncoded
    @POST("/api/app-api/notifications.php")
    public Call<ChangeOrderStatusModel> updateNotifyStatusRead(@Query("action")String action
            ,@Header("Authorization") String AuthnticationKey
            ,@Field("user_id")String user_id
            , @Field("notification_id")String notification_id);

    @GET("/api/app-api/notifications.php?action=getOneNotificationDetails")
    public Call<ManagmentNotificationModel> getManageNotificationDetails(@Header("Authorization") String AuthnticationKey
            , @Query("id")String id, @Query("user_id")String user_id);


    /**
     * This spells users.php out instead of using relative_url_user. It returns the same
     * RepresentativeLicense type as getRepresentativeLicense.
     */
    @GET("/api/app-api/users.php?action=checkUserPermission")
    public Call<RepresentativeLicense> getUserPermission(@Header("Authorization") String AuthnticationKey, @Query("user_id")String user_id);

    //main-categories
    @GET("/api/app-api/cars.php")
    public Call<MainCategoriesModel> getMainCategories(@Query("action") String action, @Query("lang_code")String lang_code);

    // Google Places text search
    @GET("/maps/api/place/textsearch/json")
    public Call<SearchPlaceModel> getPlaces(@Query("key") String key, @Query("query") String query);

   /**
    * The action is in the path, so only user_id goes in the form body. The reply is parsed as
    * RepresentativeLicense, like getUserPermission.
    */
   @FormUrlEncoded
    @POST("/api/app-api/users.php?action=getRepresentativeIDImg")
    public  Call<RepresentativeLicense> getRepresentativeLicense(@Header("Authorization") String AuthnticationKey,@Field ("user_id") String userId);

    /**
     * Both user_id and lang_code are query values on a GET, so a null lang_code simply drops that
     * key.
     */
    @GET(relative_url_user)
    public Call<MoneyTransactionModel> getMoneyTransactrion(@Query("action")String action
            ,@Header("Authorization") String AuthnticationKey
            , @Query("user_id")String user_id , @Query("lang_code")String lang_code);

    /**
     * lat and lon are Strings, so the caller decides the number formatting before sending. They go
     * out as form fields, and the reply reuses ChangeRepresentativeStatus.
     */
    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<ChangeRepresentativeStatus> updateUserLocation (@Query ("action")String action, @Header("Authorization") String authintication_token
            , @Field("user_id")String user_id, @Field("lat")String lat, @Field("lon")String lon);

    @Multipart
    @POST(relative_url_user+"?action=changeProfilePicture")
    public Call<AddingVechileModel> updateProfileImage(@Header("Authorization") String AuthnticationKey, @Part MultipartBody.Part user_id, @Part MultipartBody.Part image);


    //Url for the Add Vechile Car Modele
    @Multipart
    @POST("/api/app-api/cars.php?action=insertRepresentativeCar")
    public Call<AddingVechileModel> AddingVechileData(@Header("Authorization") String AuthnticationKey, @Part MultipartBody.Part user_id, @Part MultipartBody.Part car_type_id,
                                                      @Part MultipartBody.Part car_licence, @Part MultipartBody.Part car_front,
                                                      @Part MultipartBody.Part owner_licence, @Part MultipartBody.Part car_back,
                                                      @Part MultipartBody.Part id_file, @Part MultipartBody.Part profile);

    /**
     * This uses the same insert action as AddingVechileData. Only the extra car_id part sets the
     * two requests apart, and that part comes last.
     */
    @Multipart
    @POST("/api/app-api/cars.php?action=insertRepresentativeCar")
    public Call<AddingVechileModel> EditeVechicleCar(@Header("Authorization") String AuthnticationKey, @Part MultipartBody.Part user_id,@Part MultipartBody.Part car_type_id, @Part MultipartBody.Part car_licence,
                                                      @Part MultipartBody.Part car_front, @Part MultipartBody.Part owner_licence,
                                                      @Part MultipartBody.Part car_back, @Part MultipartBody.Part id_file,
                                                      @Part MultipartBody.Part profile, @Part MultipartBody.Part car_id);

    /**
     * The reply type Result comes from the car-deletion models and is shared with deleteCar. The
     * status is sent as text.
     */
    @FormUrlEncoded
    @POST("/api/app-api/cars.php")
    public Call<Result> changeCarStatus(@Query("action")String action, @Header("Authorization") String authintication_token
            , @Field("user_id")String user_id, @Field("car_id")String car_id, @Field("status")String status);



    /**
     * This shares users.php and the ChangeRepresentativeStatus reply with updateUserLocation. It
     * differs in sending a status field instead of coordinates.
     */
    @FormUrlEncoded
    @POST(relative_url_user)
    public Call<ChangeRepresentativeStatus> changeRepresentativeStatus(@Query ("action")String action, @Header("Authorization") String authintication_token
            , @Field("user_id")String user_id, @Field("status")String status);


    /**
     * user_id and user_rate_id are separate query values, alongside a page number that is sent as
     * text.
     */
    @GET("/api/app-api/users.php?action=getUsersRatings")
    public Call<UserRatingModel> getUsersRatings(@Header("Authorization") String AuthTokken,
                                                 @Query("user_id") String user_id, @Query("user_rate_id") String user_rate_id ,
                                                 @Query("page")String page);


    /**
     * Parts are sent in parameter order: user_id, order_id, image and then description. A null
     * image part is skipped, so the complaint can go out without a file.
     */
    @Multipart
    @POST("/api/app-api/users.php?action=addcomplaint")
    public Call<AddingVechileModel> addComplaint(@Header("Authorization") String authintication_token, @Part MultipartBody.Part user_id,
                                                 @Part MultipartBody.Part order_id,
                                                 @Part MultipartBody.Part image,
                                                 @Part MultipartBody.Part description
    );

    ///Representative Cars
    @GET("/api/app-api/cars.php")
    public Call<RepresentativeCarsModel> getRepresentativeCars(@Query("action")String action, @Query ("user_id")String user_id, @Query("lang_code")String lang_code);

    /**
     * This is a GET with a token header. The car is chosen by car_id and the reply language by
     * lang_code, all as query values.
     */
    @GET("/api/app-api/cars.php")
    public Call<CarDetailsModel> getCarDetails(@Query("action")String action, @Header("Authorization") String authintication_token
            , @Query ("user_id")String user_id, @Query("lang_code")String lang_code, @Query("car_id")String car_id);

    /**
     * This is a form post with car_id in the body. Its reply uses the same Result type as
     * changeCarStatus.
     */
    @FormUrlEncoded
    @POST("/api/app-api/cars.php")
    public Call<Result> deleteCar(@Query("action")String action, @Header("Authorization") String authintication_token
            , @Field("user_id")String user_id, @Field("car_id")String car_id);

    ///All Pages
    @GET("/api/app-api/pages.php")
    public Call<AllPagesModel> getAllPages(@Query("action")String action, @Header("Authorization") String authintication_token
            , @Query("user_id")String user_id, @Query("lang_code")String lang_code);

    //One Paeg Information
    @GET("/api/app-api/pages.php")
    public Call<OnePageDetails> getOnePage(@Query("action")String action, @Query("id")String id, @Query("lang_code")String lang_code);

    ///Suggested order
    //will recive the suggested order for the representative
    @GET("/api/app-api/orders.php")
    public Call<RepresentativeSuggestedOrderModel> getSuggestedOrdersforRepresentative(@Query("action") String action,
                                                                                       @Header("Authorization") String authintication_token,
                                                                                       @Query("user_id") String user_id);

    /**
     * This takes the same parameters as getSuggestedOrdersforRepresentative, so only the action
     * value and the reply type set the two apart.
     */
    @GET("/api/app-api/orders.php")
    public Call<RepresentativeOrdersOfferedAndAcceptModel> getRepresentativeOrdersOfferedAndAcc(@Query("action") String action,
                                                                                @Header("Authorization") String authintication_token,
                                                                                @Query("user_id") String user_id);

    ///All User Order
    @GET("/api/app-api/orders.php")
    public Call<AllUserOrder> getAllUserOrders(@Query("action") String action,
                                               @Header("Authorization") String authintication_token,
                                               @Query("user_id") String user_id);

    /**
     * Lists the price offers for one order, chosen by order_id, and parses them as
     * GetOrderProposalModel.
     */
    @GET("/api/app-api/orders.php")
    public Call<GetOrderProposalModel> getOrdersPriceRepresentativesOffers(@Query("action") String action,
                                                               @Header("Authorization") String authintication_token,
                                                               @Query("user_id") String user_id, @Query("order_id")String order_id);


    ///Order Details

    @GET("/api/app-api/orders.php")
    public Call<OrderDetails> getOrderDetails(@Query("action") String action,
                                              @Header("Authorization") String authintication_token,
                                              @Query("user_id") String user_id,
                                              @Query("order_id")String order_id,@Query("lang_code")String lang);


    /**
     * The sender is identified by representative_id rather than user_id. price, lat and lon are
     * passed as preformatted strings.
     */
    @FormUrlEncoded
    @POST("/api/app-api/orders.php")
    public Call<AddingOffer> addRepresentativePriceOffer(@Query("action") String action,
                                                         @Header("Authorization") String authintication_token,
                                                         @Field("representative_id") String representative_id, @Field("order_id")String order_id
    ,@Field("price")String price,@Field("lat")String lat,@Field("lon")String lon);



   @POST("/api/app-api/orders.php?action=addNewOrder")
    public Call<AddingOrder> AddingOrder(@Header("Authorization") String authintication_token, @Body Order order);

    /**
     * This overload shares the endpoint with the JSON-body AddingOrder above; Retrofit picks the
     * encoding from the annotations, not from the name. Parts go out in parameter order, so the
     * list of extra parts sits between description and discount_code. A null single part is
     * skipped rather than sent empty.
     */
    @Multipart
    @POST("/api/app-api/orders.php?action=addNewOrder")
    public Call<AddingOrder> AddingOrder(@Header("Authorization") String authintication_token, @Part MultipartBody.Part user_id, @Part MultipartBody.Part cars_type_id,
                                            @Part MultipartBody.Part from_area, @Part MultipartBody.Part from_lat,
                                            @Part MultipartBody.Part from_lon, @Part MultipartBody.Part to_area,
                                            @Part MultipartBody.Part to_lat, @Part MultipartBody.Part to_lon,
                                            @Part MultipartBody.Part payment_type, @Part MultipartBody.Part received_date, @Part MultipartBody.Part delivery_type, @Part MultipartBody.Part individuals_type,
                                            @Part MultipartBody.Part number_of_individuals, @Part MultipartBody.Part floor_number, @Part MultipartBody.Part description, @Part List<MultipartBody.Part> images
                                            ,@Part MultipartBody.Part discount_code
                                            );

    /**
     * The parts go out as user_id, order_id, bill, value and bill_id. A null bill_id part is
     * skipped rather than sent.
     */
    @Multipart
    @POST("/api/app-api/orders.php?action=uploadBill")
    public Call<AddingVechileModel> AddingReceiptImage(@Header("Authorization") String authintication_token, @Part MultipartBody.Part user_id, @Part MultipartBody.Part order_id,
                                                       @Part MultipartBody.Part bill, @Part MultipartBody.Part value, @Part MultipartBody.Part bill_id);
    /**
     * The action is fixed in the path, so the body holds only user_id and the code. The reply is
     * parsed as CheckCoponeCode.
     */
    @FormUrlEncoded
    @POST("/api/app-api/orders.php?action=checkDiscountCode")
    public Call<CheckCoponeCode> checkCoponeCode(@Header("Authorization") String authintication_token, @Field("user_id")String user_id, @Field("code") String code);




    /**
     * The longitude is sent as the "lon" query value.
     */
    @GET("/api/app-api/categories.php?action=getPlacesNearBy")
    public Call<NearByPlaceModel> getNearByPlaces(@Header("Authorization") String Authorization,
                                                  @Query ("user_id")String user_id,
                                                  @Query ("lang_code")String lang_code,
                                                  @Query ("lat")String lat,
                                                  @Query ("lon")String lon);

    /**
     * Takes the same query values as getNearByPlaces plus "query", but parses the reply as
     * CategoryDetails.
     */
    @GET("/api/app-api/categories.php?action=getPlacesSearch")
    public Call<CategoryDetails> getSearchPlaces(@Header("Authorization") String AuthorizationToken,
                                                 @Query ("user_id")String user_id,
                                                 @Query ("lang_code")String lang_code,
                                                 @Query ("lat")String lat,
                                                 @Query ("lon")String lon,
                                                 @Query ("query")String query);

    /**
     * The page is a String here, so a null page omits the key. The reply uses the same
     * CategoryDetails type as getSearchPlaces.
     */
    @GET("/api/app-api/categories.php")
    public Call<CategoryDetails> getCategoryDelivery(@Query("action") String action,
                                                      @Header("Authorization") String authintication_token,
                                                      @Query("user_id") String user_id,
                                                      @Query("lang_code") String lang_code,
                                                      @Query("lat") String lat,
                                                      @Query("lon") String lon,
                                                      @Query("category_id") String category_id,
                                                     @Query("page") String page);

    /**
     * page is an int, so Retrofit converts it to text and it is always sent. For example, 3 yields
     * page=3, which differs from the String page in getCategoryDelivery.
     */
    @GET("/api/app-api/categories.php")
    public Call<CategoryDeliveryModel> getALLCategoryDelivery(@Query("action") String action,
                                                              @Header("Authorization") String authintication_token,
                                                              @Query("user_id") String user_id,
                                                              @Query("lang_code") String lang_code,
                                                              @Query("lat") String lat,
                                                              @Query("lon") String lon,
                                                              @Query("page") int page);

    /**
     * One endpoint carries every status change, and any null argument is omitted from the form.
     * For example, a call with canceled_reason and canceled_reason_id both null sends neither key.
     */
    @FormUrlEncoded
    @POST("/api/app-api/orders.php")
    public Call<ChangeOrderStatusModel> changeOrderStatusApp(@Query("action") String action,
                                                             @Header("Authorization") String authintication_token,
                                                             @Field("user_id") String user_id,
                                                             @Field("order_id") String order_id,
                                                             @Field("representative_id") String representative_id,
                                                             @Field("delivery_cost") String delivery_cost,
                                                             @Field("status") String status,
                                                             @Field("canceled_reason") String canceled_reason,
                                                             @Field("canceled_reason_id") String canceled_reason_id);

    /**
     * The rate and comment are sent as form fields for the given order. The reply reuses
     * ChangeOrderStatusModel.
     */
    @FormUrlEncoded
    @POST("/api/app-api/orders.php")
    public Call<ChangeOrderStatusModel> ratingRepresentative(@Query("action") String action,
                                               @Header("Authorization") String authintication_token,
                                               @Field("user_id") String user_id,
                                               @Field("order_id") String order_id,
                                                @Field("rate") String rate,
                                               @Field("comment") String comment);


    /**
     * The amount is sent as text exactly as the caller formats it, for example "25.50". The reply
     * is parsed as RequestIDModel.
     */
    @FormUrlEncoded
    @POST("/api/app-api/users.php?action=prepareCheckout")
    public Call<RequestIDModel> getCheckID(@Header("Authorization") String authintication_token,
                                            @Field("user_id") String user_id, @Field("order_id") String order_id,
                                            @Field("amount") String amount
    );




    /**
     * The path spells users.php out, and the action still comes from the caller as a query value.
     */
    @FormUrlEncoded
    @POST("/api/app-api/users.php")
    public Call<Result> contactUs(@Query("action") String action,
                                  @Header("Authorization") String authintication_token,
                                  @Field("user_id") String user_id,
                                  @Field("email") String email,
                                  @Field("subject") String subject,
                                  @Field("msg") String msg,
                                  @Field("lang_code") String lang_code);


    /**
     * This has no Authorization header parameter. chat_rooms_id and page are ints, so both are
     * always sent, while a null user_id drops that key: room 12, page 1 gives
     * ...&chat_rooms_id=12&page=1&user_id=....
     */
    @GET("/api/app-api/users.php?action=getMessagesWithRoomId")
    public Call<MessageModel> getChatMesages(@Query("chat_rooms_id") int chat_room_id ,@Query("page") int page ,@Query("user_id") String user_id);

    /**
     * This is a GET with the action supplied by the caller. Its reply is GetRepresentativeStatus,
     * not the ChangeRepresentativeStatus that the status-changing calls return.
     */
    @GET("/api/app-api/users.php")
    public Call<GetRepresentativeStatus> getRepresentativeStatus(@Query("action")String action,@Header("Authorization") String authintication_token,@Query("user_id") String user_id);

    /**
     * Identifies the offer by the order_id and representative_id pair, sent with the user_id. The
     * action is fixed in the path.
     */
    @FormUrlEncoded
    @POST("/api/app-api/orders.php?action=rejectRepresentativePriceOffer")
    public Call<ChangeOrderStatusModel> rejectRepresentativePriceOffer(@Header("Authorization") String authintication_token,@Field("user_id") String user_id
    ,@Field("order_id") String order_id,@Field("representative_id") String representative_id);



}
