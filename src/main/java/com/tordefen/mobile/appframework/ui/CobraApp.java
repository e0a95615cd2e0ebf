package com.tordefen.mobile.appframework.ui;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.tordefen.mobile.appframework.AppConfiguration;
import com.tordefen.mobile.appframework.AppLibrary;

/**
 * The framework's Application: makes the app library, which the app then configures.
 */
public class CobraApp extends Application {

    public AppLibrary appLib;

    @Override
    public void onCreate() {
        super.onCreate();
        appLib = new AppLibrary(this);
    }

    public AppConfiguration appConfig() {
        return appLib.getAppConfig();
    }

    /**
     * Creates the notification channel "name" and asks the push service for the token, which
     * AppConfiguration stores when it arrives.
     */
    protected void initFirebase(String senderId, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
        AppConfiguration.getFirebaseToken();
    }
}
