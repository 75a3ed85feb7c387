/*
 * Shows the signed-in user's account settings and sends toggle changes back to the server.
 * onCreate binds the views, attaches the listeners, then fetches the user through
 * PanelsiteService.getUser; the response fills the text fields and sets the three switches. Each
 * switch change sends a putUser request carrying one field, and a rejected or failed request flips
 * the switch back. Switch visibility works as a mute flag shared by the listeners, the loader and
 * revertSwitch: while a switch is INVISIBLE its listener ignores changes, so state set from code
 * never sends a request. The other rows open web pages, in-app web views, the mobile-number
 * screens or logout.
 */
package com.lorlezo.mobile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixUser;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    private Toolbar toolbar;

    private TextView textViewEmail;
    private TextView textViewCountry;
    private TextView textViewBirthday;
    private TextView textViewGender;
    /**
     * The three switches start INVISIBLE (set in initViews) and become VISIBLE only after
     * initUserInfo has applied the server values. Their listeners treat INVISIBLE as meaning a
     * change made by code and send nothing.
     */
    private Switch switchEmailNotification;
    private Switch switchPushNotification;
    private Switch switchAdtracking;
    private ImageView imageViewChangeEmail;
    private TextView textViewModifyPassword;
    private TextView textViewWithdraw;
    private TextView textViewSupport;
    private TextView textViewTermOfUse;
    private TextView textViewPrivacyPolicy;
    private TextView textViewLogOut;
    private TextView textViewModifyMobile;
    /**
     * Mobile number from the last successful user fetch. It starts empty, so until a fetch
     * succeeds, tapping textViewModifyMobile opens UpdateMobileActivity rather than
     * VerifyMobileActivity.
     */
    private String mobileNumber = "";

    /**
     * Each switch listener shows it before its request. Every callback in this class hides it,
     * including those of the initial user fetch.
     */
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        // initViews must run first, because initListener dereferences the view fields and
        // initUserInfo's callback writes to them.
        initViews();
        initListener();
        // The fetch is started last, after the listeners are attached. The switches are still
        // INVISIBLE at that point, so the values it sets send no requests.
        initUserInfo();
    }

    /**
     * When an intent reaches the running instance, the settings are fetched again so the fields
     * and switches match the server. The switches stay muted during the reload by the same
     * visibility rule.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initUserInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs the exit with the zoom-in and go-to-right animations. The toolbar navigation
        // button also goes through this method, so both exits animate the same way.
        overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /**
         * Update Email Notification, Push Notification
         *
         * Ad tracking는 이후에 callback에서 별도 처리
         */
        final Callback<RentelixUser> callbackUpdateInfo = new Callback<RentelixUser>() {
            // Shared by the email and push switches and always wrapped in revertOnError, which has
            // already flipped the switch back before this runs on an error. A successful response
            // needs nothing beyond hiding the progress bar, because the switch already shows the
            // new value.
            @Override
            public void onResponse(@NonNull Call<RentelixUser> call, @NonNull Response<RentelixUser> response) {
                SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    Base base = ErrorUtils.parseRentelixError(response);

                    // handleApiError gets the first chance at the parsed error. Only when it
                    // returns false does logoutOrShowError take over.
                    boolean handledError = handleApiError(base);
                    if (handledError) {
                        return;
                    }

                    logoutOrShowError(base);
                    return;
                }
            }

            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                // A network failure only hides the progress bar and shows the network error toast;
                // the wrapper has already restored the switch.
                SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.GONE);
                Toast.makeText(SettingActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        };

        switchEmailNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A change made from code while the switch is hidden (the initial load or a
                // revert) stops here. No request is sent and the progress bar is left as it is.
                if (SettingActivity.getSwitchEmailNotification(SettingActivity.this).getVisibility() == View.INVISIBLE) {
                    return;
                }

                SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.VISIBLE);

                PanelsiteService panelsiteService = getPanelsiteService();
                HashMap<String, Object> requestData = new HashMap<>();
                // Sends only the changed field, with b as the new checked state. For example,
                // turning the switch on sends accept_email=true.
                requestData.put("accept_email", b);
                // revertOnError wraps the shared callback with this button and value, so an error
                // sets the switch back to !b before the shared handling runs.
                panelsiteService.putUser(
                        Preference.getPanelsiteApiToken(getSharedPreferences()),
                        requestData
                ).enqueue(revertOnError(callbackUpdateInfo, compoundButton, b));
            }
        });

        // Same flow as the email switch, using the accept_push field.
        switchPushNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (SettingActivity.getSwitchPushNotification(SettingActivity.this).getVisibility() == View.INVISIBLE) {
                    return;
                }

                SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.VISIBLE);

                PanelsiteService panelsiteService = getPanelsiteService();
                HashMap<String, Object> requestData = new HashMap<>();
                requestData.put("accept_push", b);
                panelsiteService.putUser(
                        Preference.getPanelsiteApiToken(getSharedPreferences()),
                        requestData
                ).enqueue(revertOnError(callbackUpdateInfo, compoundButton, b));
            }
        });

        // Ad tracking uses its own callback instead of callbackUpdateInfo. It records success in
        // preferences and checks the maintenance flag directly rather than calling handleApiError.
        switchAdtracking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (SettingActivity.getSwitchAdtracking(SettingActivity.this).getVisibility() == View.INVISIBLE) {
                    return;
                }

                SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.VISIBLE);

                PanelsiteService panelsiteService = getPanelsiteService();
                HashMap<String, Object> requestData = new HashMap<>();
                // The server takes a string here, not a boolean: checked sends AGREED and
                // unchecked sends DISAGREED.
                requestData.put("intage_agreement", (b) ? "AGREED" : "DISAGREED");

                // The same SharedPreferences instance supplies the token and is later passed to
                // resetAdTrackingUpdated in the callback.
                final SharedPreferences pref = getSharedPreferences();
                panelsiteService.putUser(
                        Preference.getPanelsiteApiToken(pref),
                        requestData
                ).enqueue(new Callback<RentelixUser>() {
                    @Override
                    public void onResponse(@NonNull Call<RentelixUser> call, @NonNull Response<RentelixUser> response) {
                        SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            Base base = ErrorUtils.parseRentelixError(response);

                            // The switch is reverted before any other handling, so it shows the
                            // old value again even when maintenance or logout handling follows.
                            revertSwitch(compoundButton, b);
                            // A maintenance response shows the maintenance screen and skips
                            // logoutOrShowError.
                            if (base.getMeta().isUnderMaintenance()) {
                                showMaintenance(base);
                                return;
                            }

                            logoutOrShowError(base);
                            return;
                        }

                        // Reached only on a successful update.
                        Preference.resetAdTrackingUpdated(pref);
                    }

                    @Override
                    public void onFailure(Call<RentelixUser> call, Throwable t) {
                        SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.GONE);
                        // On a network failure the switch is restored first, then the network
                        // error toast is shown.
                        revertSwitch(compoundButton, b);
                        Toast.makeText(SettingActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        imageViewChangeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the email-change page in whatever app handles ACTION_VIEW for the URL
                // built by StringUtil.getPanelsiteUrl. Any exception, such as no app being able to
                // handle the link, is only printed, so the tap then has no visible effect.
                try {
                    Uri webpage = Uri.parse(StringUtil.getPanelsiteUrl(SettingActivity.this, R.string.path_modify_email));
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        textViewModifyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same external-link pattern as the email row, for the password-reset path.
                try {
                    Uri webpage = Uri.parse(StringUtil.getPanelsiteUrl(SettingActivity.this, R.string.path_reset_password));
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        textViewWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same external-link pattern, for the withdraw path.
                try {
                    Uri webpage = Uri.parse(StringUtil.getPanelsiteUrl(SettingActivity.this, R.string.path_withdraw));
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        textViewSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same external-link pattern, for the support path.
                try {
                    Uri webpage = Uri.parse(StringUtil.getPanelsiteUrl(SettingActivity.this, R.string.path_support));
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        textViewTermOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Terms of use open inside the app in StaticWebViewActivity. The page address is
                // passed under key_url and the title under key_title.
                Intent intent = new Intent(SettingActivity.this, StaticWebViewActivity.class);
                intent.putExtra("key_url", StringUtil.getPanelsiteUrl(SettingActivity.this, R.string.path_term_of_use));
                intent.putExtra("key_title", getString(R.string.label_terms_of_use));
                startActivity(intent);
                // The enter-from-right and zoom-out animations mirror the zoom-in and go-to-right
                // pair used when leaving this screen.
                overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
            }
        });

        textViewPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same in-app web view flow as terms of use, for the privacy policy path and
                // label.
                Intent intent = new Intent(SettingActivity.this, StaticWebViewActivity.class);
                intent.putExtra("key_url", StringUtil.getPanelsiteUrl(SettingActivity.this, R.string.path_privacy_policy));
                intent.putExtra("key_title", getString(R.string.label_privacy_policy));
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
            }
        });

        textViewLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is delegated to the inherited logout method.
                logout();
            }
        });

        textViewModifyMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // An empty number means none is stored yet, so the user goes to
                // UpdateMobileActivity to add one. Otherwise VerifyMobileActivity receives the
                // current number under the mobile extra.
                if (SettingActivity.getMobileNumber(SettingActivity.this).isEmpty()) {
                    intent = new Intent(SettingActivity.this, UpdateMobileActivity.class);
                }
                else {
                    intent = new Intent(SettingActivity.this, VerifyMobileActivity.class);
                    intent.putExtra("mobile", SettingActivity.getMobileNumber(SettingActivity.this));
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Retrieve current settings
     */
    private void initUserInfo() {
        // Uses the stored Panelsite API token. The request runs asynchronously, and the result is
        // applied only in the callback.
        PanelsiteService panelsiteService = getPanelsiteService();
        panelsiteService.getUser(Preference.getPanelsiteApiToken(getSharedPreferences()))
                .enqueue(new Callback<RentelixUser>() {
                    @Override
                    public void onResponse(@NonNull Call<RentelixUser> call, @NonNull Response<RentelixUser> response) {
                        // The progress bar is hidden on every outcome. Error handling matches
                        // callbackUpdateInfo: handleApiError first, then logoutOrShowError.
                        SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            Base base = ErrorUtils.parseRentelixError(response);

                            boolean handledError = handleApiError(base);
                            if (handledError) {
                                return;
                            }

                            logoutOrShowError(base);
                            return;
                        }

                        // Every field shown below comes from this one data object.
                        final RentelixUser.Data data = response.body().getData();

                        // The mobile-number row is made visible only when the country label is
                        // exactly Thailand. For any other label its visibility is left as it was.
                        if("Thailand".equals(data.getCountryLabel())){
                            SettingActivity.getTextViewModifyMobile(SettingActivity.this).setVisibility(View.VISIBLE);
                        }
                        // Stored for the textViewModifyMobile click handler, which chooses between
                        // adding a number and verifying one.
                        SettingActivity.setMobileNumber(SettingActivity.this, data.getMobileNumber());
                        SettingActivity.getTextViewEmail(SettingActivity.this).setText(data.getEmail());
                        SettingActivity.getTextViewCountry(SettingActivity.this).setText(data.getCountryLabel());
                        SettingActivity.getTextViewBirthday(SettingActivity.this).setText(data.getBirthday());

                        // The gender code is turned into a localized label through getGenderLabel.
                        SettingActivity.getTextViewGender(SettingActivity.this).setText(formatGenderLabel(SettingActivity.this, data.getSex()));

                        /**
                         * 모든 switch의 초기 visibility 값은 View.INVISIBLE이며,
                         * INVISIBLE 상태에서는 리스너가 변경을 무시함.
                         * 값을 설정한 뒤 View.VISIBLE로 표시함
                         */
                        SettingActivity.getSwitchEmailNotification(SettingActivity.this).setVisibility(View.INVISIBLE);
                        // setChecked on a hidden switch fires its listener, which returns at once.
                        // jumpDrawablesToCurrentState then snaps the thumb to the new position
                        // without the toggle animation, and only then is the switch shown.
                        SettingActivity.getSwitchEmailNotification(SettingActivity.this).setChecked(data.isAcceptEmail());
                        SettingActivity.getSwitchEmailNotification(SettingActivity.this).jumpDrawablesToCurrentState();
                        SettingActivity.getSwitchEmailNotification(SettingActivity.this).setVisibility(View.VISIBLE);

                        SettingActivity.getSwitchPushNotification(SettingActivity.this).setVisibility(View.INVISIBLE);
                        SettingActivity.getSwitchPushNotification(SettingActivity.this).setChecked(data.isAcceptPush());
                        SettingActivity.getSwitchPushNotification(SettingActivity.this).jumpDrawablesToCurrentState();
                        SettingActivity.getSwitchPushNotification(SettingActivity.this).setVisibility(View.VISIBLE);

                        SettingActivity.getSwitchAdtracking(SettingActivity.this).setVisibility(View.INVISIBLE);
                        // The ad tracking state comes from the nested intage respondent object,
                        // not from a top-level field.
                        SettingActivity.getSwitchAdtracking(SettingActivity.this).setChecked(data.getIntageRespondent().isAdTrackingAgreed());
                        SettingActivity.getSwitchAdtracking(SettingActivity.this).jumpDrawablesToCurrentState();
                        SettingActivity.getSwitchAdtracking(SettingActivity.this).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<RentelixUser> call, Throwable t) {
                        // On a network failure the fields keep their empty text and the switches
                        // stay INVISIBLE, so the toggles remain muted.
                        SettingActivity.getProgressBar(SettingActivity.this).setVisibility(View.GONE);
                        Toast.makeText(SettingActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Clears the four info texts so they show nothing until initUserInfo fills them. Hides the
     * switches so their listeners stay muted until real values arrive.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolbar);

        textViewEmail = findViewById(R.id.textViewEmail);
        textViewEmail.setText("");

        textViewCountry = findViewById(R.id.textViewCountry);
        textViewCountry.setText("");

        textViewBirthday = findViewById(R.id.textViewBirth);
        textViewBirthday.setText("");

        textViewGender = findViewById(R.id.textViewGender);
        textViewGender.setText("");

        switchEmailNotification = findViewById(R.id.switchEmailNotofication);
        switchEmailNotification.setVisibility(View.INVISIBLE);

        switchPushNotification = findViewById(R.id.switchPushNotification);
        switchPushNotification.setVisibility(View.INVISIBLE);

        switchAdtracking = findViewById(R.id.switchAdTracking);
        switchAdtracking.setVisibility(View.INVISIBLE);

        imageViewChangeEmail = findViewById(R.id.buttonChangeEmail);
        textViewModifyPassword = findViewById(R.id.textViewModifyPassword);
        textViewWithdraw = findViewById(R.id.textViewWithdraw);
        textViewSupport = findViewById(R.id.textViewSupport);
        textViewTermOfUse = findViewById(R.id.textViewTermOfUse);
        textViewPrivacyPolicy = findViewById(R.id.textViewPrivacyPolicy);
        textViewLogOut = findViewById(R.id.textViewLogout);

        progressBar = findViewById(R.id.progressBar);
        textViewModifyMobile = findViewById(R.id.textViewModifyMobile);
    }

    /**
     * Exact, case-sensitive match. For example, MALE gives label_male and FEMALE gives
     * label_female, but male or any other code gives an empty string.
     */
    private String getGenderLabel(String sex) {
        String genderLabel = "";
        if (sex.equals("MALE")) {
            genderLabel = getString(R.string.label_male);
        } else if (sex.equals("FEMALE")) {
            genderLabel = getString(R.string.label_female);
        }
        return genderLabel;
    }

    /**
     * Wraps a callback so the switch is restored before the delegate runs. checked is the value
     * the user just chose; on an unsuccessful HTTP status or a network failure the switch is set
     * to !checked. The delegate is called in every case, success included. Example: turning push
     * on (checked=true) with no network reverts the switch to off, then the delegate hides the
     * progress bar and shows the network error toast.
     */
    private Callback<RentelixUser> revertOnError(final Callback<RentelixUser> callback, final CompoundButton button, final boolean checked) {
        return new Callback<RentelixUser>() {
            @Override
            public void onResponse(@NonNull Call<RentelixUser> call, @NonNull Response<RentelixUser> response) {
                if (!response.isSuccessful()) {
                    revertSwitch(button, checked);
                }
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<RentelixUser> call, Throwable t) {
                revertSwitch(button, checked);
                callback.onFailure(call, t);
            }
        };
    }

    private void revertSwitch(CompoundButton button, boolean checked) {
        // Hides the button while flipping it, so the listener's INVISIBLE check swallows the
        // change and no second request goes out. Without the hide step, a revert would send the
        // old value back to the server.
        button.setVisibility(View.INVISIBLE);
        button.setChecked(!checked);
        button.setVisibility(View.VISIBLE);
    }

    /**
     * These static accessors let the anonymous listener and callback classes reach the private
     * view fields, the mobile number and the gender formatting.
     */
    public static ProgressBar getProgressBar(SettingActivity activity) {
        return activity.progressBar;
    }

    public static TextView getTextViewModifyMobile(SettingActivity activity) {
        return activity.textViewModifyMobile;
    }

    public static Switch getSwitchAdtracking(SettingActivity activity) {
        return activity.switchAdtracking;
    }

    public static String getMobileNumber(SettingActivity activity) {
        return activity.mobileNumber;
    }

    /**
     * Stores the number and returns the same value.
     */
    public static String setMobileNumber(SettingActivity activity, String mobileNumber) {
        activity.mobileNumber = mobileNumber;
        return mobileNumber;
    }

    public static TextView getTextViewEmail(SettingActivity activity) {
        return activity.textViewEmail;
    }

    public static TextView getTextViewCountry(SettingActivity activity) {
        return activity.textViewCountry;
    }

    public static TextView getTextViewBirthday(SettingActivity activity) {
        return activity.textViewBirthday;
    }

    public static String formatGenderLabel(SettingActivity activity, String sex) {
        return activity.getGenderLabel(sex);
    }

    public static TextView getTextViewGender(SettingActivity activity) {
        return activity.textViewGender;
    }

    public static Switch getSwitchEmailNotification(SettingActivity activity) {
        return activity.switchEmailNotification;
    }

    public static Switch getSwitchPushNotification(SettingActivity activity) {
        return activity.switchPushNotification;
    }
}
