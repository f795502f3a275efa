/*
 * Locates packs under filesDir/assetpacks: packVersions maps each entry's name to its
 * last-modified time, and location returns a pack's folder and assets paths.
 */
package assetpack;

import java.io.File;
import java.util.HashMap;

public final class PackStorage {
    public final File root;

    PackStorage(File filesDir) {
        root = new File(filesDir, "assetpacks");
    }

    public HashMap<String, Long> packVersions() {
        HashMap<String, Long> versions = new HashMap<>();
        // listFiles returns null when the root is missing or unreadable, which yields an empty
        // map; plain files in the root are listed as well.
        File[] packs = root.listFiles();
        if (packs != null) {
            for (File pack : packs) versions.put(pack.getName(), pack.lastModified());
        }
        return versions;
    }

    public PackLocation location(String name) {
        File dir = new File(root, name);
        // Null when the pack folder is absent; the assets subfolder is not checked for existence.
        return dir.isDirectory() ? new PackLocation(dir.getPath(), new File(dir, "assets").getPath()) : null;
    }
}
