/*
 * Downloads resolve to cacheDir/assetpacks; extract renames downloads/name to root/name.
 */
package assetpack;

import java.io.File;

/** Moves a downloaded pack into the app's pack storage. */
public final class PackExtractor {
    public final File downloads;
    private final File root;

    PackExtractor(File cacheDir, File root) {
        downloads = new File(cacheDir, "assetpacks");
        this.root = root;
    }

    void extract(String name) {
        File pack = new File(downloads, name);
        // A name that is missing or names a plain file leaves everything untouched.
        if (pack.isDirectory()) {
            // The root is created first so the rename has a parent directory to land in.
            root.mkdirs();
            pack.renameTo(new File(root, name));
        }
    }
}
