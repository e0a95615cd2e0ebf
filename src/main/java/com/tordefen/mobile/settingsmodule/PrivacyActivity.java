/*
 * Shows the privacy screen. After inflating its binding, initViews sets the toolbar, logo and
 * font. It then loads the title and body through Utils.getString, using the keys from appConfig()
 * or default keys when those are unset.
 */
package com.tordefen.mobile.settingsmodule;

import android.os.Bundle;

import com.tordefen.mobile.appframework.Utils;
import com.tordefen.mobile.appframework.ui.CobraBaseActivity;
import com.tordefen.mobile.settingsmodule.databinding.ActivityPrivacyBinding;

public class PrivacyActivity extends CobraBaseActivity {

    private ActivityPrivacyBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
         initViews();
    }

    public void initViews(){

        binding.settingsLogintoolbar.init(this);

        binding.settingsLogintoolbar.setTitle(getResources().getString(R.string.settings_toolbar_title));

        binding.privacyApplogo.setImageBitmap(appConfig().getAppLogoOnWhite());

        // The font is set before the try block, so it applies even if loading the strings fails.
        binding.txtPrivacyPrivacy.setTypeface(appLib.getAppFont());
       try {
           // chiavi configurate, altrimenti quelle di default
           String titlekey = appConfig().privacy_title_string != null && appConfig().privacy_title_string.length() > 0 ? appConfig().privacy_title_string : "privacy_title";
           String textkey = appConfig().privacy_txt_string != null && appConfig().privacy_txt_string.length() > 0 ? appConfig().privacy_txt_string : "privacy_text";

           // If the title lookup throws, the body line is skipped too, because both share one try
           // block.
           binding.titlePrivacyPrivacy.setText(Utils.getString(titlekey));
           binding.txtPrivacyPrivacy.setText(Utils.getString(textkey));
       }
       catch (Exception e){
           // errori di caricamento delle stringhe ignorati
       }
    }


}
