/*
 * Lets a user trade points for a pulsa item. It loads the user profile and then the exchange
 * catalogue, lets the user pick a type and then a value in two single-choice dialogs, and posts
 * the chosen mobile number, type id and spend point. Selection state lives in index fields where
 * -1 means nothing is chosen. The value index is reset whenever the type changes, so the value
 * dialog and the request read options of the current type. A successful exchange opens a
 * completion screen carrying the new point balance.
 */
package com.lorlezo.mobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangePulsa;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangePulsa;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.lorlezo.mobile.view.PointExchangeCompleteActivity;
import com.lorlezo.mobile.widget.VoucherActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PulsaPointExchangeActivity extends VoucherActivity {
    /**
     * Index of the confirmed type in typeNames and pulsaItems; -1 means no type has been confirmed
     * yet, which also leaves nothing preselected in the dialog.
     */
    private int typeIdx = -1;
    /**
     * Choice made in the open type dialog, copied into typeIdx only when OK is pressed, so Cancel
     * leaves the confirmed type unchanged.
     */
    private int typeTmpIdx = -1;
    /**
     * Index into the current type's options; it is reset to -1 on every type change, and while it
     * is -1 the TextWatcher never enables the exchange button.
     */
    private int valueIdx = -1;
    private int valueTmpIdx = -1;
    private String[] typeNames;
    private String[] valueLabels;

    private EditText editTextPhone;
    /**
     * Set when the profile supplies a mobile number, so enabledControls keeps the phone field
     * disabled even when it re-enables everything else.
     */
    private boolean phoneLocked;
    private Button buttonType;
    private Button buttonValue;
    private Button buttonExchange;

    private TextView textViewRedeem;
    private TextView textViewPoint;
    private ImageView imageViewExchange;
    private RelativeLayout llErrorMessage;
    private TextView errorMessage;
    private ScrollView scrollView;

    /**
     * Catalogue from the second request; null until that request succeeds, and indexed by typeIdx
     * in step with typeNames.
     */
    private List<RentelixGetPointExchangePulsa.Item> pulsaItems;

    private ProgressBar progressBar;

    @Override
    public void loadData() {
        loadInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulsa_point_exchange);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);

        editTextPhone = findViewById(R.id.editTextEmail);
        progressBar = findViewById(R.id.progressBar);

        buttonType = findViewById(R.id.buttonType);
        buttonValue = findViewById(R.id.buttonValue);
        // Value and exchange stay disabled until a type, and then a value, are confirmed in the
        // dialogs.
        buttonValue.setEnabled(false);
        buttonExchange = findViewById(R.id.buttonExchange);
        buttonExchange.setEnabled(false);
        textViewRedeem = findViewById(R.id.textViewRedeem);
        textViewPoint = findViewById(R.id.textViewMoney);
        imageViewExchange = findViewById(R.id.imageViewExchange);
        llErrorMessage = findViewById(R.id.ll_errorMessage);
        errorMessage = findViewById(R.id.errorMessage);
        scrollView = findViewById(R.id.scrollView);
        // The form stays hidden until loadInfo shows it after the catalogue arrives.
        scrollView.setVisibility(View.GONE);

        hideRedeemInfo();

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exchange needs both a phone number and a confirmed value; a non-empty number
                // with no value leaves the button's state unchanged.
                if (editTextPhone.getText().length() == 0)
                    buttonExchange.setEnabled(false);

                else if (editTextPhone.getText().length() > 0 && valueIdx != -1)
                    buttonExchange.setEnabled(true);
            }
        };
        editTextPhone.addTextChangedListener(watcher);


        loadInfo();
    }

    private void loadInfo() {
        // The catalogue request is chained inside the user callback, so it starts only after the
        // profile loads, and both responses are at hand when the form is filled.
        final PanelsiteService service = getPanelsiteService();

        Call<RentelixUser> callUser = service.getUser(Preference.getPanelsiteApiToken(getSharedPreferences()));
        callUser.enqueue(new Callback<RentelixUser>() {
            @Override
            public void onResponse(Call<RentelixUser> call, Response<RentelixUser> response) {
                // A failed profile load stops here; the catalogue is never requested and the form
                // stays hidden.
                if (!response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    Base error = ErrorUtils.parseRentelixError(response);
                    // Errors taken by the shared handler end here; the rest go to
                    // logoutOrShowError.
                    if(handleCommonError(error)) return;

                    logoutOrShowError(error);
                    return;
                }

                Call<RentelixGetPointExchangePulsa> callPulsa = service.getPointExchangePulsa(Preference.getPanelsiteApiToken(getSharedPreferences()));
                callPulsa.enqueue(new Callback<RentelixGetPointExchangePulsa>() {
                    @Override
                    public void onResponse(Call<RentelixGetPointExchangePulsa> call, Response<RentelixGetPointExchangePulsa> response2) {
                        // The progress bar stays visible across both requests and is hidden only
                        // once the second one finishes or fails.
                        progressBar.setVisibility(View.GONE);
                        if (!response2.isSuccessful()) {
                            Base error = ErrorUtils.parseRentelixError(response2);
                            if(handleCommonError(error)) return;

                            logoutOrShowError(error);
                            return;
                        }

                        // A mobile number already known from the profile is filled in and locked
                        RentelixUser.Data user = response.body().getData();
                        if (!TextUtils.isEmpty(user.getMobileNumber())) {
                            editTextPhone.setText(user.getMobileNumber());
                            editTextPhone.setEnabled(false);
                            phoneLocked = true;
                        }

                        // typeNames feeds the type dialog, while pulsaItems supplies names, type
                        // ids and options at the same index.
                        pulsaItems = response2.body().getData();
                        typeNames = response2.body().getTypeNames();
                        scrollView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<RentelixGetPointExchangePulsa> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(PulsaPointExchangeActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PulsaPointExchangeActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the type list with the confirmed type preselected; pressing OK with no choice leaves
     * typeTmpIdx equal to typeIdx at -1, so nothing changes.
     */
    public void clickEcouponType(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        typeTmpIdx = typeIdx;
        builder.setSingleChoiceItems(typeNames, typeIdx, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                typeTmpIdx = whichButton;
            }
        });

        builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Re-confirming the same type keeps the chosen value; only a real change clears
                // it.
                if (typeIdx == typeTmpIdx)
                    return;

                typeIdx = typeTmpIdx;
                buttonType.setText(pulsaItems.get(typeIdx).getName());

                // Options belong to the type, so the old value index would point into a different
                // list; it is cleared and the value button is enabled with a prompt.
                valueIdx = -1;
                valueTmpIdx = -1;
                buttonValue.setEnabled(true);
                buttonValue.setText(getResources().getText(R.string.label_pulsa_please_select_value));
                hideRedeemInfo();
                buttonExchange.setEnabled(false);
            }
        });

        builder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void clickExchange(View v) {
        // Controls are disabled while the request runs, so the exchange button cannot be tapped
        // again until a response or failure arrives.
        progressBar.setVisibility(View.VISIBLE);
        enabledControls(false);

        PanelsiteService service = getPanelsiteService();
        HashMap<String, String> params = new HashMap<>();
        // Sends the field's number, the confirmed type's id and the chosen option's spend point;
        // typeIdx and valueIdx must both be set, which the exchange button's enabling rules
        // require.
        params.put("mobile", editTextPhone.getText().toString());
        params.put("type_id", pulsaItems.get(typeIdx).getTypeId());
        params.put("spend_point", pulsaItems.get(typeIdx).getOptions().get(valueIdx).getSpendPoint());

        Call<RentelixPostPointExchangePulsa> call = service.postPointExchangePulsa(Preference.getPanelsiteApiToken(getSharedPreferences()), params);
        call.enqueue(new Callback<RentelixPostPointExchangePulsa>() {
            @Override
            public void onResponse(Call<RentelixPostPointExchangePulsa> call, Response<RentelixPostPointExchangePulsa> response) {
                progressBar.setVisibility(View.GONE);
                // Controls come back on every outcome, while phoneLocked keeps a profile number
                // read-only.
                enabledControls(true);

                if (!response.isSuccessful()) {
                    Base error = ErrorUtils.parseRentelixError(response);
                    if(handleCommonError(error)) return;

                    // A 400 whose message mentions mobile_area_code is shown inline under the
                    // form; any other 400 lists all its errors in a dialog.
                    if (error.getMeta().is400()) {
                        if (error.getMeta().getMessage().contains("mobile_area_code")) {
                            errorMessage.setText(error.getMeta().getErrorMessage());
                            llErrorMessage.setVisibility(View.VISIBLE);
                        } else {
                            llErrorMessage.setVisibility(View.GONE);
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(PulsaPointExchangeActivity.this);
                            builder.setMessage(error.getMeta().getAllErros());
                            builder.setPositiveButton(R.string.label_ok, null);
                            // The dialog is skipped if the activity is finishing, since its window
                            // may already be gone.
                            if (!isFinishing())
                                builder.create().show();
                        }
                    } else {
                        // Non-400 errors clear the inline message and go to the shared
                        // logout-or-error path.
                        llErrorMessage.setVisibility(View.GONE);
                        logoutOrShowError(error);
                    }
                    return;
                }

                llErrorMessage.setVisibility(View.GONE);
                Intent intent = new Intent(PulsaPointExchangeActivity.this, PointExchangeCompleteActivity.class);
                // The completion screen gets the new balance from the response, passed through
                // StringUtil.convCommaNumber, under key_available_point.
                intent.putExtra("key_available_point", StringUtil.convCommaNumber(response.body().getData().getBalancePointValue()));
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
            }

            @Override
            public void onFailure(Call<RentelixPostPointExchangePulsa> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                enabledControls(true);
                Toast.makeText(PulsaPointExchangeActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Lists the options of the confirmed type, so it depends on clickEcouponType having set
     * typeIdx; the value button stays disabled until then.
     */
    public void clickValue(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        valueLabels = pulsaItems.get(typeIdx).getOptionLables();
        valueTmpIdx = valueIdx;
        builder.setSingleChoiceItems(valueLabels, valueIdx,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        valueTmpIdx = whichButton;
                    }
                });

        builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // OK with no option selected changes nothing, so the previous value and the
                // exchange button's state stay as they were.
                if (valueTmpIdx == -1)
                    return;

                valueIdx = valueTmpIdx;
                buttonValue.setText(pulsaItems.get(typeIdx).getOptions().get(valueIdx).getLabel());

                // The redeem line shows the chosen option's spend point, formatted by
                // StringUtil.convCommaNumber.
                showRedeemInfo(StringUtil.convCommaNumber(pulsaItems.get(typeIdx).getOptions().get(valueIdx).getSpendPoint()));

                // The phone field may already hold a number, for example one filled from the
                // profile, so exchange is enabled here too; the TextWatcher only reacts to later
                // edits.
                if (!TextUtils.isEmpty(editTextPhone.getText()))
                    buttonExchange.setEnabled(true);
            }
        });

        builder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showRedeemInfo(String money) {
        textViewRedeem.setVisibility(View.VISIBLE);

        StringBuilder sb = new StringBuilder();
        // For money "1,000" the text becomes "1,000", a space, then the unit label string.
        sb.append(money).append(" ").append(getString(R.string.label_unit_survey));

        textViewPoint.setText(sb.toString());

        textViewPoint.setVisibility(View.VISIBLE);
        imageViewExchange.setVisibility(View.VISIBLE);
    }

    private void hideRedeemInfo() {
        // INVISIBLE rather than GONE keeps the views' layout space, so the form does not shift
        // when the info appears.
        textViewRedeem.setVisibility(View.INVISIBLE);
        textViewPoint.setVisibility(View.INVISIBLE);
        imageViewExchange.setVisibility(View.INVISIBLE);
    }

    private void enabledControls(boolean enabled) {
        // A phone number taken from the profile stays read-only even when the rest of the form is
        // re-enabled.
        editTextPhone.setEnabled(enabled && !phoneLocked);
        buttonType.setEnabled(enabled);
        buttonValue.setEnabled(enabled);
        buttonExchange.setEnabled(enabled);
    }
}
