/*
 * Immutable pair of ad unit id and price; GamAdInstance builds its Ad Manager ad from the unit id.
 */
package ads.loader;

public final class AdConfig {
    public final String adUnitId;
    public final double price;

    public AdConfig(String adUnitId, double price) {
        this.adUnitId = adUnitId;
        this.price = price;
    }

    /**
     * Prints the unit id alone, leaving the price out.
     */
    @Override
    public final String toString() {
        return this.adUnitId;
    }
}
