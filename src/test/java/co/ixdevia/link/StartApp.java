package co.ixdevia.link;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import co.ixdevia.link.Authintication.IntroSlider.IntroSlider;

/**
 * Not a test: starts the app under Robolectric (the host) the way the launcher would, prints the first screen's
 * visible texts and writes target/screenshots/IntroSlider.png. Its name matches none of Surefire's default includes,
 * so `mvn test` never runs it; run it with
 *   mvn -q test -Dtest=StartApp [-Dstart.seconds=2] [-Dlink.base_url=... -Dlink.socket_url=... -Dlink.places_url=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // a device creates the manifest's content providers at start; Robolectric leaves that to the host
        Robolectric.setupContentProvider(PicassoProvider.class, "co.ixdevia.link.com.squareup.picasso");
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), IntroSlider.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(IntroSlider.class, launcher).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 2) * 1000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        } while (System.currentTimeMillis() < end);

        View root = activity.getWindow().getDecorView();
        System.out.println("StartApp: " + activity.getClass().getName() + " shows:");
        printTexts(root, root.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("StartApp: screenshot " + out.getAbsolutePath());
    }

    /** The texts of the shown text views that lie on the screen (a pager's other pages lie beside it). */
    private static void printTexts(View view, int screenWidth) {
        if (!view.isShown()) return;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && at[0] >= 0 && at[0] < screenWidth) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), screenWidth);
            }
        }
    }
}
