package app.ads;

import model2.Event;

import androidx.fragment.app.FragmentActivity;

import strings.StringDecoder;

import java.util.concurrent.TimeUnit;

public abstract class BaseSession {
    public FragmentActivity context;
    public boolean finished;
    public final Event request;
    public callbacks.AdCallback listener;
    public long startTime;
    public boolean started;
    public long lastResponseTime = -1;

    public BaseSession(FragmentActivity context, Event request, callbacks.AdCallback listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    // Seconds since the last start: one label when never started, one up to 5 s,
    // one above 15 s, and the plain number in between.
    public final String describeElapsed() {
        String string;
        if (this.lastResponseTime < 0) {
            return StringDecoder.decode("8Q==");
        }
        long millis = System.currentTimeMillis() - this.lastResponseTime;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        if (seconds <= 5) {
            string = StringDecoder.decode("qY+Z");
        } else if (seconds > 15) {
            string = StringDecoder.decode("qpeP");
        } else {
            string = String.valueOf(seconds);
        }
        return string;
    }

    // The request's count is taken as minutes since startTime.
    public final boolean isWithinWindow() {
        return System.currentTimeMillis() - this.startTime < ((long) this.request.count) * 60000 && !this.started;
    }

    public void markFinished() {
        this.finished = true;
    }
}
