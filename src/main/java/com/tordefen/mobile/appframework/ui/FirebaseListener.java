package com.tordefen.mobile.appframework.ui;

import android.os.Bundle;

/**
 * Implemented by the Application that handles push messages and tokens.
 */
public interface FirebaseListener {

    void onMessage(String senderId, Bundle data);

    void sendRegistrationIdToBackend(String registration_id);
}
