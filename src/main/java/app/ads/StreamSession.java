/*
 * Runs an ad session whose loading and showing are left to subclasses through execute and prepare,
 * and sends each ad callback through the inner Listener. The Listener records the step in the
 * record repository, logs it under the AD category, and then hands it to the caller's listener. It
 * also writes lastResponseTime and startTime on the session, which describeElapsed and
 * isWithinWindow read later. A request registered with the search parser when the ad is shown is
 * removed again when onEvent arrives.
 */
package app.ads;

import model2.AdEvent;
import model2.Event;
import model2.LabeledValue;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

import app.analytics.EventLogger;
import com.health.app.obvalin.helper.AppHelper;
import app.health.dao.RecordRepository;
import reporting.Priority;
import reporting.ReportCategory;
import app.search.SearchEngine;
import strings.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Objects;

public abstract class StreamSession extends BaseSession {
    /**
     * Built once in the constructor and bound to this session and its request, so every step is
     * recorded and logged before the caller's listener sees it.
     */
    public final Listener callback;

    public StreamSession(FragmentActivity context, Event request, callbacks.StreamListener listener) {
        super(context, request, listener);
        this.callback = new Listener(this, request);
    }

    /**
     * Kotlin suspend shape: the Boolean result comes through the continuation, and the returned
     * Object is either that result or a suspension marker.
     */
    public abstract Object execute(Continuation<? super Boolean> continuation);

    public abstract void prepare(FragmentActivity context);

    public final class Listener extends callbacks.StreamListener {
        public final StreamSession session;
        public final Event request;

        public Listener(StreamSession session, Event request) {
            super();
            this.session = session;
            this.request = request;
        }

        @Override
        public final void onLoadSuccess(Event event) {
            StringDecoder.decode("");
            Objects.toString(event);
            StringDecoder.decode("");
            // describeElapsed measures from this stamp; until the first success it stays at -1 and
            // describeElapsed returns its never-loaded label.
            this.session.lastResponseTime = System.currentTimeMillis();
            RecordRepository.RepositoryAccess.getInstance().addEntry(event, AdEvent.LOADED);
            EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.STARTED, null, 24);
            callbacks.AdCallback listener = this.session.listener;
            // The start is forwarded only once per listener.
            if (listener != null && !listener.loaded) {
                listener.loaded = true;
                listener.onLoadSuccess(event);
            }
        }

        @Override
        public final void onResult(StreamSession finishedSession) {
            new StringBuilder(StringDecoder.decode("")).append(this.request);
            StringDecoder.decode("");
            // isWithinWindow counts request.count minutes from here; for example, a count of 3
            // gives a window of 180000 ms while started is false.
            this.session.startTime = System.currentTimeMillis();
            // Recorded under the listener's own request, not under the session passed in.
            RecordRepository.RepositoryAccess.getInstance().addEntry(this.request, AdEvent.SHOW);
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = this.request.key();
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // Time since the last load success; a load 10 s earlier gives "10".
            String elapsed = this.session.describeElapsed();
            params.put(StringDecoder.decode(""), elapsed);
            EventLogger.recordEvent$default(eventLogger, key, ReportCategory.AD, Priority.FINISHED, params, 16);
            // Links the request to this session; onEvent removes the link again.
            SearchEngine.Companion.getInstance().parser.addEntry(this.request, this.session);
            callbacks.AdCallback listener = this.session.listener;
            // Only a StreamListener has onResult, so any other callback type, or null, gets
            // nothing here.
            if (listener instanceof callbacks.StreamListener) {
                ((callbacks.StreamListener) listener).onResult(finishedSession);
            }
        }

        @Override
        public final void onAdDismissed(Event event) {
            StringDecoder.decode("");
            Objects.toString(event);
            StringDecoder.decode("");
            // A dismissal is only logged; unlike the other steps, no repository entry is written.
            EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.CANCELLED, null, 24);
            callbacks.AdCallback listener = this.session.listener;
            if (listener != null) {
                listener.onAdDismissed(event);
            }
        }

        @Override
        public final void onLoadError(LabeledValue failure) {
            StringDecoder.decode("");
            Objects.toString(failure);
            StringDecoder.decode("");
            // LabeledValue carries no event, so the failure is filed under the session's request.
            RecordRepository.RepositoryAccess.getInstance().addEntry(this.request, AdEvent.FAIL);
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = this.request.key();
            LinkedHashMap<String, String> labels = new LinkedHashMap<>();
            labels.put(StringDecoder.decode(""), failure.label);
            LinkedHashMap<String, String> values = new LinkedHashMap<>();
            values.put(StringDecoder.decode(""), failure.value);
            // The label and the value go in two separate maps, and both are passed to the
            // five-argument recordEvent.
            eventLogger.recordEvent(key, ReportCategory.AD, Priority.FAILED, labels, values);
            callbacks.AdCallback listener = this.session.listener;
            if (listener != null) {
                listener.onLoadError(failure);
            }
        }

        @Override
        public final void onEvent(Event event) {
            StringDecoder.decode("");
            Objects.toString(event);
            StringDecoder.decode("");
            RecordRepository.RepositoryAccess.getInstance().addEntry(event, AdEvent.CLICK);
            EventLogger eventLogger = AppHelper.Companion.getInstance().eventLogger;
            String key = event.key();
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // Sent as the text "true" or "false", showing whether markFinished had been called
            // before this event.
            String finishedFlag = String.valueOf(this.session.finished);
            params.put(StringDecoder.decode(""), finishedFlag);
            EventLogger.recordEvent$default(eventLogger, key, ReportCategory.AD, Priority.STOPPED, params, 16);
            // Undoes the registration made in onResult, so the parser no longer maps this event to
            // the session.
            SearchEngine.Companion.getInstance().parser.removeEntries(event);
            callbacks.AdCallback listener = this.session.listener;
            if (listener != null) {
                listener.onEvent(event);
            }
        }

        @Override
        public final void onLoadStart(Event event) {
            StringDecoder.decode("");
            Objects.toString(event);
            StringDecoder.decode("");
            // The first step of a load; it is recorded and logged before the caller's listener is
            // told.
            RecordRepository.RepositoryAccess.getInstance().addEntry(event, AdEvent.REQUEST);
            EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.SUCCESS, null, 24);
            callbacks.AdCallback listener = this.session.listener;
            if (listener != null) {
                listener.onLoadStart(event);
            }
        }
    }
}
