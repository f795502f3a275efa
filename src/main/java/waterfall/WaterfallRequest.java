/*
 * Identifies a waterfall request by a single string tag.
 */
package waterfall;

public final class WaterfallRequest {
    public final String tag;

    public WaterfallRequest(String tag) {
        this.tag = tag;
    }
}
