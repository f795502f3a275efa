/*
 * Wraps an ad format and counts two parameter sets as matching when their formats are the same
 * enum constant.
 */
package io.bidmachine;

public class RequestParameters {
    public final AdsFormat adsType;

    public RequestParameters(AdsFormat adsType) {
        this.adsType = adsType;
    }

    /**
     * other must not be null.
     */
    public boolean isParametersMatched(RequestParameters other) {
        return adsType == other.adsType;
    }
}
