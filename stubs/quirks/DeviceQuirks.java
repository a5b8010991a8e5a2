// Stand-in for CameraX's device quirks (quirks.DeviceQuirks in the code): this device has none.
package quirks;

import java.util.HashMap;
import java.util.Map;

public final class DeviceQuirks {
    public static final Map<Class<?>, Object> QUIRKS = new HashMap<>();
}
