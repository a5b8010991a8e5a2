package listeners;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerListenerTest {
    @Test
    public void theBannerPlaceGoesAwayOnlyWhenNoBannerCame() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        BannerListener listener = new BannerListener(container);

        listener.onUpdated("banner", true);
        assertEquals(View.VISIBLE, container.getVisibility());

        listener.onUpdated("banner", false);
        assertEquals(View.GONE, container.getVisibility());
    }
}
