/*
 * Drives the offline-resource update one step at a time against a local UpdateServer. Each test
 * starts from its own temporary folder, where setUp zips versions 1 and 2 of one channel's
 * index.html for the server and builds a config whose network and host point at that server and
 * whose resource root is a separate offline folder. The helpers spec and run wrap handler classes
 * into a chain and feed it a single input. answer posts a check request to obtain the server's
 * UpdatePackage, and download streams one of its files into a file buffer. The tests feed these
 * results to the scan, check, unzip and patch steps and inspect what each returns, throws or
 * leaves on disk.
 */
package com.bykv.vk.openvk.preload.geckox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.bykv.vk.openvk.preload.chain.ChainBuilder;
import com.bykv.vk.openvk.preload.chain.HandlerSpec;
import com.bykv.vk.openvk.preload.falconx.response.WebResponseFactory;
import com.bykv.vk.openvk.preload.geckox.buffer.BufferSource;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.FileBufferFactory;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream;
import com.bykv.vk.openvk.preload.geckox.exception.ChannelDownloadException;
import com.bykv.vk.openvk.preload.geckox.json.JsonHolder;
import com.bykv.vk.openvk.preload.geckox.lock.FileLockRegistry;
import com.bykv.vk.openvk.preload.geckox.model.CheckRequestBodyModel;
import com.bykv.vk.openvk.preload.geckox.model.Common;
import com.bykv.vk.openvk.preload.geckox.model.ComponentModel;
import com.bykv.vk.openvk.preload.geckox.model.Response;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.storage.source.DirectorySource;
import com.bykv.vk.openvk.preload.geckox.task.ChannelScanTask;
import com.bykv.vk.openvk.preload.geckox.task.CheckUpdateTask;
import com.bykv.vk.openvk.preload.geckox.task.update.full.FullUnzipStep;
import com.bykv.vk.openvk.preload.geckox.task.update.patch.PatchFullUnzipStep;
import com.bykv.vk.openvk.preload.geckox.task.update.patch.PatchUnzipStep;
import com.bykv.vk.openvk.preload.geckox.utils.BsPatch;
import com.bykv.vk.openvk.preload.geckox.utils.GeckoExecutor;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import examples.ResourceUpdateExample;
import updateserver.UpdateServer;

/** One test for each job of the offline-resource update, against the loopback update server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceUpdateJobsTest {
    /**
     * The server's folder layout, the scan of the resource root and the check request all use this
     * one access key and channel, so their paths and map keys line up.
     */
    private static final String KEY = ResourceUpdateExample.ACCESS_KEY;
    private static final String CHANNEL = ResourceUpdateExample.CHANNEL;

    /**
     * A fresh temporary folder per test holds the server's packages, the offline root, the
     * downloaded buffers and the patch output, so no test sees another's files.
     */
    private File base;
    private File packages;
    private UpdateServer server;
    private DefaultExecutors config;

    @Before
    public void setUp() throws Exception {
        base = Files.createTempDirectory("resource-update").toFile();
        packages = new File(base, "server");
        // Version 2 is the newest the server can offer, and version 1 serves as the base that a
        // 1-to-2 patch is applied to.
        ResourceUpdateExample.zip(new File(packages, KEY + "/" + CHANNEL + "/1.zip"), "index.html", "<p>version 1</p>");
        ResourceUpdateExample.zip(new File(packages, KEY + "/" + CHANNEL + "/2.zip"), "index.html", "<p>version 2</p>");
        server = new UpdateServer(packages);
        config = ResourceUpdateExample.config(server, new File(base, "offline"));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The params array is set straight on the builder and reaches the handler in the order given,
     * for example the resource root and then the access keys for ChannelScanTask.
     */
    private static HandlerSpec spec(Class node, Object... params) {
        HandlerSpec.HandlerSpecBuilder builder = new HandlerSpec.HandlerSpecBuilder().handler(node);
        builder.params = params;
        return builder.build();
    }

    /**
     * The chain runs the specs in the order passed and returns whatever proceed yields for the
     * input. An exception from any step reaches the caller, which the assertThrows checks rely on.
     */
    private static Object run(Object input, HandlerSpec... specs) throws Exception {
        return ChainBuilder.create(Arrays.asList(specs), null, null).proceed(input);
    }

    /** The check's answer for a local version of the channel, as the server gives it. */
    private UpdatePackage answer(long localVersion) throws Exception {
        // Only this key and channel report a local version. The full-package test asks with 0 and
        // expects version 2, and the patch test asks with 1 and expects a patch.
        CheckRequestBodyModel check = new CheckRequestBodyModel();
        check.setCommon(new Common(1, "1.0", "device-1", "app", null, null, 0L));
        CheckRequestBodyModel.LocalChannel local = new CheckRequestBodyModel.LocalChannel();
        local.localVersion = localVersion;
        check.setLocal(Collections.singletonMap(KEY, Collections.singletonMap(CHANNEL, local)));
        check.setDeployments(Collections.singletonMap(KEY, new CheckRequestBodyModel.Group()));
        // The request goes through the shared JsonHolder parser and the config's own network
        // object, so it takes the same path as the library's requests.
        String body = config.network.doPost(config.host, JsonHolder.getInstance().parser.toJson(check)).body;
        // The anonymous TypeToken keeps the generic argument ComponentModel, which the parser
        // needs to build the nested data.
        Response<ComponentModel> response = JsonHolder.getInstance().parser.fromJson(body,
                new TypeToken<Response<ComponentModel>>() {}.getType());
        // Takes the first package listed for KEY, so it fails if the answer lists none.
        return response.data.getPackages().get(KEY).get(0);
    }

    private BufferSource download(UpdatePackage.Package file, String name) throws Exception {
        // The buffer is sized to the length the answer announces before the first URL's bytes are
        // written into it. The caller owns the buffer and closes it.
        BufferSource buffer = FileBufferFactory.create(new File(base, name), file.getLength());
        config.network.downloadFile(file.getUrlList().get(0), file.getLength(), new BufferOutputStream(buffer));
        return buffer;
    }

    @Test
    public void checkSendsTheLocalVersionsRollsBackAndRunsTheCleanStrategy() throws Exception {
        // With 2.zip gone, the server offers nothing newer than version 1, so the local version 3
        // created below is ahead of the server.
        new File(packages, KEY + "/" + CHANNEL + "/2.zip").delete();
        File channel = new File(config.resRootDir, KEY + "/" + CHANNEL);
        // Two version folders for the same channel. The check must report the higher one, 3, as
        // the first assertion shows.
        new File(channel, "1").mkdirs();
        new File(channel, "3").mkdirs();
        // A second channel, old, at version 4, which the clean strategy registered below names.
        File old = new File(config.resRootDir, KEY + "/old/4");
        old.mkdirs();
        ComponentModel.ChannelClean clean = new ComponentModel.ChannelClean();
        clean.channel = "old";
        clean.cleanType = 3;
        ComponentModel.PackageCleanConfig strategy = new ComponentModel.PackageCleanConfig();
        strategy.channels = Collections.singletonList(clean);
        server.cleanStrategies.put(KEY, strategy);

        // The scan's result is handed straight to the check, so the check sends whatever versions
        // the scan found under the resource root.
        Object handedOn = run(KEY, spec(ChannelScanTask.class, config.resRootDir, config.accessKeys),
                spec(CheckUpdateTask.class, config, null, null, null, "default"));
        // Waiting on an empty task submitted to GeckoExecutor gives work queued there earlier,
        // such as the rollback and the clean, its turn before the asserts read the disk.
        GeckoExecutor.get().submit(() -> { }).get();

        // The first recorded request carries the highest version folder of each scanned channel: 3
        // for CHANNEL and 4 for old.
        assertEquals(3, server.checks.get(0).local.get(KEY).get(CHANNEL).localVersion);
        assertEquals(4, server.checks.get(0).local.get(KEY).get("old").localVersion);
        // With nothing newer to install, the check hands on an empty list.
        assertEquals(Collections.emptyList(), handedOn);
        assertFalse("the version newer than the server's is rolled back", new File(channel, "3").exists());
        assertTrue(new File(channel, "1").isDirectory());
        assertFalse("clean type 3 removes the channel", old.getParentFile().exists());
    }

    @Test
    public void fullPackageIsDownloadedAndCheckedAgainstTheAnsweredMd5() throws Exception {
        // A local version of 0 gets an answer of version 2, whose full package is downloaded next.
        UpdatePackage update = answer(0);
        assertEquals(2, update.getVersion());
        BufferSource buffer = download(update.getFullPackage(), "2.zip");
        Pair<BufferSource, UpdatePackage> input = new Pair<>(buffer, update);
        // assertSame shows that the step passes its input on unchanged when the downloaded bytes
        // match the answer.
        assertSame(input, run(input, spec(FullUnzipStep.class)));

        // After seek(10), read returns byte 10 and moves the pointer to 11, so the value with its
        // low bit flipped is written at offset 11. The file length stays the same.
        try (RandomAccessFile file = new RandomAccessFile(buffer.getFile(), "rw")) {
            file.seek(10);
            file.write(file.read() ^ 1);
        }
        // The step's failure reaches the caller wrapped, so the ChannelDownloadException is looked
        // for as the cause.
        Exception refused = assertThrows(Exception.class, () -> run(input, spec(FullUnzipStep.class)));
        assertTrue(refused.getCause() instanceof ChannelDownloadException);
        buffer.close();
    }

    @Test
    public void patchIsCheckedAppliedAndItsResultCheckedAgainstTheFullPackage() throws Exception {
        // Asking from version 1 is expected to bring a patch along with the full package.
        UpdatePackage update = answer(1);
        assertNotNull(update.getPatch());
        BufferSource patch = download(update.getPatch(), "1-2.patch");
        // The patch check's result is not used: the test needs only that it does not throw.
        run(new Pair<>(patch, update), spec(PatchUnzipStep.class));
        patch.close();

        // Applies the downloaded patch to the server's own 1.zip and writes base/merged.zip, which
        // should be identical to 2.zip.
        BsPatch.patch(new File(packages, KEY + "/" + CHANNEL + "/1.zip"), patch.getFile(), base, "merged.zip");
        BufferSource merged = FileBufferFactory.create(new File(base, "merged.zip"), 0);
        Pair<BufferSource, UpdatePackage> input = new Pair<>(merged, update);
        // The merged file passes the check meant for version 2, is handed on unchanged, and must
        // match 2.zip byte for byte.
        assertSame(input, run(input, spec(PatchFullUnzipStep.class)));
        assertArrayEquals(Files.readAllBytes(new File(packages, KEY + "/" + CHANNEL + "/2.zip").toPath()),
                Files.readAllBytes(merged.getFile().toPath()));

        // The unpatched version 1 zip must fail the same check.
        BufferSource unpatched = FileBufferFactory.create(new File(packages, KEY + "/" + CHANNEL + "/1.zip"), 0);
        assertThrows(Exception.class, () -> run(new Pair<>(unpatched, update), spec(PatchFullUnzipStep.class)));
    }

    @Test
    public void installedFilesAreLockedByCountAndServedInsideTheirFolder() throws Exception {
        // Locks on one path are counted: two locks need two unlocks, and a third unlock with none
        // held throws RuntimeException.
        String lock = new File(base, "version.lock").getPath();
        FileLockRegistry.lock(lock);
        FileLockRegistry.lock(lock);
        FileLockRegistry.unlock(lock);
        FileLockRegistry.unlock(lock);
        assertThrows(RuntimeException.class, () -> FileLockRegistry.unlock(lock));

        File installed = new File(base, "installed");
        new File(installed, CHANNEL).mkdirs();
        Files.write(new File(installed, CHANNEL + "/index.html").toPath(), "<p>page</p>".getBytes(StandardCharsets.UTF_8));
        // The source is rooted at the installed folder, and paths passed to openStream are taken
        // relative to it.
        DirectorySource source = new DirectorySource(installed);
        Map<String, String> headers = new HashMap<>();
        WebResourceResponse response = WebResponseFactory.createResponse(source.openStream(installed, CHANNEL + "/index.html"), headers);
        assertEquals("<p>page</p>", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
        // The file exists, but a path that climbs out of the root with ../ must be refused with
        // IOException.
        assertThrows(IOException.class, () -> source.openStream(installed, "../server/" + KEY + "/" + CHANNEL + "/1.zip"));
    }
}
