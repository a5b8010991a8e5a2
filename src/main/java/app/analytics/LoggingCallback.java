/*
 * Wraps a ResultListener so that each failure or result is first reported to Firebase through
 * EventLogger.logEvent and then passed on unchanged to the delegate.
 */
package app.analytics;

import model.ResultInfo;

import strings.StringDecoder;

public final class LoggingCallback implements ResultListener {
    public final EventLogger manager;
    public final ResultListener delegate;

    public LoggingCallback(EventLogger manager, ResultListener delegate) {
        super();
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(String message, ResultInfo info) {
        // Logging runs first, so an exception thrown there stops the call from reaching the
        // delegate.
        EventLogger.logEvent(StringDecoder.decode(""), info);
        this.delegate.onFailure(message, info);
    }

    @Override
    public final void onResult(ResultInfo info) {
        EventLogger.logEvent(StringDecoder.decode(""), info);
        this.delegate.onResult(info);
    }
}
