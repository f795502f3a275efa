/*
 * An unchecked exception type that adds no fields, message or constructors.
 */
package common;

public class UnhandledBranchException extends RuntimeException {
}
