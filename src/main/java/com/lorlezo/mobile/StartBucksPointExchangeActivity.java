/*
 * Runs the screen for exchanging points for an e-coupon. onCreate sets up the toolbar and a hidden
 * progress bar, builds the view model with this activity as its view, the panel-site service and
 * the application context, binds it to the content layout, and asks it to show content. A tap on
 * exchange shows the progress bar and hands the view model a weak reference to it. The contract
 * callbacks goCompletePage and showNetworkError hide the bar again, and either open the completion
 * screen or show a toast.
 */
package com.lorlezo.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lorlezo.mobile.databinding.ContentStarbucksECouponPointExchangeBinding;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.view.PointExchangeCompleteActivity;
import com.lorlezo.mobile.viewmodel.StarBucksEcouponPointExchangeContract;
import com.lorlezo.mobile.viewmodel.StarBucksEcouponPointExchangeViewModel;
import com.lorlezo.mobile.widget.VoucherActivity;

import java.lang.ref.WeakReference;

public class StartBucksPointExchangeActivity extends VoucherActivity implements StarBucksEcouponPointExchangeContract.View  {

    private StarBucksEcouponPointExchangeViewModel viewModel;
    private ProgressBar progressBar;

    public void clickExchange(View view) {
        progressBar.setVisibility(View.VISIBLE);
        // The weak reference lets the view model reach the bar without keeping it, and through it
        // this activity, reachable after the screen is gone.
        WeakReference<ProgressBar> progressBarWeakReference = new WeakReference<>(progressBar);
        this.viewModel.redeemPoint(progressBarWeakReference);
    }

    @Override
    public void clickClose(View view) {
        finish();
    }

    /**
     * 生命週期 onCreate
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starbucks_e_coupon_point_exchange);

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.progressBar = findViewById(R.id.progressBar);
        // Starts hidden; it is shown only from the tap on exchange until one of the result
        // callbacks runs.
        this.progressBar.setVisibility(View.INVISIBLE);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationIcon(R.drawable.ic_back);

        getSupportActionBar().setElevation(0);

        this.viewModel = new StarBucksEcouponPointExchangeViewModel(
                this,
                this.getPanelsiteService(),
                this.getApplicationContext());
        // bind can return null, and then the layout is left without a view model; showContent is
        // still called either way.
        ContentStarbucksECouponPointExchangeBinding binding = DataBindingUtil.bind(findViewById(R.id.content));
        if (binding != null) {
            binding.setViewModel(this.viewModel);
        }
        this.viewModel.showContent();
    }

    @Override
    public String getApiToken() {
        return Preference.getPanelsiteApiToken(getSharedPreferences());
    }

    @Override
    public void onShowContent() {

    }

    @Override
    public void goCompletePage(String availablePoint) {
        progressBar.setVisibility(View.INVISIBLE);
        Intent intent = new Intent(this, PointExchangeCompleteActivity.class);
        // The completion screen gets the remaining points as a string, plus a flag that marks this
        // exchange type.
        intent.putExtra("key_available_point", availablePoint);
        intent.putExtra("key_point_exchange_starbucks_e_coupon", true);
        startActivity(intent);
        // Called right after startActivity so that the custom enter and exit animations apply to
        // this transition.
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    @Override
    public void showNetworkError() {
        progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(StartBucksPointExchangeActivity.this,
                getString(R.string.label_network_error_message),
                Toast.LENGTH_LONG).show();
    }
}
