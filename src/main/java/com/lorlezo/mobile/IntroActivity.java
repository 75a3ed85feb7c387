/*
 * Sign-in entry screen offering Google, Facebook and a third provider type, plus buttons that open
 * the login and signup screens. Each provider yields a token that postAuthAccessToken sends to the
 * matching PanelsiteService endpoint. Every reply is funnelled into handlePostAuthTokenOnResponse
 * or handlePostAuthTokenOnFailure. Success stores the login state and API token, then restarts the
 * task on the main screen, while certain errors pass the token on to the signup-completion screen.
 * callbackManager exists only after initFacebookLogin runs in onCreate, and mGoogleApiClient is
 * built only by initGoogleClient.
 */
package com.lorlezo.mobile;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixAuthAccessToken;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.Preference;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroActivity extends BaseActivity
        implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for the Google sign-in Intent. onActivityResult also matches the Facebook SDK's
     * login code and the value 3.
     */
    private static final int RC_GOOGLE_SIGN_IN = 1;
    private static final int RC_GOOGLE_PERM_GET_ACCOUNTS = 2;
    private static final String TAG = "IntroActivity";
    public ProgressBar progressBar;
    public CallbackManager callbackManager;
    /**
     * Login types 0, 1 and 2 (the last written as a bare literal) select the provider in the
     * bundle builders, postAuthAccessToken and getCompleteAuthEvent. They are a separate namespace
     * from request codes, so sharing the value 1 with RC_GOOGLE_SIGN_IN does not clash.
     */
    private static final int FACEBOOK_LOGIN = 1;
    private static final int GOOGLE_LOGIN = 0;
    private RelativeLayout rlGoogleLogin;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set on the first pause and never cleared. onResume uses it to hide a progress bar left
     * visible by a sign-in flow.
     */
    private boolean isSwitched = false;

    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速點擊間隔
    /**
     * Static, so the debounce window is shared by every instance and by every button that calls
     * isFastClick.
     */
    private static long lastClickTime;

    /**
     * Builds extras for the main screen naming the provider used. An unknown flag gives an empty
     * Bundle.
     */
    private Bundle getLoginBundle(int flag, String data) {
        Bundle bundle = new Bundle();
        switch (flag) {
            case GOOGLE_LOGIN:
                bundle.putString("key_sign_type", "login_type_google");
                break;
            case FACEBOOK_LOGIN:
                bundle.putString("key_sign_type", "login_type_facebook");
                break;
            case 2:
                bundle.putString("key_sign_type", "login_type_huawei");
                break;

        }
        return bundle;
    }

    /**
     * Builds extras for the signup-completion screen: the provider type plus the token. The token
     * goes under id_token for Google and type 2, or key_facebook_access_token for Facebook, and an
     * unknown flag yields an empty Bundle.
     */
    private Bundle getSignupCompleteBundle(int flag, String data) {
        Bundle bundle = new Bundle();

        switch (flag) {
            case GOOGLE_LOGIN:
                bundle.putString("key_signup_type", "signup_type_google");
                bundle.putString("id_token", data);
                break;

            case FACEBOOK_LOGIN:
                bundle.putString("key_signup_type", "signup_type_facebook");
                bundle.putString("key_facebook_access_token", data);
                break;

            case 2:
                bundle.putString("key_signup_type", "signup_type_huawei");
                bundle.putString("id_token", data);
                break;
        }
        return bundle;
    }

    /**
     * On success the account's ID token, present because initGoogleClient requests one, is posted
     * to the server. On failure a coded toast is shown.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            postAuthAccessToken(GOOGLE_LOGIN, acct.getIdToken());

        } else {
            String message = ErrorCode.getCode(ErrorCode.CODE_16)
                + getString(R.string.label_error_message);

            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * callbackManager is created only here, so this must run before onActivityResult forwards a
     * Facebook result. Success shows the progress bar and posts the SDK's access token as login
     * type 1, while cancel only logs.
     */
    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    postAuthAccessToken(FACEBOOK_LOGIN, loginResult.getAccessToken().getToken());
                }

                @Override
                public void onCancel() {
                    Log.i(TAG, "onCancel");
                }

                @Override
                public void onError(FacebookException error) {
                    String message = ErrorCode.getCode(ErrorCode.CODE_13)
                        + getString(R.string.label_error_message);
                    Toast.makeText(IntroActivity.this, message, Toast.LENGTH_LONG).show();
                }
            });
    }

    /**
     * Returns true when less than 1000 ms have passed since the previous call, and updates
     * lastClickTime either way. For clicks at 0, 600 and 1200 ms, the second and third are
     * rejected because each gap is 600 ms. The very first call compares against 0 and passes.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime < FAST_CLICK_DELAY_TIME;

        lastClickTime = time;
        return flag;
    }

    /**
     * A 422 whose type is SIGNUP_USERNAME_NOT_FOUND, or any 404, sends the user to the
     * signup-completion screen instead of an error dialog.
     */
    private boolean isNeedCompleteUserInfo(String code, String type) {

        if ("422".equals(code)
            && "SIGNUP_USERNAME_NOT_FOUND".equals(type)) {
            return true;
        }

        if("404".equals(code)) {
            return true;
        }

        return false;
    }

    public void clickFacebookLogin(View v) {
        if (isFastClick()) {
            return;
        }

        // With an active token or none at all, login starts directly. Only a present but inactive
        // token is refreshed first, and login follows a successful refresh.
        if (AccessToken.isCurrentAccessTokenActive()
                || AccessToken.getCurrentAccessToken() == null) {

            LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "email"));

            return;
        }

        AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
            @Override
            public void OnTokenRefreshed(AccessToken accessToken) {
                Log.i(TAG, "onTokenRefreshed");
                LoginManager.getInstance().logInWithReadPermissions(IntroActivity.this,
                    Arrays.asList("public_profile", "email"));
            }

            @Override
            public void OnTokenRefreshFailed(FacebookException e) {
                String message = ErrorCode.getCode(ErrorCode.CODE_10)
                    + getString(R.string.label_error_message);
                Toast.makeText(IntroActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void clickGoogleLogin(View v) {
        if (isFastClick()) {
            return;
        }

        // The bar stays visible while the Google sign-in screen is open. onResume hides it once
        // the user comes back.
        progressBar.setVisibility(View.VISIBLE);
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
    }

    public void clickLogin(View v) {
        Intent intent = new Intent(this, RentelixLoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    public void clickSignup(View v) {
        Intent intent = new Intent(this, RentelixSignupActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.zoom_out);
    }

    /**
     * Opens RentelixIntroActivity without finishing this screen.
     */
    @Override
    public void onUserDisagree() {
        startActivity(new Intent(this, RentelixIntroActivity.class));
    }

    /**
     * 處理POST後的Failure
     */
    public void handlePostAuthTokenOnFailure() {
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        Toast.makeText(IntroActivity.this,
            getString(R.string.label_network_error_message),
            Toast.LENGTH_LONG).show();
    }

    /**
     * 收到Response後的處理
     * @param response Response物件
     * @param loginType Login類型 (Google，Facebook，Huawei)
     * @param data ID Token 或 Facebook Access Token
     */
    public void handlePostAuthTokenOnResponse(Response<RentelixAuthAccessToken> response,
                                              int loginType, String data) {
        // The spinner is hidden first, so every outcome below leaves it off.
        findViewById(R.id.progressBar).setVisibility(View.GONE);

        if (!response.isSuccessful()) {
            Base base = ErrorUtils.parseRentelixError(response);

            // When handleApiError reports the error as handled, no dialog or navigation follows.
            if (handleApiError(base)) {
                return;
            }

            // Before opening signup completion, an AppsFlyer event named for the provider is
            // logged. The same provider token is then passed along through
            // getSignupCompleteBundle.
            if (isNeedCompleteUserInfo(base.getMeta().getCode(), base.getMeta().getType())) {
                String completeAuthEvent = getCompleteAuthEvent(loginType);
                AppsFlyerLib.getInstance().logEvent(this, completeAuthEvent, null);

                Intent intent = new Intent(this, RentelixSignupCompleteActivity.class);
                intent.putExtras(getSignupCompleteBundle(loginType, data));
                startActivity(intent);

                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(base.getMeta().getAllErros());
            builder.setPositiveButton(R.string.label_ok, null);
            // The dialog is skipped when the activity is already finishing, so that no window is
            // shown for a leaving screen.
            if (!isFinishing()) {
                builder.create().show();
            }

            return;
        }

        // Success marks the user logged in and stores the server's access token with the current
        // time, then replaces the whole task with the main screen.
        Preference.setLogin(getSharedPreferences());
        Preference.setPanelsiteApiToken(getSharedPreferences(),
                response.body().getData().getAccessToken(), System.currentTimeMillis());

        Intent intent = new Intent(this, RentelixMainActivity.class);
        intent.putExtras(getLoginBundle(loginType, data));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * 初始化Google SignIn Client
     */
    public void initGoogleClient() {
        // requestIdToken with the client id makes the sign-in result carry an ID token for the
        // server. enableAutoManage ties the client to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.google_client_id))
            .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are routed by request code: Google sign-in, the Facebook SDK's login code, or 3,
        // which calls the onSignInReturn hook.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A result that cannot be read shows a different coded toast from a failed sign-in.
            if (result != null) {
                handleGoogleSignInResult(result);

            } else {
                String message = ErrorCode.getCode(ErrorCode.CODE_14)
                    + getString(R.string.label_error_message);
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            super.onActivityResult(requestCode, resultCode, data);
            callbackManager.onActivityResult(requestCode, resultCode, data);

        } else if (requestCode == 3) {
            onSignInReturn();
        }
    }

    /**
     * POST Google / Facebook / Huawei Access Token
     *
     * @param loginType Login類型 (Google，Facebook，Huawei)
     * @param idToken   ID Token
     */
    public void postAuthAccessToken(final int loginType, final String idToken) {
        PanelsiteService panelsiteService = getPanelsiteService();
        HashMap<String, String> params = new HashMap<>();

        // The provider picks both the endpoint and the parameter name: Google and type 2 send
        // id_token, and Facebook sends facebook_access_token. Any other type makes no request.
        switch (loginType) {
            case GOOGLE_LOGIN: {
                params.put("id_token", idToken);

                // This callback and those below all funnel into the same two handlers, passing the
                // type and token on for the signup fallback.
                panelsiteService.postAuthAccessTokenGoogle(params).enqueue(
                        new Callback<RentelixAuthAccessToken>() {
                            @Override
                            public void onFailure(Call<RentelixAuthAccessToken> call,
                                                  Throwable t) {

                                handlePostAuthTokenOnFailure();
                            }

                            @Override
                            public void onResponse(Call<RentelixAuthAccessToken> call,
                                                   Response<RentelixAuthAccessToken> response) {

                                handlePostAuthTokenOnResponse(response, loginType, idToken);
                            }
                        });

                break;
            }

            case FACEBOOK_LOGIN: {
                params.put("facebook_access_token", idToken);

                panelsiteService.postAuthAccessTokenFacebook(params).enqueue(
                        new Callback<RentelixAuthAccessToken>() {
                            @Override
                            public void onFailure(Call<RentelixAuthAccessToken> call,
                                                  Throwable t) {
                                handlePostAuthTokenOnFailure();
                            }

                            @Override
                            public void onResponse(Call<RentelixAuthAccessToken> call,
                                                   Response<RentelixAuthAccessToken> response) {
                                handlePostAuthTokenOnResponse(response, loginType, idToken);
                            }
                        });

                break;
            }

            // 2：Huawei 登入
            case 2: {
                params.put("id_token", idToken);

                panelsiteService.postAuthAccessTokenHuawei(params).enqueue(
                        new Callback<RentelixAuthAccessToken>() {
                            @Override
                            public void onFailure(Call<RentelixAuthAccessToken> call,
                                                  Throwable t) {

                                handlePostAuthTokenOnFailure();
                            }

                            @Override
                            public void onResponse(Call<RentelixAuthAccessToken> call,
                                                   Response<RentelixAuthAccessToken> response) {

                                handlePostAuthTokenOnResponse(response, loginType, idToken);
                            }
                        });

                break;
            }
        }
    }

    /**
     * Maps the login type to the AppsFlyer event name logged before signup completion. Other
     * values get a fallback name.
     */
    private String getCompleteAuthEvent(int loginType) {

        switch (loginType) {
            case GOOGLE_LOGIN:
                return "complete_auth_google";

            case FACEBOOK_LOGIN:
                return "complete_auth_facebook";

            case 2:
                return "complete_auth_huawei";
        }

        return "unknow_complete_auth";
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) { }

    @Override
    public void onConnectionSuspended(int i) { }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        String message = ErrorCode.getCode(ErrorCode.CODE_17)
            + getString(R.string.label_error_message);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        progressBar = findViewById(R.id.progressBar);
        rlGoogleLogin = findViewById(R.id.rl_google_login);
        RelativeLayout rlHuaweiLogin = findViewById(R.id.rl_huawei_login);

        TextView tv = findViewById(R.id.tv_login);
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        initLoginViews();
        initFacebookLogin();

        // Logs show_intro to AppsFlyer only when Preference.isFirstTime reports the first visit.
        if (Preference.isFirstTime(getSharedPreferences(), "show_intro")) {
            AppsFlyerLib.getInstance().logEvent(this, "show_intro", null);
        }
    }

    /**
     * Empty hook called from onCreate.
     */
    public void initLoginViews() {}

    @Override
    public void onPause() {
        isSwitched = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Hides a spinner left on by a sign-in flow once the screen has been paused at least once.
        // A result delivered to onActivityResult is processed before this runs.
        if (progressBar.getVisibility() == View.VISIBLE && isSwitched) {
            progressBar.setVisibility(View.GONE);
        }

        super.onResume();
    }

    /**
     * Empty hook run for request code 3.
     */
    public void onSignInReturn() { }
}
