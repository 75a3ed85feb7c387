/*
 * Collects the user's sex and birth date after signup and sends them to the server with the stored
 * API token. The Complete button starts disabled; onDateSet or clickRadio enables it once both a
 * date and a sex are chosen. On success it logs an AppsFlyer event named for the signup method and
 * opens the main screen in a fresh task. Errors go through handleApiError first and otherwise show
 * an alert.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.appsflyer.AppsFlyerLib;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.fragment.DatePickerFragment;
import com.lorlezo.mobile.util.Preference;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicProfileActivity extends BaseActivity implements DatePickerFragment.OnFragmentInteractionListener {

    private RadioButton radioButtonMale;
    private RadioButton radioButtonFemale;
    private Button buttonDatePicker;
    private Button buttonComplete;
    /**
     * Birth date as yyyy-MM-dd; it stays null until a date is picked, which keeps Complete
     * disabled.
     */
    private String dateOfBith;
    /**
     * Last picked date with a zero-based month; year stays -1 until the first pick, so the picker
     * opens on its own default.
     */
    private int year = -1;
    private int month = -1;
    private int day = -1;

    /**
     * Static accessor that the Retrofit callbacks use to hide the progress bar.
     */
    public static ProgressBar getProgressBar(BasicProfileActivity activity) {
        return activity.progressBar;
    }

    private ProgressBar progressBar;

    public void clickComplete(View view) {
        progressBar.setVisibility(View.VISIBLE);
        PanelsiteService service = getPanelsiteService();

        HashMap<String, String> userInfo = new HashMap<>();
        // Male checked sends MALE, anything else sends FEMALE; Complete is only enabled once one
        // radio button is checked.
        userInfo.put("sex", radioButtonMale.isChecked() ? "MALE" : "FEMALE");
        userInfo.put("birthday", dateOfBith);

        service.putUser(Preference.getPanelsiteApiToken(getSharedPreferences()), userInfo).enqueue(new Callback<RentelixUser>() {
            @Override
            public void onResponse(Call<RentelixUser> call, Response<RentelixUser> response) {
                // Hidden on every outcome before any branching.
                BasicProfileActivity.getProgressBar(BasicProfileActivity.this).setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Base base = ErrorUtils.parseRentelixError(response);
                    if (handleApiError(base)) {
                        return;
                    }

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(BasicProfileActivity.this)
                            .setMessage(base.getMeta().getAllErros())
                            .setPositiveButton(R.string.label_ok, null);
                    if (!BasicProfileActivity.this.isFinishing())
                        alertDialog.create().show();
                } else
                {
                    String eventName, signType;

                    // Maps the signup type extra to the sign type passed on to the main screen and
                    // to the analytics event name; a missing or unknown extra is treated as email
                    // signup.
                    Serializable signupType = BasicProfileActivity.this.getIntent().getSerializableExtra("key_signup_type");
                    if (signupType != null && signupType.equals("signup_type_facebook")) {
                        signType = "login_type_facebook";
                        eventName = "complete_facebook_basic_profile";
                    }
                    else if( signupType != null && signupType.equals("signup_type_google")) {
                        signType = "login_type_google";
                        eventName = "complete_google_basic_profile";
                    }
                    else if( signupType != null && signupType.equals("signup_type_huawei")) {
                        signType = "login_type_huawei";
                        eventName = "complete_huawei_basic_profile";
                    }
                    else {
                        signType = "login_type_email";
                        eventName = "complete_email_basic_profile";
                    }
                    AppsFlyerLib.getInstance().logEvent(BasicProfileActivity.this, eventName, null);
                    Intent intent = new Intent(getApplicationContext(), RentelixMainActivity.class);
                    intent.putExtra("key_sign_type", signType);
                    // Clears the signup screens from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                BasicProfileActivity.getProgressBar(BasicProfileActivity.this).setVisibility(View.GONE);
                Toast.makeText(BasicProfileActivity.this, getString(R.string.label_network_error_message),Toast.LENGTH_LONG).show();
            }
        });
    }

    public void clickDatePickerButton(View view)
    {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        // Reopens the picker on the last chosen date; the month is passed zero-based, just as
        // onDateSet received it.
        if (this.year > 0)
            datePickerFragment.setDefaultDate(this.year, this.month, this.day);
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }

    public void clickRadio(View v)
    {
        // A radio tap alone is not enough; the date must already be set.
        if (this.dateOfBith != null)
            this.buttonComplete.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_profile);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        this.radioButtonMale = findViewById(R.id.radioButtonMale);
        this.radioButtonFemale = findViewById(R.id.radioButtonFemale);
        this.buttonDatePicker = findViewById(R.id.buttonDatePicker);
        this.buttonComplete = findViewById(R.id.buttonComplete);
        this.buttonComplete.setEnabled(false);
        this.progressBar = findViewById(R.id.progressBar);

    }

    @Override
    public void onDatePickerFragmentInteraction(Uri uri) {

    }

    @Override
    public void onDateSet(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // The picker's month is zero-based, so one is added: year 1990, month 0 and day 5 give
        // "1990-01-05". Locale.US keeps ASCII digits whatever the device locale is.
        this.dateOfBith = String.format(Locale.US, "%1$04d-%2$02d-%3$02d", year, month + 1, day);
        // The date is shown as the button's hint rather than its text.
        this.buttonDatePicker.setHint(this.dateOfBith);

        // Enables Complete only if a sex was already chosen; otherwise clickRadio enables it
        // later.
        if (this.radioButtonMale.isChecked() || this.radioButtonFemale.isChecked()) {
            this.buttonComplete.setEnabled(true);
        }
    }
}
