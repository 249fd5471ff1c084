package co.ixdevia.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import co.ixdevia.link.Authintication.IntroSlider.IntroSlider;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Data.Local.UserCached.UserDataRepository;
import co.ixdevia.link.Data.Remote.Models.Authintication.Signin.Data;
import co.ixdevia.link.Data.Remote.Models.GetDataService;
import co.ixdevia.link.Data.Remote.Models.RetrofitClientInstance;
import co.ixdevia.link.Data.Remote.SearchPlaceRetrofitClientInstance;
import co.ixdevia.link.home.HomeRepository;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.settings.settings_fagment;
import co.ixdevia.link.utilities.Utilities;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import stubs.backend.Backend;

/**
 * What every job test shares: the backend stand-in (started once, back to its seed before each test) with the app's
 * settings pointed at it, a fresh app process as far as the app's static state goes, and the host's part of a start
 * (the manifest's content providers). Helpers drive screens and let the app's network callbacks land.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    public static final String CLIENT = "+966500000001", REPRESENTATIVE = "+966500000002",
            NEW_REPRESENTATIVE = "+966500000003", NOT_ACTIVATED = "+966500000004", PASSWORD = "123456";

    protected static Backend backend;
    protected Application app;
    private Picasso picasso;
    private List<String> pictures;

    @Before
    public void startApp() throws Exception {
        if (backend == null) backend = Backend.start(0, 0);
        backend.setAppProperties();
        dropSocket();
        backend.reset();
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps the app's classes loaded between tests: start each from a new process's statics
        setStatic(MainActivity.class, "deliveryCarTypeId", null);
        setStatic(MainActivity.class, "UserType", null);
        setStatic(settings_fagment.class, "ischanged", false);
        setStatic(HomeRepository.class, "ourInstance", null);
        setStatic(UserDataRepository.class, "ourInstance", null);   // or the last test's screens observe the user
        setStatic(Picasso.class, "singleton", null);
        Robolectric.setupContentProvider(PicassoProvider.class, "co.ixdevia.link.com.squareup.picasso");
    }

    @After
    public void stopApp() throws Exception {
        waitFor("the app's last requests", () -> true);   // their replies land in this test, not the next
        dropSocket();
        if (picasso == null) return;
        setStatic(Picasso.class, "singleton", null);   // Picasso shuts no singleton down
        picasso.shutdown();
    }

    /** What a new process does to the app's socket: a new connection, without the last one's listeners. */
    protected static void dropSocket() throws Exception {
        Socket socket = (Socket) getStatic(Utilities.class, "mSocket");
        if (socket != null) {
            socket.off();   // the client library keeps one socket per address: drop its listeners
            socket.disconnect();
        }
        setStatic(Utilities.class, "mSocket", null);
        ((Map<?, ?>) getStatic(IO.class, "managers")).clear();   // and its connection per address
    }

    /**
     * The app loads its pictures from its backend's hosts, written into the code (*.example); on this machine that
     * backend is the stand-in. Every picture address the app asked for is kept for showsPicture.
     */
    protected void picturesFromTheStandIn() {
        List<String> fetched = pictures = new CopyOnWriteArrayList<>();
        HttpUrl base = HttpUrl.parse(backend.baseUrl());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            fetched.add(url.toString());
            if (url.host().endsWith(".example")) url = url.newBuilder().scheme("http").host(base.host()).port(base.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        picasso = new Picasso.Builder(app).downloader(new OkHttp3Downloader(client)).build();
        Picasso.setSingletonInstance(picasso);
    }

    /** Waits until the view shows a picture that Picasso loaded (no placeholder), from `url` if one is given. */
    protected void showsPicture(ImageView view, String url) {
        waitFor("the picture " + url, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // Picasso hands pictures on in timed batches
            return (url == null || pictures.contains(url)) && view.getDrawable() != null
                    && view.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    /** Logs in through the app's own client and keeps the user as LoginActivity1 does. */
    protected Data loggedIn(String mobile) throws Exception {
        Data user = RetrofitClientInstance.getRetrofitInstance().create(GetDataService.class)
                .SignIn("userLogin", mobile, PASSWORD).execute().body().getData();
        assertNotNull("login of " + mobile, user);
        UserData.SaveUserData(app, user);
        return user;
    }

    /** The app's start with a saved user (logged in as `mobile`): the launcher opens the main screen. */
    protected MainActivity startAs(String mobile) throws Exception {
        loggedIn(mobile);
        return next(start(IntroSlider.class), MainActivity.class);
    }

    /** Taps a bottom-navigation tab of the main screen; returns the screen it shows. */
    protected static Fragment tab(MainActivity main, int item) {
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(item);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that `from` started last, which must be `screen`, started the way the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** A row holder of the list bound to the row `first`, then recycled for the row `then`: its view. */
    @SuppressWarnings("unchecked")
    protected static View recycled(RecyclerView list, int first, int then) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** The device's mobile and wifi connections, both in `state`. */
    protected void network(NetworkInfo.State state) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED;
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();   // ButterKnife ignores a second click until the main looper ran
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds and every reply to the app's REST requests has reached its
     * callback: network and socket callbacks arrive from other threads, and a screen often fills from two replies.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        boolean held = false;
        while (true) {
            idle();
            held = held || condition.getAsBoolean();
            if (held && requestsDone()) {
                idle();   // a request's callback is posted before the request counts as done
                if (requestsDone()) return;
            }
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean requestsDone() {
        for (Retrofit retrofit : new Retrofit[] {RetrofitClientInstance.getRetrofitInstance(),
                SearchPlaceRetrofitClientInstance.getRetrofitInstance()}) {
            Dispatcher requests = ((OkHttpClient) retrofit.callFactory()).dispatcher();
            if (requests.runningCallsCount() + requests.queuedCallsCount() > 0) return false;
        }
        return true;
    }

    /** The row at `position` of a list, once the list has it, laid out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    protected static String text(View within, int id) {
        return ((TextView) within.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
