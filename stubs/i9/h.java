// Stand-in for a repackaged singleton.
package i9;

public enum h { a }
