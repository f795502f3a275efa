/*
 * A final class with no fields, methods or behavior of its own.
 */
package common;

public final class PlatformHelper {
}
