// Stand-in for MPAndroidChart's Description: the chart's corner caption (drawn by nothing here; the app turns it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
