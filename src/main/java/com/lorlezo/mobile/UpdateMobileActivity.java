/*
 * Changes the user's mobile number through a two-step code check. Tapping the get-code text sends
 * the trimmed number to getCode and starts a 60-second countdown, during which another request is
 * blocked. The counting flag ties the timer to the phone watcher. The submit button is enabled
 * only with a non-empty number and a 6-character code, and it posts both to updateMobile. On
 * success the dialog returns either to SettingActivity, when no voucher_type extra was passed, or
 * to an info screen chosen from that extra.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.view.PrepaidTelecomInfoActivity;
import com.lorlezo.mobile.view.TicketMaxInfoActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateMobileActivity extends BaseActivity {
    private EditText etPhone;
    private TextView tvGetCode;
    private EditText etCode;
    private TextView tvCountDown;
    private Toolbar toolbar;
    private Button button;

    /**
     * Null when the activity was started without the voucher_type extra; showSucceedAlert uses it
     * to pick where to go next.
     */
    private String voucherType;
    /**
     * True from a get-code tap until the timer ends; the phone watcher reads it so typing cannot
     * re-enable the get-code text during the countdown.
     */
    private boolean counting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_mobile);

        voucherType = getIntent().getStringExtra("voucher_type");

        initViews();
        initListener();
    }

    private void initViews() {
        etPhone = findViewById(R.id.et_phone);
        tvGetCode = findViewById(R.id.tv_getCode);
        etCode = findViewById(R.id.et_code);
        tvCountDown = findViewById(R.id.tv_countdown);
        toolbar = findViewById(R.id.toolbar);
        button = findViewById(R.id.button);
    }

    private void initListener() {
        // Back navigation only closes this screen, with nothing sent to the server.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        tvGetCode.setOnClickListener(v -> {
            String mobile = etPhone.getText().toString().trim();
            // The countdown starts at once, without waiting for the request's result, so the
            // get-code text stays disabled for the full minute whatever the server answers.
            getCode(mobile);
            timer.start();
            counting = true;
            tvGetCode.setEnabled(false);
            tvCountDown.setVisibility(View.VISIBLE);
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                String code = etCode.getText().toString().trim();
                // Requesting a code needs any non-empty text, with spaces counted, and no running
                // countdown. Submitting also needs a code of exactly 6 characters.
                tvGetCode.setEnabled(!phone.isEmpty() && !counting);
                // The phone watcher does not trim, so a number of only spaces counts as non-empty
                // here.
                button.setEnabled(!phone.isEmpty() && code.length() == 6);
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                String phone = etPhone.getText().toString().trim();
                // Unlike the phone watcher, this one trims the phone text, so a number of only
                // spaces leaves the button disabled; the code length is counted untrimmed.
                button.setEnabled(!phone.isEmpty() && code.length() == 6);
            }
        });
        button.setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Both values are trimmed, so the server never gets the surrounding spaces that the
            // watchers may have counted.
            updateMobile(phone, code);
        });
    }

    private void getCode(String mobile) {
        PanelsiteService service = getPanelsiteService();
        HashMap<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        service.getVerificationCode(Preference.getPanelsiteApiToken(getSharedPreferences()), body).enqueue(new Callback<Base>() {
            @Override
            public void onResponse(Call<Base> call, Response<Base> response) {
                // A successful code request shows nothing; only errors reach the user.
                if (!response.isSuccessful()) {
                    Base errorResponse = ErrorUtils.parseRentelixError(response);
                    if (handleApiError(errorResponse)) {
                        return;
                    }
                    // A 400 shows the message and clears both fields through showFailAlert; other
                    // codes go to logoutOrShowError.
                    if (errorResponse.getMeta().is400()) {
                        showFailAlert(errorResponse.getMeta().getErrorMessage());
                    } else {
                        logoutOrShowError(errorResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<Base> call, Throwable t) {
                // A network failure does not stop the countdown, so the user still waits for it to
                // end before retrying.
                Toast.makeText(UpdateMobileActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void updateMobile(String mobile, String code) {
        PanelsiteService service = getPanelsiteService();
        HashMap<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("code", code);
        service.updateMobile(Preference.getPanelsiteApiToken(getSharedPreferences()), body).enqueue(new Callback<Base>() {
            @Override
            public void onResponse(Call<Base> call, Response<Base> response) {
                if (!response.isSuccessful()) {
                    Base errorResponse = ErrorUtils.parseRentelixError(response);
                    if (handleApiError(errorResponse)) {
                        return;
                    }
                    if (errorResponse.getMeta().is400()) {
                        showFailAlert(errorResponse.getMeta().getErrorMessage());
                    } else {
                        logoutOrShowError(errorResponse);
                    }
                } else {
                    // Only a successful update shows this alert, whose OK button decides where the
                    // user goes next.
                    showSucceedAlert(getString(R.string.update_mobile_succeed));
                }
            }

            @Override
            public void onFailure(Call<Base> call, Throwable t) {
                Toast.makeText(UpdateMobileActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A field initializer, so it exists before onCreate; its callbacks touch views assigned in
     * initViews, which is safe only because start is first called from a click. Each tick shows
     * whole seconds left, e.g. 8500 ms gives 8 and "00:08", and 25300 ms gives "00:25".
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            // A tick that reports under 1000 ms left does the same reset as onFinish.
            if (seconds == 0) {
                counting = false;
                tvGetCode.setEnabled(true);
                tvCountDown.setVisibility(View.GONE);
            } else if (seconds < 10) {
                tvCountDown.setText("00:0" + seconds);
            } else {
                tvCountDown.setText("00:" + seconds);
            }

        }

        @Override
        public void onFinish() {
            counting = false;
            tvGetCode.setEnabled(true);
            tvCountDown.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        timer.cancel();
    }

    public void showFailAlert(String message) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.label_ok, (dialog, which) -> {
                        // Clearing both fields makes the watchers disable the submit button; the
                        // get-code text stays as the countdown left it.
                        etPhone.setText("");
                        etCode.setText("");
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public void showSucceedAlert(String message) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.label_ok, (dialog, which) -> {
                        // Without a voucher type, SettingActivity is brought forward with
                        // CLEAR_TOP and SINGLE_TOP, which reuses an existing instance and closes
                        // the activities above it in the task.
                        if (voucherType == null) {
                            Intent intent = new Intent(this, SettingActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            if (isPaypal(voucherType)) {
                                startActivity(new Intent(this, PaypalInfoActivity.class));
                            } else if (isPulsa(voucherType)) {
                                startActivity(new Intent(this, PulsaInfoActivity.class));
                            } else if (isTicketMax(voucherType)) {
                                startActivity(new Intent(this, TicketMaxInfoActivity.class));
                            } else if (isMobileVoucher(voucherType)) {
                                startActivity(new Intent(this, PrepaidTelecomInfoActivity.class));
                            } else if (isStartBucksECoupon(voucherType)) {
                                startActivity(new Intent(this, StartBucksInfoActivity.class));
                            } else if (isTrueMoney(voucherType)) {
                                startActivity(new Intent(this, TrueMoneyInfoActivity.class));
                            }
                            // Reached for every non-null voucher type, so an unmatched type closes
                            // this screen without opening another.
                            finish();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    /**
     * Like the five checks below, this calls equals on the argument, so it must not be null;
     * showSucceedAlert checks for null before calling any of them.
     */
    public boolean isMobileVoucher(String voucherType) {
        return voucherType.equals("mobile_voucher");
    }

    public boolean isPaypal(String voucherType) {
        return voucherType.equals("paypal");
    }

    public boolean isPulsa(String voucherType) {
        return voucherType.equals("pulsa");
    }

    public boolean isStartBucksECoupon(String voucherType) {
        return voucherType.equals("starbucks_ecoupon");
    }

    public boolean isTicketMax(String voucherType) {
        return voucherType.equals("ticket_max");
    }

    public boolean isTrueMoney(String voucherType) {
        return voucherType.equals("truemoney");
    }

}
