// Stand-in for a repackaged singleton.
package t9;

public enum y_2 { a }
