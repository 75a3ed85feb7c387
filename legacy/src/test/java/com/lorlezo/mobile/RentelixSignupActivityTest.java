package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Signing up: by email (the confirmation key requested, the mailed link opening the completion
 * screen, user name and password checked as typed, language and terms, then sex and birthday), and
 * finishing the sign-up of a Google or Facebook account the panel does not know yet.
 */
@RunWith(RobolectricTestRunner.class)
public class RentelixSignupActivityTest extends LegacyAppTest {

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as not shown; an id missing from the
     * screen makes findViewById return null and this throw.
     */
    private static boolean shown(RentelixSignupCompleteActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The link in the last sign-up mail to this address, opened as the mail app opens it. */
    private RentelixSignupCompleteActivity openMailLink(String email) {
        // The key comes from the servers for the last mail to this address, so a mail must have
        // been requested first; CATEGORY_BROWSABLE is added because a link from a browser or mail
        // app only resolves to activities whose intent filter declares that category.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://panelsite.example/signup/complete?signup_key=" + servers.confirmationKey(email)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that the manifest routes the link to the
        // completion screen, instead of only trusting that the screen can be started directly.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no screen opens the sign-up link", handler);
        assertEquals(RentelixSignupCompleteActivity.class.getName(), handler.activityInfo.name);
        // The screen is started with the same link, so it reads the key from the intent's data as
        // it would on a device.
        RentelixSignupCompleteActivity complete = start(RentelixSignupCompleteActivity.class, link);
        // radioButton1 becoming visible is the point every test waits for before touching the
        // form.
        assertNotNull(await(() -> shown(complete, R.id.radioButton1)));
        return complete;
    }

    /** Sex and birthday; returns the main screen's intent. */
    private Intent completeBasicProfile(BasicProfileActivity profile, int year) {
        tap(profile, R.id.radioButtonFemale);
        tap(profile, R.id.buttonDatePicker);
        // The picker is a dialog fragment the profile screen adds under the tag "datePicker" when
        // the date button is tapped.
        DialogFragment picker = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("datePicker");
        ((DatePicker) picker.getDialog().findViewById(R.id.date_picker)).updateDate(year, 2, 14);
        // OK sits inside the dialog's own layout; idle lets the picked date reach the profile
        // screen before the hint is read.
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        // DatePicker months count from zero, so month 2 is March: the year 1992 gives the hint
        // "1992-03-14".
        assertEquals(year + "-03-14", ((android.widget.Button) profile.findViewById(R.id.buttonDatePicker)).getHint().toString());
        tap(profile, R.id.buttonComplete);
        // The intent is returned so callers can check the sign-in type handed to the main screen.
        return nextIntent(RentelixMainActivity.class);
    }

    @Test
    public void signsUpByEmail() throws Exception {
        RentelixIntroActivity intro = launch(RentelixIntroActivity.class);
        tapText(intro, intro.getString(R.string.label_signup_with_email));
        RentelixSignupActivity signup = next(RentelixSignupActivity.class);
        type(signup, R.id.editTextEmail, "malee@example.com");
        // With only the address typed, Proceed stays disabled; it is used only after checkBox is
        // ticked.
        assertFalse(signup.findViewById(R.id.buttonProceed).isEnabled());
        tap(signup, R.id.checkBox);
        tap(signup, R.id.buttonProceed);
        next(RentelixEmailConfirmationActivity.class);

        RentelixSignupCompleteActivity complete = openMailLink("malee@example.com");
        // The completion screen shows Thailand as the country before anything is typed.
        assertEquals("Thailand", text(complete, R.id.textViewCountry));
        type(complete, R.id.editTextUsername, "malee_k");
        // Each field waits for its success notice, as the check of what is typed finishes
        // asynchronously.
        assertNotNull(await(() -> shown(complete, R.id.tv_username_notice_success)));
        type(complete, R.id.editTextPassword, "Orchid2024x");
        assertNotNull(await(() -> shown(complete, R.id.tv_password_notice_success)));
        tap(complete, R.id.radioButton2);
        tap(complete, R.id.buttonProceed);

        // The sign-up type is carried from the completion screen to the profile screen as an
        // extra.
        Intent toProfile = nextIntent(BasicProfileActivity.class);
        assertEquals("signup_type_email", toProfile.getStringExtra("key_signup_type"));
        // The user counts as logged in already at this point, before sex and birthday are given.
        assertTrue(Preference.isLogin(prefs()));
        Intent main = completeBasicProfile(start(BasicProfileActivity.class, toProfile), 1992);
        // The main screen's extra is key_sign_type with a login_type value, not the
        // key_signup_type used on the way in.
        assertEquals("login_type_email", main.getStringExtra("key_sign_type"));

        // The record is read back with the stored API token, so the sex and date are checked on
        // the server, not only on screen.
        RentelixUser.Data user = api().getUser(Preference.getPanelsiteApiToken(prefs())).execute().body().getData();
        assertEquals("FEMALE", user.getSex());
        assertEquals("1992-03-14", user.getBirthday());
        assertEquals("malee@example.com", user.getEmail());
    }

    @Test
    public void aSignedUpAddressGetsNoMailButTheServersMessage() {
        RentelixSignupActivity signup = start(RentelixSignupActivity.class);
        type(signup, R.id.editTextEmail, "somchai@example.com");
        tap(signup, R.id.checkBox);
        tap(signup, R.id.buttonProceed);

        assertEquals("This e-mail address is already signed up. Please sign in.", dialogMessage());
        // Proceed is enabled again after the refusal, so another address can be tried.
        assertTrue(signup.findViewById(R.id.buttonProceed).isEnabled());
    }

    /**
     * somchai is a taken user name and niran has no upper-case letter, so both notices stay off
     * success.
     */
    @Test
    public void userNameAndPasswordRulesShowAsTheyAreTyped() throws Exception {
        requestSignupMail("niran@example.com");
        RentelixSignupCompleteActivity complete = openMailLink("niran@example.com");
        type(complete, R.id.editTextUsername, "somchai");
        assertNotNull(await(() -> shown(complete, R.id.tv_username_notice_error_msg)));
        // The error notice holds the rule text itself.
        assertEquals("Not used by anyone yet", text(complete, R.id.tv_username_notice_error_msg));

        type(complete, R.id.editTextPassword, "niran");
        assertNotNull(await(() -> text(complete, R.id.tv_password_notice_default2).contains("At least one upper-case letter")));
        assertFalse(shown(complete, R.id.tv_password_notice_success));
        tap(complete, R.id.radioButton1);
        // With both rules failing, choosing radioButton1 still leaves Proceed disabled.
        assertFalse(complete.findViewById(R.id.buttonProceed).isEnabled());
    }

    @Test
    public void aUsedLinkNoLongerSignsUp() throws Exception {
        signUp("ploy@example.com", "ploy_first", "Lotus2024x");
        // Clearing the user data signs the app out, so the second visit starts as a stranger
        // holding the same link.
        Preference.clearUserData(prefs());

        RentelixSignupCompleteActivity complete = openMailLink("ploy@example.com");
        type(complete, R.id.editTextPassword, "Lotus2024y");
        // The refusal arrives as a dialog after a password is typed, with no tap on Proceed.
        assertEquals("This sign-up link is no longer valid. Please ask for a new one.", dialogMessage());
    }

    @Test
    public void aLostConnectionLeavesTheFormUsable() throws Exception {
        requestSignupMail("arun@example.com");
        RentelixSignupCompleteActivity complete = openMailLink("arun@example.com");
        type(complete, R.id.editTextUsername, "arun_s");
        assertNotNull(await(() -> shown(complete, R.id.tv_username_notice_success)));
        type(complete, R.id.editTextPassword, "Mango2024x");
        assertNotNull(await(() -> shown(complete, R.id.tv_password_notice_success)));
        tap(complete, R.id.radioButton1);
        // Proceed must be enabled before the servers stop, so the tap below really reaches the
        // network.
        assertNotNull(await(() -> complete.findViewById(R.id.buttonProceed).isEnabled()));
        servers.stop();
        tap(complete, R.id.buttonProceed);

        assertNotNull(await(() -> complete.getString(R.string.label_network_error_message).equals(ShadowToast.getTextOfLatestToast())));
        // After the network error toast the username field is still enabled and the user is not
        // logged in, so the form can be sent again.
        assertTrue(complete.findViewById(R.id.editTextUsername).isEnabled());
        assertFalse(Preference.isLogin(prefs()));
    }

    @Test
    public void aGoogleAccountNewToThePanelFinishesSigningUp() throws Exception {
        RentelixIntroActivity intro = launch(RentelixIntroActivity.class);
        Thread.sleep(1000);
        tap(intro, R.id.rl_google_login);
        SignInStandIns.answerGoogle(intro, "google-kanya", "kanya@example.com");
        Intent toComplete = nextIntent(RentelixSignupCompleteActivity.class);
        assertEquals("signup_type_google", toComplete.getStringExtra("key_signup_type"));

        RentelixSignupCompleteActivity complete = start(RentelixSignupCompleteActivity.class, toComplete);
        assertNotNull(await(() -> shown(complete, R.id.radioButton1)));
        // A Google sign-up has no password field; the account's ID token stands in for it.
        assertFalse(shown(complete, R.id.til_editTextPassword));
        type(complete, R.id.editTextUsername, "kanya_g");
        tap(complete, R.id.radioButton1);
        // Unlike the email completion, which ticked checkBox on the first screen, the social
        // sign-ups tick it here.
        tap(complete, R.id.checkBox);
        tap(complete, R.id.buttonProceed);

        Intent toProfile = nextIntent(BasicProfileActivity.class);
        assertEquals("signup_type_google", toProfile.getStringExtra("key_signup_type"));
        assertEquals("login_type_google", completeBasicProfile(start(BasicProfileActivity.class, toProfile), 1988).getStringExtra("key_sign_type"));
    }

    @Test
    public void aFacebookAccountNewToThePanelFinishesSigningUp() throws Exception {
        RentelixIntroActivity intro = start(RentelixIntroActivity.class);
        Thread.sleep(1000);
        tapText(intro, intro.getString(R.string.label_fb_login));
        // The token value names the Facebook account; the app gets it through the SDK as from
        // Facebook's login screen.
        SignInStandIns.answerFacebook(intro, "EAAB-wichai");
        RentelixSignupCompleteActivity complete = next(RentelixSignupCompleteActivity.class);
        assertNotNull(await(() -> shown(complete, R.id.radioButton1)));
        type(complete, R.id.editTextUsername, "wichai_f");
        tap(complete, R.id.radioButton2);
        tap(complete, R.id.checkBox);
        tap(complete, R.id.buttonProceed);

        assertEquals("signup_type_facebook", nextIntent(BasicProfileActivity.class).getStringExtra("key_signup_type"));
    }

    @Test
    public void anExpiredGoogleSignInSendsTheUserBackToTheIntro() throws Exception {
        // The intent is built by hand, as the intro screen would build it after a Google sign-in,
        // with an ID token whose exp is one hour ahead.
        Intent toComplete = new Intent(app, RentelixSignupCompleteActivity.class)
                .putExtra("key_signup_type", "signup_type_google")
                .putExtra("id_token", SignInStandIns.googleIdToken("google-late", "late@example.com"));
        RentelixSignupCompleteActivity complete = start(RentelixSignupCompleteActivity.class, toComplete);
        assertNotNull(await(() -> shown(complete, R.id.radioButton1)));
        // Two hours on the servers' clock is past the token's one hour, so the server treats the
        // sign-in as expired when the form is sent.
        servers.advanceClock(Duration.ofHours(2));
        type(complete, R.id.editTextUsername, "late_g");
        tap(complete, R.id.radioButton1);
        tap(complete, R.id.checkBox);
        tap(complete, R.id.buttonProceed);

        assertEquals("Your sign-in has expired. Please sign in again.", dialogMessage());
        pressDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        // The positive button sends the user to the intro screen and finishes the completion
        // screen.
        nextIntent(RentelixIntroActivity.class);
        assertTrue(complete.isFinishing());
    }

    @Test
    public void theBirthdayPickerReopensOnTheDatePicked() throws Exception {
        // An existing member opens the profile screen directly, without a sign-up type.
        signIn("somchai", "Sunrise2024");
        BasicProfileActivity profile = start(BasicProfileActivity.class);
        tap(profile, R.id.buttonDatePicker);
        DialogFragment picker = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("datePicker");
        ((DatePicker) picker.getDialog().findViewById(R.id.date_picker)).updateDate(1985, 6, 9);
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        // With only a date picked, Complete stays disabled.
        assertFalse(profile.findViewById(R.id.buttonComplete).isEnabled());

        tap(profile, R.id.buttonDatePicker);
        DatePicker reopened = ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("datePicker"))
                .getDialog().findViewById(R.id.date_picker);
        // The reopened picker shows the same year, zero-based month 6 and day 9.
        assertEquals(1985, reopened.getYear());
        assertEquals(6, reopened.getMonth());
        assertEquals(9, reopened.getDayOfMonth());
    }
}
