/*
 * Stores the context, demo flag, allowed network mode and service map given to configure, plus a
 * push sender id with its own setter; only the sender id has a getter.
 */
package com.tordefen.mobile.cobraserverlibrary;

import android.content.Context;

import java.util.HashMap;

/**
 * Keeps the settings of the app's servers: their urls, the allowed network and the push sender id.
 */
public class CobraServerLibrary {

    public enum ALLOWED_NETWORK_MODE {
        NETWORK_MODE_ANY
    }

    /**
     * Static, so one flag is shared by every instance.
     */
    public static boolean DEVEL_MODE = false;

    public String mobileAppCode;
    public boolean useStatAPI;

    private Context context;
    private boolean demoMode;
    private ALLOWED_NETWORK_MODE networkMode;
    private HashMap<String, String> servicesServers;
    private String senderID;

    /**
     * The map is kept by reference, so later changes the caller makes to it show through here.
     */
    public void configure(Context context, boolean demoMode, ALLOWED_NETWORK_MODE networkMode, HashMap<String, String> servicesServers) {
        this.context = context;
        this.demoMode = demoMode;
        this.networkMode = networkMode;
        this.servicesServers = servicesServers;
    }

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }
}
