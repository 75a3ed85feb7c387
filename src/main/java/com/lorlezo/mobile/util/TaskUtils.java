/*
 * Checks whether Google Play services is usable and rotates the Firebase Cloud Messaging push
 * token. reGenerateFcmPushToken starts a worker thread that blocks until the current token is
 * deleted and then requests a new one. A non-empty result is stored under the FCM key through
 * Preference.setPushToken, and the caller's Handler receives message 1. Failures are only logged,
 * so the caller gets no message then.
 */
package com.lorlezo.mobile.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class TaskUtils {
    public static final String TAG = "TaskUtils";


    /**
     * Check if play service is available or not.(True if available)
     * @param context context
     * @return true if available
     */
    public static boolean isGmsAvailable(Context context){
        // Any status other than SUCCESS counts as unavailable, including states the user could
        // resolve.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static void reGenerateFcmPushToken(Context context, Handler handler){

        // A null context returns at once, and no thread is started.
        if(context == null){
            return ;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Start run task: reGenerateFcmPushToken");
                try {
                    // Tasks.await blocks and refuses to run on the main thread, which is why this
                    // runs on a new thread. A failed delete is logged and the token request still
                    // goes ahead.
                    Tasks.await(FirebaseMessaging.getInstance().deleteToken());
                } catch (ExecutionException | InterruptedException e) {
                    Log.w(TAG, "delete FCM token failed", e);
                }
                // The new token is not awaited; its listeners are added without an executor, so
                // they run on the main thread.
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete(@NonNull Task<String> task) {
                                String token = null;
                                if (task != null && task.isSuccessful()) {
                                    token = Objects.requireNonNull(task.getResult());
                                    Log.i(TAG, "get FCM token:" + token);
                                }
                                if(!StringUtil.isEmpty(token)){
                                    // Save FCM to local
                                    Preference.setPushToken(context.getSharedPreferences("preference", Context.MODE_PRIVATE), token, "FCM");
                                    // Message code 1 is sent only after a non-empty token has been
                                    // saved.
                                    handler.sendEmptyMessage(1);
                                }

                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "get FCM token failed", e);
                    }
                });
            }
        }).start();

    }

}
