/*
 * Builds chains from lists of HandlerSpec and runs them. Each spec names a node class, its
 * listener and the parameters its setup gets, and the order of the list is the order of the chain.
 * localVersions feeds a list of channels through a short per-channel chain. checkUpdate scans,
 * checks, fans out per channel and then routes each channel by package type and by patch or full.
 * The config passed to create supplies the folders, keys and network that the steps take as
 * parameters.
 */
package com.bykv.vk.openvk.preload.geckox.client;

import strings.StringDecoder;

import com.bykv.vk.openvk.preload.chain.ChainBuilder;
import com.bykv.vk.openvk.preload.chain.HandlerSpec;
import com.bykv.vk.openvk.preload.chain.ParallelNode;
import com.bykv.vk.openvk.preload.chain.Router;
import com.bykv.vk.openvk.preload.chain.listener.Listener;
import com.bykv.vk.openvk.preload.geckox.DefaultExecutors;
import com.bykv.vk.openvk.preload.geckox.callback.CallbackAdapters;
import com.bykv.vk.openvk.preload.geckox.callback.ChannelReportListener;
import com.bykv.vk.openvk.preload.geckox.callback.PairReportListener;
import com.bykv.vk.openvk.preload.geckox.callback.UpdateGroupListener;
import com.bykv.vk.openvk.preload.geckox.strategy.PackageStrategy;
import com.bykv.vk.openvk.preload.geckox.task.ChannelScanTask;
import com.bykv.vk.openvk.preload.geckox.task.CheckUpdateTask;
import com.bykv.vk.openvk.preload.geckox.task.FullPackageDownloadTask;
import com.bykv.vk.openvk.preload.geckox.task.LocalVersionTask;
import com.bykv.vk.openvk.preload.geckox.task.LoggingPairStep;
import com.bykv.vk.openvk.preload.geckox.task.PackageTypeResolver;
import com.bykv.vk.openvk.preload.geckox.task.PatchCheckTask;
import com.bykv.vk.openvk.preload.geckox.task.PatchUrlRetry;
import com.bykv.vk.openvk.preload.geckox.task.download.full.FullPackageDownloadStep;
import com.bykv.vk.openvk.preload.geckox.task.download.full.FullPackageVerifyStep;
import com.bykv.vk.openvk.preload.geckox.task.download.patch.PatchVerifyStep;
import com.bykv.vk.openvk.preload.geckox.task.update.full.FullDownloadStep;
import com.bykv.vk.openvk.preload.geckox.task.update.full.FullInstallStep;
import com.bykv.vk.openvk.preload.geckox.task.update.full.FullUnzipStep;
import com.bykv.vk.openvk.preload.geckox.task.update.patch.PatchApplyStep;
import com.bykv.vk.openvk.preload.geckox.task.update.patch.PatchDownloadStep;
import com.bykv.vk.openvk.preload.geckox.task.update.patch.PatchFullUnzipStep;
import com.bykv.vk.openvk.preload.geckox.task.update.patch.PatchInstallStep;
import com.bykv.vk.openvk.preload.geckox.task.update.patch.PatchUnzipStep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The entry of the offline-resource update: builds the chain from the config and runs a
 * check-and-update of the config's access keys, or reads the local versions of some channels.
 */
public final class GeckoClient {
    /**
     * Stays null until create is called.
     */
    private static volatile GeckoClient instance;

    public final DefaultExecutors config;
    /** Where the update's log lines go; none when null. */
    public volatile LogSink logger;

    private GeckoClient(DefaultExecutors config) {
        this.config = config;
    }

    public static GeckoClient create(DefaultExecutors config) {
        // Each call replaces the previous client without a lock, so getInstance returns whichever
        // client was created last.
        instance = new GeckoClient(config);
        return instance;
    }

    public static GeckoClient getInstance() {
        return instance;
    }

    /** The installed version of each channel of the access key, 0 where none is installed. */
    public Object localVersions(String accessKey, List<String> channels) throws Exception {
        List<HandlerSpec> specs = new ArrayList<>();
        // The channel list handed to proceed is this node's input. The root folder and access key
        // tell it where to look.
        specs.add(spec(LocalVersionTask.class, null, config.resRootDir, accessKey));
        specs.add(spec(ParallelNode.class, null, DefaultExecutors.get()));
        specs.add(spec(LoggingPairStep.class, new PairReportListener(null, config)));
        // Nothing runs until proceed is called. Each spec's node is created and set up along the
        // chain.
        return ChainBuilder.create(specs, null, null).proceed(channels);
    }

    /**
     * Scans the installed versions of the access keys, asks the update host for updates, and
     * brings each channel to the answered version through its patch or its full package.
     */
    public Object checkUpdate(String groupName, PackageStrategy strategy) throws Exception {
        List<HandlerSpec> specs = new ArrayList<>();
        // The group name passed to proceed enters here, and the scan covers every access key in
        // the config.
        specs.add(spec(ChannelScanTask.class, CallbackAdapters.createReportListener(config), config.resRootDir, config.accessKeys));
        specs.add(spec(CheckUpdateTask.class, new UpdateGroupListener(strategy, config), config, null, null, strategy, groupName));
        // From this node on, the remaining links run once per channel on the shared daemon pool.
        // The channel listener reports each channel's outcome.
        specs.add(spec(ParallelNode.class, new ChannelReportListener(strategy, config), DefaultExecutors.get()));
        // Appended last so that it runs inside each channel's parallel branch, after the update
        // check has answered.
        specs.add(updateBranch(strategy));
        return ChainBuilder.create(specs, null, null).proceed(groupName);
    }

    /** A zip package is unzipped into its version; a file package is kept as the file. */
    private HandlerSpec updateBranch(PackageStrategy strategy) {
        // Download and apply steps get the step listener, unzip and verify steps get the check
        // listener, and each install step gets the error listener.
        Listener steps = CallbackAdapters.createStepListener(strategy, config);
        Listener checks = CallbackAdapters.createListener(strategy);
        Listener errors = CallbackAdapters.createErrorListener(strategy, config);
        Router.RouterBuilder types = new Router.RouterBuilder();
        // This route unzips the package and installs it into a new version, on both the patch path
        // and the full path.
        types.route(StringDecoder.decode("")).add(patchOrFull(
                Arrays.asList(spec(PatchUrlRetry.class, steps),
                        spec(PatchDownloadStep.class, steps, config, config.resRootDir),
                        spec(PatchUnzipStep.class, checks),
                        spec(PatchApplyStep.class, steps, config),
                        spec(PatchFullUnzipStep.class, checks),
                        spec(PatchInstallStep.class, errors)),
                Arrays.asList(spec(FullPackageDownloadTask.class, steps),
                        spec(FullDownloadStep.class, steps, config, config.resRootDir),
                        spec(FullUnzipStep.class, checks),
                        spec(FullInstallStep.class, errors))));
        // This route uses the download.patch PatchApplyStep and verifies the result, with no unzip
        // and no install step.
        types.route(StringDecoder.decode("")).add(patchOrFull(
                Arrays.asList(spec(PatchUrlRetry.class, steps),
                        spec(PatchDownloadStep.class, steps, config, config.resRootDir),
                        spec(PatchUnzipStep.class, checks),
                        spec(com.bykv.vk.openvk.preload.geckox.task.download.patch.PatchApplyStep.class, steps, config),
                        spec(PatchVerifyStep.class, checks)),
                Arrays.asList(spec(FullPackageDownloadTask.class, steps),
                        spec(FullPackageDownloadStep.class, steps, config, config.resRootDir),
                        spec(FullPackageVerifyStep.class, checks))));
        // PackageTypeResolver is the router's own node and picks which of the two routes a channel
        // takes.
        return types.handler(PackageTypeResolver.class);
    }

    /** PatchCheckTask takes the patch route where the answer has a patch, and the full route else or when the patch fails. */
    private HandlerSpec patchOrFull(List<HandlerSpec> patchSteps, List<HandlerSpec> fullSteps) {
        Router.RouterBuilder routes = new Router.RouterBuilder();
        // Each route is a fixed list of steps, so the patch steps run only after PatchCheckTask
        // picks this route.
        routes.route(StringDecoder.decode("")).addAll(patchSteps);
        routes.route(StringDecoder.decode("")).addAll(fullSteps);
        return routes.handler(PatchCheckTask.class);
    }

    /**
     * The trailing arguments become the params array, which is empty, not null, when none are
     * given.
     */
    private static HandlerSpec spec(Class node, Listener listener, Object... params) {
        HandlerSpec.HandlerSpecBuilder builder = new HandlerSpec.HandlerSpecBuilder().handler(node);
        builder.params = params;
        builder.listener = listener;
        return builder.build();
    }

    /** The caller's sink for the update's log lines. */
    public interface LogSink {
        void log(Object... logs);
    }
}
