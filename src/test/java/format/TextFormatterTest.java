package format;

import static org.junit.Assert.assertEquals;

import com.health.app.obvalin.R;

import common.AppContext;
import measure.MeasureType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFormatterTest {
    @Test
    public void theAllTypeIsNamedByTheLastLabel() {
        String[] labels = AppContext.getContext().getResources().getStringArray(R.array.hr_measure_types);
        assertEquals(labels[labels.length - 1], TextFormatter.format(MeasureType.ALL.value));
        assertEquals(labels[0], TextFormatter.format(MeasureType.DEFAULT.value));
    }
}
