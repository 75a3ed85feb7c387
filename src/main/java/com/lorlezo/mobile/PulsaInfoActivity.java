/*
 * Shows the pulsa exchange info screen and fetches the user once on creation. Two extra notice
 * views are revealed only when the user's country label is Indonesia. There is no gating checkbox,
 * and clickContinue opens the pulsa point exchange screen with no prerequisite checked in this
 * class.
 */
package com.lorlezo.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class PulsaInfoActivity extends VoucherActivity {

    private TextView textViewDot6;
    private TextView textViewImportat6;

    /**
     * Network failures show a toast. HTTP errors go first to handleCommonError, and only unhandled
     * ones reach logoutOrShowError. A missing body or data ends the callback quietly, leaving the
     * notices hidden.
     */
    private void requestUser() {
        PanelsiteService panelsiteService = getPanelsiteService();
        String apiToken = Preference.getPanelsiteApiToken(getSharedPreferences());
        panelsiteService.getUser(apiToken).enqueue(new Callback<RentelixUser>() {
            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                Toast.makeText(PulsaInfoActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<RentelixUser> call, Response<RentelixUser> response) {
                if (!response.isSuccessful()) {
                    Base error = ErrorUtils.parseRentelixError(response);

                    if (handleCommonError(error))
                        return;

                    logoutOrShowError(error);
                    return;
                }

                RentelixUser body = response.body();
                if (body == null)
                    return;

                RentelixUser.Data userData = body.getData();
                if (userData == null)
                    return;

                // Putting the constant first makes the check false, not an exception, when the
                // country label is null.
                if ("Indonesia".equals(userData.getCountryLabel())) {
                    textViewDot6.setVisibility(View.VISIBLE);
                    textViewImportat6.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void clickContinue(View view) {
        startActivity(new Intent(this, PulsaPointExchangeActivity.class));
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulsa_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);

        // These must be assigned before requestUser runs, since its callback makes these views
        // visible.
        textViewDot6 = findViewById(R.id.textViewDot6);
        textViewImportat6 = findViewById(R.id.textViewImportat6);

        requestUser();
    }
}
