package com.tordefen.mobile.appframework.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Toolbar;

import com.tordefen.mobile.appframework.AppConfiguration;

/**
 * The screens' toolbar, in the configured primary colours, with a back button.
 */
public class LoginToolbar extends Toolbar {

    public LoginToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colours the toolbar and adds the back button that finishes the activity.
     */
    public void init(final Activity activity) {
        AppConfiguration config = ((CobraApp) activity.getApplication()).appConfig();
        setBackgroundColor(config.getPrimaryColor());
        setTitleTextColor(config.getPrimaryTextColor());
        Button back = new Button(activity);
        back.setText("Back");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        addView(back);
    }
}
