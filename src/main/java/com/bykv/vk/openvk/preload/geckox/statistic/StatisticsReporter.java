package com.bykv.vk.openvk.preload.geckox.statistic;

import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.json.JsonHolder;
import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;
import com.bykv.vk.openvk.preload.geckox.statistic.model.UpdateStatistics;

/** Reports what a check sent and got back to the logger, when the config asks for reports. */
public final class StatisticsReporter {
    public static void reportCheckUpdate(DefaultExecutors config, UpdateStatistics statistics) {
        if (config.reportEnabled) {
            GeckoLogger.debug(StatisticsReporter.class.getSimpleName(), JsonHolder.getInstance().parser.toJson(statistics));
        }
    }
}
