/*
 * Collects a PayPal email and a point amount, shows the converted money amount and submits a
 * point-to-PayPal exchange. onCreate hides the conversion views and the form, attaches one text
 * watcher to both fields and calls loadInfo. loadInfo fetches the user and then the PayPal
 * exchange settings in sequence; only after both succeed is the form shown and paypalData set. The
 * watcher does nothing until paypalData exists, then validates input and sets the exchange button.
 * clickExchange posts the form and, on success, opens the completion screen with the new balance.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixGetPointExchangePaypal;
import com.lorlezo.mobile.api.res.RentelixPostPointExchangePaypal;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.lorlezo.mobile.view.PointExchangeCompleteActivity;
import com.lorlezo.mobile.widget.VoucherActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaypalPointExchangeActivity extends VoucherActivity {

    private ScrollView scrollView;
    private EditText editTextEmail;
    private EditText editTextPoint;
    private Button buttonExchange;
    private TextView textViewMinRedeem;
    private TextView textViewPoint;
    private TextView textViewRedeem;
    private ImageView imageViewExchange;
    private ProgressBar progressBar;
    /**
     * Holds the exchange settings: minimum points, rate and currency. It stays null until the
     * second request in loadInfo succeeds, which keeps the text watcher inert.
     */
    private RentelixGetPointExchangePaypal.Data paypalData;
    /**
     * Holds the user data from the first request in loadInfo. Its PayPal email decides whether the
     * email field is prefilled and locked.
     */
    private RentelixUser.Data userData;

    /**
     * Reloads through loadInfo, so both requests run again in the same order.
     */
    @Override
    public void loadData() {
        loadInfo();
    }

    /**
     * Locks the inputs and shows the progress bar while the request is in flight; both callbacks
     * undo this before anything else. The field text is sent as typed, e.g. spend_point "1500".
     */
    public void clickExchange(View v) {
        enabledControls(false);
        progressBar.setVisibility(View.VISIBLE);
        PanelsiteService panelsiteService = getPanelsiteService();
        String apiToken = Preference.getPanelsiteApiToken(getSharedPreferences());
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("email", editTextEmail.getText().toString());
        parameter.put("spend_point", editTextPoint.getText().toString());
        panelsiteService.postPointExchangePaypal(apiToken, parameter).enqueue(new Callback<RentelixPostPointExchangePaypal>() {
            @Override
            public void onFailure(Call<RentelixPostPointExchangePaypal> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                enabledControls(true);
                Toast.makeText(PaypalPointExchangeActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<RentelixPostPointExchangePaypal> call, Response<RentelixPostPointExchangePaypal> response) {
                progressBar.setVisibility(View.GONE);
                enabledControls(true);

                if (!response.isSuccessful()) {
                    Base error = ErrorUtils.parseRentelixError(response);
                    if (handleCommonError(error)) {
                        return;
                    }

                    // A 400 status carries validation messages, which are all shown together in a
                    // plain dialog. Other statuses fall through to logoutOrShowError. The dialog
                    // is only shown while the activity is not finishing.
                    if (error.getMeta().is400()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PaypalPointExchangeActivity.this);
                        String messageData = error.getMeta().getAllErros();
                        builder.setMessage(messageData);

                        builder.setPositiveButton(R.string.label_ok, null);

                        if (!isFinishing())
                            builder.create().show();
                    } else {
                        logoutOrShowError(error);
                    }

                    return;
                }

                Intent intent = new Intent(PaypalPointExchangeActivity.this, PointExchangeCompleteActivity.class);
                // The returned balance goes through StringUtil.convCommaNumber for display. The
                // boolean extra marks the completion screen as entered from the PayPal flow.
                intent.putExtra("key_available_point", StringUtil.convCommaNumber(response.body().getData().getBalancePointValue()));
                intent.putExtra("key_point_exchange_paypal", true);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
            }
        });
    }

    /**
     * Chains two requests: getUser runs first, and only on its success is getPointExchangePaypal
     * sent, so userData is set before the second callback reads it. Every failure path hides the
     * progress bar. Network failures show a toast, while HTTP errors go through handleCommonError
     * and then logoutOrShowError.
     */
    private void loadInfo() {
        PanelsiteService panelsiteService = getPanelsiteService();
        String apiToken = Preference.getPanelsiteApiToken(getSharedPreferences());
        panelsiteService.getUser(apiToken).enqueue(new Callback<RentelixUser>() {
            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PaypalPointExchangeActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<RentelixUser> call, Response<RentelixUser> response) {
                if (!response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    Base error = ErrorUtils.parseRentelixError(response);
                    if (handleCommonError(error)) {
                        return;
                    }

                    logoutOrShowError(error);
                    return;
                }

                // Must be stored before the nested request is sent, because that callback and
                // enabledControls read userData.
                userData = response.body().getData();

                panelsiteService.getPointExchangePaypal(Preference.getPanelsiteApiToken(getSharedPreferences())).enqueue(new Callback<RentelixGetPointExchangePaypal>() {
                    @Override
                    public void onFailure(Call<RentelixGetPointExchangePaypal> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(PaypalPointExchangeActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(Call<RentelixGetPointExchangePaypal> call, Response<RentelixGetPointExchangePaypal> response) {
                        if (!response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);

                            Base error = ErrorUtils.parseRentelixError(response);
                            if (handleCommonError(error))
                                return;
                            logoutOrShowError(error);
                            return;
                        }

                        progressBar.setVisibility(View.GONE);

                        // A PayPal email already on the account is filled in and the field
                        // disabled, so it cannot be changed on this screen.
                        if (!TextUtils.isEmpty(userData.getPaypalEmail())) {
                            editTextEmail.setText(userData.getPaypalEmail());
                            editTextEmail.setEnabled(false);
                        }

                        RentelixGetPointExchangePaypal body = response.body();
                        String minimumNeeded = getResources().getString(R.string.label_minimum_needed);
                        String unformattedText = minimumNeeded;

                        textViewMinRedeem.setText(StringUtil.format(unformattedText, StringUtil.convCommaNumber(body.getData().getMinPointAmount())));
                        textViewMinRedeem.setVisibility(View.VISIBLE);

                        // Setting paypalData activates the text watcher. The form becomes visible
                        // in the same step, so the user cannot type before the settings are known.
                        paypalData = response.body().getData();
                        scrollView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_point_exchange);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);

        editTextEmail = findViewById(R.id.editTextEmail);
        editTextPoint = findViewById(R.id.editTextPoint);

        textViewMinRedeem = findViewById(R.id.textViewMinRedeem);
        textViewMinRedeem.setVisibility(View.INVISIBLE);

        textViewRedeem = findViewById(R.id.textViewRedeem);
        textViewRedeem.setVisibility(View.INVISIBLE);

        textViewPoint = findViewById(R.id.textViewMoney);
        textViewPoint.setVisibility(View.INVISIBLE);

        imageViewExchange = findViewById(R.id.imageViewExchange);
        imageViewExchange.setVisibility(View.INVISIBLE);

        buttonExchange = findViewById(R.id.buttonExchange);

        progressBar = findViewById(R.id.progressBar);

        scrollView = findViewById(R.id.scrollView);
        scrollView.setVisibility(View.GONE);

        // One watcher serves both fields, so every edit to either field re-evaluates the whole
        // form.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (paypalData == null)
                    return;

                boolean hasEmail = true;
                boolean isPointValid = true;

                if (editTextEmail.length() <= 0) {
                    hasEmail = false;
                }

                // The points are invalid when the field is empty or below the minimum. For
                // example, with a minimum of "1000", entering 999 fails and 1000 passes; both
                // values are parsed as int.
                if (editTextPoint.length() == 0 || Integer.parseInt(paypalData.getMinPointAmount()) > Integer.parseInt(editTextPoint.getText().toString()))
                    isPointValid = false;

                // the converted amount depends only on the points entered
                if (isPointValid) {
                    String currency = PaypalPointExchangeActivity.this.paypalData.getCurrency();
                    // The rate string is parsed as an exact BigDecimal, so the displayed amount
                    // carries no binary floating-point error.
                    String tempConv = calcMoney(Integer.parseInt(editTextPoint.getText().toString()), new BigDecimal(paypalData.getExchangeRate()));
                    // Prefixes the amount with the currency and a space, e.g. "USD" and "5.55"
                    // give "USD 5.55".
                    String format = currency + " " + tempConv;

                    textViewPoint.setText(format);
                    textViewRedeem.setVisibility(View.VISIBLE);
                    textViewPoint.setVisibility(View.VISIBLE);
                    imageViewExchange.setVisibility(View.VISIBLE);

                } else {
                    textViewRedeem.setVisibility(View.INVISIBLE);
                    textViewPoint.setVisibility(View.INVISIBLE);
                    imageViewExchange.setVisibility(View.INVISIBLE);
                }

                // The button needs both a non-empty email and valid points. The email's content is
                // not checked here.
                buttonExchange.setEnabled(isPointValid && hasEmail);
            }
        };

        editTextEmail.addTextChangedListener(textWatcher);
        editTextPoint.addTextChangedListener(textWatcher);

        loadInfo();
    }

    /**
     * Multiplies the points by the rate and rounds with FLOOR to two decimals. For example, 1500
     * points at rate 0.0037 gives 5.5500, shown as "5.55"; 5 points at that rate gives 0.0185,
     * shown as "0.01".
     */
    private String calcMoney(int wantTrans, BigDecimal exchangeRate) {
        return exchangeRate
                .multiply(BigDecimal.valueOf(wantTrans))
                .setScale(2, RoundingMode.FLOOR)
                .toString();
    }

    /**
     * Toggles the point field and the button together. The email field is toggled only when the
     * account has no stored PayPal email, so a prefilled email stays disabled after a request
     * completes.
     */
    private void enabledControls(boolean enabled) {
        if (TextUtils.isEmpty(userData.getPaypalEmail()))
            editTextEmail.setEnabled(enabled);
        editTextPoint.setEnabled(enabled);
        buttonExchange.setEnabled(enabled);
    }
}
