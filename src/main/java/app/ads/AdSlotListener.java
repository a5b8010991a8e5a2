package app.ads;

import model2.AdEvent;
import model2.Event;
import model2.LabeledValue;

import app.analytics.EventLogger;
import app.health.dao.RecordRepository;
import app.search.SearchEngine;

import com.health.app.goodmate.helper.AppServices;

import strings.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Objects;

import listener.AdListener;
import listener.FullScreenAdListener;

import reporting.Priority;
import reporting.ReportCategory;

import strings.StringBuilders;

/**
 * Records the callbacks of a fragment slot and passes them on to the slot's listener.
 */
public final class AdSlotListener extends FullScreenAdListener {

    public final AdFragmentSlot slot;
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
        RecordRepository.Companion.getRepository().addEntry(event, AdEvent.LOAD_START);
        EventLogger.recordEventDefaults(AppServices.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.LOW, null, 24);
        AdListener base = this.slot.listener;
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
        RecordRepository.Companion.getRepository().addEntry(event, AdEvent.LOAD_SUCCESS);
        EventLogger.recordEventDefaults(AppServices.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.NORMAL, null, 24);
        AdListener base = this.slot.listener;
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
        RecordRepository.Companion.getRepository().addEntry(this.event, AdEvent.LOAD_ERROR);
        EventLogger logger = AppServices.Companion.getInstance().eventLogger;
        String key = this.event.key();
        ReportCategory category = ReportCategory.AD;
        Priority high = Priority.HIGH;
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        String label = error.label;
        data.put(StringDecoder.decode(""), label);
        LinkedHashMap<String, String> data2 = new LinkedHashMap<>();
        String value = error.value;
        data2.put(StringDecoder.decode(""), value);
        logger.recordEvent(key, category, high, data, data2);
        AdListener base = this.slot.listener;
        if (base != null) {
            base.onLoadError(error);
        }
    }

    @Override
    public final void onShown(AdFragmentSlot shown) {
        StringBuilders.builder(StringDecoder.decode("")).append(this.event);
        StringDecoder.decode("");
        // Remember when the ad was shown.
        this.slot.startTime = System.currentTimeMillis();
        RecordRepository.Companion.getRepository().addEntry(this.event, AdEvent.SHOWN);
        EventLogger logger = AppServices.Companion.getInstance().eventLogger;
        String key = this.event.key();
        ReportCategory category = ReportCategory.AD;
        Priority urgent = Priority.URGENT;
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        String elapsed = this.slot.describeElapsed();
        data.put(StringDecoder.decode(""), elapsed);
        EventLogger.recordEventDefaults(logger, key, category, urgent, data, 16);
        SearchEngine.Companion.getInstance().parser.register(this.event, this.slot);
        AdListener base = this.slot.listener;
        if (base != null && base instanceof FullScreenAdListener) {
            ((FullScreenAdListener) base).onShown(shown);
        }
    }

    @Override
    public final void onImpression(Event event) {
        StringDecoder.decode("");
        Objects.toString(event);
        StringDecoder.decode("");
        EventLogger.recordEventDefaults(AppServices.Companion.getInstance().eventLogger, event.key(), ReportCategory.AD, Priority.MEDIUM, null, 24);
    }

    @Override
    public final void onClicked(Event event) {
        StringDecoder.decode("");
        Objects.toString(event);
        StringDecoder.decode("");
        RecordRepository.Companion.getRepository().addEntry(event, AdEvent.CLICKED);
        EventLogger logger = AppServices.Companion.getInstance().eventLogger;
        String key = event.key();
        ReportCategory category = ReportCategory.AD;
        Priority critical = Priority.CRITICAL;
        LinkedHashMap<String, String> data = new LinkedHashMap<>();
        String finishedText = String.valueOf(this.slot.finished);
        data.put(StringDecoder.decode(""), finishedText);
        EventLogger.recordEventDefaults(logger, key, category, critical, data, 16);
        SearchEngine.Companion.getInstance().parser.unregister(event);
        AdListener base = this.slot.listener;
        if (base != null) {
            base.onClicked(event);
        }
    }
}
