/*
 * Walks each kind of point exchange from the exchange tab through its info screen and form to
 * PointExchangeCompleteActivity, then checks the form rules and the error paths. fromExchangeTab
 * and continueTo reach a form the way a member does, while the error tests start a form directly
 * and skip the tab. completes checks the balance left on the completion screen: for the account
 * starting at 1,250 points, each balance is 1,250 minus the price the form showed, for example
 * 1,250 − 1,100 = 150 in the TicketMaxPointExchangeActivity test. The account used by the
 * PulsaPointExchangeActivity tests starts at 2,500.
 */
package com.lorlezo.mobile.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import com.lorlezo.mobile.LegacyAppTest;
import com.lorlezo.mobile.PaypalInfoActivity;
import com.lorlezo.mobile.PaypalPointExchangeActivity;
import com.lorlezo.mobile.PulsaInfoActivity;
import com.lorlezo.mobile.PulsaPointExchangeActivity;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.RentelixMainActivity;
import com.lorlezo.mobile.StartBucksInfoActivity;
import com.lorlezo.mobile.StartBucksPointExchangeActivity;
import com.lorlezo.mobile.TrueMoneyInfoActivity;
import com.lorlezo.mobile.TrueMoneyPointExchangeActivity;
import com.lorlezo.mobile.adapter.TrueMoneyAdapter;
import com.lorlezo.mobile.api.res.Voucher;
import com.lorlezo.mobile.view.PointExchangeCompleteActivity;
import com.lorlezo.mobile.view.PrepaidTelecomInfoActivity;
import com.lorlezo.mobile.view.PrepaidTelecomPointExchangeActivity;
import com.lorlezo.mobile.view.TicketMaxInfoActivity;
import com.lorlezo.mobile.view.TicketMaxPointExchangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Exchanging points (the VoucherActivity screens): for each of the six kinds, from the exchange tab
 * through its info screen and its exchange form to the completion screen; then the rules and errors
 * of the forms.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherActivityTest extends LegacyAppTest {

    /** The info screen of this option, tapped on the exchange tab. */
    private <A extends Activity> A fromExchangeTab(String option, Class<A> info) {
        // Opens the exchange tab, waits for its options, taps every row whose Voucher name equals
        // option, and then expects the given info screen.
        RentelixMainActivity main = openTab(R.id.navigation_exchange);
        ListView list = main.findViewById(R.id.listView);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (option.equals(((Voucher) list.getAdapter().getItem(i)).getName())) tapRow(list, i);
        return next(info);
    }

    private <A extends Activity> A continueTo(Activity info, Class<A> form) {
        tapText(info, app.getString(R.string.label_continue));
        A screen = next(form);
        // The form is returned only once its progress bar is hidden, so callers act on a form
        // whose data has loaded.
        assertNotNull(await(() -> !(screen.findViewById(R.id.progressBar).isShown())));
        return screen;
    }

    /** The completion screen, showing the balance left. */
    private PointExchangeCompleteActivity completes(String balance) {
        // The completion screen is started by hand from the intent the form sent, because
        // Robolectric records started activities without running them.
        Intent done = nextIntent(PointExchangeCompleteActivity.class);
        PointExchangeCompleteActivity complete = start(PointExchangeCompleteActivity.class, done);
        assertEquals(balance, text(complete, R.id.textViewAvailablePoint));
        return complete;
    }

    /** The list of the pop-up showing now (TrueMoney's values). */
    private static ListView popupList() {
        // The TrueMoney values open in a pop-up window outside the activity's view tree. Every
        // root window is therefore searched for a ListView backed by a TrueMoneyAdapter, and null
        // is returned when none is open.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View list = windows.getRootView(name).findViewById(R.id.listView);
            if (list instanceof ListView && ((ListView) list).getAdapter() instanceof TrueMoneyAdapter) return (ListView) list;
        }
        return null;
    }

    @Test
    public void exchangesForPaypal() throws Exception {
        signIn("somchai", "Sunrise2024");
        PaypalInfoActivity info = fromExchangeTab("PayPal", PaypalInfoActivity.class);
        assertNotNull(await(() -> info.findViewById(R.id.checkBox).isShown()));
        // The continue button of PaypalInfoActivity stays disabled until checkBox is ticked.
        assertFalse(info.findViewById(R.id.button4).isEnabled());
        tap(info, R.id.checkBox);
        tap(info, R.id.button4);
        PaypalPointExchangeActivity form = next(PaypalPointExchangeActivity.class);
        assertNotNull(await(() -> form.findViewById(R.id.scrollView).isShown()));
        assertEquals("At least 1,000 points per exchange", text(form, R.id.textViewMinRedeem));

        type(form, R.id.editTextEmail, "somchai.pay@example.com");
        type(form, R.id.editTextPoint, "999");
        // 999 is below the 1,000-point minimum the form states, so the button stays disabled;
        // 1,000 enables it and converts to USD 1.00.
        assertFalse(form.findViewById(R.id.buttonExchange).isEnabled());
        type(form, R.id.editTextPoint, "1000");
        assertEquals("USD 1.00", text(form, R.id.textViewMoney));
        tap(form, R.id.buttonExchange);

        // 1,250 − 1,000 leaves 250.
        PointExchangeCompleteActivity complete = completes("250");
        assertEquals(app.getString(R.string.label_paypal_complete_1), text(complete, R.id.textViewHeader1));
        tapText(complete, app.getString(R.string.label_back_to_home));
        // Going back to home must return to the main screen with CLEAR_TOP set.
        assertTrue((nextIntent(RentelixMainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void exchangesForPulsa() throws Exception {
        signIn("dewi", "Mentari2024");
        PulsaInfoActivity info = fromExchangeTab("Pulsa", PulsaInfoActivity.class);
        assertNotNull(await(() -> info.findViewById(R.id.textViewImportat6).isShown()));
        PulsaPointExchangeActivity form = continueTo(info, PulsaPointExchangeActivity.class);

        type(form, R.id.editTextEmail, "081234567890");
        tap(form, R.id.buttonType);
        // chooseInDialog picks a row by index; here type row 0 and value row 1 together cost 1,900
        // points, and 2,500 − 1,900 leaves 600.
        chooseInDialog(0);
        assertEquals("Telkomsel", text(form, R.id.buttonType));
        tap(form, R.id.buttonValue);
        chooseInDialog(1);
        assertEquals("1,900 points", text(form, R.id.textViewMoney));
        tap(form, R.id.buttonExchange);

        completes("600");
    }

    @Test
    public void aCancelledPulsaValueIsNotTakenByALaterOk() throws Exception {
        signIn("dewi", "Mentari2024");
        PulsaPointExchangeActivity form = start(PulsaPointExchangeActivity.class);
        assertNotNull(await(() -> form.findViewById(R.id.scrollView).isShown()));
        type(form, R.id.editTextEmail, "081234567890");
        tap(form, R.id.buttonType);
        chooseInDialog(0);
        tap(form, R.id.buttonValue);
        chooseInDialog(0);
        tap(form, R.id.buttonValue);
        // Value row 1, which costs 1,900 in exchangesForPulsa, is tapped and the dialog is then
        // cancelled.
        tapRow(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        tap(form, R.id.buttonValue);
        // The dialog is reopened and confirmed with no new choice, so the value must fall back to
        // the last confirmed row, row 0.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        // 800 points is row 0's price, and 2,500 − 800 leaves 1,700; had the cancelled row been
        // kept, the price would be 1,900.
        assertEquals("800 points", text(form, R.id.textViewMoney));
        tap(form, R.id.buttonExchange);
        completes("1,700");
    }

    @Test
    public void exchangesForATicketMaxCoupon() throws Exception {
        signIn("somchai", "Sunrise2024");
        TicketMaxPointExchangeActivity form = continueTo(fromExchangeTab("TicketMax e-coupon", TicketMaxInfoActivity.class),
                TicketMaxPointExchangeActivity.class);
        tap(form, R.id.buttonValue);
        chooseInDialog(0);
        assertEquals("THB 100", text(form, R.id.buttonValue));
        // THB 100 costs 1,100 P, which leaves 150 of 1,250.
        assertEquals("1,100 P", text(form, R.id.textViewMoney));
        tap(form, R.id.buttonExchange);
        // The button is disabled right after the tap, so a second tap cannot post the exchange
        // twice.
        assertFalse("a second tap would post a second exchange", form.findViewById(R.id.buttonExchange).isEnabled());

        completes("150");
    }

    @Test
    public void exchangesForAPrepaidMobileVoucher() throws Exception {
        signIn("somchai", "Sunrise2024");
        PrepaidTelecomPointExchangeActivity form = continueTo(fromExchangeTab("Prepaid mobile voucher", PrepaidTelecomInfoActivity.class),
                PrepaidTelecomPointExchangeActivity.class);
        // The button starts disabled, before any type or value has been chosen.
        assertFalse(form.findViewById(R.id.buttonExchange).isEnabled());
        tap(form, R.id.buttonType);
        chooseInDialog(0);
        tap(form, R.id.buttonValue);
        chooseInDialog(0);
        // Type row 0 with value row 0 costs 550 P, which leaves 700.
        assertEquals("550 P", text(form, R.id.textViewMoney));
        tap(form, R.id.buttonExchange);
        // As in the TicketMax form, the button is disabled once the exchange has been sent.
        assertFalse(form.findViewById(R.id.buttonExchange).isEnabled());

        completes("700");
    }

    @Test
    public void exchangesForAStarbucksCoupon() throws Exception {
        signIn("somchai", "Sunrise2024");
        StartBucksPointExchangeActivity form = continueTo(fromExchangeTab("Starbucks e-coupon", StartBucksInfoActivity.class),
                StartBucksPointExchangeActivity.class);
        // The form preselects 100 THB at 1,100P, so the test exchanges without choosing anything.
        assertNotNull(await(() -> "1,100P".equals(text(form, R.id.textViewMoney))));
        assertEquals("100 THB", text(form, R.id.buttonType));
        tap(form, R.id.buttonExchange);

        PointExchangeCompleteActivity complete = completes("150");
        assertEquals(app.getString(R.string.starbucks_exchange_important_one), text(complete, R.id.textViewHeader1));
        // The completion screen fills in the account's e-mail after it has loaded.
        assertNotNull(await(() -> "somchai@example.com".equals(text(complete, R.id.textViewEmail))));
    }

    @Test
    public void exchangesForTrueMoney() throws Exception {
        signIn("somchai", "Sunrise2024");
        TrueMoneyPointExchangeActivity form = continueTo(fromExchangeTab("TrueMoney", TrueMoneyInfoActivity.class),
                TrueMoneyPointExchangeActivity.class);
        // The phone field is prefilled from the account before any value is chosen.
        assertNotNull(await(() -> "0812345678".equals(text(form, R.id.et_phone))));
        tap(form, R.id.buttonValue);
        tapRow(popupList(), 0);
        // Row 0 of the pop-up costs 550P, which leaves 700 of 1,250.
        assertEquals("550P", text(form, R.id.textViewMoney));
        tap(form, R.id.buttonExchange);

        completes("700");
    }

    @Test
    public void paypalRefusesAnAddressThatIsNoEmail() throws Exception {
        signIn("somchai", "Sunrise2024");
        PaypalPointExchangeActivity form = start(PaypalPointExchangeActivity.class);
        assertNotNull(await(() -> form.findViewById(R.id.scrollView).isShown()));
        // A value without the form of an e-mail address must be refused with a dialog asking for
        // the PayPal account's address.
        type(form, R.id.editTextEmail, "somchai");
        type(form, R.id.editTextPoint, "1000");
        tap(form, R.id.buttonExchange);

        assertEquals("Enter the e-mail address of your PayPal account.", dialogMessage());
    }

    @Test
    public void pulsaShowsTheServersWordOnANumberOfAnotherArea() throws Exception {
        signIn("dewi", "Mentari2024");
        PulsaPointExchangeActivity form = start(PulsaPointExchangeActivity.class);
        assertNotNull(await(() -> form.findViewById(R.id.scrollView).isShown()));
        // A number starting with 021 passes the form but is refused by the server, and the form
        // shows the server's message in its error area.
        type(form, R.id.editTextEmail, "0212345678");
        tap(form, R.id.buttonType);
        chooseInDialog(1);
        tap(form, R.id.buttonValue);
        chooseInDialog(0);
        tap(form, R.id.buttonExchange);

        assertNotNull(await(() -> form.findViewById(R.id.ll_errorMessage).isShown()));
        assertEquals("The mobile number must start with 08 or 628.", text(form, R.id.errorMessage));
    }

    @Test
    public void aCouponCostingMoreThanTheBalanceIsRefused() throws Exception {
        signIn("somchai", "Sunrise2024");
        TicketMaxPointExchangeActivity form = start(TicketMaxPointExchangeActivity.class);
        assertNotNull(await(() -> form.findViewById(R.id.buttonValue).isShown()));
        tap(form, R.id.buttonValue);
        // Value row 1 costs more than the 1,250 balance.
        chooseInDialog(1);
        tap(form, R.id.buttonExchange);

        assertEquals("You do not have enough points.", dialogMessage());
        // After the refusal the button is enabled again, so the member can choose a cheaper value
        // and retry.
        assertNotNull("a refused exchange can be tried again", await(() -> form.findViewById(R.id.buttonExchange).isEnabled()));
    }

    @Test
    public void trueMoneyWarnsOfANumberTooLong() throws Exception {
        // A newly signed-up account is used here, so the form waits for et_phone to become enabled
        // before typing.
        signUp("nok@example.com", "nok_p", "Jasmine2024x");
        TrueMoneyPointExchangeActivity form = start(TrueMoneyPointExchangeActivity.class);
        assertNotNull(await(() -> form.findViewById(R.id.et_phone).isEnabled()));
        type(form, R.id.et_phone, "08123456789012");
        // The 14-digit number shows tv_warning as soon as it is typed, and the exchange then ends
        // in the invalid-number dialog.
        assertTrue(form.findViewById(R.id.tv_warning).isShown());
        tap(form, R.id.buttonValue);
        tapRow(popupList(), 0);
        tap(form, R.id.buttonExchange);

        assertEquals(app.getString(R.string.point_exchange_truemoney_error_invalid), dialogMessage());
    }

    @Test
    public void aLostConnectionLeavesTheStarbucksExchangeOpenToRetry() throws Exception {
        signIn("somchai", "Sunrise2024");
        StartBucksPointExchangeActivity form = start(StartBucksPointExchangeActivity.class);
        assertNotNull(await(() -> "1,100P".equals(text(form, R.id.textViewMoney))));
        // Stopping the servers before the tap makes the exchange call fail: the network-error
        // toast appears and the button is enabled again so the exchange can be retried.
        servers.stop();
        tap(form, R.id.buttonExchange);

        assertNotNull(await(() -> app.getString(R.string.label_network_error_message).equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(await(() -> form.findViewById(R.id.buttonExchange).isEnabled()));
    }
}
