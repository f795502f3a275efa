// Stand-in for the repackaged HTTP engine: keeps its config.
package V8;

public class d_2 { public final f a; public d_2(f a) { this.a = a; } }
