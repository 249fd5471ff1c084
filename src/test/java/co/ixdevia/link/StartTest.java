/*
 * Checks two starts of the app: IntroSlider started directly, and startAs(CLIENT), which yields
 * MainActivity. The first checks the slider's indicator and follows Skip to LoginActivity1. The
 * second checks the bottom navigation and the fragment it shows.
 */
package co.ixdevia.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import co.ixdevia.link.Authintication.IntroSlider.IntroSlider;
import co.ixdevia.link.Authintication.LoginActivity1;
import co.ixdevia.link.home.home_fagment;
import co.ixdevia.link.main.MainActivity;

/** J1: the launcher. */
public class StartTest extends JobTestBase {

    @Test
    public void withoutSavedUserTheSlidesShowAndSkipOpensLogin() {
        IntroSlider intro = start(IntroSlider.class);
        // The indicator view must hold exactly three children.
        assertEquals(3, ((ViewGroup) intro.findViewById(R.id.indecator)).getChildCount());
        click(intro.findViewById(R.id.Skip));
        next(intro, LoginActivity1.class);
        // Skip must also finish the slider, so Back from login cannot return to it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void savedClientGoesToTheHomeTab() throws Exception {
        MainActivity main = startAs(CLIENT);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.home, navigation.getSelectedItemId());
        assertEquals(5, navigation.getMenu().size());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The selected home item and the fragment in fragment_container must agree.
        assertTrue(shown instanceof home_fagment);
    }
}
