/*
 * Lets the user pick one TicketMax exchange value from a single-choice dialog and passes the
 * confirmed index to the view model, which holds the labels and current index. There is one list
 * and no type step, so the dialog opens without a guard. Through the contract the view model gets
 * the API token, reports network errors and opens the completion screen.
 */
package com.lorlezo.mobile.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lorlezo.mobile.R;
import com.lorlezo.mobile.databinding.ContentTicketMaxPointExchangeBinding;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeContract;
import com.lorlezo.mobile.viewmodel.TicketMaxPointExchangeViewModel;
import com.lorlezo.mobile.widget.VoucherActivity;

public class TicketMaxPointExchangeActivity extends VoucherActivity implements TicketMaxPointExchangeContract.View {
  private TicketMaxPointExchangeViewModel viewModel;
  /**
   * Pending choice from the value dialog. It takes the shown selection when the dialog opens, and
   * Cancel leaves it unchanged.
   */
  private int valuesTmpIdx = -1;

  public void clickValues(final View view) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);

    // The dialog preselects the view model's value index, and OK submits the index held in
    // valuesTmpIdx, which starts from that preselection.
    valuesTmpIdx = viewModel.getValueIdx();
    builder.setSingleChoiceItems(viewModel.getCachedValueLabel(), viewModel.getValueIdx(),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            valuesTmpIdx = which;
          }
        });

    builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {
        // The value index goes to onItemSelected; OK without a tap submits the opening index,
        // which may be -1.
        viewModel.onItemSelected(valuesTmpIdx);
      }
    });

    // Cancel only closes the dialog and leaves the view model's value as it was.
    builder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {

      }
    });

    builder.create().show();
  }

  //-- implements TicketMaxPointExchangeContract.View
  @Override
  public String getApiToken() {
    return Preference.getPanelsiteApiToken(getSharedPreferences());
  }

  @Override
  public void goCompletePage(String availablePoint) {
    // Only the point figure is sent, so the completion screen keeps its default headers and shows
    // no email.
    final Intent intent = new Intent(this, PointExchangeCompleteActivity.class);

    intent.putExtra("key_available_point", availablePoint);

    startActivity(intent);
    overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views are looked up after the content is set, and the toolbar must be installed before
    // getSupportActionBar is used.
    setContentView(R.layout.activity_ticket_max_point_exchange);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationIcon(R.drawable.ic_back);
    getSupportActionBar().setElevation(0);

    // Built before binding so the outer layout and the included contentInside layout both get the
    // model; showContent is called only once both are bound.
    viewModel = new TicketMaxPointExchangeViewModel(this, getPanelsiteService(), getApplicationContext());

    final ContentTicketMaxPointExchangeBinding bind = DataBindingUtil.bind(findViewById(R.id.content));
    bind.setViewModel(viewModel);
    bind.contentInside.setViewModel(viewModel);

    viewModel.showContent();
  }

  @Override
  public void showNetworkError() {
    Toast.makeText(this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
  }

  @Override
  public void onShowContent() {

  }
}
