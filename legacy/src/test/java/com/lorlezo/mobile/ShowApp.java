package com.lorlezo.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lorlezo.standin.legacy.LegacyServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the legacy app from its launcher against its stand-in servers and shows what it shows: the
 * texts of the screen on top, and a screenshot in target/screens. Not part of the test run; the
 * README names the command (-Dtest=ShowApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {

    @Test
    public void newUser() throws Exception {
        // Frames wait for the clock, which only idleFor moves: an endless animation (a spinner) then
        // draws frame by frame instead of running within one idle.
        ShadowChoreographer.setPaused(true);
        Application app = ApplicationProvider.getApplicationContext();
        // As in the splash test, the SDKs' init providers are created by hand, and Firebase
        // Sessions' lifecycle service is left unbound.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lorlezo.mobile.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.lorlezo.mobile.FacebookInitProvider");
        LegacyServers servers = new LegacyServers().start();
        try {
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity top = null;
            // At most five hops: each builds the activity the last intent named, runs it through
            // setup, and idles three seconds so delays and network callbacks run. The walk stops
            // when a screen starts nothing; for a new user the splash starts the intro.
            for (int hops = 0; next != null && hops < 5; hops++) {
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                next = shadowOf(app).getNextStartedActivity();
            }
            View root = top.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("== " + top.getClass().getName() + ": " + String.join(" | ", texts));
            // createBitmap rejects a zero width or height, so a window that was never laid out
            // still gets a 1x1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/new-user.png");
            // The folder is relative to the working directory and is created if missing.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + file.getAbsolutePath());
        } finally {
            servers.stop();
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their labels and contents are collected;
        // whitespace-only texts are dropped.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString());
        } else if (view instanceof ViewGroup) {
            // Children are walked depth-first in order, so the texts come out in the order of the
            // view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
