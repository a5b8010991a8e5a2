package com.health.app.obvalin.libs.aide.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view; its callers use it as a plain TextView. */
public class HealthMateTextView extends AppCompatTextView {
    public HealthMateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
