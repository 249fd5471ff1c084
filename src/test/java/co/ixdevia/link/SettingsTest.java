/*
 * Covers the settings tab and the screens reached from it: the header and info pages, sharing,
 * contact, balance, ratings, the profile changes and the profile picture. It also starts the
 * payment and password-login screens directly by intent. Each test starts the app as a client or
 * representative through settings(mobile), which stores the main activity in the main field for
 * later next calls. Tests then seed or read rows in the backend's store ("users", "transactions",
 * "ratings", "contact_messages", "checkouts"). backTo hands a finished screen's result to the
 * screen that started it, for flows that span verification or checkout.
 */
package co.ixdevia.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.checkout.dialog.PaymentButtonFragment;
import com.squareup.picasso.Picasso;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;


import org.junit.Before;
import org.junit.Test;

import co.ixdevia.link.Authintication.ForgetPassword;
import co.ixdevia.link.Authintication.LoginActivity2;
import co.ixdevia.link.Authintication.Verificationcode;
import co.ixdevia.link.Data.Local.UserCached.UserData;
import co.ixdevia.link.Map.PaymentActivity;
import co.ixdevia.link.UsersRating.UsersRating;
import co.ixdevia.link.main.MainActivity;
import co.ixdevia.link.settings.AllPagesDetails.AllPagesDatails;
import co.ixdevia.link.settings.Balance.Balance;
import co.ixdevia.link.settings.ContactUs.ContactUs;
import co.ixdevia.link.settings.EditeProfile.ChangeUserData;
import co.ixdevia.link.settings.EditeProfile.EditeProfile;
import co.ixdevia.link.settings.settings_fagment;

/** J24 settings home, J25 edit profile, J26 the screens only the manifest starts. */
public class SettingsTest extends JobTestBase {
    /** Where the settings header loads profile pictures from (settings_fagment). */
    private static final String PICTURES = "https://uploads.example/api/uploads/users/";

    /**
     * Set by each call to settings(mobile), so the tests and changeScreen can take the screens
     * main started.
     */
    private MainActivity main;

    /**
     * Runs before every test; the picture checks below rely on it.
     */
    @Before
    public void pictures() {
        picturesFromTheStandIn();
    }

    @Test
    public void settingsHomeShowsTheSavedProfileOpensAnInfoPageAndShares() throws Exception {
        // The header shows the representative's saved name, marketing code and profile picture,
        // which loads from PICTURES plus the image name.
        View settings = settings(REPRESENTATIVE);
        assertEquals("Omar Driver", text(settings, R.id.username));
        assertEquals("LK100002", text(settings, R.id.marketing_code));
        showsPicture(settings.findViewById(R.id.profile_img), PICTURES + "rep2.png");

        RecyclerView pages = settings.findViewById(R.id.recyclerview_allpages);
        // Three info pages are listed; row 1 is the About us page.
        assertEquals(3, pages.getAdapter().getItemCount());
        View about = row(pages, 1);
        assertEquals("About us", text(about, R.id.page_title));
        click(about);
        AllPagesDatails page = next(main, AllPagesDatails.class);
        assertEquals("About us", text(page, R.id.title_txt));
        // The page body is loaded into the WebView as data with a base URL, so its HTML text can
        // be searched.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .contains("We connect clients with drivers"));
        click(page.findViewById(R.id.backbtn));
        assertTrue(page.isFinishing());

        click(settings.findViewById(R.id.share_btn));
        // Sharing wraps an ACTION_SEND plain-text intent in a chooser; the text contains the app's
        // download link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://app-download.example/android"));
    }

    @Test
    public void contactUsAsksForEveryFieldAndTheStandInKeepsTheMessage() throws Exception {
        View settings = settings(CLIENT);
        // The vehicles row is hidden for a client.
        assertEquals(View.GONE, settings.findViewById(R.id.transport_lyt).getVisibility());
        click(settings.findViewById(R.id.countactus_lyt));
        ContactUs contact = next(main, ContactUs.class);
        type(contact, R.id.email_edt, "sara@example.com");
        type(contact, R.id.subject_edt, "Late order");
        // A message of only spaces counts as missing, so nothing is sent or stored.
        type(contact, R.id.msg_edt, "  ");
        click(contact.findViewById(R.id.send_btn));
        assertEquals(app.getString(R.string.pleasecompletethedata), toast());
        assertTrue(backend.store.rows("contact_messages").isEmpty());

        type(contact, R.id.msg_edt, "The order came late");
        click(contact.findViewById(R.id.send_btn));
        waitFor("the message sent", contact::isFinishing);
        assertEquals("Your message has been sent", toast());
        Map<String, String> sent = backend.store.rows("contact_messages").get(0);
        // The stored message carries the client's user id "1" and the fields as typed.
        assertEquals("1", sent.get("user_id"));
        assertEquals("sara@example.com", sent.get("email"));
        assertEquals("Late order", sent.get("subject"));
        assertEquals("The order came late", sent.get("msg"));
    }

    @Test
    public void balanceListsTheTransactionsWithTheirTotalOrSaysThereAreNone() throws Exception {
        // A -15 commission deduction is added next to a seeded +100 credit for user 2, giving a
        // total of 100 + (-15) = 85.
        backend.store.rows("transactions").add(record("id", "2", "user_id", "2", "amount", "-15",
                "details", "deductmanagementcommission", "order_id", "2", "date_added", "2024-05-02 12:30:00"));
        View settings = settings(REPRESENTATIVE);
        click(settings.findViewById(R.id.balance_lyt));
        Balance balance = next(main, Balance.class);
        RecyclerView list = balance.findViewById(R.id.recyclerview);
        waitFor("the transactions", () -> list.getVisibility() == View.VISIBLE);
        String sar = " " + app.getString(R.string.saudiriyal);
        assertEquals("85" + sar, text(balance, R.id.total_txt));
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest transaction is listed first; a deduction shows its order id as "#2" after its
        // label.
        assertEquals(app.getString(R.string.deductmanagementcommission) + " #2", text(row(list, 0), R.id.type_txt));
        assertEquals("-15" + sar, text(row(list, 0), R.id.amount_txt));
        assertEquals(app.getString(R.string.addfrommanagement), text(row(list, 1), R.id.type_txt));
        assertEquals("100" + sar, text(row(list, 1), R.id.amount_txt));

        // With no transactions the total is 0, the list is hidden and the info text is shown.
        backend.store.rows("transactions").clear();
        click(settings.findViewById(R.id.balance_lyt));
        Balance empty = next(main, Balance.class);
        waitFor("the empty balance", () -> empty.findViewById(R.id.info_txt).getVisibility() == View.VISIBLE);
        assertEquals("0" + sar, text(empty, R.id.total_txt));
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void myRatingsComeAPageAtATime() throws Exception {
        // Twelve ratings of user 1 by user 2 are seeded, six rated 5 and six rated 4, one per day.
        for (int i = 1; i <= 12; i++) {
            backend.store.rows("ratings").add(record("id", "" + i, "user_id", "2", "rated_user_id", "1", "order_id", "" + i,
                    "rate", i <= 6 ? "5" : "4", "comment", "ride " + i, "date_added", String.format("2024-05-%02d 10:00:00", i)));
        }
        View settings = settings(CLIENT);
        click(settings.findViewById(R.id.user_rating_lyt));
        UsersRating ratings = next(main, UsersRating.class);
        assertEquals("1", ratings.getIntent().getStringExtra("user_rate_id"));
        RecyclerView list = ratings.findViewById(R.id.recyclerview);
        // The first page holds 10 of the 12 ratings, newest first.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        View screen = ratings.getWindow().getDecorView();
        assertEquals("Sara Client", text(screen, R.id.rated_name));
        assertEquals(app.getString(R.string.ratings_count, "12"), text(screen, R.id.count_txt));
        // Each row names the rater, here user 2, not the rated user.
        assertEquals("ride 12", text(row(list, 0), R.id.comment_txt));
        assertEquals("Omar Driver", text(row(list, 0), R.id.name_txt));

        // Scrolling to the last loaded row asks for the next page, which brings the remaining 2
        // for a total of 12, with the oldest last.
        list.scrollToPosition(9);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        assertEquals("ride 1", text(row(list, 11), R.id.comment_txt));
        assertEquals(View.GONE, screen.findViewById(R.id.info_txt).getVisibility());
    }

    @Test
    public void editProfileChangesTheNameOnTheServerTheSavedUserAndTheScreens() throws Exception {
        View settings = settings(CLIENT);
        click(settings.findViewById(R.id.editprofile_lyt));
        EditeProfile profile = next(main, EditeProfile.class);
        View profileScreen = profile.getWindow().getDecorView();
        assertEquals("Sara Client", text(profileScreen, R.id.username_txt));
        assertEquals(CLIENT, text(profileScreen, R.id.phonenumber_txt));
        click(profile.findViewById(R.id.changeusername));
        ChangeUserData change = next(profile, ChangeUserData.class);
        assertEquals(View.VISIBLE, change.findViewById(R.id.change_name_lyt).getVisibility());
        Button update = change.findViewById(R.id.update_username_btn);
        // An empty name keeps the update button disabled.
        type(change, R.id.change_name_edt, "");
        assertFalse(update.isEnabled());
        type(change, R.id.change_name_edt, "Sara Qahtanii");
        EditText name = change.findViewById(R.id.change_name_edt);
        // Deleting the last letter of "Sara Qahtanii" leaves the intended name and checks that the
        // button follows deletions as well as insertions.
        name.getText().delete(name.length() - 1, name.length());   // a deletion inserts nothing but leaves a name
        assertTrue(update.isEnabled());
        click(update);
        waitFor("the name saved", change::isFinishing);
        assertEquals(app.getString(R.string.userdatachangedsuccessfully), toast());
        assertEquals("Sara Qahtani", backend.store.get("users", "1").get("full_name"));
        assertEquals("Sara Qahtani", UserData.RetriveUserData(app).getFullName());
        // Saving the name keeps the stored authentication token.
        assertEquals("token-client-1", UserData.RetriveUserData(app).getAuthenticationCode());
        // Both the profile screen and the settings header show the new name once the change screen
        // has finished.
        assertEquals("Sara Qahtani", text(profileScreen, R.id.username_txt));
        assertEquals("Sara Qahtani", text(settings, R.id.username));
    }

    @Test
    public void passwordChangeNeedsBothFieldsAndTheRightOldPassword() throws Exception {
        ChangeUserData change = changeScreen(R.id.changepassword);
        assertEquals(View.VISIBLE, change.findViewById(R.id.change_password_lyt).getVisibility());
        Button update = change.findViewById(R.id.update_password_btn);
        // With only the new password filled, the button stays disabled; both fields are needed.
        type(change, R.id.newpass_edt, "654321");
        assertFalse(update.isEnabled());
        type(change, R.id.currentpass_edt, "111111");
        assertTrue(update.isEnabled());
        click(update);
        // A wrong current password is refused, the screen stays open and the stored password is
        // unchanged.
        waitFor("the refusal", () -> app.getString(R.string.pleasecheckinputs).equals(toast()));
        assertFalse(change.isFinishing());
        assertEquals(PASSWORD, backend.store.get("users", "1").get("password"));

        type(change, R.id.currentpass_edt, PASSWORD);
        click(update);
        waitFor("the password saved", change::isFinishing);
        assertEquals("654321", backend.store.get("users", "1").get("password"));
        // Changing the password leaves the name on the server and in the saved user untouched.
        assertEquals("Sara Client", backend.store.get("users", "1").get("full_name"));
        assertEquals("Sara Client", UserData.RetriveUserData(app).getFullName());
    }

    @Test
    public void phoneChangeNeedsAFreeNumberAndTheCodeTheStandInSent() throws Exception {
        // Giving user 3 this number makes the typed "0550000003" collide, because the app stores
        // "+966" before the typed number, leading zero kept.
        backend.store.get("users", "3").put("mobile", "+9660550000003");
        ChangeUserData change = changeScreen(R.id.changephone);
        assertEquals(View.VISIBLE, change.findViewById(R.id.change_phone_lyt).getVisibility());
        Button update = change.findViewById(R.id.update_phone_btn);
        // Nine digits keep the button disabled, while ten enable it.
        type(change, R.id.phonenumber_edt, "055000000");
        assertFalse(update.isEnabled());
        type(change, R.id.phonenumber_edt, "0550000003");
        assertTrue(update.isEnabled());
        click(update);
        waitFor("the number refused", () -> app.getString(R.string.thisphonenumberisexist).equals(toast()));
        // A taken number is refused without opening the verification screen.
        assertNull(shadowOf(change).getNextStartedActivity());

        // The typed "0550000009" becomes "+966" + "0550000009" = "+9660550000009", the number the
        // code is sent to and later stored.
        String mobile = "+9660550000009";
        type(change, R.id.phonenumber_edt, "0550000009");
        click(update);
        waitFor("the verification screen", () -> shadowOf(change).peekNextStartedActivity() != null);
        Verificationcode verify = next(change, Verificationcode.class);
        // The code the backend sent to that number is read back and typed in, as a user would.
        String code = backend.lastCode(mobile);
        assertNotNull("the SMS to " + mobile, code);
        assertEquals(mobile, verify.getIntent().getStringExtra("phonenumber"));
        type(verify, R.id.code, code);
        click(verify.findViewById(R.id.verify));
        waitFor("the code accepted", verify::isFinishing);
        // The verification screen's result returns to the change screen, which then saves the
        // number and finishes.
        backTo(change, verify);
        waitFor("the number saved", change::isFinishing);
        assertEquals(mobile, backend.store.get("users", "1").get("mobile"));
        assertEquals(mobile, UserData.RetriveUserData(app).getMobile());
    }

    @Test
    public void aPictureChosenInSettingsBecomesTheProfilePicture() throws Exception {
        // Choosing a picture here requires the storage read permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        View settings = settings(CLIENT);
        ImageView header = settings.findViewById(R.id.profile_img);
        // The header shows no loaded picture yet.
        assertNotEquals("PicassoDrawable", header.getDrawable().getClass().getSimpleName());   // no picture yet
        // Confirming with no picture chosen only shows the prompt to pick one.
        click(settings.findViewById(R.id.confirm_receipt_btn));
        assertEquals(app.getString(R.string.updateprofilepictureslogan), toast());

        click(settings.findViewById(R.id.editeimage_btn));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.editeimage_layout).getVisibility());
        click(settings.findViewById(R.id.selected_img));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The chosen content Uri is backed by the bytes of a 64 by 48 PNG, so the app can read it
        // like a picked image.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        byte[] png = png();
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        showsPicture(settings.findViewById(R.id.selected_img), null);
        click(settings.findViewById(R.id.confirm_receipt_btn));
        // The server's img starts empty for the client, so a non-empty name means the upload
        // stored the picture.
        waitFor("the picture uploaded", () -> !"".equals(backend.store.get("users", "1").get("img")));
        String img = backend.store.get("users", "1").get("img");
        // The stored picture is still 64 pixels wide, the width of the one chosen.
        assertEquals(64, ImageIO.read(new ByteArrayInputStream(backend.store.files.get("users/" + img))).getWidth());
        showsPicture(header, PICTURES + img);
        assertEquals(app.getString(R.string.successfullyupdateProfilePicture), toast());
        // After a successful upload the edit layout closes and the saved user holds the new image
        // name.
        assertEquals(View.GONE, settings.findViewById(R.id.editeimage_layout).getVisibility());
        assertEquals(img, UserData.RetriveUserData(app).getImg());

        click(settings.findViewById(R.id.editeimage_btn));
        click(settings.findViewById(R.id.selected_img));
        // The file is never created, so confirming finds no picture and only shows the prompt
        // again.
        File gone = new File(app.getFilesDir(), "gone.png");   // a picture no longer there when sent
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(gone)));
        click(settings.findViewById(R.id.confirm_receipt_btn));
        assertEquals(app.getString(R.string.updateprofilepictureslogan), toast());
    }

    @Test
    public void paymentScreenGetsACheckoutAndTheStandInLeavesItUnpaid() {
        // The payment screen is started directly by its own intent, without a prior screen.
        PaymentActivity payment = start(PaymentActivity.class, new Intent(app, PaymentActivity.class));
        View pay = ((PaymentButtonFragment) payment.getFragmentManager()
                .findFragmentById(R.id.payment_button_fragment)).getPaymentButton();
        assertEquals("PAYPAL", ((Button) pay).getText().toString());
        click(pay);
        waitFor("the checkout screen", () -> shadowOf(payment).peekNextStartedActivity() != null);
        // The checkout screen receives the checkout id the backend stored, along with order "55"
        // and amount "97".
        CheckoutActivity checkout = next(payment, CheckoutActivity.class);
        Map<String, String> made = backend.store.rows("checkouts").get(0);
        assertEquals(made.get("checkout_id"), checkout.getIntent().getStringExtra(CheckoutActivity.EXTRA_CHECKOUT_ID));
        assertEquals("55", made.get("order_id"));
        assertEquals("97", made.get("amount"));
        assertEquals(102, shadowOf(checkout).getResultCode());   // the SDK's error result: nothing was paid
        // Returning the checkout's result leaves the payment screen open with no toast.
        backTo(payment, checkout);
        assertFalse(payment.isFinishing());
        assertNull(toast());
    }

    @Test
    public void loginPasswordScreenOpensForgotPasswordAndGoesBack() {
        LoginActivity2 login = start(LoginActivity2.class, new Intent(app, LoginActivity2.class));
        // Forgot password opens its own screen, and back finishes the login screen.
        click(login.findViewById(R.id.forgotpasswordbtn));
        next(login, ForgetPassword.class);
        click(login.findViewById(R.id.back));
        assertTrue(login.isFinishing());
    }

    // ---- helpers ----

    /** The app's start as `mobile`, then the settings tab once its info pages are listed. */
    private View settings(String mobile) throws Exception {
        // The started main activity is kept in the main field for the calling test's next calls.
        main = startAs(mobile);
        settings_fagment settings = (settings_fagment) tab(main, R.id.setting);
        RecyclerView pages = settings.getView().findViewById(R.id.recyclerview_allpages);
        // The info pages' adapter is set once they have loaded, and the settings view is returned
        // after that.
        waitFor("the info pages", () -> pages.getAdapter() != null);
        return settings.getView();
    }

    /** The client's settings → edit profile → the row `which`: the change screen it opens. */
    private ChangeUserData changeScreen(int which) throws Exception {
        // Every change screen is reached from the client's settings through edit profile, with
        // which choosing the row.
        click(settings(CLIENT).findViewById(R.id.editprofile_lyt));
        EditeProfile profile = next(main, EditeProfile.class);
        click(profile.findViewById(which));
        return next(profile, ChangeUserData.class);
    }

    /** `from` finished: its result goes back to `to`, which started it for a result. */
    private static void backTo(Activity to, Activity from) {
        // The result is taken from the finished screen and handed back with its original intent,
        // then idle lets the receiving screen act on it.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }





    private static Map<String, String> record(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        // Arguments are read in key/value pairs; an odd count makes the last key's value index run
        // past the end and throw.
        for (int i = 0; i < keysAndValues.length; i += 2) row.put(keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    private static byte[] png() throws IOException {
        // A 64 by 48 RGB image, all pixels zero, encoded as PNG bytes.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
