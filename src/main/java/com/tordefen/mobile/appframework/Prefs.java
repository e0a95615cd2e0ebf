/*
 * Returns the default shared preferences of the context stored by AppLibrary, so an AppLibrary
 * must exist first.
 */
package com.tordefen.mobile.appframework;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {

    public static SharedPreferences getAppPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppLibrary.context);
    }
}
