/*
 * Immutable state row for one pack: status, error code and byte counts, plus a whole-number
 * percentage worked out once.
 */
package assetpack;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class PackStateRecord extends AssetPackState {
    public final String name;
    public final int status;
    public final int errorCode;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int progress;

    public PackStateRecord(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        // Multiplies before dividing, in long, so the result truncates: 1 of 3 bytes gives 33, and
        // a zero total gives 0 instead of dividing by zero.
        progress = totalBytesToDownload > 0 ? (int) (bytesDownloaded * 100 / totalBytesToDownload) : 0;
    }
}
