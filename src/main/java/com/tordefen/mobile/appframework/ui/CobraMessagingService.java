/*
 * Copies each push message's data into a Bundle and hands it, with the sender, to the application;
 * each new token is stored in AppConfiguration before the application sends it to its backend.
 */
package com.tordefen.mobile.appframework.ui;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tordefen.mobile.appframework.AppConfiguration;

import java.util.Map;

/**
 * Hands the push service's messages and new tokens on to the application's FirebaseListener.
 */
public class CobraMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The application must implement FirebaseListener, or the casts below throw
        // ClassCastException.
        Bundle data = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            data.putString(entry.getKey(), entry.getValue());
        }
        ((FirebaseListener) getApplication()).onMessage(message.getFrom(), data);
    }

    @Override
    public void onNewToken(String token) {
        AppConfiguration.setFirebaseToken(token);
        ((FirebaseListener) getApplication()).sendRegistrationIdToBackend(token);
    }
}
