/*
 * Sets up the application process at start: onCreate runs configureApp, which starts the logger,
 * fills an AppConfiguration with images, colours, module names and string keys, and hands it to
 * appLib. It then points the server library at its service URLs and starts Firebase with the
 * sender id it has just set. As the FirebaseListener, it also receives push messages in onMessage.
 * Payloads without evt_msg are only checked for an OBD command and rebroadcast. All other payloads
 * raise a system notification through sendNotification and then post an EventBus event, either for
 * a theft or for the messages module.
 */
package com.jalralin.mobile.quixabox;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.tordefen.mobile.appframework.AppConfiguration;
import com.tordefen.mobile.appframework.Prefs;
import com.tordefen.mobile.appframework.events.ModuleDataUpdatedEvent;
import com.tordefen.mobile.appframework.events.TheftEvent;
import com.tordefen.mobile.appframework.ui.CobraApp;
import com.tordefen.mobile.appframework.ui.FirebaseListener;
import com.tordefen.mobile.appframework.ui.SplashActivity;
import com.tordefen.mobile.cobraserverlibrary.CobraServerLibrary;
import com.tordefen.mobile.shared.logger.Logger;
import com.tordefen.mobile.shared.logger.LoggerImpl;
import com.github.snowdream.android.util.Log;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class QuixaBox extends CobraApp implements FirebaseListener {


    @Override
    public void onCreate() {

        // The parent's onCreate runs before configureApp, which relies on appLib.
        super.onCreate();
        configureApp();

    }

    // configura applibrary qui, nella classe application
    void configureApp() {
        // The same URL is given both to the LoggerImpl constructor and to Logger.serverUrl.
        String url = "https://reports.example/mcc/reportnew.php";

        // The logs folder sits in the app's private internal storage, so writing to it needs no
        // storage permission; 50000 * 15 below evaluates to 750000.
        String logspath = getFilesDir().getAbsolutePath() + "/logs";

        // The logger is initialized first so the rest of the setup can log.
        Logger.init(new LoggerImpl(this, url, false, logspath, null, ".log", 50000 * 15));
        Logger.setLogLevel(0);
        Logger.serverUrl = url;
        Logger.info("App Started!");
        System.out.println("Log file:" + Log.getPath());
        Logger.debug("Log debug...");
        Logger.info("Log info...");
        AppConfiguration config = new AppConfiguration();

        Bitmap pageBackgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.sfondonew);
        Bitmap appLogoOnWhite = BitmapFactory.decodeResource(getResources(), R.drawable.iconlogo);
        Bitmap appLogoOnColor = appLogoOnWhite; // su sfondo colore, a meno di grafiche più specifiche
        Bitmap mapStatic  = BitmapFactory.decodeResource(getResources(), R.drawable.map);
        // decodeResource decodes the drawable again, so this is a separate Bitmap from
        // appLogoOnWhite even though both come from iconlogo.
        Bitmap appLogoPrimary = BitmapFactory.decodeResource(getResources(), R.drawable.iconlogo);
        Bitmap appLogoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.iconlogo_small);

        config.setPageBackgroundImage(pageBackgroundImage);

        config.setAppLogoOnColor(appLogoOnColor);
        config.setAppLogoOnWhite(appLogoOnWhite);
        config.setAppLogoPrimary(appLogoPrimary);
        config.setAppLogoIcon(appLogoIcon);
        config.setMap(mapStatic);

        // Colours are ARGB ints with alpha in the top byte; a leading ff means fully opaque.
        config.setPrimaryColor(0xff00338d);
        config.setPrimaryColorDark(0xff00034d);
        config.setPrimaryColorBase(0xffffcdd2);
        config.setAccentColor(0xffe00034);
        config.setAccentColorDark(0xff4a4d4e);
        config.setAccentColorBase(0xffcfd8dc);

        config.setPrimaryTextColor(0xffffffff);
        config.setAccentTextColor(0xffffffff);

        config.setDefaultTextColor(0xff000000);
        config.setAltTextColor(0x8a000000); // scuro, come alpha
        config.setDefaultBgColor(0xffffffff);

        // This reads back the primary colour set above, so it must stay after setPrimaryColor.
        config.setFabColor(config.getPrimaryColor());



        config.setBarilottoBaseColor(0xff00b0ca);
        config.setBarilottoLevel1Color(0xfffecb00);
        config.setBarilottoLevel2Color(0xffa8b400);


        config.setRippleSpeed(25);

        // Modules are registered by name; MessagesModule here is the same string that onMessage
        // posts in ModuleDataUpdatedEvent.
        config.getAvailableModules().add("DashboardModule");
        config.getAvailableModules().add("AccountModule");
        config.getAvailableModules().add("RealtimeModule");
        config.getAvailableModules().add("DrivingBehaviourModule");
        config.getAvailableModules().add("TripReportModule");
        config.getAvailableModules().add("GeoFenceModule");
        config.getAvailableModules().add("SpeedAlertModule");
        config.getAvailableModules().add("SecurityModule");
        config.getAvailableModules().add("CarFinderModule");
        config.getAvailableModules().add("MessagesModule");
        config.getAvailableModules().add("PasscodeModule");
        config.getAvailableModules().add("DeviceModule");
        config.getAvailableModules().add("OBDWizardModule");
        config.getAvailableModules().add("SettingsModule");
        config.getAvailableModules().add("SpecialModesModule");


        config.setShowBarilotto(true);

        config.appName = "QuixaBox";
        // These are resource key names, not display text; PrivacyActivity looks them up and falls
        // back to default keys when they are empty.
        config.privacy_title_string = "privacy_title_quixa";
        config.privacy_txt_string = "privacy_text_quixa";

        config.storeAppId = "com.jalralin.mobile.quixabox";
        config.useGMSKeyForStaticMap=true;
        // Every config field above is set before config is handed to appLib here.
        appLib.configure(config);


        //QUI inizializzo il server
        HashMap<String, String> servicesServers = new HashMap<>();
        // Service URLs are keyed by service name, and the map is passed to the server library's
        // configure call below.
        servicesServers.put("SVR", "https://api.telematics.example/svr/vfa/restservices/v1/");
        servicesServers.put("SI", "https://api.telematics.example/smi-225/");
		// This static flag on CobraServerLibrary is set before the server library is configured.
		CobraServerLibrary.DEVEL_MODE = true;

        CobraServerLibrary.ALLOWED_NETWORK_MODE networkMode = CobraServerLibrary.ALLOWED_NETWORK_MODE.NETWORK_MODE_ANY;
        appLib.getServerLib().configure(getApplicationContext(), false, networkMode, servicesServers);
        // initFirebase below reads this value back through getSenderID, so it must be set before
        // that call.
        appLib.getServerLib().setSenderID("YOUR_FCM_SENDER_ID");
		appLib.getServerLib().mobileAppCode = "QUIXA";
        appLib.getServerLib().useStatAPI = true;
        
        // inizializzo firebase dopo la configurazione di applib
        initFirebase(appLib.getServerLib().getSenderID(), getString(R.string.app_name));

    }




    @Override
    public void onMessage(String senderId, final Bundle data) {
        // se arrivo qui devo distinguere tra event engine e mex obd
        Logger.debug("Received push notification:" + senderId + ", bundle:" + data);

        String strMsg = data.getString("evt_msg"); // se è l'obd non devo fare nulla qui
        // A null or empty evt_msg means nothing is shown to the user. Only an evt_code of
        // new_command, in any letter case, triggers a broadcast, and every such push returns
        // without a notification.
        if (strMsg==null || strMsg.length() == 0) {
            Logger.debug("Ignore non MCC message, maybe an OBD one");
            // qui controllo se ho ricevuto lo start di obd
            String eventCode = data.getString("evt_code");
            if ("new_command".equalsIgnoreCase(eventCode)){
                Logger.debug("received OBD check command");
                // The whole push bundle is sent along as the notify extra.
                Intent broadcastIntent = new Intent();
                broadcastIntent.putExtra("notify", data);
                Logger.debug("GMCIntentService", "send wake_up broadcast message");
                getApplicationContext().sendBroadcast(broadcastIntent);
            }

            return;
        }
        // The stored count defaults to 0 when absent, and this method only reads it. For example,
        // a stored 2 gives a count of 3 and the text "3 alerts received".
        int countmsg = Prefs.getAppPrefs().getInt("notif_number", 0);

        sendNotification(strMsg, (countmsg + 1), true);

        // Defaulting to an empty string makes a missing code give indexOf -1, so it takes the
        // messages branch. Any code containing tha at any position counts as a theft. The
        // notification has already been shown in both cases.
        String code = data.getString("evt_code","");
        int theft = code.indexOf("tha");
        if (theft >= 0) {
            // theft detected!
            EventBus.getDefault().post(new TheftEvent());
        } else {
            EventBus.getDefault().post(new ModuleDataUpdatedEvent("MessagesModule"));
        }
    }


    /**
     * Create a notification to inform the user that server has sent a message.
     */
    private void sendNotification(String message, int count, boolean sound) {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);

        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; older versions get 0.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // Tapping the notification opens SplashActivity, using the fixed request code 0.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, SplashActivity.class), flags);

        // The channel id is the app_name string, and the title is appConfig().appName set in
        // configureApp. With a count of 1 the collapsed text is the message itself; otherwise it
        // is a count summary, while BigTextStyle still shows the full message when expanded.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, getString(R.string.app_name)).setSmallIcon(R.drawable.default_notif_icon)
                        .setContentTitle(appConfig().appName)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setAutoCancel(true)
                        .setNumber(count)
                        .setContentText((count == 1 ? message : count + " alerts received"));

        mBuilder.setContentIntent(contentIntent);
        Notification notif = mBuilder.build();
        if (sound) {
            // DEFAULT_SOUND is ORed into the built notification's defaults, which keeps any flags
            // already present.
            notif.defaults |= Notification.DEFAULT_SOUND;
        }
        // Because the id 112244 is fixed, each new push replaces the previous notification instead
        // of adding another.
        mNotificationManager.notify(112244, notif);
    }

    @Override
    public void sendRegistrationIdToBackend(String registration_id) {
        // This only logs the token; nothing is sent from here.
        Logger.debug("send registration id to backend:" + registration_id);
    }
}
