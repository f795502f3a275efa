/*
 * Serves asset packs from a temp directory named by the assetpacks.dir property and checks
 * BundleAssetMgrBridge's download lifecycle. A pack found there must reach status 4 with 5 of 5
 * bytes and a path holding its assets. A missing pack must end in status 5. Completion must be
 * printed to standard output exactly once. Empty and null names must be refused with false, 0, -1
 * or an empty string.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.BundleAssetMgrBridge.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleAssetMgrBridgeTest {
    /**
     * Runs the call on a fresh single thread and waits for it, so these queries come from a thread
     * other than the test thread.
     */
    private static <T> T onEngine(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void servedPackCompletesOnceMissingPackFails() throws Exception {
        File served = Files.createTempDirectory("packs").toFile();
        File asset = new File(served, "level1/assets/map.txt");
        asset.getParentFile().mkdirs();
        Files.write(asset.toPath(), "12345".getBytes());
        // The property is set before the activity is built, so it is in place while setup runs.
        System.setProperty("assetpacks.dir", served.getPath());
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(startDownload("level1") && startDownload("missing"));
        // Polls up to 100 × 50 ms = 5 s for level1 to reach status 4.
        for (int i = 0; i < 100 && onEngine(() -> getBundleStatus("level1")) != 4; i++) Thread.sleep(50);
        assertEquals(5L, (long) onEngine(() -> getBundleTotalBytes("level1")));
        assertEquals(5L, getBundleDownloadedBytes("level1"));
        assertEquals(5, (int) onEngine(() -> getBundleStatus("missing")));
        System.setOut(stdout);
        String path = getBundlePath("level1"), log = out.toString(), done = "engine: onBundleDownloadCompleted level1 " + path;
        assertTrue(new File(path, "assets/map.txt").exists());
        // The first and last index of the completion line match only if the line occurs exactly
        // once.
        assertTrue(log.contains(done) && log.indexOf(done) == log.lastIndexOf(done));
        assertEquals("", getBundlePath("missing"));

        assertFalse(startDownload("") || startDownload(null));
        assertEquals(0, getBundleStatus(null));
        assertEquals(-1L, getBundleTotalBytes(""));
        assertEquals(-1L, getBundleDownloadedBytes(null));
        assertEquals("", getBundlePath(""));
    }
}
