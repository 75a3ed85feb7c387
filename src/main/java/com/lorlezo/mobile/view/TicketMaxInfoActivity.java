/*
 * Shows an info screen whose continue action opens the TicketMax exchange screen with a slide-in
 * transition.
 */
package com.lorlezo.mobile.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.widget.VoucherActivity;

public class TicketMaxInfoActivity extends VoucherActivity {
  /**
   * Starts a new exchange screen on each call and does not finish this one, so it stays on the
   * back stack.
   */
  public void clickContinue(final View view) {
    startActivity(new Intent(this, TicketMaxPointExchangeActivity.class));
    overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ticket_max_info);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
  }
}
