/*
 * Lets the user pick a prepaid telecom exchange in two steps, first a type and then a value within
 * that type, through single-choice dialogs, and hands each confirmed index to the view model. The
 * view model owns the labels and current indexes; the activity mirrors them into the dialogs and
 * holds the pending pick in its temp fields until OK. Through the contract the view model gets the
 * API token, reports network errors and opens the completion screen.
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
import com.lorlezo.mobile.databinding.ContentPrepaidTelecomPointExchangeBinding;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeContract;
import com.lorlezo.mobile.viewmodel.PrepaidTelecomPointExchangeViewModel;
import com.lorlezo.mobile.widget.VoucherActivity;

public class PrepaidTelecomPointExchangeActivity extends VoucherActivity implements PrepaidTelecomPointExchangeContract.View {
  private PrepaidTelecomPointExchangeViewModel viewModel;
  /**
   * Pending choices from the open dialogs. Each takes the shown selection when its dialog opens,
   * and it keeps its last value after Cancel or a dismiss.
   */
  private int typeTmpIdx = -1;
  private int valuesTmpIdx = -1;

  public void clickTypes(final View view) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);

    // The dialog preselects the view model's current type index, and OK submits the index held
    // in typeTmpIdx, which starts from that preselection.
    typeTmpIdx = viewModel.getItemIdx();
    builder.setSingleChoiceItems(viewModel.getCachedTypeLabels(), viewModel.getItemIdx(),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            typeTmpIdx = which;
          }
        });

    builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {
        viewModel.onItemSelected(typeTmpIdx);
      }
    });

    // Cancel only closes the dialog; the view model keeps its current type.
    builder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {

      }
    });

    builder.create().show();
  }

  public void clickValues(final View view) {
    // Values are listed per type, so with no type chosen (index below zero) there is no list to
    // index and the tap is ignored.
    if (viewModel.getItemIdx() < 0) {
      return;
    }

    final AlertDialog.Builder builder = new AlertDialog.Builder(this);

    valuesTmpIdx = viewModel.getOptionIdx();
    // Labels come from the entry for the current type, e.g. entry 1 when type index 1 is chosen;
    // an option index of -1 opens with nothing checked.
    builder.setSingleChoiceItems(viewModel.getCachedValueLabelsList().get(viewModel.getItemIdx()),
        viewModel.getOptionIdx(),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            valuesTmpIdx = which;
          }
        });

    builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {
        // Submits valuesTmpIdx as it stands, so OK without a tap passes the opening index, which
        // may be -1.
        viewModel.onOptionSelected(valuesTmpIdx);
      }
    });

    builder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int which) {

      }
    });

    builder.create().show();
  }

  //-- implements PrepaidTelecomPointExchangeContract.View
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
    // Content is set before views are looked up, and the toolbar is installed before
    // getSupportActionBar is used for the back arrow and flat elevation.
    setContentView(R.layout.activity_prepaid_telecom_point_exchange);

    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationIcon(R.drawable.ic_back);
    getSupportActionBar().setElevation(0);

    // Built before binding so the outer layout and its included contentInside layout both get the
    // model; showContent runs only once both are bound.
    viewModel = new PrepaidTelecomPointExchangeViewModel(this, getPanelsiteService(), getApplicationContext());

    final ContentPrepaidTelecomPointExchangeBinding bind = DataBindingUtil.bind(findViewById(R.id.content));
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
