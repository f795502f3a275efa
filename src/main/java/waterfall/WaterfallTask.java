/*
 * Logs a waterfall diagnostic prefixed with the waterfall ID. Kind 2 reports a full cache with the
 * remaining units skipped, and every other kind reports that no InternalAd could be created.
 */
package waterfall;

import android.util.Log;

public class WaterfallTask implements Runnable {

    public final AdWaterfall waterfall;

    public final int kind;

    public WaterfallTask(AdWaterfall waterfall, int kind) {
        this.waterfall = waterfall;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                Log.d("AdWaterfall", waterfall.waterfallId + ": cache is full, remaining ad units skipped");
                break;
            default:
                Log.d("AdWaterfall", waterfall.waterfallId + ": can't create InternalAd");
                break;
        }
    }
}
