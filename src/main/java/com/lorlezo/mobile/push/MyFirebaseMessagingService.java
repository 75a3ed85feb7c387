/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. A push with a notification payload
 * becomes a system notification. Type "q" first fetches a quick-poll URL from the panel site API
 * and makes the notification open the web view screen; any other type opens the main screen. The
 * quickpollUrl field carries the URL from requestQuickPollUrl to startWebViewActivity, so those
 * two must run in that order. A new token is saved to preferences, sent to the panel site for a
 * logged-in user, and passed to AppsFlyer.
 */
package com.lorlezo.mobile.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;
import com.lorlezo.mobile.DynamicWebViewActivity;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.RentelixMainActivity;
import com.lorlezo.mobile.api.ServiceGenerator;
import com.lorlezo.mobile.api.res.RentelixQuickpollUrl;
import com.lorlezo.mobile.api.res.RentelixUserPushNotificationToken;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingServ";

    /**
     * Holds the last fetched quick-poll URL. It stays set after use until the next quick-poll push
     * overwrites it.
     */
    private String quickpollUrl;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // This check comes before the logging, so uninstall-tracking messages leave no log lines.
        if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {
            // Uninstall-tracking messages are not shown
            return;
        }

        Map<String, String> data = remoteMessage.getData();
        for (String key : data.keySet()) {
            Log.i(TAG, "onMessageReceived: " + key + ": " + data.get(key));
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            Log.i(TAG, "onMessageReceived FCM push: title = " + notification.getTitle() + ", body = " + notification.getBody());
        }
        // Data-only messages, which have no notification payload, are logged but post no
        // notification.
        if (remoteMessage.getNotification() != null) {

            String type = remoteMessage.getData().get("type");
            String id = remoteMessage.getData().get("id");
            // The constant comes first in equals, so a missing "type" (null) goes to the else
            // branch, as does any value other than "q".
            if ("q".equals(type)) {
                requestQuickPollUrl(remoteMessage, type, id);

            } else {
                Intent intent = new Intent(getApplicationContext(), RentelixMainActivity.class);
                // With SINGLE_TOP, a tap reuses the main activity when it is already on top
                // instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                sendNotification(remoteMessage.getNotification(), intent);
            }
        }
    }

    /**
     * Blocks on execute() until the HTTP call ends, then posts the notification on the same
     * thread. Retrofit leaves body() null for a non-2xx response. So an error status, an empty
     * body or an IOException all end here with no notification.
     */
    private void requestQuickPollUrl(RemoteMessage remoteMessage, String type, String id) {
        try {
            Context context = this;
            SharedPreferences sharedPref = context.getSharedPreferences("preference", Context.MODE_PRIVATE);

            Response<RentelixQuickpollUrl> response = ServiceGenerator.createPanelsiteService(
                    getString(R.string.domain_panelsite),
                    StringUtil.getUserAgentName(this))
                    .getQuickpollUrl(
                    Preference.getPanelsiteApiToken(sharedPref),
                    type,
                    id)
                    .execute();
            if (!response.isSuccessful()) {
                response.code();
            }
            if (response.body() != null) {
                // The URL must be stored before startWebViewActivity runs, because that method
                // reads the field and does not take the URL as an argument.
                setQuickpollUrl(response.body().getData().getQuickpollUrl());
                startWebViewActivity(remoteMessage);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendNotification(RemoteMessage.Notification notification, Intent intent) {
        PendingIntent pendingIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE.
        // The random request code keeps each PendingIntent distinct, so a later push does not
        // reuse an earlier one's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification_survey)
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(notification.getTitle())
                        .setContentText(notification.getBody())
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setCategory("msg");

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // This runs on every push. Creating a channel whose id already exists does not reset
            // the importance the user chose.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "rentelix notification channel",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // A random id gives each push its own notification instead of replacing the last one. Two
        // equal draws would still replace it.
        notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.i(TAG, "onTokenRefresh");
        sendRegistrationToServer(token);

        // Send FCM push notification token to AppsFlyer
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }

    /**
     * The token is saved locally in every case. The server call is made only for a logged-in user,
     * and because it uses enqueue, this method returns before the server answers.
     */
    private void sendRegistrationToServer(String token) {
        Context context = this;
        SharedPreferences sharedPref = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        // Kept signed in or not, so the main screen finds it and asks Firebase for no other.
        Preference.setPushToken(sharedPref, token, "FCM");

        if (Preference.isLogin(sharedPref)) {

            Map<String, String> queries = new HashMap<>();
            queries.put("token", token);
            // "FCM" matches the token type stored in the preferences above.
            queries.put("token_type", "FCM");

            // Setup service
            ServiceGenerator.createPanelsiteService(
                    getString(R.string.domain_panelsite),
                    StringUtil.getUserAgentName(this))
                    .postUserPushNotificationToken(Preference.getPanelsiteApiToken(sharedPref), queries)
                    .enqueue(new Callback<RentelixUserPushNotificationToken>() {
                        @Override
                        public void onResponse(Call<RentelixUserPushNotificationToken> call, Response<RentelixUserPushNotificationToken> response) {
                            if (!response.isSuccessful()) {
                                String message = "Failed to update push notification token" + response.errorBody();
                            }
                        }

                        @Override
                        public void onFailure(Call<RentelixUserPushNotificationToken> call, Throwable t) {
                        }
                    });
        }
    }


    public void setQuickpollUrl(String quickpollTopPageUrl) {
        this.quickpollUrl = quickpollTopPageUrl;
    }

    /**
     * Despite its name this starts nothing. It builds the web-view intent and posts a
     * notification, and the activity opens only when the user taps it.
     */
    private void startWebViewActivity(RemoteMessage remoteMessage) {
        Intent intent = new Intent(this, DynamicWebViewActivity.class);
        intent.putExtra("key_title", getString(R.string.label_quickpoll));
        intent.putExtra("Quickpoll", true);
        intent.putExtra("key_url", quickpollUrl);

        // NEW_TASK lets the launch come from a non-activity context, and CLEAR_TOP removes
        // activities above an existing instance. NO_HISTORY drops the web view from the back stack
        // once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        sendNotification(remoteMessage.getNotification(), intent);
    }
}
