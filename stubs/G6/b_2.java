// Stand-in for a repackaged setting with a count.
package G6;

public class b_2 { public final int a; public b_2(int a) { this.a = a; } }
