/*
 * The screen adds only its layout, a toolbar with a back arrow, and one button handler to
 * VoucherActivity. clickContinue puts the exchange screen on top and leaves this one in the back
 * stack.
 */
package com.lorlezo.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.widget.VoucherActivity;

/**
 * Info screen shown before the TrueMoney exchange. Continue opens the exchange form.
 */
public class TrueMoneyInfoActivity extends VoucherActivity {

    public void clickContinue(View view) {
        startActivity(new Intent(this, TrueMoneyPointExchangeActivity.class));
        // Slides the new screen in from the right while this one zooms out.
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true_money_info);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);
    }
}
