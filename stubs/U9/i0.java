// Stand-in for the repackaged HTTP client's send plugin key.
package U9;

public enum i0 { b }
