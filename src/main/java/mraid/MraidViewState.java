/*
 * Declares an MRAID view state type that has no fields or methods.
 */
package mraid;

public class MraidViewState {
}
