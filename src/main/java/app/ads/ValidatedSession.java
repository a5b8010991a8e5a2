package app.ads;

import model2.AdEvent;
import model2.Event;
import model2.ItemViews;
import model2.LabeledValue;

import androidx.fragment.app.g5a5H_2;

import app.analytics.EventLogger;
import com.health.app.goodmate.helper.AppMetricaHelper;
import app.health.dao.RecordRepository;
import reporting.Priority;
import reporting.ReportCategory;
import app.search.SearchEngine;
import strings.StringDecoder;
import text.StringUtils;

import java.util.LinkedHashMap;
import java.util.Objects;

public abstract class ValidatedSession extends BaseSession {
    public final Listener callback;

    public ValidatedSession(g5a5H_2 context, Event request, listeners.ValidatedListener listener) {
        super(context, request, listener);
        this.callback = new Listener(this, request);
    }

    public abstract Object execute(coroutines.Continuation2<? super Boolean> continuation);

    public final void handleResult(ItemViews result) {
        try {
            if (validate(result)) {
                if (!this.started) {
                    this.started = true;
                    this.callback.onStopped(this.request);
                }
            } else {
                SearchEngine.Companion.getInstance().registry.remove(this.request);
                reportError(new LabeledValue(StringDecoder.decode(""), StringDecoder.decode("")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportError(LabeledValue error) {
        this.callback.onFailure(error);
    }

    public abstract boolean validate(ItemViews result);

    public final class Listener extends listeners.ValidatedListener {
        public final ValidatedSession session;
        public final Event request;

        public Listener(ValidatedSession session, Event request) {
            super();
            this.session = session;
            this.request = request;
        }

        @Override
        public final void onStarted(Event event) {
            StringDecoder.decode("");
            Objects.toString(event);
            StringDecoder.decode("");
            this.session.lastResponseTime = System.currentTimeMillis();
            RecordRepository.Companion.getInstance().updateState(event, AdEvent.STARTED);
            EventLogger.recordEventDefaults(AppMetricaHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.STARTED, null, 24);
            listeners.AdCallback listener = this.session.listener;
            // The start is forwarded only once per listener.
            if (listener != null && !listener.startNotified) {
                listener.startNotified = true;
                listener.onStarted(event);
            }
        }

        @Override
        public final void onFinished(ValidatedSession finishedSession) {
            StringUtils.newBuilder(StringDecoder.decode("")).append(this.request);
            StringDecoder.decode("");
            this.session.startTime = System.currentTimeMillis();
            RecordRepository.Companion.getInstance().updateState(this.request, AdEvent.FINISHED);
            EventLogger eventLogger = AppMetricaHelper.Companion.getInstance().eventLogger;
            String key = this.request.key();
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            String elapsed = this.session.describeElapsed();
            params.put(StringDecoder.decode(""), elapsed);
            EventLogger.recordEventDefaults(eventLogger, key, ReportCategory.AD, Priority.FINISHED, params, 16);
            SearchEngine.Companion.getInstance().registry.put(this.request, this.session);
            listeners.AdCallback listener = this.session.listener;
            if (listener instanceof listeners.ValidatedListener) {
                ((listeners.ValidatedListener) listener).onFinished(finishedSession);
            }
        }

        @Override
        public final void onCancelled(Event event) {
            StringDecoder.decode("");
            Objects.toString(event);
            StringDecoder.decode("");
            EventLogger.recordEventDefaults(AppMetricaHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.CANCELLED, null, 24);
            listeners.AdCallback listener = this.session.listener;
            if (listener != null) {
                listener.onCancelled(event);
            }
        }

        @Override
        public final void onFailure(LabeledValue failure) {
            StringDecoder.decode("");
            Objects.toString(failure);
            StringDecoder.decode("");
            RecordRepository.Companion.getInstance().updateState(this.request, AdEvent.FAILED);
            EventLogger eventLogger = AppMetricaHelper.Companion.getInstance().eventLogger;
            String key = this.request.key();
            LinkedHashMap<String, String> labels = new LinkedHashMap<>();
            labels.put(StringDecoder.decode(""), failure.label);
            LinkedHashMap<String, String> values = new LinkedHashMap<>();
            values.put(StringDecoder.decode(""), failure.value);
            eventLogger.recordEvent(key, ReportCategory.AD, Priority.FAILED, labels, values);
            listeners.AdCallback listener = this.session.listener;
            if (listener != null) {
                listener.onFailure(failure);
            }
        }

        @Override
        public final void onStopped(Event event) {
            StringDecoder.decode("");
            Objects.toString(event);
            StringDecoder.decode("");
            RecordRepository.Companion.getInstance().updateState(event, AdEvent.STOPPED);
            EventLogger eventLogger = AppMetricaHelper.Companion.getInstance().eventLogger;
            String key = event.key();
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            String finishedFlag = String.valueOf(this.session.finished);
            params.put(StringDecoder.decode(""), finishedFlag);
            EventLogger.recordEventDefaults(eventLogger, key, ReportCategory.AD, Priority.STOPPED, params, 16);
            SearchEngine.Companion.getInstance().registry.remove(event);
            listeners.AdCallback listener = this.session.listener;
            if (listener != null) {
                listener.onStopped(event);
            }
        }

        @Override
        public final void onSuccess(Event event) {
            StringDecoder.decode("");
            Objects.toString(event);
            StringDecoder.decode("");
            RecordRepository.Companion.getInstance().updateState(event, AdEvent.SUCCESS);
            EventLogger.recordEventDefaults(AppMetricaHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.SUCCESS, null, 24);
            listeners.AdCallback listener = this.session.listener;
            if (listener != null) {
                listener.onSuccess(event);
            }
        }
    }
}
