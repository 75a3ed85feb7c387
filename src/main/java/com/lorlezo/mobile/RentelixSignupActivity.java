/*
 * Email signup screen: Proceed stays disabled until the email field is non-empty and the agreement
 * box is checked, and pressing it posts the email, plus the Android ID when one exists, to request
 * a signup confirmation key. A successful response logs an AppsFlyer event and opens the email
 * confirmation screen. An error response goes first to handleApiError and otherwise appears as a
 * dialog of all error messages. Each resume queries the available locales, but only their errors
 * are used. The progress bar and enableControls bracket every request.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import common.ui.dialog.DismissDialogListener;

import com.appsflyer.AppsFlyerLib;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixLocaleAvailable;
import com.lorlezo.mobile.api.res.RentelixSignup;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.StringUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RentelixSignupActivity extends BaseActivity {

    private EditText editTextEmail;
    private Button buttonProceed;
    private CheckBox checkBox;
    private ProgressBar progressBar;

    /**
     * Opens the privacy policy in StaticWebViewActivity, passing its URL and title as the key_url
     * and key_title extras. The view argument is not used.
     */
    public void clickPrivacyPolicy(View view) {
        Intent intent = new Intent(this, StaticWebViewActivity.class);
        intent.putExtra("key_url", StringUtil.getPanelsiteUrl(this, R.string.path_privacy_policy));
        intent.putExtra("key_title", getResources().getString(R.string.label_privacy_policy));
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    /**
     * Shows progress and disables input before sending, so Proceed cannot be pressed again while
     * the request runs. Both callbacks undo this.
     */
    public void clickProceed(View view) {
        progressBar.setVisibility(View.VISIBLE);
        enableControls(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("email", editTextEmail.getText().toString());
        // ANDROID_ID is sent as device_id only when non-null and non-empty. Otherwise the request
        // carries just the email.
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            map.put("device_id", androidId);
        }
        getPanelsiteService().postSignupConfirmationKey(map).enqueue(new Callback<RentelixSignup>() {
            @Override
            public void onResponse(Call<RentelixSignup> call, Response<RentelixSignup> response) {
                progressBar.setVisibility(View.GONE);
                // enableControls(true) recomputes Proceed from the current email and checkbox
                // instead of simply turning it on.
                enableControls(true);
                if (response.isSuccessful()) {
                    AppsFlyerLib.getInstance().logEvent(
                            RentelixSignupActivity.this,
                            "complete_sending_email",
                            null
                    );
                    Intent intent = new Intent(RentelixSignupActivity.this, RentelixEmailConfirmationActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
                } else {
                    Base error = ErrorUtils.parseRentelixError(response);
                    // If handleApiError reports the error as handled, no dialog is shown.
                    if (handleApiError(error)) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(RentelixSignupActivity.this);
                    builder.setMessage(error.getMeta().getAllErros());
                    builder.setPositiveButton(R.string.label_ok, null);
                    // The callback can arrive after the screen is closing, so the dialog is only
                    // shown while the activity is not finishing.
                    if (!isFinishing()) {
                        builder.create().show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RentelixSignup> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                enableControls(true);
                Toast.makeText(RentelixSignupActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Passing false disables both the field and Proceed. Passing true enables the field, but
     * Proceed also needs a non-empty email and a checked box, the same rule the listeners in
     * onCreate apply.
     */
    private void enableControls(boolean enable) {
        editTextEmail.setEnabled(enable);
        buttonProceed.setEnabled(enable && editTextEmail.getText().length() > 0 && checkBox.isChecked());
    }

    /**
     * Same as clickPrivacyPolicy, but for the terms-of-use path and title.
     */
    public void clickTermOfUse(View view) {
        Intent intent = new Intent(this, StaticWebViewActivity.class);
        intent.putExtra("key_url", StringUtil.getPanelsiteUrl(this, R.string.path_term_of_use));
        intent.putExtra("key_title", getResources().getString(R.string.label_terms_of_use));
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    @Override
    public void onBackPressed() {
        // Adds the slide-back exit animation that onOptionsItemSelected also uses for the up
        // button.
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentelix_signup);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);

        editTextEmail = findViewById(R.id.editTextEmail);
        buttonProceed = findViewById(R.id.buttonProceed);
        checkBox = findViewById(R.id.checkBox);
        progressBar = findViewById(R.id.progressBar);

        TextView termOfUse = findViewById(R.id.textViewTermOfUse);
        termOfUse.setPaintFlags(termOfUse.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView privacyPolicy = findViewById(R.id.textViewPrivacyPolicy);
        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Proceed starts disabled. Only a text change or a checkbox toggle in the listeners below
        // can enable it.
        buttonProceed.setEnabled(false);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: email "a" with the box checked enables Proceed; an empty email disables
                // it whatever the box says.
                boolean enable = editTextEmail.getText().length() > 0 && checkBox.isChecked();
                buttonProceed.setEnabled(enable);
            }
        };
        editTextEmail.addTextChangedListener(textWatcher);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Same rule as the text watcher, so checking the box enables Proceed only once an
                // email has been typed.
                boolean enable = editTextEmail.getText().length() > 0 && checkBox.isChecked();
                buttonProceed.setEnabled(enable);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up item is handled: it finishes with the same exit animation as back.
        // Other items return false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. The body of a successful locale response is
        // never read.
        progressBar.setVisibility(View.VISIBLE);
        getPanelsiteService().getLocaleAvailable().enqueue(new Callback<RentelixLocaleAvailable>() {
            @Override
            public void onResponse(Call<RentelixLocaleAvailable> call, Response<RentelixLocaleAvailable> response) {
                progressBar.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Base base = ErrorUtils.parseRentelixError(response);
                    if (!handleApiError(base)) {
                        // A 403 is shown as a dialog with the server message and a
                        // DismissDialogListener on OK. Any other unhandled error gets a toast
                        // prefixed with error code 18.
                        if (base.getMeta().is403()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RentelixSignupActivity.this);
                            builder.setMessage(base.getMeta().getMessage());
                            builder.setPositiveButton(R.string.label_ok, new DismissDialogListener(RentelixSignupActivity.this));
                            if (!isFinishing()) {
                                builder.create().show();
                            }
                        } else {
                            Toast.makeText(RentelixSignupActivity.this, ErrorCode.getCode(ErrorCode.CODE_18) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RentelixLocaleAvailable> call, Throwable t) {
                // Network failures only hide the progress bar and toast. Proceed is not touched
                // here.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RentelixSignupActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }
}
