package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;

/*
 * Stand-ins for the Google and Facebook sign-in services, which can't be reached from this machine.
 * The SDKs run as they are: the app starts their sign-in screens for a result (Google's
 * SignInHubActivity, Facebook's FacebookActivity), and these answer in their place, in the form
 * those screens answer with, handing the SDK a credential for an account:
 * - Google: the signed-in account with an ID token, an unsigned JWT whose sub and email name the
 *   account (the stand-in Panelsite server reads them; the real one checks Google's signature);
 * - Facebook: a login result with an access token whose value names the account (the stand-in
 *   server links it as the subject; the real one asks Facebook's Graph API whose token it is).
 */
final class SignInStandIns {

    private SignInStandIns() {
    }

    /** The sign-in screen the app started for a result, which must be this one (taken off both lists of started screens). */
    private static ShadowActivity.IntentForResult request(Activity host, String screen) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(screen + " was not started", started);
        assertEquals(screen, started.intent.getComponent().getClassName());
        shadowOf(host).getNextStartedActivity();
        return started;
    }

    private static ShadowActivity.IntentForResult googleRequest(Activity host) {
        return request(host, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
    }

    /** The unsigned ID token Google would sign for this account. */
    static String googleIdToken(String subject, String email) {
        String claims = "{\"iss\":\"https://accounts.google.com\",\"sub\":\"" + subject + "\",\"email\":\"" + email
                + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".stand-in";
    }

    /** Google's sign-in screen returns this account, signed in. */
    static void answerGoogle(Activity host, String subject, String email) {
        ShadowActivity.IntentForResult started = googleRequest(host);
        GoogleSignInAccount account = GoogleSignInAccount.zaa(subject, googleIdToken(subject, email), email, email, null, null,
                null, System.currentTimeMillis() / 1000 + 3600, subject, Collections.emptySet());
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
    }

    /** The user backs out of Google's sign-in screen. */
    static void cancelGoogle(Activity host) {
        ShadowActivity.IntentForResult started = googleRequest(host);
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
    }

    /** Facebook's login screen grants what the app asked for, with this access token. */
    static void answerFacebook(Activity host, String accessToken) {
        ShadowActivity.IntentForResult started = request(host, "com.facebook.FacebookActivity");
        LoginClient.Request request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken(accessToken, FacebookSdk.getApplicationId(), "fb-user-" + accessToken,
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.Companion.createTokenResult(request, token)));
    }
}
