package com.tordefen.mobile.appframework;

public class Utils {

    /**
     * The app's string resource of that name; a name with no string throws NotFoundException.
     */
    public static String getString(String key) {
        int resid = AppLibrary.context.getResources().getIdentifier(key, "string", AppLibrary.context.getPackageName());
        return AppLibrary.context.getString(resid);
    }
}
