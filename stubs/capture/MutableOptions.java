// Stand-in for CameraX's mutable options bundle (capture.MutableOptions in the code): the options inserted, by key.
package capture;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptions {
    public final Map<Object, Object> options = new HashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insertOption(Object key, Object value) {
        options.put(key, value);
    }
}
