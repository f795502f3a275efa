/*
 * Empty event type with no fields, delivered through onAudioEvent.
 */
package audio;

public class AudioEvent {
}
