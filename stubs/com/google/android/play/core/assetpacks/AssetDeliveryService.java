// Stands in for Google Play's asset-pack delivery service: serves each pack from the folder that the system property assetpacks.dir names.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import io.bidmachine.PackKeys;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class AssetDeliveryService {
    private final File downloads;
    private final Consumer<Bundle> updates;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, long[]> sessions = new ConcurrentHashMap<>();

    public AssetDeliveryService(File downloads, Consumer<Bundle> updates) {
        this.downloads = downloads;
        this.updates = updates;
    }

    public Bundle startDownload(List<String> names, Map<String, Long> versions) {
        for (String name : names) {
            File source = new File(System.getProperty("assetpacks.dir"), name);
            List<File> files = new ArrayList<>();
            list(source, files);
            long total = 0;
            for (File file : files) total += file.length();
            if (files.isEmpty()) {
                update(name, 5, -2, 0, 0);
            } else if (versions.containsKey(name)) {
                update(name, 4, 0, total, total);
            } else {
                update(name, 1, 0, 0, total);
                long size = total;
                executor.execute(() -> copy(name, source, files, size));
            }
        }
        return states(names);
    }

    public Bundle getSessionStates(List<String> names) {
        return states(names);
    }

    private void copy(String name, File source, List<File> files, long total) {
        long done = 0;
        try {
            for (File file : files) {
                File to = new File(new File(downloads, name), source.toURI().relativize(file.toURI()).getPath());
                to.getParentFile().mkdirs();
                Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                done += file.length();
                update(name, 2, 0, done, total);
            }
            update(name, 4, 0, done, total);
        } catch (IOException e) {
            update(name, 5, -100, done, total);
        }
    }

    private static void list(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) list(file, out); else out.add(file);
        }
    }

    private void update(String name, int status, int error, long done, long total) {
        sessions.put(name, new long[]{status, error, done, total});
        updates.accept(states(List.of(name)));
    }

    private Bundle states(List<String> names) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pack_names", new ArrayList<>(names));
        for (String name : names) {
            long[] s = sessions.getOrDefault(name, new long[4]);
            bundle.putInt(PackKeys.key("status", name), (int) s[0]);
            bundle.putInt(PackKeys.key("error_code", name), (int) s[1]);
            bundle.putLong(PackKeys.key("bytes_downloaded", name), s[2]);
            bundle.putLong(PackKeys.key("total_bytes_to_download", name), s[3]);
        }
        return bundle;
    }
}
