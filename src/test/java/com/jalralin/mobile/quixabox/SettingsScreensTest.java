/*
 * Starts the settings module's terms and privacy screens and checks their toolbar title, logo,
 * texts, font and back button against the app configuration, including the text each screen shows
 * when a configured key is empty, null or unknown. Tests set fields of the configuration directly
 * before starting a screen; Robolectric builds a fresh application for each test, so these changes
 * do not carry over.
 */
package com.jalralin.mobile.quixabox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.tordefen.mobile.settingsmodule.CobraTermsActivity;
import com.tordefen.mobile.settingsmodule.PrivacyActivity;
import com.tordefen.mobile.settingsmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Read as the instance is built, once Robolectric has made this test's application.
     */
    private final QuixaBox app = (QuixaBox) RuntimeEnvironment.getApplication();

    private String text(Activity activity, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void termsShowTitleLogoAndTextWithTheAppName() {
        CobraTermsActivity terms = Robolectric.setupActivity(CobraTermsActivity.class);

        // Both screens title their toolbar "Settings".
        assertEquals("Settings", ((Toolbar) terms.findViewById(R.id.settings_logintoolbar)).getTitle());
        ImageView logo = terms.findViewById(R.id.terms_applogo);
        // The terms logo is the on-white variant of the app logo, the same Bitmap object.
        assertSame(app.appConfig().getAppLogoOnWhite(), ((BitmapDrawable) logo.getDrawable()).getBitmap());
        TextView text = terms.findViewById(R.id.txt_terms_terms);
        // The terms text contains the app name, and the shadow's font family is the font asset the
        // app configures.
        assertEquals("Terms of use of QuixaBox (placeholder terms text).", text.getText().toString());
        assertEquals("VodafoneRg.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void termsWithAnUnknownKeyShowTheGenericTerms() {
        // An unknown termsKey gives the same terms text as before, so the screen falls back rather
        // than failing.
        app.appConfig().termsKey = "no_such_terms";
        CobraTermsActivity terms = Robolectric.setupActivity(CobraTermsActivity.class);

        assertEquals("Terms of use of QuixaBox (placeholder terms text).", text(terms, R.id.txt_terms_terms));
    }

    @Test
    public void privacyShowsTheConfiguredThenTheDefaultTexts() {
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals("Settings", ((Toolbar) privacy.findViewById(R.id.settings_logintoolbar)).getTitle());
        assertEquals("QuixaBox privacy (placeholder title)", text(privacy, R.id.title_privacy_privacy));
        assertEquals("QuixaBox privacy notice (placeholder text).", text(privacy, R.id.txt_privacy_privacy));

        // An empty title and a null text both lead to the default strings, so the screen treats
        // the two alike.
        app.appConfig().privacy_title_string = "";
        app.appConfig().privacy_txt_string = null;
        privacy = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals("Privacy (default placeholder title)", text(privacy, R.id.title_privacy_privacy));
        assertEquals("Default privacy notice (placeholder text).", text(privacy, R.id.txt_privacy_privacy));
    }

    @Test
    public void privacyWithAnUnknownTitleKeyKeepsTheLayoutTexts() {
        // An unknown title key leaves both views with their empty layout text, unlike the terms
        // screen's fallback.
        app.appConfig().privacy_title_string = "no_such_title";
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);

        assertEquals("", text(privacy, R.id.title_privacy_privacy));
        assertEquals("", text(privacy, R.id.txt_privacy_privacy));
    }

    @Test
    public void toolbarBackButtonClosesTheScreen() {
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        ViewGroup toolbar = privacy.findViewById(R.id.settings_logintoolbar);
        Button back = null;
        // Finds the Button that the toolbar's init added; if there were several, the last one
        // would be kept.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof Button) {
                back = (Button) toolbar.getChildAt(i);
            }
        }

        assertEquals("Back", back.getText().toString());
        // The click calls finish, which isFinishing then reports.
        back.performClick();
        assertTrue(privacy.isFinishing());
    }
}
