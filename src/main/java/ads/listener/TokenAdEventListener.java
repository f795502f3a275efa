/*
 * Adds resolveToken to the ad callbacks, mapping a token string to another string.
 */
package ads.listener;

public interface TokenAdEventListener extends AdEventListener {
    String resolveToken(String token);
}
