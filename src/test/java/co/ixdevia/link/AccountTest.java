/*
 * Robolectric tests that drive the account screens through their views, then check toasts,
 * visibility, started activities, the user cached by UserData and the fake backend's stored rows.
 * Each test starts at the intro or login screen, or at a signed-in main screen, and types into
 * fields and clicks buttons. Asynchronous server answers are awaited with waitFor before anything
 * is asserted. The private helpers at the end build the shared paths: reaching login, reaching the
 * password step for a known number, logging in, reaching the verification screen for an unknown
 * number, and tapping the terms link. Numbers such as 500000001, 500000003 and 500000004 select
 * users whose traits the test names state.
 */
package co.ixdevia.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;

import co.ixdevia.link.Authintication.ForgetPassword;
import co.ixdevia.link.Authintication.IntroSlider.IntroSlider;
import co.ixdevia.link.Authintication.LoginActivity1;
import co.ixdevia.link.Authintication.LoginActivity2;
import co.ixdevia.link.Authintication.Verificationcode;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.home.home_fagment;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.messages.messages_fagment;
import co.ixdevia.link.notifications.notifications_fagment;
import co.ixdevia.link.orders.orders_fagment;
import co.ixdevia.link.representative.addingCar;
import co.ixdevia.link.settings.AllPagesDetails.AllPagesDatails;
import co.ixdevia.link.settings.settings_fagment;

/** J2–J8: log in, sign up, forgot password, language, terms page, main shell, log out. */
public class AccountTest extends JobTestBase {

    /**
     * Logs a client in with only Wi-Fi connected, so login is expected to pass the network check
     * on Wi-Fi alone. The visibility toggle must change the password field's input type. After
     * login the cached user id is 1, the login screen is finishing and the main screen has home
     * selected.
     */
    @Test
    public void clientLogsInWithPhoneThenPassword() {
        // Setting TYPE_MOBILE to null and TYPE_WIFI to a connected NetworkInfo leaves the shadow
        // with no mobile network.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);   // a Wi-Fi-only device
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LoginActivity1 login = passwordStep("500000001");
        click(login.findViewById(R.id.password_visibilty_img));   // the password shown, still a text field
        // Compared as the exact bitwise OR, so any extra flag left on the field fails the test.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) login.findViewById(R.id.password)).getInputType());
        MainActivity main = next(logIn(login, PASSWORD), MainActivity.class);
        assertEquals("1", UserData.RetriveUserData(app).getId());
        assertTrue(login.isFinishing());
        assertEquals(R.id.home, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    /**
     * 500000003 is a representative with no car. The main screen is expected to finish by itself
     * after its car check and start addingCar with a nocars extra.
     */
    @Test
    public void representativeWithoutCarIsSentToAddCarAfterLogin() {
        MainActivity main = next(logIn(passwordStep("500000003"), PASSWORD), MainActivity.class);
        waitFor("the car check", main::isFinishing);
        assertTrue(next(main, addingCar.class).getIntent().hasExtra("nocars"));
    }

    /**
     * Empty input gives the enter-phone toast. A 9-digit number starting with 4, an 8-digit number
     * and a 10-digit number with a leading zero each give the wrong-number toast. The second
     * country entry is then used with an unknown number, which must lead to verification.
     */
    @Test
    public void phoneRulesRejectEmptyAndMalformedNumbers() {
        LoginActivity1 login = loginScreen();
        click(login.findViewById(R.id.next));
        assertEquals(login.getString(R.string.pleaseenterphone), toast());
        for (String wrong : new String[]{"400000001", "50000001", "0400000001"}) {
            type(login, R.id.phonenumber_txt, wrong);
            click(login.findViewById(R.id.next));
            assertEquals(login.getString(R.string.pleaseenterthephonenumbercorrectlly), toast());
            // Each rejection also empties the field.
            assertEquals("", text(login, R.id.phonenumber_txt));
        }
        // the +2 code takes any number; still at the phone step, so this is a phone check: unknown -> sign-up
        ((Spinner) login.findViewById(R.id.countryspinner)).setSelection(1, false);
        // idle lets the spinner's selection take effect before the number is typed.
        idle();
        type(login, R.id.phonenumber_txt, "1001234567");
        click(login.findViewById(R.id.next));
        waitFor("sign-up", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The extra joins the code and the digits: "+2" plus "1001234567" gives "+21001234567".
        assertEquals("+21001234567", next(login, Verificationcode.class).getIntent().getStringExtra("phonenumber"));
        // The password layout staying hidden shows the number was treated as unknown and never
        // reached the password step.
        assertEquals(View.GONE, login.findViewById(R.id.passwordlayout).getVisibility());
    }

    /**
     * An empty password is refused locally with the complete-the-data toast. A wrong one waits for
     * the server's mismatch toast, leaves no user cached and the progress bar hidden. The final
     * logIn shows the screen is still on the password step after that refusal.
     */
    @Test
    public void passwordRulesEmptyAndWrongPasswordKeepThePasswordStep() {
        LoginActivity1 login = passwordStep("500000001");
        click(login.findViewById(R.id.next));
        assertEquals(login.getString(R.string.pleasecompletethedata), toast());
        type(login, R.id.password, "654321");
        click(login.findViewById(R.id.next));
        waitFor("the refusal", () -> login.getString(R.string.emailandpassnotmatch).equals(toast()));
        assertNull(UserData.RetriveUserData(app));
        assertEquals(View.GONE, login.findViewById(R.id.progressbar).getVisibility());
        // the next press retries the password, not the phone
        next(logIn(login, PASSWORD), MainActivity.class);
    }

    @Test
    public void passwordScreenSignsTheNumberInAfterEmptyAndWrongPasswords() {
        // LoginActivity2 is started directly with the client's number as its phonenumber extra, so
        // no phone step runs before the password checks.
        LoginActivity2 screen = start(LoginActivity2.class, new Intent(app, LoginActivity2.class).putExtra("phonenumber", CLIENT));
        click(screen.findViewById(R.id.signin));
        assertEquals(screen.getString(R.string.pleasecompletethedata), toast());
        type(screen, R.id.password, "654321");
        click(screen.findViewById(R.id.signin));
        waitFor("the refusal", () -> screen.getString(R.string.emailandpassnotmatch).equals(toast()));
        assertNull(UserData.RetriveUserData(app));
        type(screen, R.id.password, PASSWORD);
        click(screen.findViewById(R.id.signin));
        // Success here means the screen finishing, with user 1 cached and the main screen started.
        waitFor("the sign-in", screen::isFinishing);
        assertEquals("1", UserData.RetriveUserData(app).getId());
        next(screen, MainActivity.class);
    }

    /**
     * 500000004 is not activated. Each press is expected to show the dialog_message alert and hide
     * the progress bar, without caching a user or starting any screen.
     */
    @Test
    public void notActivatedAccountOnlyGetsTheDialog() {
        LoginActivity1 login = passwordStep("500000004");
        type(login, R.id.password, PASSWORD);
        for (int attempt = 0; attempt < 2; attempt++) {   // the button still answers after the dialog
            // Clearing the last dialog means waitFor can only succeed on a dialog shown by this
            // attempt.
            ShadowAlertDialog.reset();
            click(login.findViewById(R.id.next));
            waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(login.getString(R.string.dialog_message),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(View.GONE, login.findViewById(R.id.progressbar).getVisibility());
        }
        assertNull(UserData.RetriveUserData(app));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /**
     * Full sign-up for an unknown +966 number. The stored users row must hold the typed name and
     * password, the marketing code as referred_by and user_type client. Its id must equal the
     * cached user's id, and the main screen must open on home_fagment.
     */
    @Test
    public void unknownPhoneSignsUpWithTheCodeAndOpensTheMainScreen() {
        Verificationcode verify = codeScreen("512345678");
        // The code is read from the backend by the full +966 number, the same form the
        // verification screen received.
        type(verify, R.id.code, backend.lastCode("+966512345678"));
        click(verify.findViewById(R.id.verify));
        waitFor("the form", () -> verify.findViewById(R.id.registerlayout).getVisibility() == View.VISIBLE);
        type(verify, R.id.full_name, "Lina New");
        type(verify, R.id.password, "secret1");
        type(verify, R.id.marketing_code, "LK100001");
        click(verify.findViewById(R.id.register));
        waitFor("the main screen", () -> shadowOf(verify).peekNextStartedActivity() != null);
        MainActivity main = next(verify, MainActivity.class);
        Map<String, String> stored = backend.store.rows("users").stream()
                .filter(u -> u.get("mobile").equals("+966512345678")).findFirst().get();
        assertEquals("Lina New", stored.get("full_name"));
        assertEquals("client", stored.get("user_type"));
        assertEquals("secret1", stored.get("password"));
        assertEquals("LK100001", stored.get("referred_by"));
        assertEquals(stored.get("id"), UserData.RetriveUserData(app).getId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof home_fagment);
    }

    /**
     * Checks the sign-up refusals in order: empty code, wrong code, missing full name, then an
     * unknown marketing code whose toast is the server's own text. At the end no user may be
     * cached, no screen started, and the users table must hold 4 rows.
     */
    @Test
    public void signUpRulesWrongCodeEmptyFieldsUnknownMarketingCode() {
        Verificationcode verify = codeScreen("512345678");
        click(verify.findViewById(R.id.verify));
        assertEquals(verify.getString(R.string.pleasecompletethedata), toast());
        String code = backend.lastCode("+966512345678");
        // Appending "0" makes the code one digit longer than the issued one, so it cannot equal
        // it.
        type(verify, R.id.code, code + "0");
        click(verify.findViewById(R.id.verify));
        waitFor("the refusal", () -> verify.getString(R.string.verification_wrong_code).equals(toast()));
        assertEquals(View.GONE, verify.findViewById(R.id.registerlayout).getVisibility());
        type(verify, R.id.code, code);
        click(verify.findViewById(R.id.verify));
        waitFor("the form", () -> verify.findViewById(R.id.registerlayout).getVisibility() == View.VISIBLE);
        // Only the password is filled, so the local check must refuse before any request.
        type(verify, R.id.password, "secret1");
        click(verify.findViewById(R.id.register));
        assertEquals(verify.getString(R.string.pleasecompletethedata), toast());
        type(verify, R.id.full_name, "Lina New");
        type(verify, R.id.marketing_code, "NOSUCH");
        click(verify.findViewById(R.id.register));
        waitFor("the server's refusal", () -> "this marketing code not exist".equals(toast()));
        assertNull(UserData.RetriveUserData(app));
        assertNull(shadowOf(verify).peekNextStartedActivity());
        assertEquals(4, backend.store.rows("users").size());
    }

    /**
     * An empty number gives the enter-phone toast locally. 599999999 is unknown; the server's text
     * is shown and the screen stays open. 500000001 gets the forget_password_sent toast and the
     * screen closes, and its stored password must no longer equal PASSWORD.
     */
    @Test
    public void forgotPasswordSendsANewPassword() {
        LoginActivity1 login = loginScreen();
        click(login.findViewById(R.id.forgotpasswordbtn));
        ForgetPassword forget = next(login, ForgetPassword.class);
        click(forget.findViewById(R.id.send));
        assertEquals(forget.getString(R.string.pleaseenterphone), toast());
        type(forget, R.id.phonenumber_txt, "599999999");
        click(forget.findViewById(R.id.send));
        waitFor("the refusal", () -> "this mobile not exist".equals(toast()));
        assertFalse(forget.isFinishing());
        type(forget, R.id.phonenumber_txt, "500000001");
        click(forget.findViewById(R.id.send));
        waitFor("the new password", () -> forget.getString(R.string.forget_password_sent).equals(toast()));
        assertTrue(forget.isFinishing());
        assertNotEquals(PASSWORD, backend.store.get("users", "1").get("password"));
    }

    /**
     * Opens the page behind the login slogan's link and checks its English title.
     */
    @Test
    public void termsLinkOpensPage16() {
        LoginActivity1 login = loginScreen();
        AllPagesDatails page = openTerms(login);
        assertEquals("Terms and privacy", text(page, R.id.title_txt));
    }

    /**
     * Choosing ar in the login language menu must finish the screen and start a new
     * LoginActivity1. The new screen's locale, right-to-left layout, button text and the linked
     * part of the slogan must all be Arabic.
     */
    @Test
    public void loginMenuRestartsTheScreenInArabic() {
        LoginActivity1 login = loginScreen();
        click(login.findViewById(R.id.changelang_img));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the ar item, standing in for a tap on
        // it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.ar));
        assertTrue(login.isFinishing());
        LoginActivity1 arabic = next(login, LoginActivity1.class);
        assertEquals("AR", text(arabic, R.id.changelang_img));
        assertEquals("ar", arabic.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        assertEquals("نسيت كلمة المرور؟", text(arabic, R.id.forgotpasswordbtn));
        TextView slogan = arabic.findViewById(R.id.textview);
        Spanned terms = (Spanned) slogan.getText();
        // The first ClickableSpan is taken as the terms link, and only its covered text is
        // compared, not the whole slogan.
        ClickableSpan link = terms.getSpans(0, terms.length(), ClickableSpan.class)[0];
        assertEquals("الشروط والأحكام", terms.subSequence(terms.getSpanStart(link), terms.getSpanEnd(link)).toString());
        // the page is asked for with lang_code=ar
        assertEquals("الشروط والخصوصية", text(openTerms(arabic), R.id.title_txt));
    }

    /**
     * A saved Arabic choice must already show on the first screens: the intro's skip text, the
     * login button and RTL direction.
     */
    @Test
    public void arabicChosenInAnEarlierRunAppliesAtStart() {
        // Uses the same preference file and key as LocaleHelper, so a language chosen in an
        // earlier run is in place before any screen starts.
        app.getSharedPreferences("LocaleHelper", 0).edit().putString("Locale.Helper.Selected.Language", "ar").commit();
        IntroSlider intro = start(IntroSlider.class);
        assertEquals("تخطي", text(intro, R.id.Skip));
        click(intro.findViewById(R.id.Skip));
        LoginActivity1 login = next(intro, LoginActivity1.class);
        assertEquals("AR", text(login, R.id.changelang_img));
        assertEquals("التالي", text(login, R.id.next));
        assertEquals(View.LAYOUT_DIRECTION_RTL, login.getWindow().getDecorView().getLayoutDirection());
    }

    /**
     * Picking the second language in the settings dialog must restart the main screen in Arabic.
     * It must then set lang_code to ar on user 1 and on every device token row. The reloaded
     * vehicle type list must show its first title in Arabic.
     */
    @Test
    public void settingsLanguageRestartsTheMainScreenInArabicAndTellsTheServer() throws Exception {
        MainActivity main = startAs(CLIENT);
        tab(main, R.id.setting);
        click(main.findViewById(R.id.changelanguage_btn));
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view; index 1 serves as the row, position and id, so the
        // test relies on Arabic being the second entry.
        languages.performItemClick(languages.getAdapter().getView(1, null, languages), 1, 1);
        idle();
        assertTrue(main.isFinishing());
        MainActivity arabic = next(main, MainActivity.class);
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        assertEquals("الإعدادات", ((BottomNavigationView) arabic.findViewById(R.id.bottom_navigation)).getMenu().findItem(R.id.setting).getTitle().toString());
        waitFor("the device language", () -> "ar".equals(backend.store.get("users", "1").get("lang_code"))
                && backend.store.rows("device_tokens").stream().allMatch(t -> t.get("lang_code").equals("ar")));
        RecyclerView types = arabic.findViewById(R.id.home_recyclerView);
        waitFor("the vehicle types", () -> types.getChildCount() > 0);
        assertEquals("سيارة نقل صغيرة", ((TextView) types.getChildAt(0).findViewById(R.id.home_item_title)).getText().toString());
    }

    /**
     * Each tab must show its own fragment type, ending back on home. A device token of type
     * android for user 1 must reach the backend.
     */
    @Test
    public void mainShellSwitchesTheFiveScreensAndSendsTheDeviceToken() throws Exception {
        MainActivity main = startAs(CLIENT);
        assertTrue(tab(main, R.id.messages) instanceof messages_fagment);
        assertTrue(tab(main, R.id.orders) instanceof orders_fagment);
        assertTrue(tab(main, R.id.setting) instanceof settings_fagment);
        assertTrue(tab(main, R.id.notifications) instanceof notifications_fagment);
        assertTrue(tab(main, R.id.home) instanceof home_fagment);
        waitFor("the device token", () -> backend.store.rows("device_tokens").stream()
                .anyMatch(t -> t.get("user_id").equals("1") && t.get("type").equals("android")));
    }

    /**
     * After a recreate the shell must come back on home and its tabs must still switch. After a
     * second recreate the home list must load its 3 vehicle types.
     */
    @Test
    public void mainShellIsRebuiltAfterARotationAndItsTabsStillSwitch() throws Exception {
        loggedIn(CLIENT);
        // The shell is built from the intent IntroSlider starts after loggedIn(CLIENT), so it
        // receives the same extras as in normal use.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start(IntroSlider.class)).getNextStartedActivity()).setup();
        assertTrue(tab(shell.get(), R.id.setting) instanceof settings_fagment);
        shell.recreate();   // the system re-creates the shown screens without arguments
        idle();
        assertTrue(shell.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof home_fagment);
        assertTrue(tab(shell.get(), R.id.setting) instanceof settings_fagment);
        assertTrue(tab(shell.get(), R.id.home) instanceof home_fagment);
        shell.recreate();
        RecyclerView types = shell.get().findViewById(R.id.home_recyclerView);
        // Waits for an adapter with exactly 3 items, since the list fills asynchronously after the
        // recreate.
        waitFor("the vehicle types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() == 3);
    }

    /**
     * A representative's bottom bar must have 4 items and no home item. It must start with orders
     * selected and orders_fagment shown.
     */
    @Test
    public void representativeShellHasNoHomeAndStartsOnOrders() throws Exception {
        MainActivity main = startAs(REPRESENTATIVE);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals(4, navigation.getMenu().size());
        assertNull(navigation.getMenu().findItem(R.id.home));
        assertEquals(R.id.orders, navigation.getSelectedItemId());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof orders_fagment);
        assertTrue(tab(main, R.id.setting) instanceof settings_fagment);
    }

    /**
     * With permission set to 0 on user 1 before start, the main screen is expected to finish by
     * itself, open login and leave no user cached.
     */
    @Test
    public void serverLockOutRemovesTheUserAndOpensLogin() throws Exception {
        backend.store.get("users", "1").put("permission", "0");
        MainActivity main = startAs(CLIENT);
        waitFor("the lock-out", main::isFinishing);
        next(main, LoginActivity1.class);
        assertNull(UserData.RetriveUserData(app));
    }

    /**
     * Waiting for a token first means the final empty check shows that log out removed it, not
     * that it was never sent. Confirming the dialog must clear the cached user, finish the main
     * screen and open login.
     */
    @Test
    public void settingsLogOutDropsTheTokenAndOpensLogin() throws Exception {
        MainActivity main = startAs(CLIENT);
        waitFor("the device token", () -> !backend.store.rows("device_tokens").isEmpty());
        tab(main, R.id.setting);
        click(main.findViewById(R.id.logout_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(UserData.RetriveUserData(app));
        assertTrue(main.isFinishing());
        next(main, LoginActivity1.class);
        waitFor("the token dropped", () -> backend.store.rows("device_tokens").isEmpty());
    }

    // ---- helpers -------------------------------------------------------------------------------

    private LoginActivity1 loginScreen() {
        // Reaches login the way a first start does: the intro screen, then Skip.
        IntroSlider intro = start(IntroSlider.class);
        click(intro.findViewById(R.id.Skip));
        return next(intro, LoginActivity1.class);
    }

    /** The login screen after a known +966 number was accepted: the password is asked for. */
    private LoginActivity1 passwordStep(String number) {
        LoginActivity1 login = loginScreen();
        type(login, R.id.phonenumber_txt, number);
        click(login.findViewById(R.id.next));
        waitFor("the password step", () -> login.findViewById(R.id.passwordlayout).getVisibility() == View.VISIBLE);
        // The next button reading the login string is a second sign that the screen has moved to
        // the password step.
        assertEquals(login.getString(R.string.login), ((TextView) login.findViewById(R.id.next)).getText().toString());
        return login;
    }

    /**
     * Returns the same login screen once it has started another activity; callers pass it to next
     * to check which screen that was.
     */
    private LoginActivity1 logIn(LoginActivity1 login, String password) {
        type(login, R.id.password, password);
        click(login.findViewById(R.id.next));
        waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** An unknown +966 number typed on the login screen: the verification screen it opens. */
    private Verificationcode codeScreen(String number) {
        LoginActivity1 login = loginScreen();
        type(login, R.id.phonenumber_txt, number);
        click(login.findViewById(R.id.next));
        // The verification screen opens only after an asynchronous answer, hence the wait before
        // next.
        waitFor("the verification screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Verificationcode verify = next(login, Verificationcode.class);
        assertEquals("+966" + number, verify.getIntent().getStringExtra("phonenumber"));
        // A code must already have been issued for the full number when the screen opens.
        assertNotNull(backend.lastCode("+966" + number));
        return verify;
    }

    /** Taps the link in the login screen's slogan once the page has arrived. */
    private static AllPagesDatails openTerms(LoginActivity1 login) {
        TextView slogan = login.findViewById(R.id.textview);
        ClickableSpan link = ((Spanned) slogan.getText()).getSpans(0, slogan.length(), ClickableSpan.class)[0];
        // The click is repeated inside the wait condition until a screen starts, since clicks
        // before the page has arrived start nothing.
        waitFor("the terms page", () -> {
            link.onClick(slogan);
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        return next(login, AllPagesDatails.class);
    }


}
