/*
 * Declares a state group controller type that has no fields or methods.
 */
package stategroup;

public class StateGroupController {
}
