// Stand-in for a repackaged setting with a level.
package c6;

public class i { public final int a; public i(int a) { this.a = a; } }
