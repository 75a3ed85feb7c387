package com.lorlezo.mobile.widget;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.lorlezo.mobile.BaseActivity;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.RentelixMainActivity;
import com.lorlezo.mobile.api.res.Base;

/**
 * Base of the point-exchange screens (info, exchange form and completion). It answers the toolbar
 * arrow, closes the whole exchange flow back to the main screen, and reloads a screen's data once
 * the user has accepted updated terms.
 */
public class VoucherActivity extends BaseActivity {

    /**
     * Loads the screen's data again; screens that load data override it.
     */
    public void loadData() {
    }

    /**
     * The errors every exchange screen handles alike (agreement, maintenance, upgrade). Returns
     * true when the error has been dealt with.
     */
    public boolean handleCommonError(Base base) {
        return handleApiError(base);
    }

    /**
     * Leaves the exchange flow: back to the main screen, removing the screens above it.
     */
    public void clickClose(View view) {
        Intent intent = new Intent(this, RentelixMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
    }

    @Override
    public void onTermsAccepted() {
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
