/*
 * Inflates the terms layout and looks up its toolbar, logo and terms text once, so callers reach
 * those views as fields and the root through getRoot.
 */
package com.tordefen.mobile.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordefen.mobile.appframework.ui.LoginToolbar;
import com.tordefen.mobile.settingsmodule.R;

/**
 * View binding of res/layout/activity_cobra_terms.xml.
 */
public final class ActivityCobraTermsBinding {

    private final LinearLayout rootView;
    public final LoginToolbar settingsLogintoolbar;
    public final ImageView termsApplogo;
    public final TextView txtTermsTerms;

    private ActivityCobraTermsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so such a field would be null
        // rather than raise an error here.
        this.settingsLogintoolbar = rootView.findViewById(R.id.settings_logintoolbar);
        this.termsApplogo = rootView.findViewById(R.id.terms_applogo);
        this.txtTermsTerms = rootView.findViewById(R.id.txt_terms_terms);
    }

    public static ActivityCobraTermsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the view detached; the cast requires the
        // layout's root to be a LinearLayout.
        return new ActivityCobraTermsBinding((LinearLayout) inflater.inflate(R.layout.activity_cobra_terms, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
