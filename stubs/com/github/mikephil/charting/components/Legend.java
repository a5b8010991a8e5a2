// Stand-in for MPAndroidChart's Legend: the chart's series key (drawn by nothing here; the app turns it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
