/*
 * Declares an MRAID view type that has no fields or methods.
 */
package mraid;

public class MraidView {
}
