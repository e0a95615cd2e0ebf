package com.tordefen.mobile.appframework.ui;

import android.app.Activity;
import android.os.Bundle;

import com.tordefen.mobile.appframework.AppConfiguration;
import com.tordefen.mobile.appframework.AppLibrary;

/**
 * Base of the framework's screens: gives them the app library and its configuration.
 */
public class CobraBaseActivity extends Activity {

    protected AppLibrary appLib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appLib = ((CobraApp) getApplication()).appLib;
    }

    public AppConfiguration appConfig() {
        return appLib.getAppConfig();
    }
}
