/*
 * Checks the app as Robolectric starts it from the manifest: the configuration, sender id,
 * notification channel, log file and push token it sets up, the splash screen it launches, and how
 * AppConfiguration splits a token. readLog is shared with LoggerTest for reading a log file that
 * may not yet hold the awaited text.
 */
package com.jalralin.mobile.quixabox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.snowdream.android.util.Log;
import com.tordefen.mobile.appframework.AppConfiguration;
import com.tordefen.mobile.appframework.ui.SplashActivity;
import com.tordefen.mobile.shared.logger.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class QuixaBoxTest {

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and returns what the file holds then, empty
     * if it never appeared, so the caller's assertion reports the failure.
     */
    static String readLog(String path, String expected) throws Exception {
        String text = "";
        for (int i = 0; i < 100 && !text.contains(expected); i++) {
            Thread.sleep(50);
            text = Files.exists(Paths.get(path)) ? new String(Files.readAllBytes(Paths.get(path))) : "";
        }
        return text;
    }

    @Test
    public void startConfiguresTheApp() throws Exception {
        QuixaBox app = (QuixaBox) RuntimeEnvironment.getApplication();

        assertEquals("QuixaBox", app.appConfig().appName);
        assertEquals(15, app.appConfig().getAvailableModules().size());
        assertTrue(app.appConfig().getAvailableModules().contains("MessagesModule"));
        // The sender id the app passes to CobraServerLibrary.
        assertEquals("YOUR_FCM_SENDER_ID", app.appLib.getServerLib().getSenderID());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("QuixaBox"));
        assertTrue(Log.getPath().startsWith(app.getFilesDir() + "/logs/"));
        assertTrue(readLog(Log.getPath(), "App Started!").contains("App Started!"));
        assertTrue(Logger.serverUrl.startsWith("https://"));

        // Runs the tasks queued on the main looper, so the requested token has been stored before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String token = AppConfiguration.getFirebaseFMC();
        // The app id must equal the token's part before its first colon.
        assertEquals(token.substring(0, token.indexOf(':')), AppConfiguration.getAppId());
    }

    @Test
    public void splashShowsBackgroundAndLogo() {
        QuixaBox app = (QuixaBox) RuntimeEnvironment.getApplication();
        // The manifest's launcher intent must resolve to SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ImageView view = (ImageView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);

        // assertSame shows the view holds the configuration's own bitmaps, not copies.
        assertSame(splash.appConfig().getAppLogoPrimary(), ((BitmapDrawable) view.getDrawable()).getBitmap());
        assertSame(splash.appConfig().getPageBackgroundImage(), ((BitmapDrawable) view.getBackground()).getBitmap());
    }

    @Test
    public void firebaseTokenIsStoredInTwoForms() {
        // "abc:xyz:1" splits at the first colon into app id "abc"; a token without a colon is its
        // own app id; null clears both.
        AppConfiguration.setFirebaseToken("abc:xyz:1");
        assertEquals("abc", AppConfiguration.getAppId());
        assertEquals("abc:xyz:1", AppConfiguration.getFirebaseFMC());

        AppConfiguration.setFirebaseToken("abc");
        assertEquals("abc", AppConfiguration.getAppId());
        assertEquals("abc", AppConfiguration.getFirebaseFMC());

        AppConfiguration.setFirebaseToken(null);
        assertNull(AppConfiguration.getAppId());
        assertNull(AppConfiguration.getFirebaseFMC());
    }
}
