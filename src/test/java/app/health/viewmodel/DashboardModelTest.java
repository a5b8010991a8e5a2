/*
 * Checks that DashboardModel.shouldPrompt answers false for action 3 by default and for actions 0
 * and 2 once the shared config's enabled flag is set.
 */
package app.health.viewmodel;

import static org.junit.Assert.assertFalse;

import com.health.app.obvalin.helper.ConfigHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardModelTest {
    @Test
    public void noPromptOnceUnlockedNorForUnknownActions() {
        DashboardModel model = new DashboardModel();
        assertFalse(model.shouldPrompt(3));
        ConfigHelper.getInstance().config.enabled = true;
        // The flag lives in a singleton shared across tests, so the finally block resets it even
        // when an assertion fails.
        try {
            assertFalse(model.shouldPrompt(0));
            assertFalse(model.shouldPrompt(2));
        } finally {
            ConfigHelper.getInstance().config.enabled = false;
        }
    }
}
