package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.health.app.obvalin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {
    @Test
    public void dialogLayoutMapsItsViewsById() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_manage, null);
        SimpleListBinding binding = new SimpleListBinding(null, root);
        assertSame(root.findViewById(R.id.list_view), binding.listView);
        assertSame(root.findViewById(R.id.first_button), binding.primaryButton);
        assertSame(root.findViewById(R.id.count_text), binding.countText);
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertNull(root.getTag());
        assertTrue(binding.hasPendingBindings());
        ShadowLooper.idleMainLooper();
        assertFalse(binding.hasPendingBindings());
    }
}
