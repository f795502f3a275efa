package waterfall;

import android.util.Log;

/**
 * A runnable that ignores its kind and only logs, under the AdWaterfall tag, the ID of its ad's
 * unit.
 */
public class AdTask implements Runnable {

    public final InternalAd ad;

    public final int kind;

    public AdTask(InternalAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("AdWaterfall", "loading ad unit " + ad.adUnit.getAdUnitId());
    }
}
