/*
 * Shows one full-screen ImageView: the configured primary logo centred on the configured page
 * background image.
 */
package com.tordefen.mobile.appframework.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * The launcher screen: the app logo on the configured page background.
 */
public class SplashActivity extends CobraBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        // CENTER draws the logo at its own size, unscaled, in the middle of the view.
        logo.setScaleType(ImageView.ScaleType.CENTER);
        logo.setImageBitmap(appConfig().getAppLogoPrimary());
        logo.setBackground(new BitmapDrawable(getResources(), appConfig().getPageBackgroundImage()));
        setContentView(logo);
    }
}
