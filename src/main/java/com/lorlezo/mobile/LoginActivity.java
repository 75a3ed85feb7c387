/*
 * LoginActivity has two sign-in paths. clickLogin posts the typed credentials. clickGoogleLogin
 * opens the Google sign-in screen, and onActivityResult then posts the returned ID token. Both
 * requests run through getPanelsiteService() and end in handleAuthResponse or handleAuthFailure,
 * which hide the progress bar and turn the controls back on. enableControls is the single rule for
 * the fields and the button, and it keeps the button off unless both fields hold text.
 * mGoogleApiClient is only set by initGoogleApiClient, which this class never calls itself, so
 * Google sign-in stays inert until a subclass calls it from initViews.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.appsflyer.AppsFlyerLib;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixAuthAccessToken;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.Preference;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in with a user name or e-mail address and a password, or with the Google account. A
 * successful sign-in stores the API token and opens the main screen in a new task.
 */
public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to startActivityForResult; onActivityResult ignores any result that
     * carries another code.
     */
    private static final int RC_GOOGLE_SIGN_IN = 1;

    private EditText editTextUsername;
    private EditText editTextPassword;
    private Button buttonLogin;
    private ProgressBar progressBar;
    /**
     * Stays null unless initGoogleApiClient has run; clickGoogleLogin returns early in that case.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setElevation(0);

        editTextUsername = findViewById(R.id.editTextUsername);
        editTextPassword = findViewById(R.id.editTextPassword);
        buttonLogin = findViewById(R.id.buttonProceed);
        progressBar = findViewById(R.id.progressBar);

        // Login is possible only with both fields filled in.
        buttonLogin.setEnabled(false);
        // One watcher serves both fields, so an edit in either one re-checks the pair; only
        // afterTextChanged does work.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // length() counts every character, spaces included, so a field holding only spaces
                // counts as filled.
                buttonLogin.setEnabled(editTextUsername.length() > 0 && editTextPassword.length() > 0);
            }
        };
        editTextUsername.addTextChangedListener(watcher);
        editTextPassword.addTextChangedListener(watcher);

        // Runs last, after the views are bound and the watchers are attached, so an override can
        // use every field.
        initViews();
    }

    /**
     * Hook for the flavour's own set-up of the sign-in options.
     */
    public void initViews() {
    }

    /**
     * Sets up the Google sign-in client that clickGoogleLogin uses.
     */
    public void initGoogleApiClient() {
        // The ID token requested here with google_client_id is what onActivityResult later posts
        // as "id_token".
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(getString(R.string.google_client_id))
                .build();

        // enableAutoManage ties the connection to this activity's lifecycle and sends connection
        // failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * The user name is trimmed but the password is sent exactly as typed, so spaces in a password
     * are kept.
     */
    public void clickLogin(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", editTextUsername.getText().toString().trim());
        params.put("password", editTextPassword.getText().toString());

        // The fields and button are locked while the request is in flight, so a second tap cannot
        // send a duplicate request.
        enableControls(false);
        progressBar.setVisibility(View.VISIBLE);
        // enqueue is asynchronous. The request has no Google token, so a missing account always
        // ends in the error dialog, never in sign-up.
        getPanelsiteService().postAuthAccessToken(params).enqueue(new Callback<RentelixAuthAccessToken>() {
            @Override
            public void onResponse(Call<RentelixAuthAccessToken> call, Response<RentelixAuthAccessToken> response) {
                handleAuthResponse(response, "login_type_email", null);
            }

            @Override
            public void onFailure(Call<RentelixAuthAccessToken> call, Throwable t) {
                handleAuthFailure();
            }
        });
    }

    /**
     * Only the progress bar is shown here; the controls stay enabled until a successful result
     * arrives in onActivityResult.
     */
    public void clickGoogleLogin(View view) {
        if (mGoogleApiClient == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass alone.
        if (requestCode != RC_GOOGLE_SIGN_IN) {
            return;
        }

        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        // A cancelled or failed Google sign-in hides the progress bar and shows a toast prefixed
        // with CODE_16, without calling the server.
        if (result == null || !result.isSuccess()) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, ErrorCode.getCode(ErrorCode.CODE_16) + getString(R.string.label_error_message),
                    Toast.LENGTH_LONG).show();
            return;
        }

        GoogleSignInAccount account = result.getSignInAccount();
        // Kept final so the callback can hand it to handleAuthResponse, which needs it to open
        // sign-up completion.
        final String idToken = account.getIdToken();
        HashMap<String, String> params = new HashMap<>();
        params.put("id_token", idToken);
        enableControls(false);
        getPanelsiteService().postAuthAccessTokenGoogle(params).enqueue(new Callback<RentelixAuthAccessToken>() {
            @Override
            public void onResponse(Call<RentelixAuthAccessToken> call, Response<RentelixAuthAccessToken> response) {
                handleAuthResponse(response, "login_type_google", idToken);
            }

            @Override
            public void onFailure(Call<RentelixAuthAccessToken> call, Throwable t) {
                handleAuthFailure();
            }
        });
    }

    /**
     * googleIdToken is set for a Google sign-in: an account the panel does not know yet goes on to
     * finish signing up with that token, as from the intro screen.
     */
    private void handleAuthResponse(Response<RentelixAuthAccessToken> response, String signType, String googleIdToken) {
        // The progress bar is hidden and the controls re-enabled first, for every outcome
        // including success.
        progressBar.setVisibility(View.GONE);
        enableControls(true);

        if (!response.isSuccessful()) {
            Base base = ErrorUtils.parseRentelixError(response);
            // When handleApiError returns true, the error counts as dealt with and nothing more is
            // shown.
            if (handleApiError(base)) {
                return;
            }

            // Example: a Google sign-in answered with code "422" and type
            // "SIGNUP_USERNAME_NOT_FOUND" opens sign-up completion, while the same answer to an
            // e-mail login has a null token and falls through to the dialog.
            if (googleIdToken != null && ("404".equals(base.getMeta().getCode())
                    || ("422".equals(base.getMeta().getCode())
                    && "SIGNUP_USERNAME_NOT_FOUND".equals(base.getMeta().getType())))) {
                AppsFlyerLib.getInstance().logEvent(this, "complete_auth_google", null);
                Intent intent = new Intent(this, RentelixSignupCompleteActivity.class);
                // The completion screen gets both the sign-up type and the same ID token, so it
                // can finish the Google sign-up without asking again.
                intent.putExtra("key_signup_type", "signup_type_google");
                intent.putExtra("id_token", googleIdToken);
                startActivity(intent);
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // getAllErros() supplies the whole message text; the OK button only dismisses the
            // dialog.
            builder.setMessage(base.getMeta().getAllErros());
            builder.setPositiveButton(R.string.label_ok, null);
            // The response can arrive after the user has left the screen; a finishing activity
            // gets no dialog.
            if (!isFinishing()) {
                builder.create().show();
            }
            return;
        }

        Preference.setLogin(getSharedPreferences());
        // The token is stored along with the current time in milliseconds, which marks when it was
        // obtained.
        Preference.setPanelsiteApiToken(getSharedPreferences(),
                response.body().getData().getAccessToken(), System.currentTimeMillis());

        Intent intent = new Intent(this, RentelixMainActivity.class);
        intent.putExtra("key_sign_type", signType);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the main screen cannot
        // return to this login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void handleAuthFailure() {
        progressBar.setVisibility(View.GONE);
        enableControls(true);
        Toast.makeText(this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
    }

    private void enableControls(boolean enable) {
        editTextUsername.setEnabled(enable);
        editTextPassword.setEnabled(enable);
        // The button state is rebuilt from the field contents, so enableControls(true) still
        // leaves it off while a field is empty.
        buttonLogin.setEnabled(enable && editTextUsername.length() > 0 && editTextPassword.length() > 0);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Shows a toast prefixed with CODE_17; mGoogleApiClient is left as it is.
        Toast.makeText(this, ErrorCode.getCode(ErrorCode.CODE_17) + getString(R.string.label_error_message),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit animation as the toolbar's up arrow in onOptionsItemSelected.
        overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.zoom_in, R.anim.go_to_right);
            return true;
        }
        // Any menu item other than home is not handled here.
        return false;
    }
}
