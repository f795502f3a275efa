/*
 * Declares an ad view type that has no fields or methods.
 */
package io.bidmachine;

public class ViewAd {
}
