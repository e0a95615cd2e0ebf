/*
 * Inflates the privacy layout and looks up its toolbar, logo, title and text views once, so a
 * screen reaches them as fields and takes the root through getRoot.
 */
package com.tordefen.mobile.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordefen.mobile.appframework.ui.LoginToolbar;
import com.tordefen.mobile.settingsmodule.R;

/**
 * View binding of res/layout/activity_privacy.xml.
 */
public final class ActivityPrivacyBinding {

    private final LinearLayout rootView;
    public final LoginToolbar settingsLogintoolbar;
    public final ImageView privacyApplogo;
    public final TextView titlePrivacyPrivacy;
    public final TextView txtPrivacyPrivacy;

    private ActivityPrivacyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null, not an error, if the layout has no view with that id.
        this.settingsLogintoolbar = rootView.findViewById(R.id.settings_logintoolbar);
        this.privacyApplogo = rootView.findViewById(R.id.privacy_applogo);
        this.titlePrivacyPrivacy = rootView.findViewById(R.id.title_privacy_privacy);
        this.txtPrivacyPrivacy = rootView.findViewById(R.id.txt_privacy_privacy);
    }

    public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
        // Inflated detached, with a null parent; the cast throws if the layout's root is not a
        // LinearLayout.
        return new ActivityPrivacyBinding((LinearLayout) inflater.inflate(R.layout.activity_privacy, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
