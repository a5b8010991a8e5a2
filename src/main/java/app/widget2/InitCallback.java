/*
 * Listener that, once the context is ready, gets the host's ActivityDelegate, attaches it,
 * consumes the state saved under the androidx:appcompat key, and then creates the delegate.
 */
package app.widget2;

/**
 * 初始化回调
 */
public final class InitCallback implements startup.ContextReadyListener {
    public final BaseRecordBinding host;

    public InitCallback(BaseRecordBinding host) {
        this.host = host;
    }

    @Override
    public void onInitialized() {
        final ActivityDelegate lifecycle = host.getDelegate();
        lifecycle.attach();
        host.stateOwner.registry.consumeState("androidx:appcompat");
        lifecycle.create();
    }
}
