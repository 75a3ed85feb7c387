/*
 * Runs the last step of account creation, for email signup (a confirmation key taken from the
 * opening link) and for Facebook, Google and Huawei signup (a token passed in the intent).
 * onCreate picks the signup path, fills the views and attaches the text watchers. onResume loads
 * the locale choices, which fill the two radio buttons. In the email path the watchers send each
 * edit to the server for a username or password check, and those results set the flags that
 * changeProceedButtonState reads. clickProceed builds the request with getParam, posts it to the
 * endpoint for the path, stores the login, and sends the push token before opening the profile
 * screen.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.appsflyer.AppsFlyerLib;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixLocaleAvailable;
import com.lorlezo.mobile.api.res.RentelixSignup;
import com.lorlezo.mobile.api.res.RentelixSignupCheck;
import com.lorlezo.mobile.api.res.RentelixUserPushNotificationToken;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 註冊完成頁
 */
public class RentelixSignupCompleteActivity extends BaseActivity {

    private EditText editTextUsername;
    private EditText editTextPassword;
    private TextInputLayout tilPassword;
    private Button buttonProceed;
    private CheckBox checkBox;

    private TextView tvUsernameNoticeDefault;
    private TextView tvUsernameErrorMsg;
    private TextView tvUsernameNoticeSuccess;
    private ImageView ivUsernameNotice;

    private TextView tvPasswordNoticeDefault1;
    private TextView tvPasswordNoticeDefault2;
    private TextView tvPasswordNoticeSuccess;
    private ImageView ivPasswordNotice;

    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private TextView textViewCountry;
    /**
     * Locale choices from getLocaleAvailable, set in onResume; getParam reads entry 0 or 1 to
     * match the checked radio button, so it must have loaded before proceed can succeed.
     */
    private List<RentelixLocaleAvailable.Locale> localeList;
    private ProgressBar progressBar;
    private Locale locale = null;

    /**
     * Read from the "signup_key" query parameter of the intent's data URI in onResume, and only on
     * the email path; both the password check and the email signup request send it.
     */
    private String confirmationKey;
    private static final String KEY_FROM_EMAIL = "signup_key";

    /**
     * Exactly one of these three tokens is filled by handleBySignUpType, matching signupType; the
     * others stay null.
     */
    private String facebookAccessToken;
    private String googleIdToken;
    private String huaweiAuthToken;

    /**
     * Picks the request fields in getParam and the signup endpoint in clickProceed; the success
     * handler also maps it back to an analytics event name and a type string for the next screen.
     */
    public enum SignupType {
        EMAIL,
        FACEBOOK,
        GOOGLE,
        HUAWEI
    }

    private SignupType signupType;
    /**
     * Set only by the server checks in the email-path watchers; both start false, so proceed stays
     * disabled until the server has accepted each field at least once.
     */
    private boolean isUsernameMeetCondition = false;
    private boolean isPasswordMeetCondition = false;
    /**
     * True for the Facebook, Google and Huawei paths; it chooses which watchers are attached and
     * relaxes the proceed-button rule, since those paths never run the server checks.
     */
    private boolean isJumpFromThirdPartLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // API 24 and above expose a locale list, whose first entry is the preferred one; older
        // versions only have the single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }

        setContentView(R.layout.activity_rentelix_signup_complete);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before handleBySignUpType, which reads and changes the views that are looked up
        // here.
        initViews();

        // String.valueOf turns a missing extra into the text "null" and not a null reference, so
        // an intent without this extra falls to the default case and becomes an email signup.
        String signUpType = String.valueOf(getIntent().getSerializableExtra("key_signup_type"));
        // Runs before any watcher or checkbox listener is attached, so its setText and setChecked
        // calls send no server check and do not recompute the button.
        handleBySignUpType(signUpType);

        TextWatcher textWatcherUsername = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke sends a new request with no debounce, so replies can come back
                // out of order; the username comparison below throws away stale ones.
                PanelsiteService panelsiteService = getPanelsiteService();
                Map<String, String> param = new HashMap<>();
                final String username = editTextUsername.getText().toString();
                param.put("username", username);

                panelsiteService.postSignupUsernameCheck(param).enqueue(new Callback<RentelixSignupCheck>() {
                    @Override
                    public void onResponse(Call<RentelixSignupCheck> call, Response<RentelixSignupCheck> response) {
                        // 1. check api response
                        if (!response.isSuccessful()) {
                            Base error = ErrorUtils.parseRentelixError(response);
                            // Inputs are re-enabled before the error is shown, so the user can
                            // keep typing after a failed check.
                            enableInputFields(true);
                            // A true result from handleApiError means the error is already
                            // handled, and the generic dialog is skipped.
                            if (handleApiError(error)) return;

                            AlertDialog.Builder builder = new AlertDialog.Builder(RentelixSignupCompleteActivity.this);
                            builder.setMessage(error.getMeta().getAllErros());
                            builder.setPositiveButton(R.string.label_ok, null);
                            if (!isFinishing()) builder.create().show();
                            return;
                        }

                        // A response for text that has since changed is ignored.
                        if (!username.equals(editTextUsername.getText().toString())) {
                            return;
                        }

                        // 2. check username
                        List<RentelixSignupCheck.Check> list = response.body().getData().getUsernameArray();
                        // An empty or missing list leaves the flag and the notice views as they
                        // were.
                        if (list == null || list.size() == 0) {
                            return;
                        }

                        // The messages of all failed checks are joined with no separator; for
                        // example, two failures "too short" and "taken" show as "too shorttaken".
                        // A check that passes adds nothing.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            if (!list.get(i).getStatus()) {
                                sb.append(list.get(i).getMessage());
                            }
                        }

                        // 3. update UI
                        if (sb.length() > 0) { // 3.1 帳號不符合條件
                            isUsernameMeetCondition = false;
                            tvUsernameNoticeDefault.setVisibility(View.GONE);
                            tvUsernameNoticeSuccess.setVisibility(View.GONE);
                            ivUsernameNotice.setVisibility(View.GONE);
                            tvUsernameErrorMsg.setVisibility(View.VISIBLE);
                            tvUsernameErrorMsg.setText(sb);
                        } else { // 3.2 帳號符合條件
                            isUsernameMeetCondition = true;
                            tvUsernameNoticeDefault.setVisibility(View.GONE);
                            tvUsernameErrorMsg.setVisibility(View.GONE);
                            ivUsernameNotice.setVisibility(View.VISIBLE);
                            tvUsernameNoticeSuccess.setVisibility(View.VISIBLE);
                        }

                        // The proceed state is recomputed only after a reply that passes the stale
                        // check; a network failure only shows a toast and leaves the flag alone.
                        changeProceedButtonState();
                    }

                    @Override
                    public void onFailure(Call<RentelixSignupCheck> call, Throwable t) {
                        Toast.makeText(RentelixSignupCompleteActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        TextWatcher textWatcherPassword = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                PanelsiteService panelsiteService = getPanelsiteService();
                Map<String, String> param = new HashMap<>();
                final String password = editTextPassword.getText().toString();
                param.put("password", password);
                // The confirmation key goes with every password check, so in the email path
                // onResume must have read it from the link before the user types.
                param.put("confirmation_key", confirmationKey);

                panelsiteService.postSignupPasswordCheck(param).enqueue(new Callback<RentelixSignupCheck>() {
                    @Override
                    public void onResponse(Call<RentelixSignupCheck> call, Response<RentelixSignupCheck> response) {
                        // 1. check api response
                        if (!response.isSuccessful()) {
                            Base error = ErrorUtils.parseRentelixError(response);
                            enableInputFields(true);
                            if (handleApiError(error)) return;

                            AlertDialog.Builder builder = new AlertDialog.Builder(RentelixSignupCompleteActivity.this);
                            builder.setMessage(error.getMeta().getAllErros());
                            builder.setPositiveButton(R.string.label_ok, null);
                            if (!isFinishing()) builder.create().show();
                            return;
                        }

                        // A response for text that has since changed is ignored.
                        if (!password.equals(editTextPassword.getText().toString())) {
                            return;
                        }

                        // 2. check password
                        List<RentelixSignupCheck.Check> list = response.body().getData().getPasswordArray();
                        if (list == null || list.size() == 0) {
                            return;
                        }

                        // The checks are split into two columns: sb1 holds the first half and sb2
                        // the rest, using integer division. With 6 checks, indices 0–2 go to sb1
                        // and 3–5 to sb2. With 5 checks, 5/2 is 2, so 0–1 go to sb1 and 2–4 to
                        // sb2.
                        StringBuilder sb1 = new StringBuilder();
                        StringBuilder sb2 = new StringBuilder();
                        // This local shadows the field of the same name; the field is written only
                        // in step 3 below.
                        boolean isPasswordMeetCondition = true;
                        for (int i = 0; i < list.size(); i++) {
                            RentelixSignupCheck.Check item = list.get(i);
                            if (i < list.size() / 2) { // 2.1 前半條件
                                if (item.getStatus()) {
                                    String textNoticeToAdd = getString(R.string.icon_black_point) + " " + item.getMessage();
                                    String textToReplace = textNoticeToAdd;
                                    String[] textArray = {textToReplace};
                                    // A passing check is drawn in the colour #FDD835 through
                                    // StringUtil.paintTextWithColor, and a failing one stays
                                    // plain; every line ends in an HTML break because the text is
                                    // shown through Html.fromHtml.
                                    sb1.append(StringUtil.paintTextWithColor(textNoticeToAdd, textArray, "#FDD835")).append("<br>");
                                } else {
                                    sb1.append(getString(R.string.icon_black_point) + " " + item.getMessage()).append("<br>");
                                }
                            } else { // 2.2 後半條件
                                if (item.getStatus()) {
                                    String textNoticeToAdd = getString(R.string.icon_black_point) + " " + item.getMessage();
                                    String textToReplace = textNoticeToAdd;
                                    String[] textArray = {textToReplace};
                                    sb2.append(StringUtil.paintTextWithColor(textNoticeToAdd, textArray, "#FDD835")).append("<br>");
                                } else {
                                    sb2.append(getString(R.string.icon_black_point) + " " + item.getMessage()).append("<br>");
                                }
                            }

                            // A single failed check makes the whole password fail, whatever column
                            // it falls in.
                            if (!item.getStatus()) {
                                isPasswordMeetCondition = false;
                            }
                        }

                        // 3. update UI
                        if (StringUtil.isEmpty(sb1.toString()) && StringUtil.isEmpty(sb2.toString())) { // 3.1 密碼符合條件
                            tvPasswordNoticeDefault1.setVisibility(View.GONE);
                            tvPasswordNoticeDefault2.setVisibility(View.GONE);
                            tvPasswordNoticeSuccess.setVisibility(View.VISIBLE);
                        } else { // 3.2 密碼不符合或不完全符合
                            tvPasswordNoticeSuccess.setVisibility(View.GONE);
                            tvPasswordNoticeDefault1.setVisibility(View.VISIBLE);
                            tvPasswordNoticeDefault2.setVisibility(View.VISIBLE);
                            tvPasswordNoticeDefault1.setText(Html.fromHtml(sb1.toString()));
                            tvPasswordNoticeDefault2.setText(Html.fromHtml(sb2.toString()));
                        }

                        // This block runs after the one above and decides the final state: when
                        // every check passed, it hides both columns and shows the success text and
                        // icon, whatever the first block did.
                        if (isPasswordMeetCondition) { // 3.1 密碼符合條件
                            tvPasswordNoticeDefault1.setVisibility(View.GONE);
                            tvPasswordNoticeDefault2.setVisibility(View.GONE);
                            tvPasswordNoticeSuccess.setVisibility(View.VISIBLE);
                            ivPasswordNotice.setVisibility(View.VISIBLE);
                            RentelixSignupCompleteActivity.this.isPasswordMeetCondition = true;
                        } else { // 3.2 密碼不符合或不完全符合
                            RentelixSignupCompleteActivity.this.isPasswordMeetCondition = false;
                            ivPasswordNotice.setVisibility(View.GONE);
                        }

                        changeProceedButtonState();
                    }

                    @Override
                    public void onFailure(Call<RentelixSignupCheck> call, Throwable t) {
                        Toast.makeText(RentelixSignupCompleteActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };

        // Used only on the third-party paths: it makes no server call and just recomputes the
        // button after each edit.
        TextWatcher textWatcherConfirm = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeProceedButtonState();
            }
        };

        // Ticking or clearing the terms checkbox feeds straight into the proceed-button rule.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                changeProceedButtonState();
            }
        });

        // The two watcher sets are exclusive, so on a third-party path isUsernameMeetCondition and
        // isPasswordMeetCondition are never set to true.
        if (isJumpFromThirdPartLogin) {
            editTextUsername.addTextChangedListener(textWatcherConfirm);
            editTextPassword.addTextChangedListener(textWatcherConfirm);
        } else {
            editTextUsername.addTextChangedListener(textWatcherUsername);
            editTextPassword.addTextChangedListener(textWatcherPassword);
        }
    }

    private void changeProceedButtonState() {
        // Email rule: both fields are non-empty, a locale radio is checked, the checkbox is
        // ticked, and the server has accepted the username and the password.
        boolean isValid = editTextUsername.getText().length() > 0
                && editTextPassword.length() > 0
                && (radioButton1.isChecked() || radioButton2.isChecked())
                && checkBox.isChecked()
                && isUsernameMeetCondition
                && isPasswordMeetCondition;

        getIntent().getSerializableExtra("key_signup_type");

        // 從第三方登入來的，則需要判斷
        boolean isProceedButtonEnabled = isValid;
        // Third-party rule: this replaces the email rule with a non-empty username, a checked
        // locale and a ticked checkbox. It has to, because the server-check flags never become
        // true on this path.
        if (isJumpFromThirdPartLogin) {
            isProceedButtonEnabled = editTextUsername.getText().length() > 0
                    && (radioButton1.isChecked() || radioButton2.isChecked())
                    && checkBox.isChecked();
        }

        buttonProceed.setEnabled(isProceedButtonEnabled);
    }

    /**
     * Toggles only the text fields and the locale radios; the checkbox and the proceed button keep
     * their state.
     */
    private void enableInputFields(boolean enable) {
        editTextUsername.setEnabled(enable);
        editTextPassword.setEnabled(enable);
        radioButton1.setEnabled(enable);
        radioButton2.setEnabled(enable);
    }

    /**
     * The credential fields depend on signupType. Email sends the password and confirmation key;
     * Facebook sends facebook_access_token; Google and Huawei both send their token under the
     * id_token key. The username, owner type, registration route and locale are added for every
     * type.
     */
    private Map<String, String> getParam() {
        Map<String, String> param = new HashMap<>();

        if (signupType == SignupType.EMAIL) {
            param.put("password", editTextPassword.getText().toString());
            param.put("confirmation_key", confirmationKey);
        } else if (signupType == SignupType.FACEBOOK) {
            param.put("facebook_access_token", facebookAccessToken);
        } else if (signupType == SignupType.GOOGLE) { //is signup with google
            param.put("id_token", googleIdToken);
        } else if (signupType == SignupType.HUAWEI) { //is signup with huawei
            param.put("id_token", huaweiAuthToken);
        }

        param.put("username", editTextUsername.getText().toString());
        param.put("owner_type", Preference.getOwnerType(getSharedPreferences()));
        param.put("registration_route", Preference.getRoute(getSharedPreferences()));

        // The locale sent is the one at the index of the checked radio. If neither radio is
        // checked, no locale key is added; the proceed-button rule prevents that case from
        // reaching this call.
        if(radioButton1.isChecked()) {
            param.put("locale", localeList.get(0).getLocale());
        } else if (radioButton2.isChecked()) {
            param.put("locale", localeList.get(1).getLocale());
        }

        return param;
    }

    /**
     * Both values must match. For example, meta code "401" with type "ID_TOKEN_EXPIRED" gives
     * true, while "401" with any other type gives false and shows a plain error dialog.
     */
    private boolean isNeedReauthorize(String statusCode, String code) {
        return "401".equals(statusCode) && "ID_TOKEN_EXPIRED".equals(code);
    }

    private void handleBySignUpType(String signUpType) {
        String type = signUpType == null ? "" : signUpType;

        // Any value not matched here, including the text "null" from a missing extra, selects the
        // email path.
        switch (type) {
            case "signup_type_facebook":
                isJumpFromThirdPartLogin = true;
                signupType = SignupType.FACEBOOK;
                // The Facebook token is read from its own extra key, while Google and Huawei both
                // read "id_token"; toString is called on the extra directly.
                Object fb = getIntent().getSerializableExtra("key_facebook_access_token");
                facebookAccessToken = fb.toString();
                getSupportActionBar().setTitle(getString(R.string.label_fb_login));
                break;
            case "signup_type_google":
                isJumpFromThirdPartLogin = true;
                signupType = SignupType.GOOGLE;
                Object gg = getIntent().getSerializableExtra("id_token");
                googleIdToken = gg.toString();
                getSupportActionBar().setTitle(getString(R.string.label_google_login));
                break;
            case "signup_type_huawei":
                isJumpFromThirdPartLogin = true;
                signupType = SignupType.HUAWEI;
                Object huawei = getIntent().getSerializableExtra("id_token");
                huaweiAuthToken = huawei.toString();
                getSupportActionBar().setTitle(getString(R.string.login_with_huawei));
                break;
            default:
                signupType = SignupType.EMAIL;
                break;
        }

        // Setting 第三方登入註冊流程 view 的狀態
        if (!isJumpFromThirdPartLogin) {
            findViewById(R.id.layoutTouForThirdParty).setVisibility(View.GONE);
            checkBox.setChecked(true); // 一般登入流程預設勾選
            initHints();
        } else {
            editTextPassword.setText("dummy");
            // The whole password field is hidden because third-party signup sends no password;
            // getParam adds it only for the email path.
            tilPassword.setVisibility(View.GONE);  // 先將整個 password field 隱藏
            findViewById(R.id.layoutTouForEmail).setVisibility(View.GONE);
            tvUsernameNoticeDefault.setVisibility(View.GONE);
            tvPasswordNoticeDefault1.setVisibility(View.GONE);
            tvPasswordNoticeDefault2.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the default notices that are shown before the first server reply, with three password
     * rules in each column; the password watcher later replaces these texts with the server's own
     * check list.
     */
    private void initHints() {
        String bullet = getString(R.string.icon_black_point) + " ";

        Resources resources = getResources();
        resources.getConfiguration().locale.getLanguage();

        // 預設密碼提示
        String passwordLength = resources.getString(R.string.error_invalid_password_length);
        String passwordNumber = resources.getString(R.string.error_invalid_password_number);
        String passwordLowerChar = resources.getString(R.string.error_invalid_password_lc);
        // Each hint line is the bullet from icon_black_point, a space and the rule text, joined
        // with newlines. That matches the layout of the server check list, which uses HTML breaks.
        String passwordHint1 = bullet + passwordLength + "\n"
                + bullet + passwordNumber + "\n"
                + bullet + passwordLowerChar;

        String passwordUpperChar = resources.getString(R.string.error_invalid_password_uc);
        String passwordUsernameCannotSame = resources.getString(R.string.error_invalid_password_same);
        String passwordRepeated = resources.getString(R.string.error_invalid_password_repeat);
        String passwordHint2 = new StringBuilder(bullet).append(passwordUpperChar).append("\n")
                .append(bullet).append(passwordUsernameCannotSame).append("\n")
                .append(bullet).append(passwordRepeated).toString();

        // Update UI
        tvUsernameNoticeDefault.setText(resources.getString(R.string.error_invalid_username_short));
        tvPasswordNoticeDefault1.setText(passwordHint1);
        tvPasswordNoticeDefault2.setText(passwordHint2);
    }

    private void initViews() {
        editTextUsername = (EditText) findViewById(R.id.editTextUsername);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        tilPassword = (TextInputLayout) findViewById(R.id.til_editTextPassword);

        textViewCountry = (TextView) findViewById(R.id.textViewCountry);
        textViewCountry.setText("");
        // The country label and both radios start invisible and are shown only after the locale
        // list loads in onResume, so no locale can be picked before localeList is set.
        textViewCountry.setVisibility(View.INVISIBLE);

        radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        radioButton1.setVisibility(View.INVISIBLE);
        radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
        radioButton2.setVisibility(View.INVISIBLE);

        buttonProceed = (Button) findViewById(R.id.buttonProceed);
        // Proceed starts disabled; only changeProceedButtonState enables it.
        buttonProceed.setEnabled(false);

        checkBox = (CheckBox) findViewById(R.id.checkBox);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // notice of username
        tvUsernameNoticeDefault = (TextView) findViewById(R.id.tv_username_notice_default);
        tvUsernameErrorMsg = (TextView) findViewById(R.id.tv_username_notice_error_msg);
        tvUsernameNoticeSuccess = (TextView) findViewById(R.id.tv_username_notice_success);
        ivUsernameNotice = (ImageView) findViewById(R.id.iv_username_notice);

        // notice of password
        tvPasswordNoticeDefault1 = (TextView) findViewById(R.id.tv_password_notice_default1);
        tvPasswordNoticeDefault2 = (TextView) findViewById(R.id.tv_password_notice_default2);
        tvPasswordNoticeSuccess = (TextView) findViewById(R.id.tv_password_notice_success);
        ivPasswordNotice = (ImageView) findViewById(R.id.iv_password_notice);
    }

    /**
     * Takes a View so it fits the click-handler signature. It opens the terms-of-use page in
     * DynamicWebViewActivity with a title and go_back_flag set.
     */
    public void clickTermOfUse(View view) {
        Intent intent = new Intent(RentelixSignupCompleteActivity.this, DynamicWebViewActivity.class);
        intent.putExtra("key_url", StringUtil.getPanelsiteUrl(this, R.string.path_term_of_use));
        intent.putExtra("key_title", getResources().getString(R.string.label_terms_of_use));
        intent.putExtra("go_back_flag", true);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    public void clickPrivacyPolicy(View view) {
        Intent intent = new Intent(RentelixSignupCompleteActivity.this, DynamicWebViewActivity.class);
        intent.putExtra("key_url", StringUtil.getPanelsiteUrl(this, R.string.path_privacy_policy));
        intent.putExtra("key_title", getResources().getString(R.string.label_privacy_policy));
        intent.putExtra("go_back_flag", true);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    /**
     * Checking a locale radio is one of the proceed conditions, so the button state is recomputed
     * here.
     */
    public void clickRadio(View view) {
        changeProceedButtonState();
    }

    /**
     * Shows progress and locks the inputs before sending. Every reply path, success or failure,
     * hides the progress and unlocks them again.
     */
    public void clickProceed(View view) {
        final ProgressBar progress = (ProgressBar) findViewById(R.id.progressBar);
        progress.setVisibility(View.VISIBLE);
        enableInputFields(false);

        // callback
        Callback<RentelixSignup> callback = new Callback<RentelixSignup>() {
            @Override
            public void onResponse(Call<RentelixSignup> call, final Response<RentelixSignup> response) {
                if (!response.isSuccessful()) {
                    Base error = ErrorUtils.parseRentelixError(response);
                    progress.setVisibility(View.GONE);
                    enableInputFields(true);
                    if (handleApiError(error)) return;

                    // The meta code holds the HTTP-style status and the meta type holds the error
                    // kind; isNeedReauthorize compares both.
                    String statusCode = error.getMeta().getCode();
                    String code = error.getMeta().getType();

                    DialogInterface.OnClickListener listener = null;
                    // For an expired third-party token, pressing OK sends the user back to
                    // RentelixIntroActivity and closes this screen. For any other error the
                    // dialog's OK button has no listener and simply closes it.
                    if (isNeedReauthorize(statusCode, code)) {
                        listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(RentelixSignupCompleteActivity.this, RentelixIntroActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                                finish();
                            }
                        };
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(RentelixSignupCompleteActivity.this);
                    builder.setMessage(error.getMeta().getAllErros());
                    builder.setPositiveButton(R.string.label_ok, listener);
                    if (!isFinishing()) builder.create().show();
                    return;
                }

                // Email is the default; the chain maps signupType to the analytics event name and
                // to the type string passed to BasicProfileActivity.
                String eventName = "complete_email_signup";
                String signupType = "signup_type_email";
                if (RentelixSignupCompleteActivity.this.signupType == SignupType.FACEBOOK) {
                    signupType = "signup_type_facebook";
                    eventName = "complete_facebook_signup";
                } else  if (RentelixSignupCompleteActivity.this.signupType == SignupType.GOOGLE) {
                    signupType = "signup_type_google";
                    eventName = "complete_google_signup";
                } else  if (RentelixSignupCompleteActivity.this.signupType == SignupType.HUAWEI) {
                    signupType = "signup_type_huawei";
                    eventName = "complete_huawei_signup";
                }
                // Sends the completion event to AppsFlyer with no extra values before the token is
                // stored.
                AppsFlyerLib.getInstance().logEvent(RentelixSignupCompleteActivity.this, eventName, null);

                Calendar calendar = Calendar.getInstance();
                // The access token from the reply is stored with the current time. Setting the
                // login flag next means the user is signed in even if the push-token step below
                // fails.
                Preference.setPanelsiteApiToken(getSharedPreferences(), response.body().getData().getAccessToken(), calendar.getTimeInMillis());

                // 註冊成功後自動設定成登入狀態
                Preference.setLogin(getSharedPreferences());
                Preference.setPanelsiteApiToken(getSharedPreferences(), response.body().getData().getAccessToken(), System.currentTimeMillis());
                String token = Preference.getPushToken(getSharedPreferences());
                String type = Preference.getPushTokenType(getSharedPreferences());

                // With no saved push token, the profile screen opens at once and this screen stays
                // on the back stack.
                if (StringUtil.isEmpty(token)) {
                    progress.setVisibility(View.GONE);
                    enableInputFields(true);
                    Intent intent = new Intent(RentelixSignupCompleteActivity.this, BasicProfileActivity.class);
                    intent.putExtra("key_signup_type", signupType);
                    startActivity(intent);
                } else {
                    Map<String, String> param = new HashMap<>();
                    param.put("token", token);
                    param.put("token_type", type);
                    String finalSignupType = signupType;

                    // The push token is sent using the access token just stored, so the two store
                    // calls above must come first.
                    getPanelsiteService().postUserPushNotificationToken(Preference.getPanelsiteApiToken(getSharedPreferences()), param).enqueue(new Callback<RentelixUserPushNotificationToken>() {
                        @Override
                        public void onResponse(Call<RentelixUserPushNotificationToken> call, Response<RentelixUserPushNotificationToken> response) {
                            progress.setVisibility(View.GONE);
                            enableInputFields(true);
                            if (response.isSuccessful()) {
                                // The sent-flag is saved only on a successful reply, but the
                                // profile screen opens either way.
                                Preference.saveObj(getSharedPreferences(), "is_send_push_token_to_server", Boolean.TRUE);
                            }

                            Intent intent = new Intent(RentelixSignupCompleteActivity.this, BasicProfileActivity.class);

                            intent.putExtra("key_signup_type", finalSignupType);
                            // CLEAR_TASK with NEW_TASK clears the back stack, so back from the
                            // profile screen does not return to signup.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Call<RentelixUserPushNotificationToken> call, Throwable t) {
                            progress.setVisibility(View.GONE);
                            enableInputFields(true);
                            Toast.makeText(RentelixSignupCompleteActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<RentelixSignup> call, Throwable t) {
                progress.setVisibility(View.GONE);
                enableInputFields(true);
                Toast.makeText(RentelixSignupCompleteActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        };

        Map<String, String> param = getParam();

        // Each signupType has its own endpoint, and all of them share the one callback above.
        if (signupType == SignupType.EMAIL) {
            getPanelsiteService().postSignup(param).enqueue(callback);
        } else if (signupType == SignupType.FACEBOOK) {
            getPanelsiteService().postSignupFacebook(param).enqueue(callback);
        } else if (signupType == SignupType.GOOGLE) {
            getPanelsiteService().postSignupGoogle(param).enqueue(callback);
        } else if (signupType == SignupType.HUAWEI) {
            getPanelsiteService().postSignupHuawei(param).enqueue(callback);
        }
    }

    /**
     * Runs on every resume, so the confirmation key is read again and the locale list is fetched
     * again each time the screen returns to the front.
     */
    @Override
    public void onResume() {
        super.onResume();

        // On the email path the intent must carry a data URI. The key is the "signup_key" query
        // parameter, which is null if the link lacks it.
        if (signupType == SignupType.EMAIL) {
            Uri uri = getIntent().getData();
            confirmationKey = uri.getQueryParameter(KEY_FROM_EMAIL);
        }

        // Inputs stay locked until the locale reply arrives. onResponse unlocks them for success
        // and error replies alike, but onFailure leaves them locked.
        enableInputFields(false);

        getPanelsiteService().getLocaleAvailable().enqueue(new Callback<RentelixLocaleAvailable>() {
            @Override
            public void onResponse(Call<RentelixLocaleAvailable> call, final Response<RentelixLocaleAvailable> response) {
                enableInputFields(true);
                changeProceedButtonState();
                progressBar.setVisibility(View.GONE);

                if (!response.isSuccessful()) {
                    Base error = ErrorUtils.parseRentelixError(response);
                    if (handleApiError(error)) return;

                    // A 403 shows the server's message in a dialog whose OK only closes it; any
                    // other error shows a toast built from error code 18 and a generic message.
                    if (error.getMeta().is403()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RentelixSignupCompleteActivity.this);
                        builder.setMessage(error.getMeta().getMessage());
                        builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        if (!isFinishing()) builder.create().show();
                    } else {
                        Toast.makeText(RentelixSignupCompleteActivity.this, ErrorCode.getCode(ErrorCode.CODE_18) + getString(R.string.label_error_message), Toast.LENGTH_LONG).show();
                    }
                    return;
                }

                // success
                localeList = response.body().getData();
                textViewCountry.setText(localeList.get(0).getCountryLabel());
                textViewCountry.setVisibility(View.VISIBLE);

                radioButton1.setText(localeList.get(0).getLocaleLabel());
                // With one locale it is checked automatically and the second radio stays
                // invisible; with two or more, only entries 0 and 1 are offered and the user must
                // pick one.
                if (1 == localeList.size()) {
                    radioButton1.setChecked(true);
                    radioButton1.setVisibility(View.VISIBLE);
                } else {
                    radioButton2.setText(localeList.get(1).getLocaleLabel());
                    radioButton1.setVisibility(View.VISIBLE);
                    radioButton2.setVisibility(View.VISIBLE);

                }
            }

            // A network failure hides the progress and shows a toast, but the radios stay
            // invisible, so no locale can be chosen and proceed stays disabled.
            @Override
            public void onFailure(Call<RentelixLocaleAvailable> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RentelixSignupCompleteActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }
}
