// Stand-in for a repackaged HTTP client part.
package i9;

public class d_2 {}
