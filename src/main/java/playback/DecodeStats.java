/*
 * Declares a decode statistics type that has no fields or methods.
 */
package playback;

public class DecodeStats {
}
