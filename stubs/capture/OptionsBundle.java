// Stand-in for CameraX's options bundle (capture.OptionsBundle in the code): a copy of the options it was made from.
package capture;

import java.util.HashMap;
import java.util.Map;

public final class OptionsBundle {
    public final Map<Object, Object> options;

    private OptionsBundle(Map<Object, Object> options) {
        this.options = options;
    }

    public static OptionsBundle from(MutableOptions options) {
        return new OptionsBundle(new HashMap<>(options.options));
    }
}
