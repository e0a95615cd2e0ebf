/*
 * Shows the terms screen. onCreate inflates the view binding, then initViews fills the toolbar,
 * app logo and terms text. The text comes from the string resource named by appConfig().termsKey,
 * falling back to one named terms. The phrase MY CONNECTED CAR is replaced with the configured app
 * name.
 */
package com.tordefen.mobile.settingsmodule;

import android.os.Bundle;

import com.tordefen.mobile.appframework.ui.CobraBaseActivity;
import com.tordefen.mobile.settingsmodule.databinding.ActivityCobraTermsBinding;
import com.tordefen.mobile.shared.logger.Logger;

public class CobraTermsActivity extends CobraBaseActivity {

    private ActivityCobraTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCobraTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    public void initViews() {

        binding.settingsLogintoolbar.init(this);

        binding.settingsLogintoolbar.setTitle(getResources().getString(R.string.settings_toolbar_title));

        binding.termsApplogo.setImageBitmap(appConfig().getAppLogoOnWhite());

        // falls back to the generic "terms" string when the configured key is missing
        int resid;
        // getIdentifier returns 0 when no string with that name exists, and that 0 is what
        // triggers the fallback lookup of terms.
        if (appConfig().termsKey != null && appConfig().termsKey.length() > 0) {
            resid = getResources().getIdentifier(appConfig().termsKey, "string", getApplicationContext().getPackageName());
            if (resid == 0) {
                resid = getResources().getIdentifier("terms", "string", getApplicationContext().getPackageName());
            }
        } else {
            resid = getResources().getIdentifier("terms", "string", getApplicationContext().getPackageName());
        }

        // If the terms resource is missing too, resid stays 0 and the text view keeps whatever the
        // layout gave it.
        if (resid != 0) {
            try {
                // The case-insensitive pattern accepts any run of whitespace between the words, so
                // "My  connected\ncar" is replaced too. A failure while loading or replacing is
                // logged and not rethrown.
                binding.txtTermsTerms.setText(getResources().getString(resid).replaceAll("(?i)MY\\s+CONNECTED\\s+CAR", appConfig().appName));
            } catch (Exception ex) {
                Logger.error("MCC", ex, "Error");
            }
        }
        // The font is applied even when no terms text was found.
        binding.txtTermsTerms.setTypeface(appLib.getAppFont());


    }


}
