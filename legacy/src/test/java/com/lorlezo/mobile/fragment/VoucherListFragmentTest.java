/*
 * Opens the exchange tab for the account used in most tests and checks that its five options come
 * in a fixed order and that tapping each one starts its own info screen. exchangeTab returns the
 * list only once the adapter holds at least one option.
 */
package com.lorlezo.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.lorlezo.mobile.LegacyAppTest;
import com.lorlezo.mobile.PaypalInfoActivity;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.RentelixMainActivity;
import com.lorlezo.mobile.StartBucksInfoActivity;
import com.lorlezo.mobile.TrueMoneyInfoActivity;
import com.lorlezo.mobile.api.res.Voucher;
import com.lorlezo.mobile.view.PrepaidTelecomInfoActivity;
import com.lorlezo.mobile.view.TicketMaxInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exchange tab (VoucherListFragment): the options of the member's country, each opening its info screen. */
@RunWith(RobolectricTestRunner.class)
public class VoucherListFragmentTest extends LegacyAppTest {

    private ListView exchangeTab() {
        RentelixMainActivity main = openTab(R.id.navigation_exchange);
        ListView list = main.findViewById(R.id.listView);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        return list;
    }

    /**
     * Reads the option's name from the Voucher model behind the row, not from the row's view.
     */
    private static String name(ListView list, int position) {
        return ((Voucher) list.getAdapter().getItem(position)).getName();
    }

    @Test
    public void aThaiMemberSeesThaiOptionsEachOpeningItsInfoScreen() throws Exception {
        signIn("somchai", "Sunrise2024");
        ListView list = exchangeTab();
        // Exactly five options exist for this member's country, so an option added or dropped
        // fails here before the loop runs.
        assertEquals(5, list.getAdapter().getCount());
        Class<?>[] screens = {PaypalInfoActivity.class, TrueMoneyInfoActivity.class, StartBucksInfoActivity.class,
                TicketMaxInfoActivity.class, PrepaidTelecomInfoActivity.class};
        String[] names = {"PayPal", "TrueMoney", "Starbucks e-coupon", "TicketMax e-coupon", "Prepaid mobile voucher"};
        // screens and names are parallel arrays: index i gives the name of row i and the info
        // screen that tapping that row must start.
        for (int i = 0; i < screens.length; i++) {
            assertEquals(names[i], name(list, i));
            tapRow(list, i);
            // asSubclass turns each Class<?> into a Class of Activity so the generic nextIntent
            // accepts it; it would throw if an entry were not an Activity.
            nextIntent(screens[i].asSubclass(android.app.Activity.class));
        }
    }
}
