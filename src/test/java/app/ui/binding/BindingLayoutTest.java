/*
 * Inflates the clickable-info layout, wraps it in ClickableInfoBinding, and checks that the
 * binding found its views by id and stored itself under R.id.dataBinding. It then sets a
 * HeartLeadCounter view model and idles the main looper so the pending bind runs. Finally it
 * clicks the label and checks that the view model posts a finishing navigation event.
 */
package app.ui.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.health.app.obvalin.R;

import app.health.viewmodel.HeartLeadCounter;
import navigation.NavigationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {
    @Test
    public void layoutBindsByTagAndIdAndAClickReachesTheViewModel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.activity_clickable_info, null);
        ClickableInfoBinding binding = new ClickableInfoBinding(null, root);
        // No view keeps the binding_1 tag once the binding has been built.
        assertSame(root.findViewWithTag("binding_1"), null);
        assertSame(root.findViewById(R.id.title_view), binding.titleView);
        assertSame(root.findViewById(R.id.value_view), binding.valueView);
        assertSame(binding, root.getTag(R.id.dataBinding));
        // The binding clears the root view's plain tag.
        assertNull(root.getTag());
        HeartLeadCounter viewModel = new HeartLeadCounter();
        // Setting variable 4 only schedules a rebind. hasPendingBindings stays true until the main
        // looper is idled.
        binding.setVariable(4, viewModel);
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(binding.hasPendingBindings());

        binding.labelView.performClick();
        NavigationEvent event = viewModel.resultEvent.getValue();
        assertTrue(event != null && event.finish);
    }
}
