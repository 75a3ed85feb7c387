/*
 * Shows the PayPal exchange info screen, where the continue button is gated by a confirmation
 * checkbox. On creation it wires the toolbar and views and installs a checkbox listener that
 * enables and recolors button4. It then fetches the current user, whose country label decides the
 * flow. For Thailand, the extra notices and the checkbox are revealed, so the user must tick it.
 * For any other country, the checkbox is ticked in code, which fires the listener and enables the
 * button.
 */
package com.lorlezo.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.widget.VoucherActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaypalInfoActivity extends VoucherActivity {

    private ProgressBar progressBar;
    private CheckBox checkBox;
    private TextView textViewDot5;
    private TextView textViewImportat5;
    private Button button;
    private RentelixUser userData;

    /**
     * Opens the exchange form, which slides in from the right while this screen zooms out. Nothing
     * here checks the checkbox; the gate is the button's enabled state.
     */
    public void clickContinue(View view) {
        startActivity(new Intent(this, PaypalPointExchangeActivity.class));
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);

        progressBar = findViewById(R.id.progressBar);
        checkBox = findViewById(R.id.checkBox);
        textViewDot5 = findViewById(R.id.textViewDot5);
        textViewImportat5 = findViewById(R.id.textViewImportat5);
        button = findViewById(R.id.button4);

        // This listener is the only place the button's enabled state and text color change. The
        // programmatic setChecked(true) in requestUser passes through it too.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                button.setEnabled(isChecked);

                if (isChecked) {
                    button.setTextColor(getResources().getColor(R.color.colorWhite));

                } else
                    button.setTextColor(getResources().getColor(R.color.colorBlackSecondary));
            }
        });

        // request rentelix user
        requestUser(this);
    }

    /**
     * Fetches the user with the stored API token and hides the progress bar on both failure and
     * response. On a non-success status, the parsed error goes to handleCommonError first, and
     * only unhandled errors reach logoutOrShowError.
     */
    public void requestUser(final Activity activity) {
        PanelsiteService panelsiteService = getPanelsiteService();
        String apiToken = Preference.getPanelsiteApiToken(getSharedPreferences());
        panelsiteService.getUser(apiToken).enqueue(new Callback<RentelixUser>() {
            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<RentelixUser> call, Response<RentelixUser> response) {
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    userData = response.body();

                    if (userData.getData().getCountryLabel().equals("Thailand")) {
                        textViewDot5.setVisibility(View.VISIBLE);
                        textViewImportat5.setVisibility(View.VISIBLE);
                        checkBox.setVisibility(View.VISIBLE);

                    } else {
                        // If the box was unchecked, ticking it here fires the listener. That
                        // enables the button and turns its text white with no user action.
                        checkBox.setChecked(true);
                    }

                } else {
                    Base error = ErrorUtils.parseRentelixError(response);

                    if (handleCommonError(error))
                        return;

                    logoutOrShowError(error);
                }
            }
        });
    }
}
