/*
 * Checks two things about LanguageSettingsModel. After onNewIntent it lists every ItemText
 * language, with the current one first and selected. setLanguage changes what
 * ChartUtils.currentLanguage reports.
 */
package app.health.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import types.ItemText;
import types.SelectableItem;
import util.ChartUtils;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsModelTest {
    @Test
    public void listsTheCurrentLanguageFirstAndSwitchesTheLocale() {
        LanguageSettingsModel model = new LanguageSettingsModel();
        // An empty intent is enough to build the list.
        model.onNewIntent(new Intent());
        SelectableItem first = model.languagesLiveData.getValue().get(0);
        assertEquals(ChartUtils.currentLanguage(), first.text);
        assertTrue(first.selected);
        // There is one entry per ItemText constant, so the current language is moved to the front
        // and not listed twice.
        assertEquals(ItemText.values().length, model.languagesLiveData.getValue().size());

        model.setLanguage(ItemText.CHINESE_TRADITIONAL);
        assertEquals(ItemText.CHINESE_TRADITIONAL, ChartUtils.currentLanguage());
    }
}
