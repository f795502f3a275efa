package callback;

import waterfall.AdWaterfall;

public class WaterfallCallback {

    public final AdWaterfall waterfall;

    public final int kind;

    public WaterfallCallback(AdWaterfall waterfall, int kind) {
        this.waterfall = waterfall;
        this.kind = kind;
    }
}
