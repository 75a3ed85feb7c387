/*
 * Shared base for the app's activities: it wraps runtime permission requests around one stored
 * callback, turns API error metadata into UI reactions, and runs the user-agreement and logout
 * flows. API calls made through getPanelsiteService report errors to handleApiError. It posts
 * messages to mHandler, so the agreement dialog, maintenance toast or force-upgrade dialog is
 * shown on the main looper. requestPermission must run before the system's result arrives, because
 * onRequestPermissionsResult reports to the callback that call stored. The agreement dialog calls
 * back clickAgree, which records acceptance in two requests and then calls onTermsAccepted, or
 * clickDisagree, which logs out.
 */
package com.lorlezo.mobile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.lorlezo.mobile.api.ErrorUtils;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.ServiceGenerator;
import com.lorlezo.mobile.api.SopService;
import com.lorlezo.mobile.api.res.Base;
import com.lorlezo.mobile.api.res.RentelixTermOfUse;
import com.lorlezo.mobile.fragment.UserAgreementFragment;
import com.lorlezo.mobile.util.ErrorCode;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base activity handling runtime permissions, API errors, the user agreement and logout.
 */

public abstract class BaseActivity extends AppCompatActivity implements UserAgreementFragment.OnFragmentInteractionListener {
    private static final String TAG = "BaseActivity";
    public static final int REQUEST_PERMESSION_CALL = 1;

    /**
     * Message codes for mHandler; handleApiError sends them and handleMessage maps each one to its
     * dialog or toast.
     */
    public static final int SHOW_USER_AGREEMENT_DIALOG = 1;
    public static final int SHOW_MAINTENANCE = 2;
    public static final int SHOW_FORCE_UPGRADE_DIALOG = 3;

    /**
     * Bound to the main looper, so the UI reactions run on the main thread on a later message
     * turn, after handleApiError has returned. SHOW_MAINTENANCE carries the Base response in
     * msg.obj; the other two codes carry nothing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A code other than the three constants matches no case and does nothing.
            switch (msg.what) {
                case SHOW_USER_AGREEMENT_DIALOG: {
                    showUserAgreementDialog();
                    break;
                }
                case SHOW_MAINTENANCE: {
                    BaseActivity.this.showMaintenance((Base) msg.obj);
                    break;
                }
                case SHOW_FORCE_UPGRADE_DIALOG: {
                    BaseActivity.this.showForceUpgrdeDialog();
                    break;
                }
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Receives the outcome of requestPermission; both methods get the permission array of the
     * request that produced the result.
     */
    public interface onRequestPermissionCallback {
        void onGranted(String[] permission);

        void onDenied(String[] permission);
    }

    /**
     * Holds only the callback of the latest requestPermission call; a later call replaces it, so
     * the outcome of an earlier request that is still pending goes to the newer callback.
     */
    private onRequestPermissionCallback onRequestPermissionsCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        String[] notRequestPermission = new String[permissions.length];

        // Ends with no callback when the system reports no permissions for the request.
        if (permissions.length == 0) {
            return;
        }

        switch (requestCode) {
            // Counts as granted only if grantResults is non-empty and every entry is
            // PERMISSION_GRANTED; one denial out of three, for example, calls onDenied.
            case SINGLE_PERMISSION_REQUEST: {
                boolean allPermissionGranted = true;

                for (int i = 0; i < grantResults.length; i++) {
                    if ((grantResults[i] != PackageManager.PERMISSION_GRANTED)) {
                        allPermissionGranted = false;
                    }
                }
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && allPermissionGranted) {

                    onRequestPermissionsCallback.onGranted(permissions);
                } else {

                    onRequestPermissionsCallback.onDenied(permissions);
                }
                return;
            }

            // This array holds only the permissions that requestMultiplePermission found missing,
            // so onGranted sees that subset. An empty grantResults shows a toast and calls neither
            // callback method.
            case MULTIPLY_PERMISSION_REQUEST: {
                if (grantResults.length > 0) {
                    boolean isGranted = true;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            isGranted = false;
                            onRequestPermissionsCallback.onDenied(permissions);
                            break;
                        }
                    }
                    if (isGranted) {
                        onRequestPermissionsCallback.onGranted(permissions);
                    }
                } else {
                    Toast.makeText(BaseActivity.this, "Get permission occur unknow errors", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }


    }

    /**
     * Request codes passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    public static final int SINGLE_PERMISSION_REQUEST = 1;
    public static final int MULTIPLY_PERMISSION_REQUEST = 2;

    /**
     * Returns whether all the given permissions are granted
     * (always true below API 23).
     */
    public boolean checkoutPermission(String[] permissions) {
        if (Build.VERSION.SDK_INT < 23)
            return true;
        boolean granted = true;
        // Checks every permission with no early exit; an empty array leaves granted true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                granted = false;
        }

        return granted;
    }

    /**
     * Stores the callback, then routes by count: one permission goes to requestSinglePermission,
     * several go to requestMultiplePermission, and an empty array does nothing further. A null
     * array returns before the stored callback is replaced.
     */
    public void requestPermission(String[] permissions, onRequestPermissionCallback callback) {
        if (permissions == null) {
            return;
        }

        onRequestPermissionsCallback = callback;
        if (permissions.length == 1) {
            requestSinglePermission(permissions[0]);
        } else if (permissions.length > 1) {
            requestMultiplePermission(permissions);
        }
    }

    /**
     * This method just requests only slot of permission
     * that needs to be grantted
     * such as "Manifest.permission.ACCESS_FINE_LOCATION"
     */
    public void requestSinglePermission(String permission) {

        // Asks the system only when the permission is missing; if it is already held, no request
        // is made and the stored callback is not invoked.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, SINGLE_PERMISSION_REQUEST);
        }
    }

    /**
     * This method just requests only slot of permission request
     * such as "Manifest.permission.CALL_PHONE" and "Manifest.permission.WRITE_EXTERNAL_STORAGE"
     */
    public void requestMultiplePermission(String[] permission) {

        if (permission == null || permission.length == 0) {
            return;
        }
        // Collects only the permissions not yet held, so the system dialog asks for those alone;
        // three requested with one already granted sends a request for two.
        final ArrayList<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permission) {
            int result = ContextCompat.checkSelfPermission(BaseActivity.this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    MULTIPLY_PERMISSION_REQUEST);
        } else {
            // When nothing is missing, onGranted gets the full input array at once, with no system
            // round trip. The null check covers direct calls that did not go through
            // requestPermission.
            if (onRequestPermissionsCallback != null) {
                onRequestPermissionsCallback.onGranted(permission);
            }
        }
    }

    /**
     * Only the stored Facebook sign type leads to a logout call on the Facebook SDK's
     * LoginManager; other types and null need nothing here.
     */
    private void logoutThirdPart(String signType) {
        if (signType == null) {
            return;
        }
        if (signType.equals("login_type_facebook")) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Force-upgrade dialog, built on first use and then reused, so repeated upgrade errors do not
     * stack dialogs.
     */
    private AlertDialog dialog;

    public void showForceUpgrdeDialog() {
        // Skips a finishing or destroyed activity, which no dialog can be attached to.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.label_update_title));
            builder.setMessage(getString(R.string.label_update_text));
            builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    BaseActivity.openMarketFrom(BaseActivity.this);
                }
            });

            dialog = builder.create();
        }

        // If the dialog is already showing, another upgrade error leaves it as it is.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Reads the maintenance text from the response metadata; handleApiError posts this only after
     * checking that the metadata is non-null.
     */
    public void showMaintenance(Base base) {
        Toast.makeText(this,
                base.getMeta().getMaintenanceMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Static entry point, so the dialog's click listener can reach the private openMarket.
     */
    public static void openMarketFrom(BaseActivity activity) {
        activity.openMarket();
    }

    private void openMarket() {
        // Tries the store app first; when no activity can handle that link, it falls back to the
        // same listing in a browser.
        try {
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorlezo.rentelix")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorlezo.rentelix")));
        }
    }

    /**
     * Builds the service through ServiceGenerator from the domain string resource and the app's
     * user-agent name.
     */
    public PanelsiteService getPanelsiteService() {
        return ServiceGenerator.createPanelsiteService(getString(R.string.domain_panelsite), StringUtil.getUserAgentName(this));
    }

    public SopService getSopService() {
        return ServiceGenerator.createSopService(getString(R.string.domain_sop), StringUtil.getUserAgentName(this));
    }

    /**
     * Returns true when the response was handled here, which tells callers to stop; false means an
     * ordinary error, and the caller shows its own message. The checks run in order, so a response
     * flagged for both the agreement and maintenance shows only the agreement dialog. A null
     * response or null metadata counts as a network error.
     */
    public boolean handleApiError(Base base) {

        logErrorInfo(base);

        if (base == null || base.getMeta() == null) {
            Toast.makeText(this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            return true;
        }

        if (base.getMeta().isNoUserAgreemnt()) {
            mHandler.sendEmptyMessage(SHOW_USER_AGREEMENT_DIALOG);
            return true;
        }

        if (base.getMeta().isUnderMaintenance()) {
            Message message = new Message();
            message.what = SHOW_MAINTENANCE;
            message.obj = base;
            mHandler.sendMessage(message);
            return true;
        }

        if (base.getMeta().isUpgradeRequired()) {
            mHandler.sendEmptyMessage(SHOW_FORCE_UPGRADE_DIALOG);
            return true;
        }

        return false;
    }

    /**
     * Private-mode preferences file named "preference"; logout clears the same file by name.
     */
    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public void logErrorInfo(Base base) {

        // Returns early on null input or null metadata, the same guard handleApiError uses.
        if (base == null || base.getMeta() == null) {
            return;
        }

        base.getMeta().getCode();
        base.getMeta().getType();

        base.getMeta().getAllErros();
    }

    /**
     * Set when the agreement dialog was requested while the state was saved; shown on resume.
     */
    private boolean pendingUserAgreementDialog;

    /**
     * Runs after the fragments have resumed and state is no longer saved, so a dialog deferred by
     * showUserAgreementDialog can now be committed. The flag is cleared first, so the dialog shows
     * once.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingUserAgreementDialog) {
            pendingUserAgreementDialog = false;
            showUserAgreementDialog();
        }
    }

    public void showUserAgreementDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // Showing a DialogFragment after state is saved throws IllegalStateException, so the
        // request waits in the flag until onPostResume.
        if (fm.isStateSaved()) {
            pendingUserAgreementDialog = true;
            return;
        }
        UserAgreementFragment fragment = UserAgreementFragment.getInstance();
        fragment.show(fm, "UserAgreementFragment");
    }

    /**
     * Hook called after acceptance has been posted; empty here, so subclasses can override it.
     */
    public void onTermsAccepted() {

    }

    /**
     * Two chained requests: first fetch the current terms to read their mobile-app version, then
     * post acceptance of that version with interface mobile_app. An error response at either step
     * goes through handleApiError first and then logoutOrShowError. A transport failure at either
     * step shows the network-error toast.
     */
    @Override
    public void clickAgree() {
        final PanelsiteService panelsiteService = getPanelsiteService();
        panelsiteService.getTermOfUse(Preference.getPanelsiteApiToken(getSharedPreferences())).enqueue(new Callback<RentelixTermOfUse>() {
            @Override
            public void onResponse(Call<RentelixTermOfUse> call, Response<RentelixTermOfUse> response) {
                if (!response.isSuccessful()) {
                    // rentelix not-200 error
                    Base base = ErrorUtils.parseRentelixError(response);
                    if (handleApiError(base)) {
                        return;
                    }
                    logoutOrShowError(base);
                    return;
                }
                HashMap<String, String> options = new HashMap<>();
                options.put("interface", "mobile_app");
                // The version accepted is the one the server just returned, not a value stored in
                // the app.
                options.put("version", response.body().getData().getMobileApp());
                panelsiteService.postTermOfUse(Preference.getPanelsiteApiToken(getSharedPreferences()), options).enqueue(new Callback<RentelixTermOfUse>() {

                    @Override
                    public void onResponse(Call<RentelixTermOfUse> call, Response<RentelixTermOfUse> response) {
                        if (!response.isSuccessful()) {
                            // rentelix not-200 error
                            Base base = ErrorUtils.parseRentelixError(response);
                            if (handleApiError(base)) {
                                return;
                            }
                            logoutOrShowError(base);
                            return;
                        }
                        onTermsAccepted();
                    }

                    @Override
                    public void onFailure(Call<RentelixTermOfUse> call, Throwable t) {
                        Toast.makeText(BaseActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onFailure(Call<RentelixTermOfUse> call, Throwable t) {
                Toast.makeText(BaseActivity.this, getString(R.string.label_network_error_message), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void clickDisagree() {
        onUserDisagree();
    }

    /**
     * Disagreeing with the terms ends the session; subclasses can override this to react in
     * another way.
     */
    public void onUserDisagree() {
        logout();
    }

    /**
     * Reads the stored sign type for the third-party logout before user data is cleared. The
     * new-task and clear-task flags replace the whole back stack with the intro screen, so Back
     * cannot return to signed-in screens.
     */
    public void logout()
    {
        logoutThirdPart((String) Preference.getObj(getSharedPreferences(), "key_sign_type"));
        Preference.clearUserData(getSharedPreferences("preference", Context.MODE_PRIVATE));
        Intent intent = new Intent(BaseActivity.this, RentelixIntroActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * A 403 in the metadata ends the session; any other error shows a toast with the CODE_19 error
     * code in front of the generic error message.
     */
    public void logoutOrShowError(Base base)
    {
        if (base.getMeta().is403())
        {
            logout();
        }
        else
        {
            Toast.makeText(
                    BaseActivity.this, ErrorCode.getCode(ErrorCode.CODE_19) + getString(R.string.label_error_message),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Plain framework alert with a single OK button, skipped while the activity is finishing. The
     * button is tinted after show() because getButton returns null before the dialog has been
     * shown.
     */
    public void showAlert(String message)
    {
        if (!isFinishing()) {
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(R.string.label_ok, null);

            android.app.AlertDialog dialog = alertDialog.create();
            dialog.show();

            Button positive = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
            positive.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }
}
