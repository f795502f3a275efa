/*
 * Empty result type with no fields, handed to AdController.Listener.onAdResult.
 */
package admodel;

public class AdResult {
}
