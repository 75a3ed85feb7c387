/*
 * Stand-in for the Google and Facebook sign-in services, which can't be reached here. The SDKs
 * (Credential Manager with Google ID, Facebook Login) run as they are; this answers in the
 * services' place, for the account that a test signs in on the "device":
 * - Google: a Credential Manager provider, registered in the app's manifest under
 *   androidx.credentials.CREDENTIAL_PROVIDER_KEY as Play services registers its own. It hands a
 *   Google ID token credential for the device's Google account (googleIdToken): to a request
 *   filtered by authorized accounts only once that account has signed in to this app, to a
 *   "Sign in with Google" request always; with no account, NoCredentialException.
 * - Facebook: the answer of Facebook's login screen (FacebookActivity), which LoginManager starts
 *   for a result: facebookAnswer(that intent, access token) builds the result for the requested
 *   permissions, and puts the account's profile where the SDK looks before asking Facebook for it.
 * The stand-in API server (stubs/server) takes the ID token's "sub" (or the token) and the access
 * token as the account's id at Google or Facebook.
 */
package com.lorlezo.standin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.internal.ProfileInformationCache;
import com.facebook.login.LoginClient;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class SignInServices implements CredentialProvider {

    /** The ID token of the Google account signed in on this device; null when there is none. */
    public static volatile String googleIdToken;

    /** The Google accounts that have signed in to this app (offered to filtered requests). */
    private static final Set<String> authorized = ConcurrentHashMap.newKeySet();

    public SignInServices(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String token = googleIdToken;
        for (CredentialOption option : request.getCredentialOptions()) {
            boolean offered = token != null && (option instanceof GetSignInWithGoogleOption
                    || option instanceof GetGoogleIdOption
                    && (!((GetGoogleIdOption) option).getFilterByAuthorizedAccounts() || authorized.contains(token)));
            if (offered) {
                authorized.add(token);
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(token).setIdToken(token).build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No Google account to offer")));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Google accounts only sign in")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    /**
     * The result that Facebook's login screen gives back to LoginManager's request [loginIntent]
     * when the user signs in as the account of [accessToken] and grants what was asked.
     */
    public static Intent facebookAnswer(Intent loginIntent, String accessToken) {
        LoginClient.Request request = loginIntent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken(accessToken, request.getApplicationId(), accessToken, request.getPermissions(),
                null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        try {
            ProfileInformationCache.putProfileInformation(accessToken, new JSONObject().put("id", accessToken).put("name", accessToken));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Bundle result = new Bundle();
        result.putParcelable("com.facebook.LoginFragment:Result", LoginClient.Result.Companion.createTokenResult(request, token));
        return new Intent().putExtras(result);
    }
}
