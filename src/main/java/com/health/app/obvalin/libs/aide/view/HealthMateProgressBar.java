package com.health.app.obvalin.libs.aide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The app's progress bar; its binding only holds it, so it is a plain indeterminate ProgressBar. */
public class HealthMateProgressBar extends ProgressBar {
    public HealthMateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
