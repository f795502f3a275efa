/*
 * Declares a class with no fields or methods.
 */
package io.bidmachine;

public class m {
}
