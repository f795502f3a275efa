/*
 * Builds a log line only when get is called, naming the ad together with what happened to it.
 */
package ads.loader;

public final class AdMessage implements callbacks.Callback {
    public final AdInstance ad;
    public final int code;

    public AdMessage(AdInstance ad, int code) {
        this.ad = ad;
        this.code = code;
    }

    @Override
    public final Object get() {
        // Codes 0 to 3 pick their own prefix; any other code, including a negative one, falls to
        // onLoaded, so code 7 yields "onLoaded - " plus the ad's string form, and a null ad prints
        // as "null".
        switch (this.code) {
            case 0:
                return "removeAd - " + this.ad;
            case 1:
                return "onClosed - " + this.ad;
            case 2:
                return "onExpired - " + this.ad;
            case 3:
                return "dispose - " + this.ad;
            default:
                return "onLoaded - " + this.ad;
        }
    }
}
