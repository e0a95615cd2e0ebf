package com.tordefen.mobile.appframework;

import android.content.Context;
import android.graphics.Typeface;

import com.tordefen.mobile.cobraserverlibrary.CobraServerLibrary;

/**
 * The app library: holds the app's configuration, its server library and its font.
 */
public class AppLibrary {

    /**
     * The application context, for the static helpers Prefs and Utils.
     */
    static Context context;

    private final CobraServerLibrary serverLib = new CobraServerLibrary();
    private AppConfiguration appConfig;

    public AppLibrary(Context context) {
        AppLibrary.context = context.getApplicationContext();
    }

    public void configure(AppConfiguration config) {
        appConfig = config;
    }

    public AppConfiguration getAppConfig() {
        return appConfig;
    }

    public CobraServerLibrary getServerLib() {
        return serverLib;
    }

    /**
     * The font of the asset that the configuration's appFont names.
     */
    public Typeface getAppFont() {
        return Typeface.createFromAsset(context.getAssets(), appConfig.appFont);
    }
}
