/*
 * Holds the fixed server addresses the app builds requests from: image folder prefixes that each
 * end in a slash, the socket server address, a map search host and the API base address.
 * Utilities.getSocketConnectSocketIo uses SOCKET_URL when the link.socket_url system property is
 * unset.
 */
package co.ixdevia.link.utilities;

public class Constants {

    /*Images*/
    public static final String USER_IMAGES_URL = "https://service.example/api/uploads/users/";
    public static final String ORDER_IMAGES_URL = "https://service.example/api/uploads/order_images/";
    public static final String MAP_IMG_URL = "https://service.example/api/uploads/order_map_imgs/";
    public static final String CHAT_IMAGE_URL = "https://service.example/api/uploads/messages/";

    public static final String CAR_IMAGE = "https://service.example/api/uploads/users/car_owner_licence/";

    public static final String Category_Img_Url = "https://service.example/api/uploads/categories/";
    public static final String Car_Img_Url = "https://service.example/api/uploads/cars/";
    public static final String Bill_Img_Url = "https://service.example/api/uploads/bills/";
    public static final String SubCategory_Img_Url = "https://service.example/api/uploads/places/";

    /*SOCKET*/
    public static final String SOCKET_LOCAL = "http://192.168.1.120:3000/";
    public static final String SOCKET_REMOTE = "https://chat.service.example:3000/";
    /**
     * Selects SOCKET_REMOTE as the default socket address, so changing this one assignment changes
     * where the shared socket connects.
     */
    public static final String SOCKET_URL = SOCKET_REMOTE;

    /**
     * Defining the constants to use in Map Searching
     **/
    public static final String SEARCH_PLACE_URL = "https://maps.googleapis.com";

    /*Address*/
    public static final String BASE_URL = "https://service.example";
}
