/*
 * Empty event type with no fields, handed to AdController.Listener.onAdEvent.
 */
package admodel;

public class AdEvent {
}
