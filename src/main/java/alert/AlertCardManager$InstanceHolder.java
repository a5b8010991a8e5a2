/*
 * Supplies the shared AlertCardManager. invoke() builds a new manager, and AlertCardManager's
 * SYNCHRONIZED lazy calls this zero-argument function once, on its first getValue().
 */
package alert;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlertCardManager$InstanceHolder extends Lambda implements Function0 {
    public static final AlertCardManager$InstanceHolder INSTANCE = new AlertCardManager$InstanceHolder();

    @Override
    public final Object invoke() {
        return new AlertCardManager();
    }

    public AlertCardManager$InstanceHolder() {
        super(0);
    }
}
