/*
 * Declares a track group entry type that has no fields or methods.
 */
package playercore;

public class TrackGroupEntry {
}
