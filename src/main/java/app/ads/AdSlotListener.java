/*
 * Receives the ad lifecycle callbacks of one fragment slot, logs each through the app's event
 * logger with its own priority, and then passes most of them on to the slot's listener when one is
 * set. Load start, success, error, shown and click each also write a repository entry under the
 * matching AdEvent kind; dismissal only logs. The listener shares state with its slot: a load
 * success stamps lastResponseTime, a show stamps startTime, and a click reads finished. The shown
 * and click paths add and remove the event in the search engine's parser.
 */
package app.ads;

import model2.AdEvent;
import model2.Event;
import model2.LabeledValue;

import app.analytics.EventLogger;
import app.health.dao.RecordRepository;
import app.search.SearchEngine;

import com.health.app.obvalin.helper.AppHelper;

import strings.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Objects;

import callbacks.AdCallback;
import callbacks.AdListener;

import reporting.Priority;
import reporting.ReportCategory;


/**
 * Records the callbacks of a fragment slot and passes them on to the slot's listener.
 */
public final class AdSlotListener extends AdListener {

    /**
     * Slot whose timing fields this listener writes and whose listener receives the forwarded
     * callbacks.
     */
    public final AdFragmentSlot slot;
    /**
     * Request captured at construction. The error and shown callbacks key their records on it
     * because their arguments carry no event.
     */
    public final Event event;

    public AdSlotListener(AdFragmentSlot slot, Event event) {
        this.slot = slot;
        this.event = event;
    }

    @Override
    public final void onLoadStart(Event event) {
        StringDecoder.decode("");
        Objects.toString(event);
        StringDecoder.decode("");
        // The request is recorded and logged before forwarding, so it is tracked even when the
        // slot has no listener.
        RecordRepository.RepositoryAccess.getInstance().addEntry(event, AdEvent.REQUEST);
        EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.LOW, null, 24);
        AdCallback base = this.slot.listener;
        if (base != null) {
            base.onLoadStart(event);
        }
    }

    @Override
    public final void onLoadSuccess(Event event) {
        StringDecoder.decode("");
        Objects.toString(event);
        StringDecoder.decode("");
        // Remember when the load succeeded.
        this.slot.lastResponseTime = System.currentTimeMillis();
        RecordRepository.RepositoryAccess.getInstance().addEntry(event, AdEvent.LOADED);
        EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.NORMAL, null, 24);
        AdCallback base = this.slot.listener;
        // The loaded flag makes forwarding one-shot: a second success is still recorded and logged
        // but never reaches the listener again.
        if (base != null && !base.loaded) {
            base.loaded = true;
            base.onLoadSuccess(event);
        }
    }

    @Override
    public final void onLoadError(LabeledValue error) {
        StringDecoder.decode("");
        Objects.toString(error);
        StringDecoder.decode("");
        // Keyed on the captured event, since the error holds only a label and a value.
        RecordRepository.RepositoryAccess.getInstance().addEntry(this.event, AdEvent.FAIL);
        EventLogger logger = AppHelper.Companion.getInstance().eventLogger;
        String key = this.event.key();
        ReportCategory category = ReportCategory.AD;
        Priority high = Priority.HIGH;
        // The label and the value go into two separate maps, passed as the last two arguments of
        // recordEvent.
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        String label = error.label;
        data.put(StringDecoder.decode(""), label);
        LinkedHashMap<String, String> data2 = new LinkedHashMap<>();
        String value = error.value;
        data2.put(StringDecoder.decode(""), value);
        logger.recordEvent(key, category, high, data, data2);
        AdCallback base = this.slot.listener;
        if (base != null) {
            base.onLoadError(error);
        }
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot shown) {
        new StringBuilder(StringDecoder.decode("")).append(this.event);
        StringDecoder.decode("");
        // Remember when the ad was shown.
        this.slot.startTime = System.currentTimeMillis();
        RecordRepository.RepositoryAccess.getInstance().addEntry(this.event, AdEvent.SHOW);
        EventLogger logger = AppHelper.Companion.getInstance().eventLogger;
        String key = this.event.key();
        ReportCategory category = ReportCategory.AD;
        Priority urgent = Priority.URGENT;
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        // Read after startTime has been stamped above, so the elapsed text reflects this show.
        String elapsed = this.slot.describeElapsed();
        data.put(StringDecoder.decode(""), elapsed);
        EventLogger.recordEvent$default(logger, key, category, urgent, data, 16);
        // Registers the event with this slot in the parser; the click path removes entries for the
        // event again.
        SearchEngine.Companion.getInstance().parser.addEntry(this.event, this.slot);
        AdCallback base = this.slot.listener;
        // Only listeners that are AdListener instances receive the shown callback; any other
        // AdCallback is skipped.
        if (base != null && base instanceof AdListener) {
            ((AdListener) base).onAdLoaded(shown);
        }
    }

    @Override
    public final void onAdDismissed(Event event) {
        StringDecoder.decode("");
        Objects.toString(event);
        StringDecoder.decode("");
        // Dismissal is only logged: it writes no repository entry and is not forwarded.
        EventLogger.recordEvent$default(AppHelper.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.MEDIUM, null, 24);
    }

    @Override
    public final void onEvent(Event event) {
        StringDecoder.decode("");
        Objects.toString(event);
        StringDecoder.decode("");
        RecordRepository.RepositoryAccess.getInstance().addEntry(event, AdEvent.CLICK);
        EventLogger logger = AppHelper.Companion.getInstance().eventLogger;
        String key = event.key();
        ReportCategory category = ReportCategory.AD;
        Priority critical = Priority.CRITICAL;
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        // The finished flag is logged as the text "true" or "false".
        String finishedText = String.valueOf(this.slot.finished);
        data.put(StringDecoder.decode(""), finishedText);
        EventLogger.recordEvent$default(logger, key, category, critical, data, 16);
        // Drops the parser entries that the shown path added for this event.
        SearchEngine.Companion.getInstance().parser.removeEntries(event);
        AdCallback base = this.slot.listener;
        if (base != null) {
            base.onEvent(event);
        }
    }
}
