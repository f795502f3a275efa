/*
 * Declares a playback events type that has no fields or methods.
 */
package playback;

public class PlaybackEvents {
}
