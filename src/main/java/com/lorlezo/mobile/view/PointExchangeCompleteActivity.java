/*
 * Shows the result screen after a point exchange: the point figure passed in by the caller, header
 * text chosen by boolean extras and, for the Starbucks e-coupon case, the user's email fetched
 * from the server. onCreate reads all extras at once, while loadEmail fills the email view later
 * from a Retrofit callback. In the e-coupon case the point row is repositioned in code, sized
 * through getPixelsFromDp.
 */
package com.lorlezo.mobile.view;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.widget.VoucherActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointExchangeCompleteActivity extends VoucherActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Scales dp by screen density against the 160 dpi baseline, e.g. 56 dp at 480 dpi gives 56 *
     * 480 / 160 = 168 px. Integer division truncates, so 14 dp at 420 dpi gives 36 px, not 36.75.
     */
    private int getPixelsFromDp(int size) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return size * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Requests the current user with the stored API token and writes the returned email into the
     * given view only when the call completes.
     */
    private void loadEmail(final TextView textViewEmail) {
        getPanelsiteService()
                .getUser(Preference.getPanelsiteApiToken(getSharedPreferences()))
                .enqueue(new Callback<RentelixUser>() {
                    @Override
                    public void onResponse(final Call<RentelixUser> call,
                                           final Response<RentelixUser> response) {
                        // A non-success status becomes an error body; handleApiError may consume
                        // it, otherwise it goes to logoutOrShowError, and the email view keeps its
                        // old text either way.
                        if (!response.isSuccessful()) {
                            final Base base = ErrorUtils.parseRentelixError(response);

                            if (handleApiError(base)) {
                                return;
                            }

                            logoutOrShowError(base);

                            return;
                        }

                        final RentelixUser.Data data = response.body().getData();

                        textViewEmail.setText(data.getEmail());
                    }

                    // Transport failures only show a long toast; nothing is retried.
                    @Override
                    public void onFailure(final Call<RentelixUser> call, final Throwable throwable) {
                        Toast.makeText(PointExchangeCompleteActivity.this,
                                getString(com.lorlezo.mobile.R.string.label_network_error_message), Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorlezo.mobile.R.layout.activity_point_exchange_complete);
        final Toolbar toolbar = findViewById(com.lorlezo.mobile.R.id.toolbar);
        setSupportActionBar(toolbar);

        final TextView textViewAvailablePoint = findViewById(com.lorlezo.mobile.R.id.textViewAvailablePoint);
        // Read as Serializable and shown via toString, so a String point value from the exchange
        // screens appears as is.
        textViewAvailablePoint.setText(getIntent().getSerializableExtra("key_available_point").toString());

        final TextView textViewHeader1 = findViewById(com.lorlezo.mobile.R.id.textViewHeader1);
        final TextView textViewHeader2 = findViewById(com.lorlezo.mobile.R.id.textViewHeader2);

        // Both flags default to false, leaving the layout's header text; the exchange screens in
        // this document send neither flag.
        if(getIntent().getBooleanExtra("key_point_exchange_paypal", false)){
            textViewHeader1.setText(getString(com.lorlezo.mobile.R.string.label_paypal_complete_1));
        }

        // Checked after the PayPal flag, so if both are set the e-coupon text replaces the PayPal
        // header.
        if(getIntent().getBooleanExtra("key_point_exchange_starbucks_e_coupon", false)) {
            textViewHeader1.setText(getString(com.lorlezo.mobile.R.string.starbucks_exchange_important_one));
            textViewHeader2.setText(getString(com.lorlezo.mobile.R.string.point_exchange_complete_text_01));

            final TextView textViewEmail = findViewById(com.lorlezo.mobile.R.id.textViewEmail);
            textViewEmail.setVisibility(View.VISIBLE);

            loadEmail(textViewEmail);

            // These params replace the layout's own: full width, 56 dp tall, 14 dp top margin,
            // below the email view at the parent's start edge. The START rule needs API 17, hence
            // the annotation on onCreate.
            final LinearLayout layoutPointInput = findViewById(com.lorlezo.mobile.R.id.layoutPointInput);
            final RelativeLayout.LayoutParams layoutParamsPointInput =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixelsFromDp(56));
            layoutParamsPointInput.addRule(RelativeLayout.BELOW, com.lorlezo.mobile.R.id.textViewEmail);
            layoutParamsPointInput.addRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParamsPointInput.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsPointInput.setMargins(0,getPixelsFromDp(14),0,0);
            layoutPointInput.setLayoutParams(layoutParamsPointInput);
        }
    }
}
