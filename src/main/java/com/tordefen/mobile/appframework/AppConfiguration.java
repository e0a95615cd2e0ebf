/*
 * Holds app-wide settings in one mutable object: branding colours and bitmaps, feature flags kept
 * as public fields, module names, and a lazily created map of named resources. Most instance
 * members are plain getters and setters. The one derived value is the gradient colour, which falls
 * back to the primary colour while unset. Two static strings hold the push messaging token and are
 * shared by every instance. getFirebaseToken requests it asynchronously, setFirebaseToken stores
 * it, and getAppId and getFirebaseFMC read it back.
 */
package com.tordefen.mobile.appframework;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Nothing is set in a constructor, so every colour and bitmap keeps the Java default of 0 or null
 * until its setter is called.
 */
public class AppConfiguration  {
    /**
     * Allowed values for the public appType field, which starts as APP_TYPE_CAR.
     */
    public final static int APP_TYPE_CAR = 1;
    public final static int APP_TYPE_BIKE = 2;

    /**
     * Allowed values for selfInstallType, which starts as SELF_INSTALL_V2.
     */
    public final static int SELF_INSTALL_V2 = 2;
    public final static int SELF_INSTALL_V3 = 3;

    /**
     * Entries that may be listed in drivingBehavioursTabs; the order of the array, not of this
     * enum, is whatever the caller chooses.
     */
    public enum DRIVING_BEHAVIOURS_TAB {
        DB_AVERAGE_SCORE_FRAGMENT,
        DB_BIKE_TIME_USAGE_FRAGMENT,
        DB_BIKE_USAGE_FRAGMENT,
        DB_DAILY_DISTANCE_FRAGMENT,
        DB_JOURNEY_LENGTH_FRAGMENT,
        DB_MONTHLY_DISTANCE_FRAGMENT,
        DB_MONTHLY_SCORE_FRAGMENT,
        DB_OVERALL_SCORE_FRAGMENT,
        DB_REWARDING_POINTS_FRAGMENT,
        DB_ROAD_TYPE_FRAGMENT,
        DB_USAGE_FRAGMENT,
        DB_WEEKLY_SCORE_FRAGMENT,
        DB_PAYPERUSE_FRAGMENT
    }

    private boolean demoMode;
    private boolean allowOfflineMode;
    private boolean wifiOnlyMode;
    /**
     * Starts as an empty list rather than null, but setAvailableModules can replace it with any
     * list, including null.
     */
    private List<String> availableModules = new ArrayList<String>();
    private String loginModuleName = "LoginModule";
    private String navigationModuleName = "NavigationModule";
    /**
     * Stays null until setResource or setGlobalResources runs; getResource checks for that case.
     */
    private HashMap<String, Object> globalResources;
    private float rippleSpeed = 15f;
    private boolean isStaticMapVisible = false;
    private String modulesBaseClassPath = "com.tordefen.mobile";
    private int primaryColor;
    private int primaryColorBase;
    private int primaryColorDark;
    /**
     * A value of 0 means unset here, and getPrimaryColorGradient then substitutes primaryColor.
     */
    private int primaryColorGradient;
    private int accentColor;
    private int accentColorBase;
    private int accentColorDark;
    private int accentTextColor;
    private int primaryTextColor;
    private int defaultBgColor;
    private int defaultTextColor;
    private int altTextColor;
    private int fabColor;
    private Bitmap map, pageBackgroundImage, accountBackgroundImage;
    private Bitmap appLogoPrimary, appLogoAccent, appLogoIconPrimary, appLogoIconAccent, appLogoOnColor, appLogoOnWhite, appLogoIcon, termsLogo;
    private int barilottoBaseColor;
    private int barilottoLevel1Color;
    private int barilottoLevel2Color;
    /**
     * Static, so all instances share one token. Both strings start empty and change only when
     * setFirebaseToken runs.
     */
    private static String firebaseToken = "";
    private static String firebaseTokenFMC = "";

    public String appName = "My Connected Vehicle";
    public String privacy_title_string = "privacy_title";
    public String privacy_txt_string = "privacy_text";
    public boolean showBarilotto = false;
    public boolean titleCaseButtons = false;
    public String videoTutorialTitleString = "";
    public String videoTutorialUrlString = "";
    public boolean useCustomCarIcons = false;
    public boolean showDisclamerEngine = false;
    public String customCarIconName;
    // DEFAULT FONT: //
    public String appFont = "VodafoneRg.ttf";
    public String appFontBold = "VodafoneRgBd.ttf";
    // DEFAULT FONT //
    public boolean hideDemoButton = false;
    public boolean enableEnvironmentSelection = false;
    public boolean defaultUnitsMiles = false;
    /**
     * Null by default, meaning no tab list has been configured.
     */
    public DRIVING_BEHAVIOURS_TAB[] drivingBehavioursTabs = null;
    public int appType = APP_TYPE_CAR;
    public String termsKey = null;
    public String storeAppId = null;
    public int selfInstallType = SELF_INSTALL_V2;
    public boolean enablePayPerUseMode = false;
    public boolean disableCarFinder = false;
    public boolean hideVersionString = false;
    /**
     * Boxed so it has three states: null when never set, true, or false.
     */
    public Boolean hzKPI = null;
    public boolean centerLoginLogo = false;
    public boolean useGMSKeyForStaticMap = false;
    public boolean customerWebActive = false;
    public String customerWebURL = "";

    /**
     * Default size is 16 until setIconSize replaces it.
     */
    private int iconSize = 16;
    /**
     * Starts as an empty map; setWidgetIcon swaps in the caller's map object instead of copying
     * entries.
     */
    private HashMap<String, Integer> widgetIcon = new HashMap<String, Integer>();
    private boolean showLoginTopBar = true;
    /**
     * Boxed Boolean defaulting to false, so unboxing it is safe unless someone assigns null.
     */
    public Boolean useAppLogoIcon = false;

    /**
     * Returns at once without a value; the token is stored only later, when the FirebaseMessaging
     * task completes and calls setFirebaseToken. Until then getAppId and getFirebaseFMC still
     * return the earlier values.
     */
    public static void getFirebaseToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed task leaves both stored token strings unchanged, and nothing
                        // here retries the request.
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();
                        setFirebaseToken(token);
                    }
                });
    }

    /**
     * Stores two forms of the same token. For "abc:xyz", firebaseToken becomes "abc" and
     * firebaseTokenFMC becomes "abc:xyz"; a token with no colon is stored whole in both. A null
     * token makes split throw, so the catch sets firebaseToken to null and firebaseTokenFMC is
     * also set to null.
     */
    public static void setFirebaseToken(String token) {
        try {
            firebaseToken = token.split(":")[0];
        }catch(Exception ex){
            firebaseToken = token;
        }
        firebaseTokenFMC = token;
    }

    /**
     * Returns null in two cases: when no map exists yet and when the key is absent. Callers cannot
     * tell these cases apart.
     */
    public Object getResource(String what){
        if (globalResources == null)
            return null;
        return globalResources.get(what);
    }

    /**
     * Creates the map on first use, so resources can be added without calling setGlobalResources
     * first. An existing key is overwritten.
     */
    public void setResource(String key, Object res){
        if (globalResources == null)
            globalResources = new HashMap<String, Object>();
        globalResources.put(key, res);
    }

    /**
     * Returns only the part of the token before the first colon, as stored by setFirebaseToken.
     */
    public static String getAppId(){
        return firebaseToken;
    }

    /**
     * Returns the token exactly as received, colon part included.
     */
    public static String getFirebaseFMC() { return firebaseTokenFMC; }

    public int getAccentColor() {
        return accentColor;
    }

    public int getAccentColorBase() {
        return accentColorBase;
    }

    public int getAccentColorDark() {
        return accentColorDark;
    }

    public int getAccentTextColor() {
        return accentTextColor;
    }

    public Bitmap getAccountBackgroundImage() {
        return accountBackgroundImage;
    }

    public int getAltTextColor() {
        return altTextColor;
    }

    public Bitmap getAppLogoAccent() {
        return appLogoAccent;
    }

    public Bitmap getAppLogoIcon() {
        return appLogoIcon;
    }

    public Bitmap getAppLogoIconAccent() {
        return appLogoIconAccent;
    }

    public Bitmap getAppLogoIconPrimary() {
        return appLogoIconPrimary;
    }

    public Bitmap getAppLogoOnColor() {
        return appLogoOnColor;
    }

    public Bitmap getAppLogoOnWhite() {
        return appLogoOnWhite;
    }

    public Bitmap getAppLogoPrimary() {
        return appLogoPrimary;
    }

    /**
     * Returns the live list, so changes made by a caller show up in this configuration.
     */
    public List<String> getAvailableModules() {
        return availableModules;
    }

    public int getBarilottoBaseColor() {
        return barilottoBaseColor;
    }

    public int getBarilottoLevel1Color() {
        return barilottoLevel1Color;
    }

    public int getBarilottoLevel2Color() {
        return barilottoLevel2Color;
    }

    public int getDefaultBgColor() {
        return defaultBgColor;
    }

    public int getDefaultTextColor() {
        return defaultTextColor;
    }

    public int getFabColor() {
        return fabColor;
    }

    /**
     * Returns the live map, which may be null if no resource has been set yet.
     */
    public HashMap<String, Object> getGlobalResources() {
        return globalResources;
    }

    public int getIconSize() {
        return iconSize;
    }

    public String getLoginModuleName() {
        return loginModuleName;
    }

    public Bitmap getMap() {
        return map;
    }

    public String getModulesBaseClassPath() {
        return modulesBaseClassPath;
    }

    public String getNavigationModuleName() {
        return navigationModuleName;
    }

    public Bitmap getPageBackgroundImage() {
        return pageBackgroundImage;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getPrimaryColorBase() {
        return primaryColorBase;
    }

    public int getPrimaryColorDark() {
        return primaryColorDark;
    }

    /**
     * Treats 0 as unset: with primaryColorGradient 0 and primaryColor 0xFF112233, the result is
     * 0xFF112233. A gradient colour whose int value is 0 therefore can never be returned.
     */
    public int getPrimaryColorGradient() {
        return primaryColorGradient == 0 ? primaryColor : primaryColorGradient;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public float getRippleSpeed() {
        return rippleSpeed;
    }

    public boolean getShowLoginTopBar() { return showLoginTopBar; }

    public Bitmap getTermsLogo() {
        return termsLogo;
    }

    public HashMap<String, Integer> getWidgetIcon() {
        return widgetIcon;
    }

    /**
     * Reads the public showBarilotto field, which callers can change directly or through
     * setShowBarilotto.
     */
    public boolean hasBarilotto() {
        return showBarilotto;
    }

    public boolean isAllowOfflineMode() {
        return allowOfflineMode;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public boolean isStaticMapVisible() {
        return isStaticMapVisible;
    }

    public boolean isWifiOnlyMode() {
        return wifiOnlyMode;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setAccentColorBase(int accentColorBase) {
        this.accentColorBase = accentColorBase;
    }

    public void setAccentColorDark(int accentColorDark) {
        this.accentColorDark = accentColorDark;
    }

    public void setAccentTextColor(int accentTextColor) {
        this.accentTextColor = accentTextColor;
    }

    public void setAccountBackgroundImage(Bitmap accountBackgroundImage) {
        this.accountBackgroundImage = accountBackgroundImage;
    }

    public void setAllowOfflineMode(boolean allowOfflineMode) {
        this.allowOfflineMode = allowOfflineMode;
    }

    public void setAltTextColor(int altTextColor) {
        this.altTextColor = altTextColor;
    }

    public void setAppLogoAccent(Bitmap appLogoAccent) {
        this.appLogoAccent = appLogoAccent;
    }

    public void setAppLogoIcon(Bitmap appLogoIcon) {
        this.appLogoIcon = appLogoIcon;
    }

    public void setAppLogoIconAccent(Bitmap appLogoIconAccent) {
        this.appLogoIconAccent = appLogoIconAccent;
    }

    public void setAppLogoIconPrimary(Bitmap appLogoIconPrimary) {
        this.appLogoIconPrimary = appLogoIconPrimary;
    }

    public void setAppLogoOnColor(Bitmap appLogoOnColor) {
        this.appLogoOnColor = appLogoOnColor;
    }

    public void setAppLogoOnWhite(Bitmap appLogoOnWhite) {
        this.appLogoOnWhite = appLogoOnWhite;
    }

    public void setAppLogoPrimary(Bitmap appLogoPrimary) {
        this.appLogoPrimary = appLogoPrimary;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change the modules seen here.
     */
    public void setAvailableModules(List<String> availableModules) {
        this.availableModules = availableModules;
    }

    public void setBarilottoBaseColor(int barilottoBaseColor) {
        this.barilottoBaseColor = barilottoBaseColor;
    }

    public void setBarilottoLevel1Color(int barilottoLevel1Color) {
        this.barilottoLevel1Color = barilottoLevel1Color;
    }

    public void setBarilottoLevel2Color(int barilottoLevel2Color) {
        this.barilottoLevel2Color = barilottoLevel2Color;
    }

    public void setDefaultBgColor(int defaultBgColor) {
        this.defaultBgColor = defaultBgColor;
    }

    public void setDefaultTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public void setFabColor(int fabColor) {
        this.fabColor = fabColor;
    }

    /**
     * Replaces the whole map. Passing null makes getResource return null again, and the next
     * setResource then builds a fresh empty map.
     */
    public void setGlobalResources(HashMap<String, Object> globalResources) {
        this.globalResources = globalResources;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public void setLoginModuleName(String loginModuleName) {
        this.loginModuleName = loginModuleName;
    }

    public void setMap(Bitmap map) {
        this.map = map;
    }

    public void setModulesBaseClassPath(String modulesBaseClassPath) {
        this.modulesBaseClassPath = modulesBaseClassPath;
    }

    public void setNavigationModuleName(String navigationModuleName) {
        this.navigationModuleName = navigationModuleName;
    }

    public void setPageBackgroundImage(Bitmap pageBackgroundImage) {
        this.pageBackgroundImage = pageBackgroundImage;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimaryColorBase(int primaryColorBase) {
        this.primaryColorBase = primaryColorBase;
    }

    public void setPrimaryColorDark(int primaryColorDark) {
        this.primaryColorDark = primaryColorDark;
    }

    public void setPrimaryColorGradient(int primaryColorGradient) {
        this.primaryColorGradient = primaryColorGradient;
    }

    public void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public void setRippleSpeed(float rippleSpeed) {
        this.rippleSpeed = rippleSpeed;
    }

    public void setShowBarilotto(boolean showBarilotto) {
        this.showBarilotto = showBarilotto;
    }

    public void setShowLoginTopBar(boolean showLoginTopBar) {
        this.showLoginTopBar = showLoginTopBar;
    }

    /**
     * Writes the field that isStaticMapVisible() reads, even though the parameter name differs.
     */
    public void setStaticMapVisible(boolean staticMapVisible) {
        isStaticMapVisible = staticMapVisible;
    }

    public void setTermsLogo(Bitmap termsLogo) {
        this.termsLogo = termsLogo;
    }

    /**
     * Passing null here makes getWidgetIcon return null, since the empty default map is then
     * discarded.
     */
    public void setWidgetIcon(HashMap<String, Integer> widgetIcon) {
        this.widgetIcon = widgetIcon;
    }

    public void setWifiOnlyMode(boolean wifiOnlyMode) {
        this.wifiOnlyMode = wifiOnlyMode;
    }

}
