/*
 * Holds a pack's folder path and the path of its assets subfolder.
 */
package assetpack;

public final class PackLocation {
    public final String path;
    public final String assetsPath;

    public PackLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
