package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.api.res.Voucher;
import com.lorlezo.mobile.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings (SettingActivity): the account, email and push notifications and the ad-tracking
 * agreement, the web links, logging out; and the mobile number of a Thai member, changed
 * (VerifyMobileActivity, then UpdateMobileActivity) or added before an exchange.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends LegacyAppTest {

    private SettingActivity settings() throws Exception {
        RentelixMainActivity main = launch(RentelixMainActivity.class);
        // The screen is reached through the menu item, as a user reaches it, not started directly.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingActivity settings = next(SettingActivity.class);
        // isShown needs the switch and every ancestor visible.
        assertNotNull(await(() -> settings.findViewById(R.id.switchAdTracking).isShown()));
        return settings;
    }

    private RentelixUser.Data user() throws Exception {
        // The stored API token is sent, so this returns the record of whoever is signed in.
        return api().getUser(Preference.getPanelsiteApiToken(prefs())).execute().body().getData();
    }

    /** The code the server texts to this number, typed in, and sent. */
    private void verifyNumber(UpdateMobileActivity update, String mobile) {
        type(update, R.id.et_phone, mobile);
        // The server texts a code for this number; the await waits until the servers hold one.
        tap(update, R.id.tv_getCode);
        assertNotNull(await(() -> servers.mobileCode(mobile)));
        type(update, R.id.et_code, servers.mobileCode(mobile));
        // The button sends the number together with the code typed into et_code.
        tap(update, R.id.button);
    }

    @Test
    public void showsTheAccountAndSavesEachNotificationSwitch() throws Exception {
        signIn("somchai", "Sunrise2024");
        SettingActivity settings = settings();
        // These values come from the seeded somchai record.
        assertEquals("somchai@example.com", text(settings, R.id.textViewEmail));
        assertEquals("Thailand", text(settings, R.id.textViewCountry));
        assertEquals("1990-04-12", text(settings, R.id.textViewBirth));
        assertEquals("Male", text(settings, R.id.textViewGender));

        tap(settings, R.id.switchEmailNotofication);
        // Each switch waits for the progress bar to hide, which ends the update request, before
        // the record is read.
        assertNotNull(await(() -> !settings.findViewById(R.id.progressBar).isShown()));
        assertFalse(user().isAcceptEmail());
        tap(settings, R.id.switchPushNotification);
        assertNotNull(await(() -> !settings.findViewById(R.id.progressBar).isShown()));
        assertFalse(user().isAcceptPush());
    }

    @Test
    public void aSwitchWhoseUpdateFailsTurnsBack() throws Exception {
        signIn("somchai", "Sunrise2024");
        SettingActivity settings = settings();
        // With the servers stopped, the update fails.
        servers.stop();
        tap(settings, R.id.switchEmailNotofication);

        // Requests of the main screen below may fail and toast later: the toast is looked for among all shown.
        assertNotNull(await(((CompoundButton) settings.findViewById(R.id.switchEmailNotofication))::isChecked));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.label_network_error_message)));
    }

    @Test
    public void agreeingToAdTrackingOpensTheTrackerPageOnTheNextStart() throws Exception {
        signIn("somchai", "Sunrise2024");
        SettingActivity settings = settings();
        tap(settings, R.id.switchAdTracking);
        assertNotNull(await(() -> !settings.findViewById(R.id.progressBar).isShown()));
        RentelixUser.Data user = user();
        assertTrue(user.getIntageRespondent().isAdTrackingAgreed());
        // Idling lets pending work finish before the main screen is launched again.
        idle();

        launch(RentelixMainActivity.class);
        Intent tracker = nextStarted();
        assertEquals(Intent.ACTION_VIEW, tracker.getAction());
        // The tracker URL is the panel domain plus ad_tracking/sync and the respondent id from the
        // member's record.
        assertEquals(app.getString(R.string.domain_panelsite) + "ad_tracking/sync?respondent_id=" + user.getIntageRespondent().getRespondentId(),
                tracker.getDataString());
        assertTrue(page(tracker.getDataString(), null).contains("Ad tracking"));
    }

    @Test
    public void theLinksOpenTheWebSiteOrTheAppsOwnPages() throws Exception {
        signIn("somchai", "Sunrise2024");
        SettingActivity settings = settings();
        String site = app.getString(R.string.domain_panelsite);
        int[] links = {R.id.buttonChangeEmail, R.id.textViewModifyPassword, R.id.textViewWithdraw, R.id.textViewSupport};
        // The two arrays pair by index: links[i] opens the site path pages[i].
        String[] pages = {"mypage/email", "password/reset", "mypage/withdraw", "support"};
        for (int i = 0; i < links.length; i++) {
            tap(settings, links[i]);
            Intent browser = nextStarted();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(site + pages[i], browser.getDataString());
        }
        tap(settings, R.id.textViewPrivacyPolicy);
        // The privacy policy opens in the app's own web view, with the URL passed as key_url, not
        // in a browser.
        assertEquals(site + "privacy_policy", nextIntent(StaticWebViewActivity.class).getStringExtra("key_url"));
    }

    @Test
    public void loggingOutReturnsToTheIntroSignedOut() throws Exception {
        signIn("somchai", "Sunrise2024");
        SettingActivity settings = settings();
        tap(settings, R.id.textViewLogout);

        // FLAG_ACTIVITY_CLEAR_TASK drops the screens behind the intro, so Back cannot return to
        // signed-in screens.
        assertTrue((nextIntent(RentelixIntroActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Preference.isLogin(prefs()));
        // Logging out leaves the stored token an empty string.
        assertEquals("", Preference.getPanelsiteApiToken(prefs()));
    }

    @Test
    public void aThaiMemberChangesTheirMobileNumber() throws Exception {
        signIn("somchai", "Sunrise2024");
        SettingActivity settings = settings();
        tap(settings, R.id.textViewModifyMobile);
        VerifyMobileActivity verify = next(VerifyMobileActivity.class);
        // 0812345679 differs from the stored 0812345678 in its last digit, so the current number
        // is refused.
        type(verify, R.id.et_phone, "0812345679");
        tap(verify, R.id.button);
        assertEquals(app.getString(R.string.error_incorrect_mobile), dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        type(verify, R.id.et_phone, "0812345678");
        // The correct current number leads on to the update screen.
        tap(verify, R.id.button);

        UpdateMobileActivity update = next(UpdateMobileActivity.class);
        verifyNumber(update, "0898765432");
        assertEquals(app.getString(R.string.update_mobile_succeed), dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // FLAG_ACTIVITY_CLEAR_TOP returns to the existing settings screen rather than stacking a
        // new one.
        assertTrue((nextIntent(SettingActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("0898765432", user().getMobileNumber());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheFormCleared() throws Exception {
        signIn("somchai", "Sunrise2024");
        UpdateMobileActivity update = start(UpdateMobileActivity.class);
        type(update, R.id.et_phone, "0898765432");
        tap(update, R.id.tv_getCode);
        // The code button is disabled once tapped.
        assertFalse(update.findViewById(R.id.tv_getCode).isEnabled());
        assertNotNull(await(() -> servers.mobileCode("0898765432")));
        // The code typed is chosen to differ from the one sent: "111111" when the server sent
        // "000000", and "000000" otherwise.
        type(update, R.id.et_code, servers.mobileCode("0898765432").equals("000000") ? "111111" : "000000");
        tap(update, R.id.button);

        assertEquals("The code is not correct or has expired.", dialogMessage());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // After the dialog the phone field is cleared, and the record below keeps the old number.
        assertEquals("", text(update, R.id.et_phone));
        assertEquals("0812345678", user().getMobileNumber());
    }

    @Test
    public void aThaiMemberWithoutANumberAddsOneBeforeExchanging() throws Exception {
        signUp("nok@example.com", "nok_p", "Jasmine2024x");
        RentelixMainActivity main = openTab(R.id.navigation_exchange);
        ListView list = main.findViewById(R.id.listView);
        // The exchange tab lists five vouchers, loaded asynchronously, so the adapter is awaited
        // before rows are read.
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
        assertEquals("TrueMoney", ((Voucher) list.getAdapter().getItem(1)).getName());
        tapRow(list, 1);
        Intent ask = nextIntent(UpdateMobileActivity.class);
        // A member without a number is sent to add one first, with the voucher's type passed
        // along.
        assertEquals("truemoney", ask.getStringExtra("voucher_type"));

        UpdateMobileActivity update = start(UpdateMobileActivity.class, ask);
        verifyNumber(update, "0612345678");
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Once the number is verified, the positive button goes on to the TrueMoney screen and the
        // update screen finishes.
        nextIntent(TrueMoneyInfoActivity.class);
        assertTrue(update.isFinishing());
    }

    @Test
    public void onlyThaiMembersChangeTheirNumberHere() throws Exception {
        signIn("dewi", "Mentari2024");
        SettingActivity settings = settings();
        assertEquals("Indonesia", text(settings, R.id.textViewCountry));
        // An Indonesian member's settings do not show the mobile-number row.
        assertFalse(settings.findViewById(R.id.textViewModifyMobile).isShown());
    }
}
