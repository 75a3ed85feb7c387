package com.lorlezo.mobile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.widget.VoucherActivity;

/**
 * Info screen shown before the prepaid mobile voucher exchange. Continue opens the exchange screen
 * without finishing this one, so Back returns here.
 */
public class PrepaidTelecomInfoActivity extends VoucherActivity {
  public void clickContinue(final View view) {
    startActivity(new Intent(this, PrepaidTelecomPointExchangeActivity.class));
    overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_prepaid_telecom_info);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationIcon(R.drawable.ic_back);
    getSupportActionBar().setElevation(0);
  }
}
