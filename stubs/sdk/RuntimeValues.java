// Stand-in for the ad SDK's runtime values: the cache settings and the callbacks the publisher set.
package sdk;

import com.vungle.warren.CacheSettings;

import java.util.concurrent.atomic.AtomicReference;

public final class RuntimeValues {
    public final AtomicReference<CacheSettings> settings = new AtomicReference<>();
    public final AtomicReference<BaseRecordBinding> recordBinding = new AtomicReference<>();
    public final AtomicReference<AutoCacheListener> autoCacheListener = new AtomicReference<>();
}
