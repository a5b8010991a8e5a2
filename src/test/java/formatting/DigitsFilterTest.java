package formatting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DigitsFilterTest {
    @Test
    public void digitsPassAndOtherCharactersAreDropped() {
        DigitsFilter filter = new DigitsFilter();
        SpannableString dest = new SpannableString("");
        assertNull(filter.filter("72", 0, 2, dest, 0, 0));
        assertEquals("72", filter.filter("7a2.", 0, 4, dest, 0, 0).toString());
        assertEquals("", filter.filter("-", 0, 1, dest, 0, 0).toString());
    }
}
