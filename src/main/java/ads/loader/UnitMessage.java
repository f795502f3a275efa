/*
 * Produces, on demand, a log line about removing an ad unit, identified by the unit's getId
 * result.
 */
package ads.loader;

import io.bidmachine.NetworkAdUnit;

public final class UnitMessage implements callbacks.Callback {
    public final NetworkAdUnit unit;

    public UnitMessage(NetworkAdUnit unit, int code) {
        this.unit = unit;
    }

    @Override
    public final Object get() {
        // The text is rebuilt on each call, so a null unit throws here rather than at
        // construction.
        return "removeAdUnit (networkAdUnitId - " + this.unit.getId() + ")";
    }
}
