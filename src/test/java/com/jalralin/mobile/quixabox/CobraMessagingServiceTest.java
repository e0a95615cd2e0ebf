/*
 * Drives the messaging service directly with hand-built push bundles and checks what the app does
 * with each: the notification it posts, the events it posts on the default EventBus, the broadcast
 * it sends and the token it stores. The test registers itself on EventBus around every test and
 * records each TheftEvent and each updated module name into a list that the assertions read. The
 * application is the QuixaBox app that Robolectric builds from the manifest.
 */
package com.jalralin.mobile.quixabox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.tordefen.mobile.appframework.AppConfiguration;
import com.tordefen.mobile.appframework.Prefs;
import com.tordefen.mobile.appframework.events.ModuleDataUpdatedEvent;
import com.tordefen.mobile.appframework.events.TheftEvent;
import com.tordefen.mobile.appframework.ui.CobraMessagingService;
import com.tordefen.mobile.appframework.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class CobraMessagingServiceTest {

    /**
     * Holds TheftEvent objects and module names in arrival order, so a test can check both count
     * and kind.
     */
    private final List<Object> events = new ArrayList<>();
    private final QuixaBox app = (QuixaBox) RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own service and event list.
     */
    private final CobraMessagingService service = Robolectric.setupService(CobraMessagingService.class);

    @Before
    public void register() {
        // Registering before any message arrives lets events posted during receive reach the list.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering stops later posts from reaching this finished test instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds these subscribers by the method name onEvent and the parameter type, so they
     * need no annotation.
     */
    public void onEvent(TheftEvent event) {
        events.add(event);
    }

    public void onEvent(ModuleDataUpdatedEvent event) {
        events.add(event.moduleName);
    }

    /**
     * Arguments come as key, value pairs; for example ("evt_code", "Start") adds one entry next to
     * the sender "sender".
     */
    private void receive(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    private Notification notification() {
        // The notification posted under this id, or null when none was.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(112244);
    }

    @Test
    public void messageIsNotifiedAndATheftPosted() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // First checks that the manifest routes the messaging intent to CobraMessagingService.
        assertEquals(CobraMessagingService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        // With a text and the code tha01 the test expects a notification showing that text and
        // exactly one TheftEvent.
        receive("evt_msg", "Alarm: car moved", "evt_code", "tha01");

        Notification notif = notification();
        assertEquals("QuixaBox", notif.getChannelId());
        assertEquals("QuixaBox", notif.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Alarm: car moved", notif.extras.getString(Notification.EXTRA_TEXT));
        // Auto-cancel makes a tap dismiss the notification; the tap opens SplashActivity.
        assertTrue((notif.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertTrue((notif.defaults & Notification.DEFAULT_SOUND) != 0);
        Intent opened = shadowOf(notif.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof TheftEvent);
    }

    @Test
    public void storedCountAndOtherCodeGiveAlertsAndAModuleUpdate() {
        // With a stored count of 2, the next message carrying text shows "3 alerts received"; a
        // message without a code posts an update for MessagesModule.
        Prefs.getAppPrefs().edit().putInt("notif_number", 2).commit();
        receive("evt_msg", "Trip ended");

        assertEquals("3 alerts received", notification().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(List.of("MessagesModule"), events);
    }

    @Test
    public void messageWithoutTextBroadcastsOnlyANewCommand() {
        receive("evt_code", "Start");
        // A code other than NEW_COMMAND, with no text, sends no broadcast.
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());

        // NEW_COMMAND is broadcast with the message data under the extra "notify", and neither
        // notifies nor posts an event.
        receive("evt_code", "NEW_COMMAND", "obd", "1");
        assertNull(notification());
        assertTrue(events.isEmpty());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        Bundle notify = broadcasts.get(0).getBundleExtra("notify");
        assertEquals("NEW_COMMAND", notify.getString("evt_code"));
        assertEquals("1", notify.getString("obd"));
    }

    @Test
    public void newTokenIsStoredAndSentToTheBackend() {
        // The part before the first colon becomes the app id, the whole token is kept as the FMC
        // value, and the app logs sending it to the backend.
        service.onNewToken("device7:secret");

        assertEquals("device7", AppConfiguration.getAppId());
        assertEquals("device7:secret", AppConfiguration.getFirebaseFMC());
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.contains("send registration id to backend:device7:secret")));
    }
}
