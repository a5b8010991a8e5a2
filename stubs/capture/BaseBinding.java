// Stand-in for CameraX's capture configuration as ImageCapture builds it (capture.BaseBinding in the code): a builder that keeps the type, options, surfaces and tags it is given.
package capture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BaseBinding {
    public static final ItemStore DEFAULT_OPTION = new ItemStore();
    public static final ItemStore IMAGE_OPTION = new ItemStore();

    public int type;
    public Map<Object, Object> options = new HashMap<>();

    public static final class Builder {
        public int type;
        public final Map<Object, Object> options = new HashMap<>();
        public final List<Object> surfaces = new ArrayList<>();
        public final TagBundle tagBundle = new TagBundle();

        public void addOptions(Map<Object, Object> more) {
            options.putAll(more);
        }

        public void addAllCallbacks(List<?> callbacks) {
        }

        public void addCallback(Object callback) {
        }

        public BaseBinding build() {
            BaseBinding binding = new BaseBinding();
            binding.type = type;
            binding.options = new HashMap<>(options);
            return binding;
        }
    }

    public static final class TagBundle {
        public final Map<String, Object> values = new HashMap<>();
    }
}
