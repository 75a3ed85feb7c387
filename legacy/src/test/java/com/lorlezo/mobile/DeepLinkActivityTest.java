package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening the app from a link (DeepLinkActivity): the main screen when signed in, else the intro. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest extends LegacyAppTest {

    /** A link to the app as the browser hands it on: the screen that takes it, started. */
    private void openLink() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://panelsite.example/app/surveys"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no screen takes the link", handler);
        assertEquals(DeepLinkActivity.class.getName(), handler.activityInfo.name);
        start(DeepLinkActivity.class, link);
    }

    @Test
    public void aLinkOpensTheMainScreenOfASignedInMember() throws Exception {
        signIn("somchai", "Sunrise2024");
        openLink();

        Intent main = nextIntent(RentelixMainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aLinkOpensTheIntroWhenSignedOut() {
        openLink();

        assertTrue((nextIntent(RentelixIntroActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
